/*
 * Checks the splash screen's delay by advancing the main looper's clock. After 800 ms no activity
 * has been started and the splash is still open. After 200 ms more, ActivityMain has been started
 * and the splash is finishing.
 */
package tk.ralnefen.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void opensMainAfterOneSecondAndFinishes() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // idleFor runs the tasks due within that much looper time, so the delay passes without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ActivityMain.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
