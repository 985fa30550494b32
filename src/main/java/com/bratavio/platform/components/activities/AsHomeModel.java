package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/**
 * Texts and states of the anti-spam home (ScrAsHome): SMS scan is service 5, anti-spam service 3;
 * the settings row acts only while anti-spam is on. reload() reads the states again.
 */
final class AsHomeModel {
	final String screenTitle;
	final String smsScanTitle;
	String smsScanSubtitle;
	boolean smsScanEnabled;
	final String antiSpamTitle;
	String antiSpamSubtitle;
	boolean antiSpamEnabled;
	final String antiSpamSettingsTitle;
	final String antiSpamSettingsSubtitle;
	boolean antiSpamSettingsEnabled;

	AsHomeModel(Context context) {
		screenTitle = context.getString(R.string.title_antispam);
		smsScanTitle = context.getString(R.string.list_enable_sms_scan);
		antiSpamTitle = context.getString(R.string.list_enable_antispam);
		antiSpamSettingsTitle = context.getString(R.string.list_antispam_settings);
		antiSpamSettingsSubtitle = context.getString(R.string.list_antispam_settings_desc);
		reload();
	}

	void reload() {
		AppController controller = AppController.getInstance();
		smsScanEnabled = controller.isServiceEnabled(5);
		antiSpamEnabled = controller.isServiceEnabled(3);
		antiSpamSettingsEnabled = antiSpamEnabled;
	}
}
