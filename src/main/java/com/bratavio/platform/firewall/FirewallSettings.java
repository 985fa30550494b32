package com.bratavio.platform.firewall;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.core.AppController;

/**
 * The firewall's settings, kept in the "firewall_settings" preferences: whether the firewall is on,
 * whether all access is blocked, the network the rules were last applied for (0 Wi-Fi, 1 3G, 2 2G,
 * -1 none) and, per network, the uids blocked there, each followed by "|". Changes stay in memory
 * until saveSettings.
 */
public final class FirewallSettings {
	private static FirewallSettings instance;

	private final SharedPreferences prefs;
	private boolean firewallEnabled;
	private boolean blockAll;
	private int networkType;
	private String wifiBlockedUids;
	private String twoGBlockedUids;
	private String threeGBlockedUids;

	private FirewallSettings(Context context) {
		prefs = context.getSharedPreferences("firewall_settings", Context.MODE_PRIVATE);
		firewallEnabled = prefs.getBoolean("enabled", false);
		blockAll = prefs.getBoolean("block_all", false);
		networkType = prefs.getInt("network_type", -1);
		wifiBlockedUids = prefs.getString("wifi_blocked", "");
		twoGBlockedUids = prefs.getString("2g_blocked", "");
		threeGBlockedUids = prefs.getString("3g_blocked", "");
	}

	public static synchronized FirewallSettings getInstance() {
		if (instance == null) {
			instance = new FirewallSettings(AppController.getAppContext());
		}
		return instance;
	}

	public boolean isFirewallEnabled() {
		return firewallEnabled;
	}

	public void setFirewallEnabled(boolean enabled) {
		firewallEnabled = enabled;
	}

	public boolean isBlockAllEnabled() {
		return blockAll;
	}

	public void setBlockAll(boolean enabled) {
		blockAll = enabled;
	}

	public int getNetworkType() {
		return networkType;
	}

	public void setNetworkType(int type) {
		networkType = type;
	}

	/** The uids blocked on the current network; with no connection those of Wi-Fi. */
	public String getBlockedUids() {
		switch (networkType) {
		case 1:
			return threeGBlockedUids;
		case 2:
			return twoGBlockedUids;
		default:
			return wifiBlockedUids;
		}
	}

	public String getWifiBlockedUids() {
		return wifiBlockedUids;
	}

	public String getTwoGBlockedUids() {
		return twoGBlockedUids;
	}

	public String getThreeGBlockedUids() {
		return threeGBlockedUids;
	}

	/** Sets on which networks the app with this uid is blocked. */
	public void setBlocked(String uid, boolean wifi, boolean twoG, boolean threeG) {
		wifiBlockedUids = update(wifiBlockedUids, uid, wifi);
		twoGBlockedUids = update(twoGBlockedUids, uid, twoG);
		threeGBlockedUids = update(threeGBlockedUids, uid, threeG);
	}

	private static String update(String list, String uid, boolean blocked) {
		StringBuilder out = new StringBuilder();
		for (String each : list.split("\\|")) {
			if (each.length() > 0 && !each.equals(uid)) {
				out.append(each).append('|');
			}
		}
		if (blocked) {
			out.append(uid).append('|');
		}
		return out.toString();
	}

	public void saveSettings() {
		prefs.edit().putBoolean("enabled", firewallEnabled).putBoolean("block_all", blockAll)
				.putInt("network_type", networkType).putString("wifi_blocked", wifiBlockedUids)
				.putString("2g_blocked", twoGBlockedUids).putString("3g_blocked", threeGBlockedUids).apply();
	}
}
