package com.bratavio.platform.ui;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratavio.core.AppController;

/**
 * Tells the app's open screens that a setting they show has changed, by the local broadcast
 * ACTION_UI_CHANGED.
 */
public final class UiNotifier {
	public static final String ACTION_UI_CHANGED = "com.bratavio.platform.ui.UI_CHANGED";

	private UiNotifier() {
	}

	public static void notifyChanged() {
		LocalBroadcastManager.getInstance(AppController.getAppContext()).sendBroadcast(new Intent(ACTION_UI_CHANGED));
	}
}
