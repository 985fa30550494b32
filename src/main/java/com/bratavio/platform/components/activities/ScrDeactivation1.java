package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bratavio.core.AdminController;
import com.bratavio.platform.R;

/**
 * Giving up this device's protection (from the help page): once confirmed, device admin is
 * removed (Android blocks uninstalling an active admin app) and the app's uninstall screen opens.
 */
public class ScrDeactivation1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this).setTitle(R.string.lbl_uninstall)
				.setMessage(R.string.lbl_device_protection_deactivate_desc)
				.setPositiveButton(R.string.btn_uninstall, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (AdminController.isSupported() && AdminController.isAdminActive()) {
							AdminController.removeAdmin();
						}
						startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", getPackageName(), null)));
						setResult(RESULT_OK);
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				}).show();
	}
}
