/*
 * Handles the version-check reply on the about screen. It hides the progress bar, then reads the
 * reply's introduction, version name and version code into the activity and compares that code
 * with the installed one. A newer code turns the check button green, shows both versions and the
 * introduction, and toasts that an update is needed. Otherwise only the local version and an
 * up-to-date note are shown. Only a status "s" of "0" changes anything beyond the progress bar.
 */
package tk.ralnefen.epg;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class AboutResponseListener implements Response.Listener<String> {

    /** The activity that registered this listener. */
    private ActivityAbout activity;

    /**
     * Constructor.
     *
     * @param about the {@link ActivityAbout} that registered this listener
     */
    AboutResponseListener(final ActivityAbout about) {
        activity = about;
    }

    @Override
    public final void onResponse(final String response) {
        // Hidden first, so the bar goes away even when the reply reports failure or cannot be
        // parsed.
        activity.pgbCheck.setVisibility(View.INVISIBLE);
        // A reply that is not JSON, or lacks "s", "data" or a field, ends in the JSONException
        // branch and leaves the rest of the screen unchanged.
        try {
            JSONObject responseJSON = new JSONObject(response);
            if (responseJSON.getString("s").equals("0")) {
                activity.strContent = responseJSON.getJSONObject("data").getString(
                        "Introduction");
                activity.newestVerName = responseJSON.getJSONObject("data").getString(
                        "VersionName");
                activity.newestVerCode = Integer.valueOf(
                        responseJSON.getJSONObject("data").getString("VersionCode"));

                // Strictly greater: with a local code of 5, a server code of 6 offers the update,
                // while 5 or 4 reports already latest.
                if (activity.newestVerCode > activity.verCode) { //是否需要更新
                    activity.btnCheck.setBackgroundColor(0xFF76EE00);
                    // Produces local label, local name, four spaces, newest label, newest name;
                    // e.g. names 1.0 and 1.1 put "1.0    " between the labels and "1.1" at the
                    // end.
                    activity.tvVer.setText(String.format("%s%s    %s%s",
                            activity.getString(R.string.about_localVersion),
                            activity.verName,
                            activity.getString(R.string.about_newestVersion),
                            activity.newestVerName));
                    try {
                        // Each "#" in the introduction becomes a line break, so "a#b" shows as two
                        // lines.
                        activity.tvContent.setText(
                                activity.strContent.replace("#", "\n")
                        );
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(
                            activity, activity.getString(R.string.about_needUpdata), Toast
                                    .LENGTH_SHORT
                    ).show();
                } else {
                    activity.tvVer.setText(String.format("%s%s    %s",
                            activity.getString(R.string.about_localVersion),
                            activity.verName,
                            activity.getString(R.string.about_alreadyLatest)));
                    Toast.makeText(
                            activity, activity.getString(R.string.about_needNotUpdata), Toast
                                    .LENGTH_SHORT
                    ).show();
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}
