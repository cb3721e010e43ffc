/*
 * Shows the installed app's version name and asks a server for the newest version, once when the
 * screen opens and again on each press of the check button. checkUpdate runs only when
 * ActivityMain.isNetworkAvailable reports a connection. It then shows the spinner and posts a
 * VersionCheckRequest whose AboutResponseListener is handed this activity, while the error
 * listener hides the spinner again. Clicks on the back button, the check button and the two author
 * items all go through one onClick switch.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

public class ActivityAbout extends Activity implements View.OnClickListener{
	Button btnCheck;
	TextView tvVer, tvContent;
	ProgressBar pgbCheck;
	String strContent;
	String newestVerName;
	String verName;
	int verCode, newestVerCode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		findViewById(R.id.buttonSave).setVisibility(View.GONE);
		((TextView)findViewById(R.id.textviewTop)).setText(R.string.title_about);
		tvVer = (TextView)findViewById(R.id.about_version);
		tvContent = (TextView)findViewById(R.id.about_upgrades);
		pgbCheck = (ProgressBar)findViewById(R.id.progressbar3);
		findViewById(R.id.buttonBack).setOnClickListener(this);
		findViewById(R.id.about_qq).setOnClickListener(this);
		findViewById(R.id.about_shijianmao).setOnClickListener(this);
		btnCheck = (Button)findViewById(R.id.about_checkupdate);
		btnCheck.setOnClickListener(this);
		// Both version fields come from the same package-info lookup. If the package can't be
		// found, the exception is only logged and the fields keep their defaults, 0 and null.
		try {
			verCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			verName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		tvVer.setText(String.format("%s%s",getString(R.string.label_version),verName));
		checkUpdate();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void checkUpdate(){
		// With no network, the call shows its own toast and no request is made, so the spinner is
		// left as it was.
		if(ActivityMain.isNetworkAvailable(this)){
			pgbCheck.setVisibility(View.VISIBLE);
			VersionCheckRequest stringRequest = new VersionCheckRequest(this, Request.Method.POST,
					getString(R.string.github_url), new AboutResponseListener(this), new Response.ErrorListener() {
						// A failed request hides the spinner too.
						public void onErrorResponse(VolleyError error) {
							pgbCheck.setVisibility(View.INVISIBLE);
						}
					});
			// The request queue comes from Volley, the same call the other screens use to submit
			// requests.
			Volley.newRequestQueue(this).add(stringRequest);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.buttonBack:
				finish();
				break;
			case R.id.about_checkupdate:
				checkUpdate();
				break;
			case R.id.about_qq:
			// Both author items fall through to open the same link with a view intent.
			case R.id.about_shijianmao:
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(getString(R.string.github_author_about))));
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
