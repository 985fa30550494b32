package com.bratavio.core.quarantine;

import com.bratavio.core.QuarantineEntry;

/**
 * A quarantined file as the quarantine screens show it: where it was, when it was quarantined and
 * the threat it holds, over the antivirus SDK's quarantine record.
 */
public final class QuarantinedFile {
	private final QuarantineEntry entry;

	public QuarantinedFile(QuarantineEntry entry) {
		this.entry = entry;
	}

	public QuarantineEntry getEntry() {
		return entry;
	}

	/** The path the file had before it was quarantined. */
	public String getPath() {
		return entry.getOldFilePath();
	}

	public long getDate() {
		return entry.getBackupTime();
	}

	public long getQuarantineTime() {
		return entry.getBackupTime();
	}

	public String getThreatName() {
		return entry.getMalwareName();
	}
}
