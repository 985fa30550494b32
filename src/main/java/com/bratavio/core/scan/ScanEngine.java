package com.bratavio.core.scan;

import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.ScanController;
import com.bratavio.core.ScanResultAggregate;
import com.bratavio.core.ScanSessionState;
import com.bratavio.core.settings.ScanSettingsStore;
import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.sdk.antivirus.ThreatEntry;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * The classic scan screen's front to the antivirus SDK's on-demand scanner: starts a quick (1, the
 * installed apps), full (2) or memory card (3) scan, pauses, resumes and stops it, and reads its
 * progress and results. Status: 10 idle, 20 scanning, 30 paused while the user is asked, 40
 * stopping. The counts are those of the last scan's results (ScanSessionState), which the scan
 * controller sets when the scan ends; the threats are the app threats found since the scan started
 * and not yet resolved.
 */
public final class ScanEngine {
	private static ScanEngine instance;
	private boolean paused;
	private boolean stopping;
	private long startTime;

	private ScanEngine() {
	}

	public static synchronized ScanEngine getInstance() {
		if (instance == null) {
			instance = new ScanEngine();
		}
		return instance;
	}

	public int getStatus() {
		int status = AntivirusFacade.getEngineStatus();
		if (status == 10) {
			paused = false;
			stopping = false;
			return 10;
		}
		return stopping ? 40 : paused ? 30 : status;
	}

	/** The results of the last scan are cleared first, so they are read only once it has ended. */
	public void startScan(int scanType) {
		paused = false;
		stopping = false;
		startTime = System.currentTimeMillis();
		ScanSessionState.getInstance().setAggregate(null);
		AntivirusFacade.scanPaths(scanType, 0, false, (String) null);
	}

	public void pauseScan() {
		paused = true;
		AntivirusFacade.pauseScanning();
	}

	public void resumeScan() {
		paused = false;
		AntivirusFacade.resumeScanning();
	}

	public void stopScan() {
		stopping = true;
		paused = false;
		AntivirusFacade.stopScanning();
	}

	public int getProgress() {
		try {
			return AntivirusFacade.getReport().scanPercentage;
		} catch (IllegalStateException e) {
			return 0;
		}
	}

	/** The action the scan takes on a threat (ScanSettingsStore: 1 repair, 2 delete, 4 skip). */
	public int getThreatAction() {
		return ScanSettingsStore.getInstance().getScanAction();
	}

	/** The report the scan controller files the running or last scan under. */
	public int getReportId() {
		return (int) ScanController.scanId;
	}

	private static ScanResultAggregate results() {
		ScanResultAggregate results = ScanSessionState.getInstance().getAggregate();
		return results != null ? results : new ScanResultAggregate();
	}

	public int getScannedFileCount() {
		return results().filesScanned;
	}

	public int getScannedAppCount() {
		return results().appsScanned;
	}

	/** Apps the scan removed. */
	public int getResolvedCount() {
		return results().appsRemoved.size();
	}

	/** Threats found and not removed: the ones acted on, skipped or left for the user. */
	public int getUnresolvedCount() {
		ScanResultAggregate results = results();
		return Math.max(0, results.fileThreats + results.appThreats - results.appsRemoved.size());
	}

	/** Files the scan repaired or deleted. */
	public int getActedCount() {
		ScanResultAggregate results = results();
		return results.repairedFiles.size() + results.deletedFiles.size();
	}

	public int getSkippedCount() {
		ScanResultAggregate results = results();
		return results.skippedFiles.size() + results.appsSkipped.size();
	}

	/** Threats whose app is still installed: the user has to deal with them. */
	public int getPendingActionCount() {
		int pending = 0;
		for (ThreatInfo threat : getThreats()) {
			if (!threat.isResolved()) {
				pending++;
			}
		}
		return pending;
	}

	/** The unresolved app threats found since the scan started; status 4 once the app is gone. */
	public ThreatInfo[] getThreats() {
		ArrayList<ThreatInfo> threats = new ArrayList<ThreatInfo>();
		Context context = AppController.getAppContext();
		ArrayList<Object> entries;
		try {
			entries = AntivirusFacade.listByType(1);
		} catch (IllegalStateException e) {
			entries = null;
		}
		if (entries != null) {
			for (Object entry : entries) {
				ThreatEntry threat = (ThreatEntry) entry;
				if (threat.getThreatType() != 0 || threat.getTimestamp() < startTime) {
					continue;
				}
				String packageName = threat.getApplicationThreatPackageName();
				threats.add(new ThreatInfo(packageName, threat.getApplicationThreatName(), threat.getVirusName(),
						threat.getVirusType(), AppInfoUtils.isAppInstalled(context, packageName) ? 0 : 4,
						DateFormat.getDateTimeInstance().format(threat.getTimestamp())));
			}
		}
		return threats.toArray(new ThreatInfo[threats.size()]);
	}
}
