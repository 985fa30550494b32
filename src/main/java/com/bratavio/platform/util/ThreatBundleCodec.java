package com.bratavio.platform.util;

import android.os.Bundle;

import com.bratavio.core.threat.ThreatInfo;

/**
 * Carries threats in intents: one threat as a bundle of its fields, a list of threats as a bundle
 * of those bundles keyed by their index ("0", "1", ...).
 */
public final class ThreatBundleCodec {
	private static final String PACKAGE = "threat_package";
	private static final String APP = "threat_app";
	private static final String NAME = "threat_name";
	private static final String TYPE = "threat_type";
	private static final String STATUS = "threat_status";
	private static final String DATE = "threat_date";

	private ThreatBundleCodec() {
	}

	public static Bundle toBundle(ThreatInfo threat) {
		Bundle bundle = new Bundle();
		bundle.putString(PACKAGE, threat.getPackageName());
		bundle.putString(APP, threat.getAppName());
		bundle.putString(NAME, threat.getThreatName());
		bundle.putInt(TYPE, threat.getType());
		bundle.putInt(STATUS, threat.getActionStatus());
		bundle.putString(DATE, threat.getDate());
		return bundle;
	}

	public static Bundle toBundle(ThreatInfo[] threats) {
		Bundle bundle = new Bundle();
		if (threats != null) {
			for (int i = 0; i < threats.length; i++) {
				bundle.putBundle(String.valueOf(i), toBundle(threats[i]));
			}
		}
		return bundle;
	}

	/** The threat in the bundle; a bundle without a package gives an exception. */
	public static ThreatInfo fromBundle(Bundle bundle) {
		String packageName = bundle.getString(PACKAGE);
		if (packageName == null) {
			throw new IllegalArgumentException("no threat in bundle");
		}
		return new ThreatInfo(packageName, bundle.getString(APP, ""), bundle.getString(NAME, ""),
				bundle.getInt(TYPE), bundle.getInt(STATUS), bundle.getString(DATE, ""));
	}
}
