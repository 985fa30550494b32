package com.bratavio.platform.antitheft.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.bratavio.mdrs.DebugLog;
import com.bratavio.platform.antitheft.backend.AtLockController;

	/*
	 * Empty activity that locks the device and closes itself right away.
	 */
	public class ScrEmptyOverlayLockActivity extends Activity {
		/** Called when the activity is first created. */

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
    		if(DebugLog.enabled)DebugLog.log("AT", 1, "ScrEmptyOverlayLockActivity: onCreate()");
			/*
			 * lock the screen and finish immediately
			 */
			AtLockController.lock();
			finish();

		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
    		if(DebugLog.enabled)DebugLog.log("AT", 1, "ScrEmptyOverlayLockActivity: onDestroy() finishing...");

		}

		@Override
		/*
		 * back button intentionally disabled for this screen
		 */
		public void onBackPressed() {
		}



	}
