package com.bratavio.platform.components.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Registered by ScrThreatAlert for PACKAGE_REMOVED: once the app the user chose to uninstall is
 * gone, no uninstall is pending any more.
 */
final class PackageRemovedReceiver extends BroadcastReceiver {
	private final ScrThreatAlert alert;

	PackageRemovedReceiver(ScrThreatAlert alert, byte unused) {
		this.alert = alert;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Uri data = intent.getData();
		if (data != null && data.getSchemeSpecificPart().equals(alert.removedPackage)) {
			ScrThreatAlert.access$100(alert);
		}
	}
}
