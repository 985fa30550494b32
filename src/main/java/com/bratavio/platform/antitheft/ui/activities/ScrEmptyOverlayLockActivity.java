package com.bratavio.platform.antitheft.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.bratavio.core.Logger2;
import com.bratavio.core.AdminController;

	/*
	 * Empty activity that locks the device and closes itself right away.
	 */
	public class ScrEmptyOverlayLockActivity extends Activity {
		/** Called when the activity is first created. */

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
    		if(Logger2.loggingEnabled)Logger2.logMessage("AT", 1, "ScrEmptyOverlayLockActivity: onCreate()");
			/*
			 * lock the screen and finish immediately
			 */
			AdminController.releaseAdmin();
			finish();

		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
    		if(Logger2.loggingEnabled)Logger2.logMessage("AT", 1, "ScrEmptyOverlayLockActivity: onDestroy() finishing...");

		}

		@Override
		/*
		 * back button intentionally disabled for this screen
		 */
		public void onBackPressed() {
		}



	}
