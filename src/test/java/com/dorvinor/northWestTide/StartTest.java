/*
 * Runs the app from SplashActivity through AppTest's start and next helpers, and expects the
 * splash to finish with HomeActivity following. It then waits until the home list holds the two
 * server editions and checks that the top card presents the first with a Download button.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinor.northWestTide.activity.HomeActivity;
import com.dorvinor.northWestTide.activity.SplashActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The start: from SplashActivity to the home screen with the editions the server sent. */
public class StartTest extends AppTest {

    @Test
    public void startShowsTheServersEditionsOnTheHomeScreen() throws Exception {
        Activity splash = start(SplashActivity.class, null);
        Activity home = next(splash);
        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(splash.isFinishing());

        RecyclerView list = home.findViewById(R.id.rv_home);
        List<String> expected = Arrays.asList("Bay Advocate 1 November 2021", "North Times 3 November 2021");
        // The names are compared as sets, so any row order passes.
        waitFor(() -> new HashSet<>(names(list)).equals(new HashSet<>(expected)));

        String hero = text(home, R.id.tv_home_date);
        // Only prints what the screen shows; no check rests on it.
        System.out.println("Home screen: " + hero + " | " + text(home, R.id.tv_home_desc) + " | button: "
                + text(home, R.id.btn_home_buy) + "\nList: " + String.join(", ", names(list)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_home4).getVisibility());
        assertEquals("Bay Advocate 1 November 2021", hero);
        assertEquals("Harbour works begin, and the ferry timetable is under review.", text(home, R.id.tv_home_desc));
        assertEquals("Download", text(home, R.id.btn_home_buy));
    }
}
