package com.bratavio.platform.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.Telephony;

import com.bratavio.core.AppController;

/**
 * What ScrBackupRestore shows of the backup, by item type (1 contacts, 2 calendar, 3 SMS): the
 * items on the device (counted at the last sync), the items in the stored backup, and the times of
 * the last backup and the last sync (-1 before the first). Kept in the "backup_schedule"
 * preferences, where BackupManager records its last backup.
 */
public final class BackupSchedule {
	private static final BackupSchedule INSTANCE = new BackupSchedule();
	private static final int[] itemCounts = { -1, -1, -1, -1 };

	private BackupSchedule() {
	}

	public static BackupSchedule getInstance() {
		return INSTANCE;
	}

	static SharedPreferences prefs() {
		return AppController.getAppContext().getSharedPreferences("backup_schedule", Context.MODE_PRIVATE);
	}

	public static long getLastBackupTime() {
		return prefs().getLong("last_backup", 0);
	}

	public static long getLastSyncTime() {
		return prefs().getLong("last_sync", -1);
	}

	/** Whether a backup is stored (its counts were kept when it was taken). */
	public static boolean hasStoredCounts() {
		return prefs().contains("count_3");
	}

	public static int getStoredCount(int type) {
		return prefs().getInt("count_" + type, 0);
	}

	static void setStoredCounts(int[] counts) {
		SharedPreferences.Editor editor = prefs().edit();
		for (int type = 1; type <= 3; type++) {
			if (counts == null) {
				editor.remove("count_" + type);
			} else {
				editor.putInt("count_" + type, counts[type]);
			}
		}
		editor.apply();
	}

	/** The items of the type on the device at the last count; -1 before it. */
	public static int getItemCount(int type) {
		return itemCounts[type];
	}

	/** Counts the items of the type on the device; 0 without a provider or permission. */
	public static int countItems(int type) {
		Uri uri = type == 1 ? ContactsContract.Contacts.CONTENT_URI
				: type == 2 ? CalendarContract.Events.CONTENT_URI : Telephony.Sms.CONTENT_URI;
		int count = 0;
		try (Cursor cursor = AppController.getAppContext().getContentResolver().query(uri, null, null, null, null)) {
			count = cursor == null ? 0 : cursor.getCount();
		} catch (Exception e) {
			// No provider or no permission: nothing to back up of this type.
		}
		itemCounts[type] = count;
		return count;
	}

	/** Counts every type and records the time of this sync. */
	public static void sync() {
		for (int type = 1; type <= 3; type++) {
			countItems(type);
		}
		prefs().edit().putLong("last_sync", System.currentTimeMillis()).apply();
	}
}
