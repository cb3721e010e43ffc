/*
 * Saves the channel numbers typed on the set-channel screen as a JSON array under "jaAllNumber",
 * then closes the screen with RESULT_OK. The main screen's program-guide reply also pads and saves
 * under that same key.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

import org.json.JSONArray;

final class SaveChannelListener implements View.OnClickListener {

    /** The activity that registered this listener. */
    private ActivitySetChannel activity;

    /**
     * Constructor.
     *
     * @param set the {@link ActivitySetChannel} that registered this listener
     */
    SaveChannelListener(final ActivitySetChannel set) {
        activity = set;
    }

    @Override
    public final void onClick(final View view) {
        // "[0-9]*" also matches an empty string, so a blank input passes and is stored as "",
        // while "12a" fails.
        Pattern pattern = Pattern.compile("[0-9]*");
        for (EditText channelInput : activity.etChannels) {
            // Every input is checked before anything is written, so a single bad entry saves
            // nothing.
            if (!pattern.matcher(channelInput.getText().toString().trim()).matches()) {
                Toast.makeText(activity, R.string.numFalse, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        JSONArray ja = new JSONArray();
        for (EditText channelInput : activity.etChannels) {
            ja.put(channelInput.getText().toString().trim());
        }
        activity.myPrefsEditor.putString("jaAllNumber", ja.toString());
        activity.myPrefsEditor.apply();

        Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
