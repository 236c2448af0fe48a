/*
 * Robolectric tests that fix what TimeFormatter, CONFIG's publish URL, share text and float-view
 * check, and FileManager's folders under the files directory give back. Two tests change
 * process-wide state: one changes the default time zone and the other changes the static
 * CONFIG.FLOAT_VIEW_FLAG. Each saves the old value first and restores it in a finally block, so
 * other tests in the same JVM start from the usual values.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.util.FileManager;

import constant.CONFIG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Instant;
import java.util.TimeZone;

import util.TimeFormatter;

/** The public helpers: dates, the CONFIG rules and the app's folders. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final TimeFormatter formatter = new TimeFormatter();

    @Test
    public void timeFormatterReadsServerDatesInUtc() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // The zone is switched before this formatter is built, so both building and formatting
            // run under New York time. The texts end in Z and must still be read as UTC instants.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            TimeFormatter formatter = new TimeFormatter();
            assertEquals("November 01, 2021", formatter.northWest("2021-11-01T06:00:00Z"));
            assertEquals("November 03, 2021", formatter.neosKosmos("2021-11-03T06:00:00Z"));
            assertEquals(Instant.parse("2021-11-01T06:00:00Z").toEpochMilli(), formatter.stringToLong("2021-11-01T06:00:00Z"));
            assertTrue(formatter.isMonday("2021-11-01T06:00:00Z"));
            assertFalse(formatter.isMonday("2021-11-03T06:00:00Z"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void timeFormatterAnswersNullZeroAndFalseToTextThatDoesNotParse() {
        // Text that doesn't parse gives the four-letter string "null", not a null reference;
        // "2021-11-01" fails too, since it lacks the time part.
        assertEquals("null", formatter.northWest("1 November"));
        assertEquals("null", formatter.neosKosmos("2021-11-01"));
        assertEquals(0, formatter.stringToLong("yesterday"));
        assertFalse(formatter.isMonday("Monday"));
    }

    @Test
    public void timeAgoNamesTheLargestUnit() {
        long now = System.currentTimeMillis();
        long second = 1000, minute = 60 * second, hour = 60 * minute, day = 24 * hour;
        // Each offset goes a little past a whole unit (an hour, a minute, a second or 100 ms) to
        // stay clear of a boundary. For example, 2 days plus an hour is 49 hours back and reads as
        // 2 days.
        assertEquals("More than a week ago", formatter.timeAgo(now - 8 * day));
        assertEquals("2 days ago", formatter.timeAgo(now - 2 * day - hour));
        assertEquals("3 hours ago", formatter.timeAgo(now - 3 * hour - minute));
        assertEquals("5 minutes ago", formatter.timeAgo(now - 5 * minute - second));
        assertEquals("10 seconds ago", formatter.timeAgo(now - 10 * second - 100));
        assertEquals("Now", formatter.timeAgo(now + hour));
    }

    @Test
    public void publishUrlEncodesItsPartsOrIsEmpty() {
        // href, pageno and entity carry encoded forms of "a_b", "3" and "doc1", in that order
        // after WEBARTICLEURL, and view is a fixed value.
        assertEquals(CONFIG.WEBARTICLEURL + "href=YS9i&pageno=Mw..&entity=ZG9jMQ..&view=ZW50aXR5",
                CONFIG.generatePublishUrl("a_b", "3", "doc1"));
        assertEquals("", CONFIG.generatePublishUrl("a_b", null, "doc1"));
        // The 60-character href comes out as one unbroken 80-character run, so a long value is
        // neither wrapped nor split.
        assertEquals(CONFIG.WEBARTICLEURL + "href=" + "YWFh".repeat(20) + "&pageno=Mw..&entity=ZG9jMQ..&view=ZW50aXR5",
                CONFIG.generatePublishUrl("a".repeat(60), "3", "doc1"));
    }

    @Test
    public void shareTextJoinsPhrasePublicationArticleAndUrl() {
        Context context = RuntimeEnvironment.getApplication();
        // The phrase resource and the publication are joined by a space, and NWTide follows with
        // no space. Then come a blank line, the article title, the URL and a closing blank line.
        assertEquals("Version Daily" + "NWTide" + "\n\nHarbour\nhttp://x/1\n\n",
                CONFIG.getShareText(context, R.string.app_version, "Daily", "Harbour", "http://x/1"));
    }

    @Test
    public void floatViewsAreAvailableWhenTheFlagSharesABit() {
        int flag = CONFIG.FLOAT_VIEW_FLAG;
        try {
            CONFIG.FLOAT_VIEW_FLAG = 0;
            // The check is a bitwise overlap: 0 shares no bit with 7, and the default flag shares
            // one with 2. 8 (1000 in binary) shares none with 7 (0111).
            assertFalse(CONFIG.IS_FLOAT_VIEW_AVAILABLE(7));
            CONFIG.FLOAT_VIEW_FLAG = CONFIG.FLOAT_VIEW_DEFAULT;
            assertTrue(CONFIG.IS_FLOAT_VIEW_AVAILABLE(2));
            CONFIG.FLOAT_VIEW_FLAG = 8;
            assertFalse(CONFIG.IS_FLOAT_VIEW_AVAILABLE(7));
        } finally {
            CONFIG.FLOAT_VIEW_FLAG = flag;
        }
    }

    @Test
    public void fileManagerKeepsItsFoldersUnderNwtAndDeletes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String main = context.getFilesDir().getAbsolutePath() + "/NWT/";
        assertEquals(main + ".cache/", FileManager.getDownloadDir(context));
        assertTrue(new File(main + ".cache").isDirectory());
        assertEquals(main + ".archive/", FileManager.getArchiveDir(context));
        assertEquals(main + ".archive/E1/E1.sqlite", FileManager.getDatabasePath(context, "E1"));

        File page = new File(main + ".archive/E1/pagepng/1.png");
        // Both calls must succeed, so the nested pagepng folder and its file are fresh for the
        // delete below.
        assertTrue(page.getParentFile().mkdirs() && page.createNewFile());
        FileManager.deleteEdition(context, "E1");
        assertFalse(new File(main + ".archive/E1").exists());
        FileManager.deleteEdition(context, "E2");

        File image = new File(main + ".img_cache/cover.png");
        assertTrue(image.getParentFile().mkdirs() && image.createNewFile());
        // The image is named without its extension, yet cover.png goes.
        FileManager.deleteImgCache(context, "cover");
        assertFalse(image.exists());
    }
}
