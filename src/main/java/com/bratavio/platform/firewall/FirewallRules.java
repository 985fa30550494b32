package com.bratavio.platform.firewall;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Turns the firewall settings into iptables rules (a chain of REJECT rules for the blocked uids of
 * the current network, or for everything but loopback when all access is blocked) and runs them as
 * root. Packet filtering needs root: without an su binary nothing is run and apply fails.
 */
public final class FirewallRules {
	private static final String TAG = "QHFireWall";
	private static final String[] SU_PATHS = { "/system/bin/su", "/system/xbin/su", "/sbin/su" };

	private FirewallRules() {
	}

	public static boolean apply(Context context) {
		String su = null;
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				su = path;
				break;
			}
		}
		if (su == null) {
			Log.d(TAG, "No root access: rules not applied.");
			return false;
		}
		try {
			Process process = new ProcessBuilder(su, "-c", buildScript(FirewallSettings.getInstance())).start();
			return process.waitFor() == 0;
		} catch (Exception e) {
			Log.d(TAG, "Applying rules failed: " + e);
			return false;
		}
	}

	static String buildScript(FirewallSettings settings) {
		StringBuilder script = new StringBuilder();
		script.append("iptables -N qhfirewall 2>/dev/null; iptables -F qhfirewall\n");
		script.append("iptables -D OUTPUT -j qhfirewall 2>/dev/null; iptables -I OUTPUT -j qhfirewall\n");
		if (settings.isFirewallEnabled()) {
			if (settings.isBlockAllEnabled()) {
				script.append("iptables -A qhfirewall -o lo -j RETURN\n");
				script.append("iptables -A qhfirewall -j REJECT\n");
			} else {
				for (String uid : settings.getBlockedUids().split("\\|")) {
					if (uid.matches("\\d+")) {
						script.append("iptables -A qhfirewall -m owner --uid-owner ").append(uid).append(" -j REJECT\n");
					}
				}
			}
		}
		return script.toString();
	}
}
