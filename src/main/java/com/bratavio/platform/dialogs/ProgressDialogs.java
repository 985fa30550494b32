package com.bratavio.platform.dialogs;

import android.app.Activity;

import java.util.WeakHashMap;

/**
 * The progress dialog (a spinner with a message) a classic screen shows while it waits, one per
 * screen.
 */
public final class ProgressDialogs {
	private static final WeakHashMap<Activity, ProgressDialog2> shown = new WeakHashMap<Activity, ProgressDialog2>();

	private ProgressDialogs() {
	}

	/** Replaces the screen's dialog, if it shows one. */
	public static void show(Activity activity, String message) {
		dismiss(activity);
		ProgressDialog2 dialog = new ProgressDialog2(activity);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
		shown.put(activity, dialog);
	}

	public static void dismiss(Activity activity) {
		ProgressDialog2 dialog = shown.remove(activity);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
