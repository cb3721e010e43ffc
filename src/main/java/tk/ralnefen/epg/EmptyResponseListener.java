package tk.ralnefen.epg;

import com.android.volley.Response;

/**
 * Ignores every response it is handed.
 */
final class EmptyResponseListener implements Response.Listener<String> {

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this listener
     */
    EmptyResponseListener(final ActivityMain main) {
    }

    @Override
    public final void onResponse(final String response) {
    }
}
