package com.bratavio.core.backup;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

/**
 * Which data the backup takes: one on/off choice per slot (0 calendar, 1 SMS, 2 bookmarks, as
 * ScrBackupData lists them). Every slot is on until the user turns it off.
 */
public final class SettingsStore {
	private static SettingsStore instance;
	private final SharedPreferences prefs;

	private SettingsStore(Context context) {
		prefs = context.getSharedPreferences("backup_data_settings", Context.MODE_PRIVATE);
	}

	public static synchronized SettingsStore getInstance() {
		if (instance == null) {
			instance = new SettingsStore(AppController.getAppContext());
		}
		return instance;
	}

	public Boolean get(int index) {
		return Boolean.valueOf(prefs.getBoolean("backup_item_" + index, true));
	}

	public void set(int index, boolean enabled) {
		prefs.edit().putBoolean("backup_item_" + index, enabled).apply();
	}
}
