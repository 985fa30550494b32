package com.bratavio.platform;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceStore;

/**
 * Counters and states the classic screens keep across runs, in the "Mobsec" preferences: the number
 * of threatening apps the user left installed from the threat alert, and the status kept per
 * status item.
 */
public final class DialogHelper {
	private static final String KEY_SKIPPED_COUNT = "threat_skipped_count";
	private static final String KEY_STATUS = "status_";

	private DialogHelper() {
	}

	public static int getSkippedCount() {
		return PreferenceStore.getInteger(AppController.getAppContext(), PreferenceStore.PREF_NAME_DEFAULT, KEY_SKIPPED_COUNT, 0);
	}

	public static void setSkippedCount(int count) {
		PreferenceStore.putInteger(AppController.getAppContext(), PreferenceStore.PREF_NAME_DEFAULT, KEY_SKIPPED_COUNT, count);
	}

	/** The calls the call blocker has blocked (the classic dashboard's count). */
	public static int getBlockedCallCount() {
		return com.bratavio.platform.callblock.CallBlockStore.getTotalCount();
	}

	/** The SMS the filter has withheld. */
	public static int getBlockedSmsCount() {
		return com.bratavio.platform.storage.BlockedSmsStore.getCount();
	}

	/** Posts a plain notification of this id with the message. */
	public static void showNotification(int id, String message) {
		com.bratavio.core.PromoCardHelper.showNotification(id, com.bratavio.core.AppNameStringResources.app_name, 0,
				message, null);
	}

	public static int getStatus(int item) {
		return PreferenceStore.getInteger(AppController.getAppContext(), PreferenceStore.PREF_NAME_DEFAULT, KEY_STATUS + item, 0);
	}

	public static void setStatus(int item, int status) {
		PreferenceStore.putInteger(AppController.getAppContext(), PreferenceStore.PREF_NAME_DEFAULT, KEY_STATUS + item, status);
	}
}
