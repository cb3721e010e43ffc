package tk.ralnefen.epg;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the program data, sending only the signature hash.
 */
final class MainRequest extends StringRequest {

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this request
     * @param method unused; the request always uses POST
     * @param url URL to fetch the JSON at
     * @param listener listener to receive the JSON response
     * @param errorListener error listener
     */
    MainRequest(final ActivityMain main, final int method, final String url,
                final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        // Unlike the feedback request, the error listener is passed on.
        super(Method.POST, url, listener, errorListener);
        activity = main;
    }

    @Override
    protected final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("k", String.valueOf(ActivityMain.getSignatureHash(activity)));
        return params;  // Collects request parameters
    }

    /** The activity that registered this listener. */
    private ActivityMain activity;
}
