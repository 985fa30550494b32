package com.bratavio.platform.scan.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneActivity;

public class ScrPermissionHome extends PhoneActivity {

	/**
	 * Called when the activity is first created. Opens the fragment class named in the intent extras.
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle extras = getIntent().getExtras();
			String className = extras.getString("fragmentclass");

			Fragment newFragment = Fragment.instantiate(this, className);
			setContentFragment(newFragment);
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(e.getCause()));
			}
		}
	}
}
