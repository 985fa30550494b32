package com.bratavio.platform.components.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by an open ScrThreatAlert for the threat-alert broadcast, after QHThreatAlert and so
 * with a higher priority: a newly queued threat is shown in the open alert, and the broadcast goes
 * no further, so no second alert opens.
 */
final class ThreatListener extends BroadcastReceiver {
	private final ScrThreatAlert alert;

	ThreatListener(ScrThreatAlert alert, byte unused) {
		this.alert = alert;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!alert.actionPending) {
			alert.showCurrentThreat();
		}
		abortBroadcast();
	}
}
