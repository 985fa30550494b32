package com.bratavio.core;

import com.bratavio.platform.browser.Database.ViolateReportDataBase;
import com.bratavio.platform.browser.Model.ViolationReportData;

/**
 * Reads and writes violation reports through the database's DAO.
 */
public class ViolationReportStore {

    public static ViolationReportData find(ViolateReportDataBase database, String url) {
        return database.getViolationReportDao().getByUrl(url);
    }

    public static void insert(ViolateReportDataBase database, ViolationReportData report) {
        database.getViolationReportDao().insert(report);
    }

    /**
     * Updates the stored report of the same URL with the new status and count.
     */
    public static void update(ViolateReportDataBase database, ViolationReportData report) {
        database.getViolationReportDao().updateStatus(report.getStatus(), report.getViolationCount(), report.getUrl());
    }
}
