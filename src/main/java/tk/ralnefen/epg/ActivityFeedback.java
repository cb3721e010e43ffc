/*
 * Collects free-text feedback and a contact field. A default title, the device ID, the phone
 * number and the model are captured when the screen opens. The back and submit buttons get
 * listeners that are handed this activity, and sendFeedback posts a FeedbackRequest built from the
 * same activity to the feedback URL.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import java.util.Objects;

public class ActivityFeedback extends Activity {


	TextView tvTitle;
	EditText etContent, etContact;
	/**
	 * Each text field starts as an empty string rather than null.
	 */
	String strTitle = "";
	String dvID = "";
	String dvModel = "";
	String mbPhone = "";
	String strContact = "";
	String strContent = "";

	// posts the feedback to the server
	static void sendFeedback(ActivityFeedback feedback) {
		// Each call creates a new Volley queue and passes a null error listener, so a failed post
		// gets no callback here.
		Volley.newRequestQueue(feedback)
				.add(new FeedbackRequest(feedback, Request.Method.POST, feedback.getString(R.string.feedback_url),
						new FeedbackResponseListener(feedback), null));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		((TextView)findViewById(R.id.textviewTop)).setText(R.string.title_feedback);
		tvTitle = (TextView)findViewById(R.id.feedback_title);
		etContent = (EditText)findViewById(R.id.feedback_content);
		etContact = (EditText)findViewById(R.id.feedback_contact);
		findViewById(R.id.buttonBack).setOnClickListener(new FeedbackBackListener(this));
		findViewById(R.id.buttonSave).setOnClickListener(new FeedbackSubmitListener(this));
		strTitle = getString(R.string.default_title);
		// getDeviceId and getLine1Number need the phone-state permission and may return null,
		// which is sent empty.
		dvID = Objects.toString(((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(), "");
		mbPhone = Objects.toString(((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number(), "");
		dvModel = Build.MODEL;
		// The result is discarded; the call is made only so that it shows its no-network toast
		// when offline.
		ActivityMain.isNetworkAvailable(this);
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
