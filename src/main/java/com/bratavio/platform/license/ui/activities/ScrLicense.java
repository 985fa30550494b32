/*
 * Shows the fragment named by the intent's "fragmentclass" extra, but only when no content
 * fragment exists yet, so a recreated activity keeps its restored fragment instead of adding a
 * second one.
 */
package com.bratavio.platform.license.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratavio.core.Logger2;
import com.bratavio.platform.activities.PhoneMenuActivity;

public class ScrLicense extends PhoneMenuActivity {

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		try {
			String fragmentClassName = getIntent().getExtras().getString("fragmentclass");
			if (!this.hasContentFragment()) {
				Fragment localFragment = Fragment.instantiate(this, fragmentClassName);
				showFragment(localFragment);
			}
		} catch (Exception ex) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("DASHBOARD_UI", 5, String.valueOf(ex.getCause()));
			}
		}
	}
}
