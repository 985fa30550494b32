package com.bratavio.platform.components.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratavio.platform.billing.BillingManager;
import com.bratavio.platform.billing.BillingNotifier;

public class BillingReceiver extends BroadcastReceiver implements BillingNotifier {
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (action.equals("com.android.vending.billing.IN_APP_NOTIFY")) {
			final Bundle extras = intent.getExtras();
			BillingManager.getInstance().notifyEvent(1, extras);
		}

		else if (action.equals("com.android.vending.billing.RESPONSE_CODE")) {
			final Bundle extras = intent.getExtras();
			BillingManager.getInstance().notifyEvent(2, extras);
		}

		else if (action.equals("com.android.vending.billing.PURCHASE_STATE_CHANGED")) {
			final Bundle extras = intent.getExtras();
			BillingManager.getInstance().notifyEvent(3, extras);
		}
	}
}
