/*
 * Reacts to the feedback server's reply. When its status "s" is "0", the "data" text is both
 * toasted and written into the feedback screen's title. Any other status leaves the screen as it
 * is, and a reply that is not JSON or lacks a field is only logged.
 */
package tk.ralnefen.epg;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackResponseListener implements Response.Listener<String> {

    /** The activity that registered this listener. */
    private ActivityFeedback activity;

    /**
     * Constructor.
     *
     * @param fback the {@link ActivityFeedback} that registered this listener
     */
    FeedbackResponseListener(final ActivityFeedback fback) {
        activity = fback;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            if (responseJSON.getString("s").equals("0")) {
                Toast.makeText(
                        activity,
                        responseJSON.getString("data"),
                        Toast.LENGTH_SHORT)
                    .show();
                // The title keeps the message after the toast fades.
                activity.tvTitle.setText(responseJSON.getString("data"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
