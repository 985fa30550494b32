package com.bratavio.platform.scan;

import android.os.Handler;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.ScanEventListener;
import com.bratavio.core.ScanProgress;
import com.bratavio.core.ScanUpdate;
import com.bratavio.core.StatusResult2;
import com.bratavio.core.StringIds;
import com.bratavio.core.ThreatData;
import com.bratavio.sdk.antivirus.AntivirusFacade;

/**
 * Passes the scan status that core.ScanController dispatches (event 10, app id 56: code 2 when a
 * scan starts, 5 when it completes) on to one ScanEventListener as ScanUpdate objects. While a
 * scan runs, the antivirus SDK's report (percentage, file being scanned, counts) is read every
 * half second and handed on as an update; the completion carries the final report.
 */
public final class ScanStatusRelay implements EventListener3 {
    private static final long POLL_MILLIS = 500L;

    private ScanEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            ScanEventListener current = listener;
            if (current != null) {
                current.scanUpdate(readReport(false));
                handler.postDelayed(this, POLL_MILLIS);
            }
        }
    };

    /**
     * Replaces any earlier listener. With scanPending the listener joins a scan that is already
     * running and gets its next updates.
     */
    public void setScanListener(ScanEventListener scanListener, boolean scanPending) {
        if (this.listener == null) {
            AppController.getInstance().addNotifier(10, this, 56);
        }
        this.listener = scanListener;
    }

    public void clearScanListener() {
        if (this.listener != null) {
            AppController.getInstance().removeNotifier(10, this, 56);
        }
        this.listener = null;
        handler.removeCallbacks(poll);
    }

    @Override
    public int onEvent(int eventType, Object data) {
        if (data instanceof StatusResult2) {
            int code = ((StatusResult2) data).getCode();
            if (code == 2) {
                handler.removeCallbacks(poll);
                handler.post(poll);
            } else if (code == 5) {
                handler.removeCallbacks(poll);
                final ScanUpdate update = readReport(true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ScanEventListener current = listener;
                        if (current != null) {
                            current.scanComplete(update);
                        }
                    }
                });
            }
        }
        return 0;
    }

    /**
     * The SDK's current report as an update; progress -1 (nothing to show) while the SDK is not
     * initialized. A completed scan reports 100%.
     */
    static ScanUpdate readReport(boolean complete) {
        ScanProgress report;
        try {
            report = AntivirusFacade.getReport();
        } catch (IllegalStateException e) {
            report = null;
        }
        if (report == null) {
            return new ScanUpdate(-1, null, null, null, null);
        }
        int threats = report.applicationThreatCount + report.infectedCount;
        String name = ResourceUtils2.getString2(threats == 0 ? StringIds.no_threats_found : StringIds.threats_detected_text);
        ThreatData threatData = new ThreatData(String.valueOf(report.scanId), name,
                ResourceUtils2.getString2(StringIds.lbl_file_scanned), report.fileBeingScanned,
                String.valueOf(report.scanStartTime), report.fileCount, null);
        int progress = complete ? 100 : report.scanPercentage;
        return new ScanUpdate(progress, report.fileBeingScanned, String.valueOf(threats == 0), null, threatData);
    }
}
