package com.bratavio.platform.firewall;

import android.graphics.drawable.Drawable;

/** One row of the firewall's app list: icon, label, uid and whether the app may use the Internet. */
public class AppItem {
	final Drawable icon;
	final String label;
	final String uid;
	boolean enabled;

	public AppItem(Drawable icon, String label, String uid, boolean enabled) {
		this.icon = icon;
		this.label = label;
		this.uid = uid;
		this.enabled = enabled;
	}
}
