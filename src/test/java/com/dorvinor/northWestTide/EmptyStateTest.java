/*
 * Checks where SplashActivity leads when the edition list can't be loaded or is empty. It goes to
 * EmptyStateActivity with a no-network or no-edition message, and that screen's button either
 * restarts the splash or goes home.
 */
package com.dorvinor.northWestTide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorvinor.northWestTide.activity.EmptyStateActivity;
import com.dorvinor.northWestTide.activity.HomeActivity;
import com.dorvinor.northWestTide.activity.SplashActivity;

import org.junit.Test;

import java.net.ServerSocket;

/** The start when the server can't be reached, and when it sends no edition. */
public class EmptyStateTest extends AppTest {

    @Test
    public void unreachableServerShowsNoNetworkAndRetryStartsOver() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A port just freed by closing its socket has no listener, so every request through this
        // proxy is refused.
        proxy("127.0.0.1:" + closedPort);

        Activity empty = next(start(SplashActivity.class, null));
        assertEquals(EmptyStateActivity.class, empty.getClass());
        assertEquals(empty.getString(R.string.title_no_net), text(empty, R.id.tv_title_empty));
        assertEquals(empty.getString(R.string.btn_no_net), text(empty, R.id.btn_empty));

        empty.findViewById(R.id.btn_empty).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        // Retry starts the splash again and finishes the empty screen.
        assertTrue(empty.isFinishing());

        // a failure without a cause, and a reply that is not JSON
        assertEquals(empty.getString(R.string.title_no_net), titleAfterStart(garbledServer()));
        // Non-HTTP and non-JSON replies are expected to give the same no-network title as a
        // refused connection.
        assertEquals(empty.getString(R.string.title_no_net), titleAfterStart(serverWith("<html>error</html>")));
    }

    @Test
    public void serverWithoutEditionsShowsNoEditionAndGoesOnHome() throws Exception {
        // A valid reply with no editions leads to the no-edition text instead.
        proxy(serverWith("{\"editions\":[]}"));
        Activity empty = next(start(SplashActivity.class, null));
        assertEquals(EmptyStateActivity.class, empty.getClass());
        assertEquals(empty.getString(R.string.title_no_edition), text(empty, R.id.tv_title_empty));
        assertEquals(empty.getString(R.string.desc_no_edition), text(empty, R.id.tv_desc_empty));

        empty.findViewById(R.id.btn_empty).performClick();
        Intent home = shadowOf(empty).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    /**
     * Sets the proxy, runs the splash, and returns the title of the screen it started.
     */
    private String titleAfterStart(String server) throws Exception {
        proxy(server);
        return text(next(start(SplashActivity.class, null)), R.id.tv_title_empty);
    }
}
