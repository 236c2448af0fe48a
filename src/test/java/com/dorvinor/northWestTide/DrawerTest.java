/*
 * Checks the home screen's end drawer: opening and closing it by icon and by back, and what each
 * menu item starts. Every open or close is followed by settle before the drawer's state is read.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvinor.northWestTide.activity.WebActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The home screen's end drawer and its items. */
public class DrawerTest extends AppTest {

    @Test
    public void menuOpensCloseAndBackCloseThenBackLeaves() throws Exception {
        Activity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        assertEquals("Version 1.1.3", text(home, R.id.tv_nav_version));

        home.findViewById(R.id.iv_toolbar_menu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        home.findViewById(R.id.iv_nav_close).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        home.findViewById(R.id.iv_toolbar_menu).performClick();
        settle(drawer);
        // With the drawer open, back only closes it; the activity finishes on the next back.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void termsDownloadsThePdfAndOpensItThroughTheFileProvider() throws Exception {
        Activity home = home();
        home.findViewById(R.id.ll_nav_terms).performClick();
        // The terms PDF is fetched in the background, so the test waits for the view intent rather
        // than reading it at once.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through the app's FileProvider authority, and the read grant flag
        // lets the viewer open it.
        assertEquals("content://com.dorvinor.northWestTide.provider/terms/NWTide_terms.pdf", view.getData().toString());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File pdf = new File(home.getFilesDir(), "NWTide_terms/NWTide_terms.pdf");
        // The saved file must begin with the PDF header, so a saved error page would fail here.
        assertTrue(new String(Files.readAllBytes(pdf.toPath())).startsWith("%PDF"));
    }

    @Test
    public void privacyOpensTheWebPageAndSupportWritesAMail() throws Exception {
        Activity home = home();
        home.findViewById(R.id.ll_nav_privacy).performClick();
        // Privacy and support start their activities during the click, so no wait is needed.
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(home.getString(R.string.privacy_link), web.getStringExtra("url"));

        home.findViewById(R.id.ll_nav_support).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + home.getString(R.string.support_link), mail.getData().toString());
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, so the test moves it on. */
    private static void settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms move the clock on 960 ms, and computeScroll advances the slide once
        // per step. The tests expect the slide to finish within that time.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
