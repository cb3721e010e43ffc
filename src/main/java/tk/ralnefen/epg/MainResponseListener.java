/*
 * Handles the program-guide reply on the main screen. On status 0 it stores the notice, the
 * program array and the channel names in the activity, fills or pads the channel-number array to
 * match, saves all four to preferences and redraws the list. A manualRefresh of 1 marks a
 * user-started refresh; only then is a toast shown and setNeedsRefreshandRefreshAll called with 0,
 * whether the reply succeeds, has a non-zero status or fails to parse.
 */
package tk.ralnefen.epg;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class MainResponseListener implements Response.Listener<String> {

    /** The activity that registered this listener. */
    private ActivityMain activity;

    /**
     * Constructor.
     *
     * @param main the {@link ActivityMain} that registered this listener
     */
    MainResponseListener(final ActivityMain main) {
        activity = main;
    }

    @Override
    public final void onResponse(final String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            if (responseJSON.getInt("s") == 0) {
                activity.notice = responseJSON.getString("notice");
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                activity.jaEPG = dataJSON.getJSONArray("program");
                activity.jaAllName = dataJSON.getJSONArray("name");
                //update activity.jaAllNumber
                if (activity.jaAllNumber.length() == 0) {
                    for (int i = 0; i < activity.jaAllName.length(); i++) {
                        activity.jaAllNumber.put(String.valueOf(i + 1));
                    }
                } else {
                    for (int i = activity.jaAllNumber.length(); i < activity.jaAllName.length() ;
                         i++
                    ) {
                        activity.jaAllNumber.put("");
                    }
                }
                activity.myPrefsEditor.putString("jaEPG", activity.jaEPG.toString());
                activity.myPrefsEditor.putString("jaAllName", activity.jaAllName.toString());
                activity.myPrefsEditor.putString("jaAllNumber", activity.jaAllNumber.toString());
                activity.myPrefsEditor.putString("notice", activity.notice);
                // All four values are written by this single apply() call.
                activity.myPrefsEditor.apply();
                activity.refreshList();

                // The success toast appears only after a manual refresh, marked by manualRefresh == 1.
                if (activity.manualRefresh == 1) {
                    Toast.makeText(activity, R.string.update_success, Toast.LENGTH_SHORT).show();
                    ActivityMain.setNeedsRefreshandRefreshAll(
                            activity, 0);
                }
            } else if (activity.manualRefresh == 1) {
                // Any other status is a failed manual refresh too.
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                ActivityMain.setNeedsRefreshandRefreshAll(activity, 0);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            if (activity.manualRefresh == 1) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                ActivityMain.setNeedsRefreshandRefreshAll(
                        activity, 0);
            }
        }
    }
}
