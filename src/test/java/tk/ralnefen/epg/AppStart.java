/*
 * Runs the launch path once, from the splash screen through to a filled main list, against a
 * GuideServer started and stopped within the test. The title, the notice and each row as
 * Screens.row renders it are printed. Native graphics mode lets the screen's decor view draw into
 * a real bitmap.
 */
package tk.ralnefen.epg;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import guide.GuideServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its launcher activity with the guide server stand-in, prints the
 * main screen and writes it to target/main-screen.png. Run it with mvn test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = GuideServer.start();
        try {
            ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
            // One second of looper time lets the splash start the main screen, and its intent is
            // used to build ActivityMain.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent intent = shadowOf(splash).getNextStartedActivity();
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, intent).setup().get();
            ListView list = main.findViewById(R.id.listview1);
            // The guide arrives off the main thread, so the rows are only read once the adapter
            // has some.
            Screens.until(() -> list.getAdapter().getCount() > 0);

            System.out.println(((TextView) main.findViewById(R.id.textviewTitle)).getText());
            System.out.println(((TextView) main.findViewById(R.id.textviewNotice)).getText());
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println(Screens.row(list, i));
            }
            // The whole window, not just the list, is drawn into an ARGB_8888 bitmap the size of
            // the decor view. PNG is lossless, so the quality of 100 has no effect.
            View screen = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                    Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/main-screen.png");
        } finally {
            // The server is stopped even when a step fails, so its fixed port is free for the next
            // run.
            server.stop(0);
        }
    }
}
