package com.bratavio.core.threat;

import com.bratavio.core.AppController;

/**
 * Hands the threat screens' events on threats (29: the app was uninstalled, 30: the user dealt with
 * it, 31: the threats left unresolved) to the listeners of the virus protection notifier (10).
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

	public int notifyEvent(int event, Object threat) {
		return AppController.getInstance().dispatchEvent(10, threat, event);
	}

	public int sendEvent(int event, Object threats) {
		return notifyEvent(event, threats);
	}
}
