package com.bratavio.core.callblock;

/**
 * A blocked caller as the blocked-calls screens show it: number, display name, last blocked time,
 * how often it was blocked, the reason (1 black list, 2 not in the contacts) and whether it was
 * seen.
 */
public class CallRecord {
	private final String number;
	private final String displayName;
	private final long time;
	private final int count;
	private final int reason;
	private final boolean read;

	public CallRecord(String number, String displayName, long time, int count, int reason, boolean read) {
		this.number = number;
		this.displayName = displayName;
		this.time = time;
		this.count = count;
		this.reason = reason;
		this.read = read;
	}

	public String getNumber() {
		return number;
	}

	public String getDisplayName() {
		return displayName;
	}

	public long getTime() {
		return time;
	}

	public int getCount() {
		return count;
	}

	public int getReason() {
		return reason;
	}

	public boolean isRead() {
		return read;
	}
}
