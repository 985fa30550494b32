/*
 * Opens the fragment class named in the launching intent, either as page content or as a dialog,
 * giving it the nested "fragmentarguments" bundle; "fragmentclass" wins when both keys are
 * present.
 */
package com.bratavio.platform.safebox.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrSafeBox extends PhoneMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		// Missing extras become an empty bundle, so both key checks below fail and nothing is
		// shown.
		if (bundle == null) {
			bundle = new Bundle();
		}
		try {
			if (bundle.containsKey("fragmentclass")) {
				Fragment fragment = Fragment.instantiate(this, bundle.getString("fragmentclass"), bundle.getBundle("fragmentarguments"));

				// Fragment transactions are not allowed once state is saved, so the fragment is
				// then dropped.
				if (!isInstanceStateSaved()) {
					showFragment(fragment);

				}
			} else if (bundle.containsKey("fragmentdialogclass")) {
				Fragment fragment = Fragment.instantiate(this, bundle.getString("fragmentdialogclass"),
						bundle.getBundle("fragmentarguments"));

				if (!isInstanceStateSaved()) {
					showDialog(fragment);
				}
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("CAT_SAFE_BOX", 5, "ScrSafeBox: " + "onCreate()" + e);
			}
		}
	}

}
