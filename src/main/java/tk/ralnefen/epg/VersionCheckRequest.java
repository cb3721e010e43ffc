package tk.ralnefen.epg;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that sends the signature hash and package name for the version check.
 */
final class VersionCheckRequest extends StringRequest {

    /** The activity that registered this request. */
    private ActivityAbout activity;

    /**
     * Constructor.
     *
     * @param about         the {@link ActivityAbout} that registered this request
     * @param method        unused; the request always uses POST
     * @param url           URL to fetch the JSON at
     * @param listener      listener to receive the JSON response
     * @param errorListener listener to hear of a failed request
     */
    VersionCheckRequest(final ActivityAbout about, final int method, final String url,
                               final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        // POST is fixed here, whatever the caller passes.
        super(Method.POST, url, listener, errorListener);
        activity = about;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();  // Collect request parameters
        // "k" carries the signature hash, the same value the main and feedback requests send.
        params.put("k", String.valueOf(ActivityMain.getSignatureHash(activity)));
        params.put("name", activity.getPackageName());
        return params;
    }
}
