package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;
import com.bratavio.core.PackageChangeEvent;

/**
 * Asks the system to uninstall the package named in the intent data. The result is RESULT_OK when
 * the package is gone, and RESULT_CANCELED otherwise.
 */
public class ScrUninstaller extends Activity implements
		EventListener3 {
	private String packageName;
	private boolean uninstalled;
	/**
	 * getApplicationInfo throws NameNotFoundException when no such package is installed, which is
	 * read as "not installed".
	 */
	private boolean isPackageInstalled() {
		PackageManager packageManager = this.getPackageManager();
		try {
			packageManager.getApplicationInfo(this.packageName,0);
		} catch (PackageManager.NameNotFoundException nameNotFoundException) {
			return false;
		}
		return true;
	}
	/**
	 * Fires whenever an event occurs
	 * 
	 * @param event
	 *            Type of event
	 * @param data
	 *            event data
	 * @see com.bratavio.core.event.EventListener#onEvent(int,
	 *      java.lang.Object)
	 */
	@Override
	public final int onEvent(int event, Object data) {
		switch(event) {
		// Event 25 for this package means removal finished before the system dialog returned. The
		// dialog, started with request 0, is closed and this screen ends with uninstalled set.
		// Other events or packages fall through to return 3.
		case 25:
			String packageName = ((PackageChangeEvent) data).getPackageName();
			if (packageName.equals(this.packageName)) {
				uninstalled = true;
				this.setResult(RESULT_OK);
				this.finishActivity(0); // end the uninstall activity early
				this.finish();
				return 2;
			} 
			break;
	}
		return 3;
	}
	/**
	 * Called when an activity you launched exits, giving you the requestCode
	 * you started it with, the resultCode it returned, and any additional data
	 * from it. The resultCode will be RESULT_CANCELED if the activity
	 * explicitly returned that, didn't return any result, or crashed during its
	 * operation.
	 * <p/>
	 * You will receive this call immediately before onResume() when your
	 * activity is re-starting.
	 * <p/>
	 * This method ensures that the results are returned to the caller if no
	 * other event happened earlier
	 * 
	 * @param requestCode
	 *            The integer request code originally supplied to startActivityForResult(),
	 *            allowing you to identify who this result came from.
	 * @param resultCode
	 *            The integer result code returned by the child activity through
	 *            its setResult().
	 * @param data
	 *            An Intent, which can return result data to the caller (various
	 *            data can be attached to Intent "extras").
	 * @see Activity#startActivityForResult(Intent,
	 *      int)
	 * @see Activity#setResult(int)
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The outcome comes from re-checking installation, not from resultCode.
		if (this.isPackageInstalled()){
			uninstalled = false;
		}else
			uninstalled = true;
		this.setResult(uninstalled ? RESULT_OK : RESULT_CANCELED);
		finish();
	}

	/**
	 * Entry point for the uninstaller screen
	 * 
	 * @param icicle
	 *            If set, contains the saved state
	 * @see Activity#onCreate(Bundle)
	 */
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// The data string is the bare package name, as set by ScrThreatList.
		packageName = getIntent().getDataString();
		if (isPackageInstalled()) {
			Intent packageDelete = new Intent(Intent.ACTION_DELETE);
			packageDelete
					.setData(Uri.fromParts("package", packageName, null));
			uninstalled = false;
			// The listener is registered only when an uninstall starts. onDestroy removes it in
			// either case.
			AppController.getInstance().addNotifier(25, this, 0);
			startActivityForResult(packageDelete, 0);
		} else {
			// A package already absent counts as uninstalled.
			uninstalled = true;
			this.setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Called when Activity is destroyed
	 * 
	 * @see Activity#onDestroy()
	 */
	protected void onDestroy() {
		super.onDestroy();
		AppController.getInstance().removeNotifier(25, this, 0);
		if(uninstalled)
			this.setResult(RESULT_OK);
		else
			this.setResult(RESULT_CANCELED);
	}

}
