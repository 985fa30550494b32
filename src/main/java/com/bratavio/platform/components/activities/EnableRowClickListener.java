package com.bratavio.platform.components.activities;

import android.view.View;

import com.bratavio.platform.firewall.FirewallSettings;
import com.bratavio.platform.ui.UiHelper;

/** The firewall screen's first row: switches the firewall on or off and applies the rules. */
class EnableRowClickListener implements View.OnClickListener {
	private final ScrFirewall screen;

	EnableRowClickListener(ScrFirewall screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		FirewallSettings settings = FirewallSettings.getInstance();
		settings.setFirewallEnabled(!settings.isFirewallEnabled());
		settings.saveSettings();
		screen.refreshUi();
		UiHelper.setListEnabled(screen.appList, ScrFirewall.firewallActive);
		ScrFirewall.applyRules();
	}
}
