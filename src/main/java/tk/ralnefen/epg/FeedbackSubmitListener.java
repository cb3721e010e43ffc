package tk.ralnefen.epg;

import android.view.View;
import android.widget.Toast;

/**
 * Checks the feedback input and sends it when it fits the limits.
 */
final class FeedbackSubmitListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivityFeedback activity;

    /**
     * Constructor.
     *
     * @param fback the {@link ActivityFeedback} that registered this listener
     */
    FeedbackSubmitListener(final ActivityFeedback fback) {
        activity = fback;
    }

    @Override
    public final void onClick(final View view) {
        // Without a network the click does nothing at all.
        if (!ActivityMain.isNetworkAvailable(activity)) {
            return;
        }
        activity.extraNote = activity.contentInput.getText().toString();
        activity.extraInfo = activity.contactInput.getText().toString();
        // Content needs 2 to 100 characters and the contact 30 at most; for example 101 characters
        // is rejected.
        if (activity.extraNote.length() < 2) {
            Toast.makeText(
                    activity, activity.getString(R.string.feedback_atLeastTwoWords),
                    Toast.LENGTH_SHORT
            ).show();
            activity.titleView.setText(activity.getString(
                    R.string.feedback_atLeastTwoWords));
        } else if (activity.extraNote.length() > 100 || activity.extraInfo.length() > 30) {
            Toast.makeText(
                    activity, activity.getString(
                            R.string.feedback_beyondWordLimit), Toast.LENGTH_SHORT
            ).show();
            activity.titleView.setText(activity.getString(
                    R.string.feedback_beyondWordLimit));
        } else {
            ActivityFeedback.submitFeedback(activity);
        }
    }
}
