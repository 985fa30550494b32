package com.bratavio.platform.components.activities;

import android.view.View;
import android.widget.AdapterView;

import com.bratavio.core.settings.LicenseManager;
import com.bratavio.platform.ui.ListItem2;

/**
 * Row taps of ScrGeneralSettings' list. With a password set, the list starts with the password
 * protection toggle, so the other rows sit one lower. A row drawn disabled does nothing.
 */
final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
	private final ScrGeneralSettings screen;

	SettingsItemClickListener(ScrGeneralSettings screen) {
		this.screen = screen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListItem2 item = (ListItem2) parent.getItemAtPosition(position);
		if (item.displayType.name().endsWith("_DISABLED")) {
			return;
		}
		LicenseManager settings = LicenseManager.getInstance();
		boolean passwordSet = settings.isPasswordSet();
		int row = passwordSet ? position - 1 : position;
		switch (row) {
			case -1:
				settings.setProtectionEnabled(!settings.isProtectionEnabled());
				break;
			case 0:
				screen.currentScreen = passwordSet ? SettingsScreen.change_password : SettingsScreen.configure_password;
				break;
			case 1:
				screen.currentScreen = SettingsScreen.internet_settings;
				break;
			case 2:
				screen.currentScreen = SettingsScreen.report_settings;
				break;
			default:
				settings.setNotificationOn(!settings.isNotificationOn());
				break;
		}
		screen.showCurrentScreen();
	}
}
