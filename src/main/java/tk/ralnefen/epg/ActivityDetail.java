/*
 * Shows the full day's schedule for one channel. The "pos" intent extra (default 0) picks the
 * channel as an index into the jaEPG and jaAllName arrays stored in SharedPreferences. Each entry
 * becomes a row map flagged old, new or now by comparing its start time with the current HHmm
 * time, and the list scrolls to the row that is airing now. Any failure while parsing is only
 * logged, and whatever rows were built stay in the list.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ActivityDetail extends Activity {
	/**
	 * Holds one map per schedule entry, with keys flag, time and program.
	 */
	List programList;
	/**
	 * Index of the last entry that has already started. It stays 0 when no entry has started, so
	 * the first entry is then marked now.
	 */
	private int currentIndex = 0;
	private String channelName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		findViewById(R.id.layoutTimeControl).setVisibility(View.GONE);
		findViewById(R.id.buttonRefresh).setVisibility(View.GONE);
		findViewById(R.id.buttonSetting).setVisibility(View.GONE);
		findViewById(R.id.buttonFeedback).setVisibility(View.GONE);
		findViewById(R.id.buttonAbout).setVisibility(View.GONE);
		((TextView)findViewById(R.id.textviewTop)).setText(R.string.title_schedule);
		Button btnHome = (Button)findViewById(R.id.buttonBack);
		btnHome.setVisibility(View.VISIBLE);
		btnHome.setOnClickListener(new DetailBackListener(this));

		SharedPreferences prefs = this.getSharedPreferences(getString(R.string.app_name), Activity.MODE_PRIVATE);
		ListView listview = (ListView)findViewById(R.id.listview1);
		TextView tvTitle = (TextView)findViewById(R.id.textviewTitle);
		TextView tvNotice = (TextView)findViewById(R.id.textviewNotice);

		Time curTime = new Time();
		curTime.setToNow();
		// Current time as an HHmm integer, so it compares directly with entry start times; for
		// example, 21:05 gives 2105.
		int currentHHmm = curTime.hour*100+curTime.minute;
		String strNotice = getString(R.string.please_wait);

		programList = new ArrayList();

		try{
			int pos = this.getIntent().getIntExtra("pos", 0);
			JSONArray jaEPG = new JSONArray(prefs.getString("jaEPG", "[]"));
			JSONArray jaName = new JSONArray(prefs.getString("jaAllName", "[]"));
			strNotice = prefs.getString("notice", "hello");
			channelName = jaName.getString(pos);
			for (int i = 0; i < jaEPG.getJSONArray(pos).length(); i++) {
				Map rowP = new HashMap<String,Object>();
				String rowPro = jaEPG.getJSONArray(pos).getString(i);
				//16:28 **** => 1628;
				int rowHHmm = Integer.valueOf(rowPro.substring(0,5).replace(":",""));
				// Scanning in order, the last entry that has started wins. For example, with
				// entries at 08:00 and 12:30 and the time 10:15: 800 is old and sets currentIndex
				// to 0, 1230 is new, and entry 0 becomes now.
				if(currentHHmm >= rowHHmm){
					rowP.put("flag","old");
					currentIndex = i;
				}else{
					rowP.put("flag","new");
				}
				rowP.put("time", rowPro.substring(0,5));
				// The title is the text after the five-character time and one separator character.
				rowP.put("program", rowPro.substring(6));
				programList.add(rowP);

			}
			//empty schedule throws here and is caught below;
			((Map)programList.get(currentIndex)).put("flag","now");
		}catch (Exception e) {
			e.printStackTrace();
		}

		tvTitle.setText(String.format("%s %s", channelName, getString(R.string.label_schedule)));
		tvNotice.setText(strNotice);
		listview.setAdapter(new DetailAdapter(this));
		listview.setSelection(currentIndex);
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
