/*
 * Shows a cancelable progress dialog while a check task runs. deliverResult then either opens
 * ScrPlayStoreRenewal with the options it receives or shows an error, and finishes in both cases.
 * The task is detached and handed to the next instance across configuration changes, and onCreate
 * reattaches it instead of starting a second one.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.core.registration.ActivationResult;
import com.bratavio.core.registration.RegistrationOption;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.dialogs.ProgressDialog2;

public class ScrPlayStoreRenewalCheck
extends Activity
implements DialogInterface.OnCancelListener {
	private PlayStoreCheckTask checkTask;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.progressDialog = new ProgressDialog2(this);
		this.progressDialog.setMessage(this.getString(R.string.msg_playstore_renewal_checking));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setOnCancelListener(this);
		this.progressDialog.show();
		// A task retained by the previous instance is reused, and only a fresh start executes a
		// new one.
		this.checkTask = (PlayStoreCheckTask)this.getLastNonConfigurationInstance();
		if (this.checkTask == null) {
			this.checkTask = new PlayStoreCheckTask(this);
			this.checkTask.execute(new Void[0]);
			return;
		}
		this.checkTask.attach(this);
	}

	public final void deliverResult(RegistrationOption[] arrregistrationOption, ActivationResult activationResult) {
		// Non-null options count as success and are copied into the renewal screen's intent. A
		// null array shows the error for activationResult with code 107.
		if (arrregistrationOption != null) {
			Intent intent = new Intent(this, ScrPlayStoreRenewal.class);
			ActivationUtils.putOptions(intent, arrregistrationOption);
			this.startActivity(intent);
		} else {
			ActivationUtils.showError(activationResult, 107);
		}
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.progressDialog.dismiss();
		this.progressDialog = null;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		// Cancelling the dialog, for example with back, interrupts the running check.
		this.checkTask.cancel(true);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// The task is detached on every configuration change so it does not reach this instance
		// once it is gone.
		this.checkTask.detach();
		return this.checkTask;
	}
}
