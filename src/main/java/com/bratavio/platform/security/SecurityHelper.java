package com.bratavio.platform.security;

import android.content.Intent;
import android.provider.Settings;

import com.bratavio.core.AppController;

/**
 * Advanced filtering of the web security settings: visited URLs are read through the
 * accessibility service, which only the system's accessibility settings turn off.
 */
public final class SecurityHelper {
	private SecurityHelper() {
	}

	public static void handleAdvancedFiltering() {
		AppController.getAppContext().startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
