/*
 * Shows LicenseAgreementFragment, creating it only when no fragment exists yet. A flag saved in
 * onSaveInstanceState marks any restore from saved state. On such a restore, the activity finishes
 * itself if VersionCheck is satisfied.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.mdrs.VersionCheck;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.license.ui.fragments.LicenseAgreementFragment;

/**
 * Activity for the display of license agreement.
 */
public class ScrLicenseAgreement extends PhoneActivity {

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!hasFragment()) {
			setContentFragment(Fragment.instantiate(this,
					LicenseAgreementFragment.class.getName()));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Set on every save, so onRestoreInstanceState sees it on any restore from saved state,
		// whatever the cause.
		outState.putBoolean("savedInstance", true);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		boolean isDeviceRebooted = savedInstanceState.getBoolean("savedInstance", false);
		if (isDeviceRebooted) {
			if (VersionCheck.isSatisfied(ScrLicenseAgreement.this)) {
				// The isFinishing check keeps finish from being called a second time.
				if (!isFinishing())
					finish();
			}
		}
	}
}
