package tk.ralnefen.epg;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request that sends the signature hash and package name for the version check.
 */
final class VersionCheckRequest extends com.a.a.a.l {

    /** The activity that registered this request. */
    private ActivityAbout activity;

    /**
     * Constructor.
     *
     * @param about         the {@link ActivityAbout} that registered this request
     * @param method        unused; the request always uses method 1
     * @param url           URL to fetch the JSON at
     * @param listener      listener to receive the JSON response
     * @param errorListener listener to hear of a failed request
     */
    VersionCheckRequest(final ActivityAbout about, final int method, final String url,
                               final com.a.a.s listener, final com.a.a.r errorListener) {
        // Method 1 is fixed here, whatever the caller passes.
        super(1, url, listener, errorListener);
        activity = about;
    }

    @Override
    protected final Map i() {
        Map<String, String> params = new HashMap<String, String>();  // Collect request parameters
        // "k" carries the signature hash, the same value the main and feedback requests send.
        params.put("k", String.valueOf(ActivityMain.getSignatureHash(activity)));
        params.put("name", activity.getPackageName());
        return params;
    }
}
