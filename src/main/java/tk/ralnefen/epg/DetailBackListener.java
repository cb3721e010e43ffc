package tk.ralnefen.epg;

import android.view.View;

/**
 * Closes the detail screen when the back button is pressed.
 */
final class DetailBackListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivityDetail activity;

    /**
     * Constructor.
     *
     * @param detail the {@link ActivityDetail} that registered this listener
     */
    DetailBackListener(final ActivityDetail detail) {
        activity = detail;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
