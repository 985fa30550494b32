package com.bratavio.core.threat;

/**
 * An installed app found threatening: its package and app name, the threat's name and type (3 PUA,
 * 4 adware, other values malware), when it was found, and the action status (4: the app is no
 * longer installed, so the threat is resolved).
 */
public final class ThreatInfo {
	private final String packageName;
	private final String appName;
	private final String threatName;
	private final int type;
	private final int actionStatus;
	private final String date;

	public ThreatInfo(String packageName, String appName, String threatName, int type, int actionStatus) {
		this(packageName, appName, threatName, type, actionStatus, "");
	}

	public ThreatInfo(String packageName, String appName, String threatName, int type, int actionStatus, String date) {
		this.date = date;
		this.packageName = packageName;
		this.appName = appName;
		this.threatName = threatName;
		this.type = type;
		this.actionStatus = actionStatus;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getAppName() {
		return appName;
	}

	public String getThreatName() {
		return threatName;
	}

	public int getType() {
		return type;
	}

	public int getActionStatus() {
		return actionStatus;
	}

	public String getName() {
		return threatName;
	}

	public String getApplicationName() {
		return appName;
	}

	public String getDate() {
		return date;
	}

	public boolean isResolved() {
		return actionStatus == 4;
	}
}
