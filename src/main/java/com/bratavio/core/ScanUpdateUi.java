/*
 * Snapshot of the scan screen state: progress, a status text, an all-clear text, the result items
 * and the threat data. Equality, hashing and the string form cover all five fields, including
 * isEverythingAlright, which has no getter.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScanUpdateUi {
    private int progress;
    private String scanningUpdate;
    private String isEverythingAlright;
    private List<ScanResultItem> resultList;
    private ThreatInfo threatData;

    public ScanUpdateUi(int progress, String scanningUpdate, String isEverythingAlright, List<ScanResultItem> resultList, ThreatInfo threatData) {
        this.progress = progress;
        this.scanningUpdate = scanningUpdate;
        this.isEverythingAlright = isEverythingAlright;
        this.resultList = resultList;
        this.threatData = threatData;
    }

    public String getScanningUpdate() {
        return scanningUpdate;
    }

    public int getProgress() {
        return progress;
    }

    public List<ScanResultItem> getResultList() {
        return resultList;
    }

    public ThreatInfo getThreatData() {
        return threatData;
    }

    @Override
    public String toString() {
        return "ScanUpdateUI(" +
                "progess=" + progress + ", " +
                "scanningUpdate=" + scanningUpdate + ", " +
                "isEverythingAlright=" + isEverythingAlright + ", " +
                "resultList=" + resultList + ", " +
                "threatData=" + threatData + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(other instanceof ScanUpdateUi)) {
            return false;
        }
        ScanUpdateUi that = (ScanUpdateUi) other;
        if (this.progress != that.progress) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so each field
        // may be null.
        if (!Intrinsics.areEqual(this.scanningUpdate, that.scanningUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEverythingAlright, that.isEverythingAlright)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.resultList, that.resultList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.threatData, that.threatData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from progress and folds in each field with multiplier 31, with 0 for nulls.
        // Objects that are equal therefore hash the same, matching equals.
        int result = progress;
        result = 31 * result + (scanningUpdate == null ? 0 : scanningUpdate.hashCode());
        result = 31 * result + (isEverythingAlright == null ? 0 : isEverythingAlright.hashCode());
        result = 31 * result + (resultList == null ? 0 : resultList.hashCode());
        result = 31 * result + (threatData == null ? 0 : threatData.hashCode());
        return result;
    }

}
