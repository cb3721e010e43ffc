package tk.ralnefen.epg;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed manual refresh; a failure during background loading stays silent.
 */
final class MainErrorListener implements Response.ErrorListener {

    /** The activity that registered this listener. */
    private ActivityMain activity;

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this listener
     */
    MainErrorListener(final ActivityMain main) {
        activity = main;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        if (activity.manualRefresh == 1) {
            Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            ActivityMain.setNeedsRefreshandRefreshAll(activity, 0);
        }
    }
}
