/*
 * Hosts a content fragment whose class name arrives in the "fragmentclass" extra. The fragment is
 * instantiated only when no content fragment is already present, for example one restored after
 * recreation.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrAboutProduct extends PhoneMenuActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extras bundle or a bad class name falls into the catch, which logs the cause
		// (or the exception itself) and leaves the screen without a fragment.
		try {
			String fragmentClass = getIntent().getExtras().getString("fragmentclass");
			if (!hasContentFragment()) {
				showFragment(Fragment.instantiate(this,
						fragmentClass));
			}

		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("DASHBOARD_UI", Log.WARN, String.valueOf(e.getCause() != null ? e.getCause() : e));
			}
		}

	}

}
