package com.bratavio.platform.components.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** An installed app as the firewall screen lists it. */
class AppEntry {
	String label;
	String packageName;
	String uid;
	String versionName;
	int versionCode;
	Drawable icon;

	AppEntry(Context context) {
	}

	/** Completes an entry once read: an app without a label is listed under its package name. */
	static void finish(AppEntry entry) {
		if (entry.label == null || entry.label.trim().length() == 0) {
			entry.label = entry.packageName;
		}
	}
}
