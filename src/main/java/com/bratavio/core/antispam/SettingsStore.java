package com.bratavio.core.antispam;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

/**
 * The SMS filter's choices (ScrAsSettings): whether SMS from contacts, from other numbers and from
 * non-numeric senders are let through (all are until turned off), and whether a blocked SMS is
 * notified (on until turned off).
 */
public final class SettingsStore {
	private static SettingsStore instance;
	private final SharedPreferences prefs;

	private SettingsStore(Context context) {
		prefs = context.getSharedPreferences("antispam_settings", Context.MODE_PRIVATE);
	}

	public static synchronized SettingsStore getInstance() {
		if (instance == null) {
			instance = new SettingsStore(AppController.getAppContext());
		}
		return instance;
	}

	private void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public boolean isSmsFromContactsAllowed() {
		return prefs.getBoolean("sms_from_contacts", true);
	}

	public void setSmsFromContactsAllowed(boolean allowed) {
		put("sms_from_contacts", allowed);
	}

	public boolean isSmsFromNonContactsAllowed() {
		return prefs.getBoolean("sms_from_non_contacts", true);
	}

	public void setSmsFromNonContactsAllowed(boolean allowed) {
		put("sms_from_non_contacts", allowed);
	}

	public boolean isSmsFromNonNumericAllowed() {
		return prefs.getBoolean("sms_from_non_numeric", true);
	}

	public void setSmsFromNonNumericAllowed(boolean allowed) {
		put("sms_from_non_numeric", allowed);
	}

	public boolean isNotificationEnabled() {
		return prefs.getBoolean("notification", true);
	}

	public void setNotificationEnabled(boolean enabled) {
		put("notification", enabled);
	}
}
