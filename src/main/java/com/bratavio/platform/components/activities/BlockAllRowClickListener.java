package com.bratavio.platform.components.activities;

import android.view.View;

import com.bratavio.platform.firewall.FirewallSettings;
import com.bratavio.platform.ui.UiHelper;

/** The firewall screen's second row: while the firewall is on, blocks or frees all access and applies the rules. */
class BlockAllRowClickListener implements View.OnClickListener {
	private final ScrFirewall screen;

	BlockAllRowClickListener(ScrFirewall screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		FirewallSettings settings = FirewallSettings.getInstance();
		if (!settings.isFirewallEnabled()) {
			return;
		}
		settings.setBlockAll(!settings.isBlockAllEnabled());
		settings.saveSettings();
		screen.refreshUi();
		UiHelper.setListEnabled(screen.appList, ScrFirewall.firewallActive);
		ScrFirewall.applyRules();
	}
}
