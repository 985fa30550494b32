/*
 * Defines a schedule entry that, when run, decides whether a scheduled antivirus scan may start
 * and then starts it. execute() first checks three conditions and only logs if any of them fails.
 * Otherwise it posts a toast to the main thread chosen by the current scan state, records timing
 * data, and asks AntivirusFacade to scan with a type chosen through ScanController. The scan type
 * and target list are plain state set and read through accessors.
 */
package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.sdk.antivirus.AntivirusFacade;

import java.util.ArrayList;

public class ScanSchedule extends Schedule {
    private static final String LOG_TAG = "ScanSchedule: ";

    private int scanType;

    private ArrayList<String> targets;

    /**
     * Starts with scan type 0 and an empty target list.
     */
    public ScanSchedule() {
        this.scanType = 0;
        this.targets = new ArrayList(1);
    }

    /**
     * Passes the frequency to Schedule and uses the same defaults as the no-argument constructor.
     */
    public ScanSchedule(String frequency) {
        super(frequency);
        this.scanType = 0;
        this.targets = new ArrayList(1);
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller are seen
     * through getTargets; null is also stored as is.
     */
    public void setTargets(ArrayList<String> targets) {
        this.targets = targets;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getScanType() {
        return this.scanType;
    }

    public ArrayList<String> getTargets() {
        return this.targets;
    }

    @Override
    public void execute() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 1, new StringBuilder().append(LOG_TAG).append("execute() : ScanType : ").append(getScanType()).append(" | Frequency : ").append(getFrequency()).append(" , at ").append(UiUtil.formatTime(getHourOfDay(), getMinute())).toString());
        }

        // All three checks must pass (ads blocked per UiUtil, feature 11 enabled, schedule
        // scanning on in ScanSettings2); if any fails, execute() only logs.
        if (UiUtil.isAdsBlocked() && FeatureChecker.isFeatureEnabled(11) && ScanSettings2.isScheduleScan()) {
            int scanState = AntivirusFacade.getVersionCode();
            // Only a state of 10 gives the "started" toast; any other value gives the in-progress
            // toast, but in both cases the scan request below is still sent.
            if (10 == scanState && 40 != scanState) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, new StringBuilder().append(LOG_TAG).append(" Show Toast On UI for schedule Scan, New scan initiated").toString());
                }
                // Posting to the main looper puts the toast on the UI thread whatever thread
                // execute() runs on.
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(AppController.getAppContext(), "Schedule Scan Started...", Toast.LENGTH_LONG).show();
                            }
                        }
                );
            } else {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("SCANNER", 1, new StringBuilder().append(LOG_TAG).append(" Show Toast On UI for schedule Scan, Scanning is in progress =").toString());
                }
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                UiUtil.makeResToast(StringIds.msg_scan_in_progress, Toast.LENGTH_LONG);
                            }
                        }
                );
            }
            // With a frequency of 0 the current time is also passed to setLastOnChargingExecuted
            // before the last scan time is updated.
            if (getFrequency() == 0) {
                ScheduleScanController.setLastOnChargingExecuted(System.currentTimeMillis());
            }
            ScanUtil.updateLastScanTime();
            // Only the code given to adjustScanType differs, 2 when the scan feature is enabled
            // and 1 otherwise.
            if (ScanController.isScanFeatureEnabled()) {
                AntivirusFacade.scanPaths(ScanController.adjustScanType(2), 0, true);
            } else {
                AntivirusFacade.scanPaths(ScanController.adjustScanType(1), 0, true);
            }
        } else {
            // This log call is made without checking Logger2.loggingEnabled, unlike the others in
            // this method.
            Logger2.logMessage("SCANNER", 1, new StringBuilder().append(LOG_TAG).append("execute() not allow to Free user").toString());
        }
    }
}
