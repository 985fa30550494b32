/*
 * On creation, continues an SMS restore through SmsRestoreHelper when OperationGuard reports one
 * in progress; otherwise it does nothing beyond the base Activity setup.
 */
package com.bratavio.platform.defaultsmsapp.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import com.bratavio.mdrs.SmsRestoreHelper;
import com.bratavio.mdrs.OperationGuard;

public class ScrSdDefaultSmsAppActivity extends Activity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		restoreIfInProgress();
	}

	private void restoreIfInProgress() {
		if (OperationGuard.isRestoreInProgress()) {
			new SmsRestoreHelper().continueRestore();
		}
	}
}
