package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.activity.SmediaReaderActivity;
import com.util.FileManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;

/** The hero's button: download, unpack and read an edition, or an alert when that fails. */
public class DownloadTest extends AppTest {

    private static final String HERO = "NWTBBA-20211101";

    @Test
    public void heroDownloadReachesReadAndOpensTheReader() throws Exception {
        Activity home = home();
        home.findViewById(R.id.btn_home_buy).performClick();
        waitFor(() -> "Read".equals(text(home, R.id.btn_home_buy)));

        assertTrue(new File(FileManager.getDatabasePath(home, HERO)).isFile());
        assertTrue(new File(FileManager.getArchiveDir(home) + HERO + "/pagepng/3.png").isFile());

        home.findViewById(R.id.btn_home_buy).performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(SmediaReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(HERO, reader.getStringExtra("file_key"));
    }

    @Test
    public void unreachableIssueServerShowsAnAlert() throws Exception {
        Activity home = home();
        try (ServerSocket socket = new ServerSocket(0)) {
            proxy("127.0.0.1:" + socket.getLocalPort());
        }
        home.findViewById(R.id.btn_home_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Connection refused", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Download", text(home, R.id.btn_home_buy));
    }
}
