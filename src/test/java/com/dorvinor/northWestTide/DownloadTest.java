/*
 * Exercises the home screen's hero button end to end: a tap downloads and unpacks the selected
 * edition, and a second tap opens the reader. Failed requests raise an alert that shows the error
 * text. The proxy set by AppTest decides which server each tap reaches, so a test switches between
 * working, refusing, garbled and holding servers by calling proxy before tapping.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.activity.SmediaReaderActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tonyodev.fetch2.Fetch;
import com.util.FileManager;

import constant.Enums.EditionStateEnum;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

/** The hero's button: download, unpack and read an edition, or an alert when that fails. */
public class DownloadTest extends AppTest {

    /**
     * The edition the hero shows at start with the test data; its files are checked under this ID.
     */
    private static final String HERO = "NWTBBA-20211101";

    @Test
    public void heroDownloadReachesReadAndOpensTheReader() throws Exception {
        Activity home = home();
        home.findViewById(R.id.btn_home_buy).performClick();
        // The label changes to Read only once download and unpacking are done.
        waitFor(() -> "Read".equals(text(home, R.id.btn_home_buy)));

        assertTrue(new File(FileManager.getDatabasePath(home, HERO)).isFile());
        assertTrue(new File(FileManager.getArchiveDir(home) + HERO + "/pagepng/3.png").isFile());

        // Once the edition is readable, the same button starts the reader with the edition ID as
        // file_key instead of downloading.
        home.findViewById(R.id.btn_home_buy).performClick();
        Intent reader = shadowOf(home).getNextStartedActivity();
        assertEquals(SmediaReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(HERO, reader.getStringExtra("file_key"));
    }

    @Test
    public void failedIssueRequestsShowAnAlert() throws Exception {
        Activity home = home();
        // Binding port 0 and then closing the socket leaves a free port with no listener, so the
        // proxy connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("Connection refused", alertAfterTap(home, "127.0.0.1:" + closedPort));
        // After a failure the button offers Download again.
        assertEquals("Download", text(home, R.id.btn_home_buy));
        // a failure without a cause, and a reply without "file"
        assertEquals("Unexpected status line: NOT HTTP", alertAfterTap(home, garbledServer()));
        assertEquals("No value for file", alertAfterTap(home, serverWith("{\"editions\":[]}")));
    }

    private static String alertAfterTap(Activity home, String server) throws Exception {
        // Remembers the dialog already shown, so an earlier alert is not taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        proxy(server);
        home.findViewById(R.id.btn_home_buy).performClick();
        // Waits for a new dialog that is showing; its message view holds the error text.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void downloadGoesOnAfterRotationAndCanBeTriedAgainAfterAnError() throws Exception {
        // This server is not in AppTest's list, so this test stops it itself in finally.
        HttpServer server = startServer("stubs/server/data");
        // The archive's requests are held unanswered until released, then closed.
        AtomicBoolean hold = new AtomicBoolean(true);
        List<HttpExchange> held = new CopyOnWriteArrayList<>();
        // While hold is set, each archive request stays open with no reply; requests that arrive
        // after release are closed at once.
        server.createContext("/issues/", exchange -> {
            held.add(exchange);
            if (!hold.get()) {
                exchange.close();
            }
        });
        // Fetch's client may still hold a connection to an earlier test's server.
        Field client = Fetch.class.getDeclaredField("client");
        // evictAll closes idle pooled connections, so the next download connects through the proxy
        // set below.
        client.setAccessible(true);
        ((OkHttpClient) client.get(null)).connectionPool().evictAll();
        try {
            proxy("127.0.0.1:" + server.getAddress().getPort());
            Activity home = home();
            home.findViewById(R.id.btn_home_buy).performClick();
            // One held request means the download has started and is stalled.
            waitFor(() -> held.size() == 1);

            Activity rotated = recreate(home);
            // A second archive request is expected once the activity is recreated.
            waitFor(() -> held.size() == 2);
            hold.set(false);
            // Closing without a response makes the held downloads fail. That should put an edition
            // in ERROR and re-enable the button.
            held.forEach(HttpExchange::close);
            waitFor(() -> editions(rotated).stream().anyMatch(e -> e.getEditionState() == EditionStateEnum.ERROR));
            Button button = rotated.findViewById(R.id.btn_home_buy);
            assertTrue(button.isEnabled());
            assertEquals("Download", button.getText().toString());

            // HttpServer routes each request by its longest matching context. Removing this one
            // hands the archive path back to the handlers EditionServer set up, so the retry can
            // finish.
            server.removeContext("/issues/");
            button.performClick();
            waitFor(() -> "Read".equals(button.getText().toString()));
        } finally {
            server.stop(0);
        }
    }
}
