package tk.ralnefen.epg;

import android.view.View;

/**
 * Closes the feedback screen when the back button is pressed.
 */
final class FeedbackBackListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivityFeedback activity;

    /**
     * Constructor.
     *
     * @param fback the {@link ActivityFeedback} that registered this listener
     */
    FeedbackBackListener(final ActivityFeedback fback) {
        activity = fback;
    }

    @Override
    public final void onClick(final View view) {
        activity.finish();
    }
}
