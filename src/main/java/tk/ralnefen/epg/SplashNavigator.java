package tk.ralnefen.epg;

import android.content.Intent;

/**
 * Leaves the splash screen for the main screen.
 */
final class SplashNavigator implements Runnable {

    /** The activity that registered this navigator. */
    private ActivitySplash activity;

    /**
     * Constructor.
     *
     * @param splash the {@link ActivitySplash} that registered this navigator
     */
    SplashNavigator(final ActivitySplash splash) {
        activity = splash;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, ActivityMain.class);
        activity.startActivity(intent);
        // Finishing the splash keeps it off the back stack.
        activity.finish();
    }
}
