/*
 * Builds a scrolling form for assigning a number to each stored channel name. The form holds the
 * inflated header, a row of default, reset and clear buttons, a help text, and then one row per
 * channel with an editable number beside the name. Names and numbers come from the jaAllName and
 * jaAllNumber arrays in SharedPreferences, and the EditTexts are kept in etChannels by channel
 * index. The back, save and three action buttons get listeners that are handed this activity, so
 * they can reach myPrefsEditor and etChannels through it.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivitySetChannel extends Activity{

    /**
     * A fixed set of channel numbers, which the reset button puts back.
     */
    String[] channelInside = {"001", "002", "003", "004", "005", "006", "007", "008", "009", "010",
            "011", "012", "013", "014", "015", "016", "051", "101", "111", "121",
            "131", "141", "151", "161", "171", "181", "191", "201", "211", "221",
            "231", "241", "251", "261", "271", "281", "291", "301", "311", "321",
            "331", "341", "351", "361", "371", "381", "391", "401", "402", "451"};
    /**
     * Editor on the preferences file named after the app, the same file the other screens read.
     */
    SharedPreferences.Editor myPrefsEditor;
    /**
     * One EditText per channel, at the same index as that channel in jaAllName.
     */
    EditText[] etChannels;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = this.getSharedPreferences(getString(R.string.app_name), Activity.MODE_PRIVATE);
        myPrefsEditor = prefs.edit();

        // The content is built in code inside a ScrollView so a long channel list can scroll. The
        // layout is inflated into the vertical LinearLayout rather than set directly.
        ScrollView scrollView = new ScrollView(this);
        setContentView(scrollView);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        getLayoutInflater().inflate(R.layout.activity_setting, linearLayout);
        ((TextView)findViewById(R.id.textviewTop)).setText(R.string.title_setting);
        findViewById(R.id.buttonBack).setOnClickListener(new SetChannelBackListener(this));
        findViewById(R.id.buttonSave).setOnClickListener(new SaveChannelListener(this));
        LinearLayout linearLayoutOP = new LinearLayout(this);
        Button btnDefault = new Button(this);
        btnDefault.setText(R.string.set_default);
        btnDefault.setOnClickListener(new FillNumbersListener(this));
        Button btnReset = new Button(this);
        btnReset.setText(R.string.set_reset);
        btnReset.setOnClickListener(new ResetChannelListener(this));
        Button btnClear = new Button(this);
        btnClear.setText(R.string.set_clear);
        btnClear.setOnClickListener(new ClearChannelListener(this));
        linearLayoutOP.addView(btnDefault);
        linearLayoutOP.addView(btnReset);
        linearLayoutOP.addView(btnClear);
        linearLayout.addView(linearLayoutOP);
        TextView tvHelp = new TextView(this);
        tvHelp.setTextSize(14);
        tvHelp.setText(getString(R.string.help_setting));
        linearLayout.addView(tvHelp);
        try {
            JSONArray jaName = new JSONArray(prefs.getString("jaAllName", "[]"));
            JSONArray jaNumber = new JSONArray(prefs.getString("jaAllNumber", "[]"));
            // For example, three names and no saved numbers give 1, 2 and 3.
            if(jaNumber.length() == 0){ //no saved numbers yet, number the channels in order
                for (int p = 0; p < jaName.length(); p++) {
                    jaNumber.put(String.valueOf(p+1));
                }
            }
            else{ // handle added (new)channel(s)
                // For example, five names and three numbers add two blank numbers, which the main
                // list then skips. Numbers past the name count are never shown.
                for (int p = jaNumber.length(); p < jaName.length(); p++) {
                    jaNumber.put("");
                }
            }

            int size= jaName.length();
            LinearLayout[] lls = new LinearLayout[size];
            TextView[] tvs = new TextView[size];
            etChannels = new EditText[size];
            for (int j = 0; j < size; j++) {
                lls[j] = new LinearLayout(this);
                tvs[j] = new TextView(this);
                etChannels[j] = new EditText(this);

                tvs[j].setText(jaName.getString(j));
                etChannels[j].setText(jaNumber.getString(j));
                // The width is in pixels, and the number field goes before the name in each row.
                etChannels[j].setWidth(120);
                lls[j].addView(etChannels[j]);
                lls[j].addView(tvs[j]);
                linearLayout.addView(lls[j]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    protected void onDestroy() {
        super.onDestroy();
    }
    public void onPause() {
        super.onPause();
        com.b.a.b.a(this);
    }
    public void onResume() {
        super.onResume();
        com.b.a.b.b(this);
    }
}
