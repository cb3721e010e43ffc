package tk.ralnefen.epg;

import android.app.Activity;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import guide.GuideServer;

import org.junit.After;
import org.junit.Before;

/** Runs the guide server stand-in around each test, with its request log cleared. */
abstract class WithGuideServer {

    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // REQUESTS is static and shared by every test, so it is cleared before each.
        GuideServer.REQUESTS.clear();
        server = GuideServer.start();
    }

    @After
    public void stopServer() {
        // Stopping frees the port for the next test's server.
        server.stop(0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** How many POST requests the server got at the path. */
    static long posts(String path) {
        return GuideServer.REQUESTS.stream().filter(r -> r.startsWith("POST " + path)).count();
    }
}
