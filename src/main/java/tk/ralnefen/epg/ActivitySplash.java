/*
 * Shows a full-screen splash layout, and after one second runs SplashNavigator, which is handed
 * this activity.
 */
package tk.ralnefen.epg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class ActivitySplash extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 全屏显示，必须要放在setContentView()的前面
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		// The Handler is created on the main thread and bound to its looper, so the navigator runs
		// there.
		new Handler().postDelayed(new SplashNavigator(this), 1000); // 延迟1秒跳转
	}
}
