package tk.ralnefen.epg;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for the program data, sending only the signature hash.
 */
final class MainRequest extends com.a.a.a.l {

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this request
     * @param method unused; the request always uses method 1
     * @param url URL to fetch the JSON at
     * @param listener listener to receive the JSON response
     * @param errorListener error listener
     */
    MainRequest(final ActivityMain main, final int method, final String url,
                final com.a.a.s listener, final com.a.a.r errorListener) {
        // Unlike the other requests, the error listener is passed on.
        super(1, url, listener, errorListener);
        activity = main;
    }

    @Override
    protected final Map i() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("k", String.valueOf(ActivityMain.getSignatureHash(activity)));
        return params;  // Collects request parameters
    }

    /** The activity that registered this listener. */
    private ActivityMain activity;
}
