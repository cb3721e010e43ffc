package tk.ralnefen.epg;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the downloaded program data, saves it to preferences and refreshes the list.
 */
final class MainResponseListener implements com.a.a.s {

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
    public final void a(final Object responseHeader) {
        try {
            JSONObject responseJSON = new JSONObject((String) responseHeader);
            if (responseJSON.getInt("s") == 0) {
                activity.notice = responseJSON.getString("notice");
                JSONObject dataJSON = responseJSON.getJSONObject("data");
                activity.programsJson = dataJSON.getJSONArray("program");
                activity.namesJson = dataJSON.getJSONArray("name");
                //update activity.numbersJson
                if (activity.numbersJson.length() == 0) {
                    for (int i = 0; i < activity.namesJson.length(); i++) {
                        activity.numbersJson.put(String.valueOf(i + 1));
                    }
                } else {
                    // Otherwise only new channels are appended, with blank numbers, so numbers the
                    // user set are kept.
                    for (int i = activity.numbersJson.length(); i < activity.namesJson.length() ;
                         i++
                    ) {
                        activity.numbersJson.put("");
                    }
                }
                // All four values are cached so the list can be built again without a network.
                activity.prefsEditor.putString("jaEPG", activity.programsJson.toString());
                activity.prefsEditor.putString("jaAllName", activity.namesJson.toString());
                activity.prefsEditor.putString("jaAllNumber", activity.numbersJson.toString());
                activity.prefsEditor.putString("notice", activity.notice);
                activity.prefsEditor.apply();
                activity.refreshList();

                // The success toast appears only after a manual refresh, marked by needsRefresh ==
                // 1.
                if (activity.needsRefresh == 1) {
                    Toast.makeText(activity, R.string.update_success, Toast.LENGTH_SHORT).show();
                    ActivityMain.setNeedsRefreshandRefreshAll(
                            activity, 0);
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            // A malformed reply counts as a failed manual refresh and clears the flag.
            if (activity.needsRefresh == 1) {
                Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                ActivityMain.setNeedsRefreshandRefreshAll(
                        activity, 0);
            }
        }
    }
}
