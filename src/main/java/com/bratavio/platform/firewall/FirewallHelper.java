package com.bratavio.platform.firewall;

import android.content.Context;

/** The firewall's link to the application context, made by the firewall screen. */
public class FirewallHelper {
	private final Context context;

	public FirewallHelper(Context context) {
		this.context = context;
	}
}
