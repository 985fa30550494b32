package com.bratavio.platform.components.activities;

import android.view.View;

import com.bratavio.platform.firewall.FirewallSettings;

/** Saves the popup's checkboxes as the networks the popup's app is blocked on, closes it and applies the rules. */
class PopupSaveClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		FirewallSettings settings = FirewallSettings.getInstance();
		settings.setBlocked(ScrFirewall.popupTarget, !ScrFirewall.wifiCheckBox.isChecked(),
				!ScrFirewall.twoGCheckBox.isChecked(), !ScrFirewall.threeGCheckBox.isChecked());
		settings.saveSettings();
		ScrFirewall.popupShowing = false;
		ScrFirewall.popupWindow.dismiss();
		ScrFirewall.setContentEnabled(true);
		ScrFirewall.applyRules();
	}
}
