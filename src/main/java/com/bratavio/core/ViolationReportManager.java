package com.bratavio.core;

import android.content.Context;

import com.bratavio.platform.browser.Database.ViolateReportDataBase;
import com.bratavio.platform.browser.Model.ViolationReportData;

/**
 * Counts reported violations for each URL, one row per URL dated by its first report.
 */
public class ViolationReportManager {

    private static ViolationReportManager instance;
    private int initialCount = 1;
    private int increment = 1;
    private int threshold = 0;
    private static ViolationReportManager cachedInstance;

    /**
     * Guarded by the class monitor and by SingletonLock.class; cachedInstance always ends equal to
     * instance.
     */
    public static synchronized ViolationReportManager getInstance() {
        synchronized (SingletonLock.class) {
            if (instance == null) {
                instance = new ViolationReportManager();
            }
            cachedInstance = instance;
            return cachedInstance;
        }
    }

    /**
     * If a stored report for url has a count above threshold, the new row updates it with count
     * plus increment. Otherwise a fresh row with initialCount is inserted.
     */
    public void reportViolation(final Context context, final String url) {
        ViolationReportData existingReport;
        final ViolationReportData violationReportData = new ViolationReportData();
        violationReportData.setStatus(0);
        violationReportData.setUrl(url);
        violationReportData.setReportDate(BrowserUtils.getUtcMidnightMillis());
        final int violationCount = threshold;
        if ((existingReport = ViolationReportStore.find(ViolateReportDataBase.getInstance(context), url)) != null && existingReport.getViolationCount() > violationCount) {
            violationReportData.setViolationCount(existingReport.getViolationCount() + increment);
            ViolationReportStore.update(ViolateReportDataBase.getInstance(context), violationReportData);
            return;
        }
        violationReportData.setViolationCount(initialCount);
        ViolationReportStore.insert(ViolateReportDataBase.getInstance(context), violationReportData);
    }
}
