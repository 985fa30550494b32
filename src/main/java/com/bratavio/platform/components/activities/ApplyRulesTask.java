package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.platform.firewall.FirewallSettings;
import com.bratavio.platform.ui.UiHelper;

/**
 * Applies the firewall rules off the main thread. When they can't be applied the firewall is
 * switched off, and the screen, if it is the one shown, is redrawn.
 */
class ApplyRulesTask extends AsyncTask<Void, Void, Boolean> {
	private final ScrFirewall screen;

	ApplyRulesTask(ScrFirewall screen) {
		this.screen = screen;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return ScrFirewall.applyCurrentRules();
	}

	@Override
	protected void onPostExecute(Boolean applied) {
		if (!applied) {
			FirewallSettings settings = FirewallSettings.getInstance();
			settings.setFirewallEnabled(false);
			settings.saveSettings();
			if (screen.appList != null) {
				screen.refreshUi();
				UiHelper.setListEnabled(screen.appList, ScrFirewall.firewallActive);
			}
		}
		ScrFirewall.rulesApplying = false;
	}
}
