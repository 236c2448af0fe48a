package com.dorvinor.northWestTide;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinor.northWestTide.activity.SplashActivity;
import com.dorvinor.northWestTide.database.EditionDatabase;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import editionserver.EditionServer;

/**
 * Runs the app's activities under Robolectric against the stub edition server in stubs/, which
 * the app reaches as its HTTP proxy. With -Dedition.server=host:port the tests use a server
 * started outside instead.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static String server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<HttpServer> servers = new ArrayList<>();

    @Before
    public void useServer() throws Exception {
        if (server == null) {
            server = System.getProperty("edition.server");
            if (server == null) {
                server = "127.0.0.1:" + startServer("stubs/server/data").getAddress().getPort();
            }
        }
        proxy(server);
    }

    static HttpServer startServer(String dataDir) throws Exception {
        return EditionServer.start(0, dataDir);
    }

    /** A stub edition server whose editions.json holds the given text, stopped after the test; its host and port. */
    String serverWith(String editions) throws Exception {
        Path data = Files.createTempDirectory("editions");
        Files.write(data.resolve("editions.json"), editions.getBytes());
        HttpServer server = startServer(data.toString());
        servers.add(server);
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** A proxy on this machine that answers every request with a line that is not HTTP. */
    static String garbledServer() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket client = server.accept()) {
                    client.getOutputStream().write("NOT HTTP\r\n\r\n".getBytes());
                    client.shutdownOutput();
                    client.getInputStream().readAllBytes();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return "127.0.0.1:" + server.getLocalPort();
    }

    static void proxy(String hostAndPort) {
        System.setProperty("http.proxyHost", hostAndPort.split(":")[0]);
        System.setProperty("http.proxyPort", hostAndPort.split(":")[1]);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        idle();
        for (HttpServer server : servers) {
            server.stop(0);
        }
        Field instance = EditionDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        EditionDatabase database = (EditionDatabase) instance.get(null);
        if (database != null) {
            database.close();
            instance.set(null, null);
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Recreates the activity as a configuration change does, and returns the new one. */
    Activity recreate(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                return controller.recreate().get();
            }
        }
        throw new AssertionError("not started here");
    }

    /** Starts the activity that the given one started next, waiting for it to be started. */
    Activity next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Goes from SplashActivity to the home screen and waits for its hero. */
    Activity home() throws Exception {
        Activity home = next(start(SplashActivity.class, null));
        waitFor(() -> text(home, R.id.tv_home_date).length() > 0);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The item view at the position, bound by the list's adapter. */
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The names the list's items show. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(list, i).findViewById(R.id.tv_edition_name)).getText().toString());
        }
        return names;
    }

    static List<Edition> editions(Activity activity) {
        return new ViewModelProvider((FragmentActivity) activity).get(EditionViewModel.class).getAllEditions().getValue();
    }

    /** Runs the main looper until the condition holds; the app's background work runs meanwhile. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
