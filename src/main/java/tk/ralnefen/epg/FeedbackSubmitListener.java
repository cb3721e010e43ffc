/*
 * Validates the feedback form on submit and hands the activity to sendFeedback only when the
 * network is available and the lengths fit. The text and contact are first copied into the
 * activity's fields, which the feedback request reads as its parameters.
 */
package tk.ralnefen.epg;

import android.view.View;
import android.widget.Toast;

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
        // With no network the click does nothing, and the fields are not copied.
        if (!ActivityMain.isNetworkAvailable(activity)) {
            return;
        }
        activity.strContent = activity.etContent.getText().toString();
        activity.strContact = activity.etContact.getText().toString();
        // Content must be 2 to 100 characters and contact at most 30; e.g. 1 character fails here,
        // 101 fails next, and 2 with an empty contact passes.
        if (activity.strContent.length() < 2) {
            Toast.makeText(
                    activity, activity.getString(R.string.feedback_atLeastTwoWords),
                    Toast.LENGTH_SHORT
            ).show();
            activity.tvTitle.setText(activity.getString(
                    R.string.feedback_atLeastTwoWords));
        } else if (activity.strContent.length() > 100 || activity.strContact.length() > 30) {
            Toast.makeText(
                    activity, activity.getString(
                            R.string.feedback_beyondWordLimit), Toast.LENGTH_SHORT
            ).show();
            activity.tvTitle.setText(activity.getString(
                    R.string.feedback_beyondWordLimit));
        } else {
            ActivityFeedback.sendFeedback(activity);
        }
    }
}
