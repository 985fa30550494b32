package com.bratavio.core.callblock;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

/**
 * Call blocking choices of ScrCbHome: whether calls from numbers not in the contacts are blocked
 * (off until turned on) and whether a blocked call is notified (on until turned off).
 */
public final class CallBlockSettings {
	private static CallBlockSettings instance;
	private final SharedPreferences prefs;

	private CallBlockSettings(Context context) {
		prefs = context.getSharedPreferences("call_block_settings", Context.MODE_PRIVATE);
	}

	public static synchronized CallBlockSettings getInstance() {
		if (instance == null) {
			instance = new CallBlockSettings(AppController.getAppContext());
		}
		return instance;
	}

	public boolean isNonContactsBlocked() {
		return prefs.getBoolean("non_contacts_blocked", false);
	}

	public void setNonContactsBlocked(boolean blocked) {
		prefs.edit().putBoolean("non_contacts_blocked", blocked).apply();
	}

	public boolean isNotificationEnabled() {
		return prefs.getBoolean("notification_enabled", true);
	}

	public void setNotificationEnabled(boolean enabled) {
		prefs.edit().putBoolean("notification_enabled", enabled).apply();
	}
}
