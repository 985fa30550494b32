package com.bratavio.platform.securedelete.ui.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.R;
import com.bratavio.platform.securedelete.ui.SecureDeleteFragment;
import com.bratavio.platform.activities.PhoneMenuActivity;

/**
 * SecureDelete activity class
 * 
 */
public class ScrSecureDelete extends PhoneMenuActivity {

	/**
	 * Called when the activity is first created. Opens a new SecureDeleteFragment unless the content frame already holds one.
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Fragment fragment = new SecureDeleteFragment();

			Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContentFrame);

			if (currentFragment == null) {
				showFragment(fragment);
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(e.getCause()));
		}

	}

}
