/*
 * Reads a fragment class name from the launching intent's extras, creates that fragment and hands
 * it to the inherited showFragment while the activity is not finishing. It then attaches the
 * separate "fragmentarguments" bundle, and any exception from these steps is only logged.
 */
package com.bratavio.platform.backup.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrSecureDataHome extends PhoneMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFinishing()) {
			return;
		}
		
		// Missing extras or an unknown class name throw here and land in the catch, so the screen
		// opens without a fragment.
		try {
			String fragmentClass = getIntent().getExtras().getString("fragmentclass");
			Fragment fragment = Fragment.instantiate(this, fragmentClass);
            if (!isFinishing()) {
                showFragment(fragment);
            }
			Bundle bundle = getIntent().getBundleExtra("fragmentarguments");
			fragment.setArguments(bundle);
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("DASHBOARD_UI", android.util.Log.WARN, String.valueOf(e.getCause() != null ? e.getCause() : e));
			}
		}

	}
}
