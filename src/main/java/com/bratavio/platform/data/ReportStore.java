package com.bratavio.platform.data;

import com.bratavio.core.ScanConfig2;
import com.bratavio.core.ScanReport;
import com.bratavio.core.ScanReportDatabase;

import java.text.DateFormat;

/**
 * The scan reports the scan controller files in the scan report database, one per scan, read by
 * report id.
 */
public final class ReportStore {
	private static ReportStore instance;

	private ReportStore() {
	}

	public static synchronized ReportStore getInstance() {
		if (instance == null) {
			instance = new ReportStore();
		}
		return instance;
	}

	/**
	 * The report, or null when none is filed under the id. A scan the scanner stopped (status 4)
	 * counts as interrupted; an end time of 0 (not filed yet) shows as the start time.
	 */
	public ScanReport getReport(int reportId) {
		ScanConfig2 entry = ScanReportDatabase.getInstance().getScanTypeEntry(reportId);
		if (entry == null) {
			return null;
		}
		DateFormat format = DateFormat.getDateTimeInstance();
		String start = format.format(entry.getStartTime());
		String end = entry.getTimeoutMillis() != 0 ? format.format(entry.getTimeoutMillis()) : start;
		return new ScanReport(start, end, entry.getMaxFiles(), entry.getDepth(), entry.getScanId(),
				entry.getFileCountValue(), entry.getErrorCountValue(), entry.getProgress(), entry.getPriority(),
				entry.getState() == 4 ? 1 : 0, null);
	}
}
