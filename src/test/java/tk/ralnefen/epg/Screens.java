package tk.ralnefen.epg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.Time;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What the tests and the start share: the clock, the wait for replies and a list row's text. */
final class Screens {

    private Screens() {
    }

    /** Moves the clock on to the given time of day: today's, or tomorrow's once it has passed. */
    static void setTimeOfDay(int hour, int minute) {
        // Uses the default time zone; a time already passed today is taken tomorrow, so the clock
        // only moves forward: at 14:00, 13:40 becomes tomorrow's 13:40.
        Time time = new Time();
        time.setToNow();
        long now = time.toMillis(false);
        time.set(0, minute, hour, time.monthDay, time.month, time.year);
        long millis = time.toMillis(false);
        SystemClock.setCurrentTimeMillis(millis >= now ? millis : millis + 24 * 60 * 60 * 1000);
    }

    /** Takes the mobile network, the one that Robolectric gives, away or gives it back. */
    static void setNetwork(boolean on) {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null info leaves no mobile network.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** Idles the main looper until the condition holds, since Volley replies on other threads. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 25 ms, about ten seconds, after which the assert fails the test
        // instead of it hanging.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Row i of a list as it is drawn: its text views, then its progress bar if it has one. */
    static String row(ListView list, int i) {
        View view = list.getAdapter().getView(i, null, list);
        StringBuilder text = new StringBuilder();
        for (int id : new int[] {R.id.tvNumber, R.id.tvName, R.id.tvTime, R.id.tvEPG}) {
            TextView part = view.findViewById(id);
            // Views a row lacks are skipped; line breaks become spaces, and the progress follows
            // the last " | " with nothing after it.
            if (part != null) {
                text.append(part.getText().toString().replace('\n', ' ')).append(" | ");
            }
        }
        ProgressBar progress = view.findViewById(R.id.pbPlay);
        return progress == null ? text.toString() : text + String.valueOf(progress.getProgress());
    }
}
