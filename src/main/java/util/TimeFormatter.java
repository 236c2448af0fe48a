/*
 * Converts UTC timestamps of the form yyyy-MM-dd'T'HH:mm:ss'Z' into display dates, epoch
 * milliseconds and a Monday check, all through one shared parser, and renders elapsed time as
 * short relative text.
 */
package util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class TimeFormatter {
    /**
     * 'Z' is matched as literal text, so parsed times are read in UTC, which it stands for.
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used from two
     * threads at once.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    {
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Parses in UTC but formats in the device's default zone and locale, so the day shown can
     * differ from the UTC day near midnight. A parse failure returns the text "null", not a null
     * reference.
     */
    public String northWest(String strDate) {
        SimpleDateFormat sdfNew = new SimpleDateFormat("MMMM dd, yyyy");
        try {
            Date date = sdf.parse(strDate);
            Objects.requireNonNull(date);
            return sdfNew.format(date);
        } catch (ParseException e) {
            Log.e("ERROR 1", Objects.requireNonNull(e.getMessage()));
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * Same steps and results as northWest; only the log tag differs.
     */
    public String neosKosmos(String strDate) {
        SimpleDateFormat sdfNew = new SimpleDateFormat("MMMM dd, yyyy");
        try {
            Date date = sdf.parse(strDate);
            Objects.requireNonNull(date);
            return sdfNew.format(date);
        } catch (ParseException e) {
            Log.e("ERROR 2", Objects.requireNonNull(e.getMessage()));
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * Returns 0 when the text does not parse.
     */
    public long stringToLong(String strDate) {
            try {
                Date d = sdf.parse(strDate);

                return d != null ? d.getTime() :  0 ;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
    }

    public boolean isMonday(String date){
        try {
            Date d = sdf.parse(date);
            // Calendar.getInstance uses the default zone, so the weekday is judged in local time
            // rather than UTC; unparseable input gives false.
            Calendar cal = Calendar.getInstance();
            Objects.requireNonNull(d);
            cal.setTime(d);
            return cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        } catch (ParseException e) {
            Log.e("ERROR 3", Objects.requireNonNull(e.getMessage()));
        }
        return false;
    }

    public String timeAgo(long pastTime){
        long now = new Date().getTime();

        long diff = now - pastTime;

        // Splits the gap into whole days, hours, minutes and seconds: 90,061,000 ms gives 1, 1, 1,
        // 1 and returns "1 days ago".
        long days = diff / (24 * 60 * 60 * 1000);
        diff %= 24 * 60 * 60 * 1000;
        long hours = diff / (60 * 60 * 1000);
        diff %= 60 * 60 * 1000;
        long minutes = diff / (60 * 1000);
        diff %= 60 * 1000;
        long seconds= diff / 1000;

        // Exactly seven days still reads "7 days ago". A future pastTime, or any gap under one
        // second, falls through to "Now".
        if (days > 7){
            return "More than a week ago";
        } else if (days > 0){
            return days + " days ago";
        } else if (days == 0 && hours > 0){
            return hours + " hours ago";
        } else if (hours == 0 && minutes > 0){
            return minutes + " minutes ago";
        } else if (minutes == 0 && seconds > 0){
            return seconds + " seconds ago";
        }
        return "Now";
    }
}
