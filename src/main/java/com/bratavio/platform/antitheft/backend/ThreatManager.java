package com.bratavio.platform.antitheft.backend;

/**
 * The anti-theft threat state that the block screen's contact list clears before it places a call.
 * The tree keeps no anti-theft threat state of its own yet (the block itself is AtDeviceBlocker's),
 * so there is nothing for reset to clear.
 */
public final class ThreatManager {
	private static ThreatManager instance;

	private ThreatManager() {
	}

	public static synchronized ThreatManager getInstance() {
		if (instance == null) {
			instance = new ThreatManager();
		}
		return instance;
	}

	public void reset() {
	}
}
