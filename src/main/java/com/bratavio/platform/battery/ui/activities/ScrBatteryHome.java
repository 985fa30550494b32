/*
 * Builds a fragment named in the launching intent's extras and shows it either as a full screen or
 * as a dialog, logging any failure instead of letting it escape onCreate.
 */
package com.bratavio.platform.battery.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrBatteryHome extends PhoneMenuActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			// With no extras an empty bundle is used, so neither key matches and nothing is shown.
			bundle = new Bundle();
		}
		try {
			// The plain fragment key wins when both keys are present.
			if (bundle.containsKey("fragmentclass")) {
				Fragment newFragment = Fragment.instantiate(this, bundle.getString("fragmentclass"), bundle.getBundle("fragmentarguments"));
				if (isDestroyed() == false) {
					showFragment(newFragment);
				}
			} else if (bundle.containsKey("fragmentdialogclass")) {
				Fragment newFragment = Fragment.instantiate(this, bundle.getString("fragmentdialogclass"), bundle.getBundle("fragmentarguments"));
				if (isDestroyed() == false) {
					showDialog(newFragment);
				}

			}
		} catch (Exception e) {
			// Instantiation failures, such as an unknown class name, end up here and are logged at
			// level 5.
			if ( Logger2.loggingEnabled ) { 
			Logger2.logMessage("BATTERY", 5, "ScrBatteryHome: onCreate()" + e);
			}
		}
	}
}
