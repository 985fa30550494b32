/*
 * Shows the fragment class named by the intent's "fragmentclass" extra as a dialog; any failure,
 * such as an intent without extras, is caught and only logged.
 */
package com.bratavio.platform.scan.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrRateUs extends PhoneMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Bundle extras = getIntent().getExtras();
			String className = extras.getString("fragmentclass");
			Fragment newFragment = Fragment.instantiate(this, className);
			showDialog(newFragment);
		} catch (Exception e) {

			if (Logger2.loggingEnabled)
				Logger2.logWithThrowable("DASHBOARD_UI", 5, "ScrRateUs : ", e);
		}
	}

}
