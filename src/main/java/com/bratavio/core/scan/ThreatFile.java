package com.bratavio.core.scan;

/**
 * A file found threatening: its name, the threat's name and type (3 PUA, 4 adware, other values
 * malware), the action taken on it and where it was found.
 */
public final class ThreatFile {
	private final String fileName;
	private final String threatName;
	private final int type;
	private final String actionTaken;
	private final String location;

	public ThreatFile(String fileName, String threatName, int type, String actionTaken, String location) {
		this.fileName = fileName;
		this.threatName = threatName;
		this.type = type;
		this.actionTaken = actionTaken;
		this.location = location;
	}

	public String getFileName() {
		return fileName;
	}

	public String getThreatName() {
		return threatName;
	}

	public int getType() {
		return type;
	}

	public String getActionTaken() {
		return actionTaken;
	}

	public String getLocation() {
		return location;
	}
}
