/*
 * Asks the LicenseScreenSelector singleton to pick the premium screen, then shows the fragment
 * whose class name it returns; if it returns none, the activity finishes at once. Back presses go
 * to handleBack when a HomeFragment is in the content frame, and to the default behavior
 * otherwise. setTitle copies each title into the tvTitle view and makes that view visible.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bratavio.mdrs.R;
import com.bratavio.mdrs.LicenseScreenSelector;
import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.fragments.HomeFragment;

/**
 * @description Insurance home screen. Loads the fragment whose class name the registration manager
 *              returns.
 */

public class ScrInsuranceHome extends PhoneActivity {
	private TextView titleView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LicenseScreenSelector registrationManager = LicenseScreenSelector.getInstance();
		registrationManager.selectPremiumScreen();
		String className = registrationManager.getScreenFragmentName();
		if (className != null) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("REGISTRATION", 1, "show screen : " + className);
			}
			Fragment fragment = Fragment.instantiate(this, className);
			showFragment(fragment);
		} else {
			finish();
		}

		// setTitle writes into this view, so it must be found before any later setTitle call.
		titleView = (TextView) findViewById(R.id.tvTitle);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(
				R.id.flContentFrame);
		if (fragment != null) {
			// A HomeFragment handles back entirely, and the activity's default back handling is
			// not invoked.
			if (fragment instanceof HomeFragment) {
				((HomeFragment) fragment).handleBack();
			} else {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#setTitle(java.lang.CharSequence)
	 */
	@Override
	public void setTitle(final CharSequence title) {
		super.setTitle(title);
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}
}
