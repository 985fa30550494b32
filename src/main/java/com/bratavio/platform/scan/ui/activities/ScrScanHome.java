/*
 * Shows the fragment class named in the intent's "fragmentclass" extra as page content, with the
 * "fragmentarguments" bundle as its arguments, unless the fragment manager has already saved its
 * state.
 */
package com.bratavio.platform.scan.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

/**
 * 
 * ScanHome activity class
 * 
 */
public class ScrScanHome extends PhoneMenuActivity {

	/**
	 * Called when the activity is first created. Opens the fragment class named in the intent extras.
	 * 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if (!getSupportFragmentManager().isStateSaved()) {
			try {
				Bundle extras = getIntent().getExtras();
				String className = extras.getString("fragmentclass");

				Fragment newFragment = Fragment.instantiate(this, className);

				// getBundleExtra returns null when the key is absent, leaving the fragment without
				// arguments.
				newFragment.setArguments(getIntent().getBundleExtra("fragmentarguments"));

				if (!getSupportFragmentManager().isStateSaved()) {
					showFragment(newFragment);
				}

			} catch (Exception e) {
				// A missing extras bundle or an unloadable class ends here, logged, with no
				// fragment shown.
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("OPTIMIZATION", 5, "ScrScanHome: ", e);
			}
		}
	}

}
