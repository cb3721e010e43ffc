package tk.ralnefen.epg;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that carries the feedback text together with device details.
 */
final class FeedbackRequest extends StringRequest {

    /** This feedback's corresponding activity. */
    private ActivityFeedback activity;

    /**
     * Constructor.
     *
     * @param fback the {@link ActivityFeedback} that registered this request
     * @param method unused; the request always uses POST
     * @param url URL to fetch the JSON at
     * @param listener listener to receive the JSON response
     * @param errorListener unused; errors are ignored
     */
    FeedbackRequest(final ActivityFeedback fback, final int method,
                    final String url, final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        // POST is fixed and errors are dropped, since the error listener is always null.
        super(Method.POST, url, listener, null);
        activity = fback;
    }

    @Override
    protected final Map<String, String> getParams() {
        // Every value comes from fields on the activity, which must be filled before the request
        // is queued.
        Map<String, String> param = new HashMap<String, String>();  // Collect request parameters
        param.put("k", String.valueOf(ActivityMain.getSignatureHash(activity)));
        param.put("appname", activity.strTitle);
        param.put("imei", activity.dvID);
        param.put("model", activity.dvModel);
        param.put("email", activity.strContact);
        param.put("content", activity.strContent);
        param.put("phoneNumber", activity.mbPhone);
        // The user name is always the unregister_user string.
        param.put("userName", activity.getString(R.string.unregister_user));
        return param;
    }
}
