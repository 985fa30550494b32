package com.bratavio.platform.scan.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

/**
 * ThreatScanner home activity class
 * 
 */
public class ScrThreatHome extends PhoneMenuActivity {

	/**
	 * Called when the activity is first created. Opens the fragment class named in the intent extras.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle extras = getIntent().getExtras();
			String className = extras.getString("fragmentclass");
			Bundle activityBundle = getIntent().getExtras().getBundle("fragmentarguments");

			Fragment newFragment = Fragment.instantiate(this, className);
			if (activityBundle != null) {
				newFragment.setArguments(activityBundle);
			}

			if (!getSupportFragmentManager().isStateSaved()) {
				showFragment(newFragment);
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled)
				Logger2.logWithThrowable("DASHBOARD_UI", 5, "ScrThreatHome : ", e);
		}

	}
}
