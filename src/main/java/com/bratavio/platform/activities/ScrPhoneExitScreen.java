/*
 * Shows the exit layout without a title bar for 1500 ms, then finishes itself from a Timer thread;
 * destroying it earlier cancels the timer.
 */
package com.bratavio.platform.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.bratavio.platform.ui.R;

import java.util.Timer;
import java.util.TimerTask;

public class ScrPhoneExitScreen extends Activity {
	private Timer exitTimer;

	/*
	 * Creates exit screen activity
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.phone_dashboard_exit);
		
		scheduleExit();
	}

	@Override
	protected void onDestroy() {
		
		if (null != exitTimer) {
			exitTimer.cancel();
			exitTimer = null;
		}

		super.onDestroy();
	}
	
	private void scheduleExit() {
		try {
			// An earlier timer is cancelled first; if scheduling throws, the field is cleared and
			// the screen only closes by other means.
			if (null != exitTimer) {
				exitTimer.cancel();
			}
			exitTimer = new Timer();
			exitTimer.schedule(new TimerTask() {
				public void run() {
					finish();
				}
			}, 1500);
		} catch (Exception excep) {
			exitTimer = null;
		}
	}
}
