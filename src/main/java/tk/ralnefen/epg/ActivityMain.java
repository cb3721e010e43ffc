/*
 * Lists, for each channel that has a number, the programme airing at a chosen time of day, with
 * its start and end times and a progress percentage. Cached schedules, names, numbers and the
 * notice are read from SharedPreferences and listed at once; fresh data is then requested with
 * MainRequest. The chosen time is kept as an HHmm integer in currentHHmm. The minus, plus and
 * reset buttons move it, and every change ends in refreshList. The settings screen is started with
 * request code 0, and a successful return reloads the stored arrays before relisting.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityMain extends Activity implements View.OnClickListener{
	
	private MainAdapter listAdapter;
	private TextView timeView,noticeView;
	List rows;
	private SharedPreferences prefs;
	SharedPreferences.Editor myPrefsEditor;
	/**
	 * jaEPG, jaAllName and jaAllNumber are parallel by channel index. Each jaEPG element is an
	 * array of entries whose first five characters are the HH:MM start time.
	 */
	JSONArray jaEPG;
	JSONArray jaAllName;
	JSONArray jaAllNumber;
	String notice;
	private Time curTime;
	private int currentHHmm;
	/**
	 * Set to 1 right after a manual refresh request is queued, or to any value through
	 * setNeedsRefreshandRefreshAll.
	 */
	int manualRefresh = 0;
	private RequestQueue mQueue;

	// hash of the signing certificates followed by the package name
	public static int getSignatureHash(Context context) {
		// Joins the char strings of every signing certificate, appends the package name and
		// returns the String.hashCode of the result. Any failure is logged and 0 is returned.
		int hash = 0;
		StringBuilder builder = new StringBuilder();
		try {
			String packageName = context.getPackageName();
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			for (Signature signature : signatures) {
				builder.append(signature.toCharsString());
			}
			hash = (builder.toString() + packageName).hashCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hash;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Crash Log 上报
		CrashReport.initCrashReport(getApplicationContext());
		// Uses the same layout as ActivityDetail, which hides the controls that this screen wires
		// up.
		setContentView(R.layout.activity_detail);

		prefs = this.getSharedPreferences(getString(R.string.app_name), Activity.MODE_PRIVATE);
		myPrefsEditor = prefs.edit();

		// Cached data is loaded before resetListView so the list shows at once, before the reply
		// from getPrograms arrives.
		loadStoredData();
		rows = new ArrayList();
		mQueue = Volley.newRequestQueue(this);
		curTime = new Time();
		
		
		findViewById(R.id.buttonSetting).setOnClickListener(this);
		findViewById(R.id.buttonReset).setOnClickListener(this);
		findViewById(R.id.buttonMinus).setOnClickListener(this);
		findViewById(R.id.buttonPlus).setOnClickListener(this);
		findViewById(R.id.buttonFeedback).setOnClickListener(this);
		findViewById(R.id.buttonAbout).setOnClickListener(this);
		findViewById(R.id.buttonRefresh).setOnClickListener(this);
		
		ListView listview = (ListView)findViewById(R.id.listview1);
		timeView = (TextView)findViewById(R.id.textviewTitle);
		noticeView = (TextView)findViewById(R.id.textviewNotice);
		listview.setOnItemClickListener(new MainItemClickListener(this));
		listAdapter = new MainAdapter(this);
		listview.setAdapter(listAdapter);
		resetListView();
		getPrograms();

		StringRequest stringRequest = new StringRequest(
				getString(R.string.interval_url),new EmptyResponseListener(this),null);
		mQueue.add(stringRequest);

	}

	private void loadStoredData(){
		try {
			jaEPG = new JSONArray(prefs.getString("jaEPG", "[]"));
			jaAllName = new JSONArray(prefs.getString("jaAllName", "[]"));
			jaAllNumber = new JSONArray(prefs.getString("jaAllNumber", "[]"));
		} catch (JSONException e) { // stored data is not valid JSON;
			// All three arrays are reset together, so they stay the same length and refreshList
			// lists nothing.
			jaEPG = new JSONArray();
			jaAllName = new JSONArray();
			jaAllNumber = new JSONArray();
			e.printStackTrace();
		}
		notice = prefs.getString("notice","hello");
	}

	private void getPrograms(){
		MainRequest stringRequest = new MainRequest(this, Request.Method.POST,
				getString(R.string.data_url), new MainResponseListener(this), new MainErrorListener(this));
		mQueue.add(stringRequest);
	}
	
	public static boolean isNetworkAvailable(Context context) {
	    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    boolean isWIFI = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
	    boolean is3G = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
	    // Wi-Fi ranks above mobile, but callers only see whether the type is non-zero.
	    int netType = isWIFI?2:is3G?1:0;
	    if(netType == 0){
	    	Toast.makeText(context, context.getString(R.string.no_net), Toast.LENGTH_SHORT).show();
	    }
	    return netType != 0;
	}
	
	private void resetListView(){
		curTime.setToNow();
		currentHHmm = curTime.hour*100+curTime.minute;
		refreshList();
	}
	
	private void minusHalfHour(){
		// Below 00:30 a step back would leave the day, so it is refused with a toast.
		if(currentHHmm < 30){
			Toast.makeText(ActivityMain.this, getString(R.string.out_of_time), Toast.LENGTH_SHORT).show();
			return;
		}
		// Minutes are the last two digits. Under 30, the step borrows from the hour: 14:15 becomes
		// 1415 - 70 = 1345, while 14:45 becomes 1445 - 30 = 1415.
		if(currentHHmm - (currentHHmm/100 * 100)<30)
			currentHHmm = currentHHmm - 70;
		else currentHHmm = currentHHmm - 30;
		refreshList();
	}
	
	private void plusHalfHour(){
		// Stops from 23:30 on so the time stays within the day.
		if(currentHHmm >= 2330){
			Toast.makeText(ActivityMain.this, getString(R.string.out_of_time), Toast.LENGTH_SHORT).show();
			return;
		}
		// From minute 30 on, the step carries into the next hour: 1445 + 70 = 1515, while 1415 +
		// 30 = 1445.
		if(currentHHmm - (currentHHmm/100 * 100)>=30)
			currentHHmm = currentHHmm + 70;
		else currentHHmm = currentHHmm + 30;
		refreshList();
	}
	
	void refreshList(){
		try {
			rows.clear();
			for (int p = 0; p < jaEPG.length(); p++) {

				// Channels with a blank number are left out; ActivitySetChannel gives newly added
				// channels a blank number.
				if(jaAllNumber.getString(p).equals("")) continue;

				Map row = new HashMap<String, Object>();
				// pos keeps the channel's index into the stored arrays, because the rows are
				// re-sorted below.
				row.put("pos", String.valueOf(p));
				row.put("num", jaAllNumber.getString(p));
				row.put("name", jaAllName.getString(p));

				String pro = getString(R.string.error_footer);
				String timeS = "00:00";
				String timeE = "23:59";
				// Entries are scanned in order. The last one starting at or before currentHHmm
				// becomes the programme and its start time, and the first later one becomes the
				// end time. With entries at 13:00 and 14:00 and the time 1330: 1300 is at or
				// before 1330 and sets timeS; 1400 is later, sets timeE and stops the scan. If no
				// entry has started, the defaults 00:00 and the error footer remain.
				for (int j = 0; j < jaEPG.getJSONArray(p).length(); j++) {
					String rowPro = jaEPG.getJSONArray(p).getString(j);
					String rowTime = rowPro.substring(0, 5);
					if (currentHHmm < Integer.valueOf(rowTime.replace(":", ""))) {
						timeE = rowTime;
						break;
					}
					timeS = rowTime;
					pro = rowPro;
				}
				row.put("startEndTime", "始" + timeS + "\n终" + timeE);
				// Progress uses minutes, e.g. 13:30 between 13:00 and 14:00 gives 50 (percent).
				// Equal start and end times divide by zero and end the loop.
				int minutes = currentHHmm / 100 * 60 + currentHHmm % 100;
				int startMinutes = Integer.parseInt(timeS.substring(0, 2)) * 60 + Integer.parseInt(timeS.substring(3));
				int endMinutes = Integer.parseInt(timeE.substring(0, 2)) * 60 + Integer.parseInt(timeE.substring(3));
				row.put("progress", String.valueOf((minutes - startMinutes) * 100 / (endMinutes - startMinutes)));
				row.put("program", pro.substring(6));
				rows.add(row);
			}
			Collections.sort(rows, new ProgramNumberComparator(this));
		}catch (Exception e){
			e.printStackTrace();
		}
		// The title shows the chosen time, for example 905 as 9:05, and then the adapter is told
		// the rows changed.
		timeView.setText(String.format("%d:%02d %s",currentHHmm/100,currentHHmm-(currentHHmm/100 * 100),getString(R.string.now)));
		listAdapter.notifyDataSetChanged();
		noticeView.setText(notice);

	}

	// sets the manual-refresh flag and lists the programmes again
	static void setNeedsRefreshandRefreshAll(ActivityMain main, int needsRefresh) {
		main.manualRefresh = needsRefresh;
		main.refreshList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the settings screen started from onClick. Only RESULT_OK reloads the
		// stored data before relisting.
		if(requestCode == 0){
			if (resultCode == Activity.RESULT_OK) {
				loadStoredData();
				refreshList();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonAbout:
			startActivity(new Intent(ActivityMain.this, ActivityAbout.class));
			break;
		case R.id.buttonFeedback:
			startActivity(new Intent(ActivityMain.this, ActivityFeedback.class));
			break;
		case R.id.buttonSetting:
			Intent intent = new Intent();
			intent.setClass(this, ActivitySetChannel.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.buttonPlus:
			plusHalfHour();
			break;
		case R.id.buttonMinus:
			minusHalfHour();
			break;
		case R.id.buttonReset:
			resetListView();
			break;
			case R.id.buttonRefresh:
				if(isNetworkAvailable(this)){
					Toast.makeText(ActivityMain.this, R.string.refreshing_now, Toast.LENGTH_SHORT).show();
					getPrograms();
					// The flag is set after queuing. Volley delivers replies on the main thread,
					// so the flag is already 1 when the reply is handled.
					manualRefresh = 1;
				}
				break;
		default:
			break;
		}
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
