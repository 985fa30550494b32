package com.bratavio.platform.components.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Registered by ScrThreatList: a removed app (or the screen's own action with a package: URI)
 * leaves the list.
 */
final class PackageEventReceiver extends BroadcastReceiver {
	private final ScrThreatList list;

	PackageEventReceiver(ScrThreatList list, byte unused) {
		this.list = list;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Uri data = intent.getData();
		if (data != null && list.threats != null) {
			ScrThreatList.removeThreat(list, data.getSchemeSpecificPart());
		}
	}
}
