/*
 * Carries one snapshot of a scan: an integer progress value, a status text, an all-clear text, a
 * list of result items and a threat record. Any field except the progress int may be null, and no
 * setters exist, so the fields cannot be reassigned after construction. The componentN methods
 * return the fields in constructor order, which is the same order that equals, hashCode and
 * toString use.
 */
package com.bratavio.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ScanUpdate {
    /**
     * The fields are declared in a different order from the constructor; equality, hashing and the
     * componentN numbering follow constructor order, not this one.
     */
    private String isEverythingAlright;
    private int progress;
    /**
     * The list reference is stored as given, so later changes made through the caller's list show
     * up here and alter equals and hashCode.
     */
    private List<ScanResultItem> resultList;
    private String scanningUpdate;
    private ThreatData threatData;

    public ScanUpdate(int progress, String scanningUpdate, String isEverythingAlright, List<ScanResultItem> resultList, ThreatData threatData) {
        this.progress = progress;
        this.scanningUpdate = scanningUpdate;
        this.isEverythingAlright = isEverythingAlright;
        this.resultList = resultList;
        this.threatData = threatData;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final String getScanningUpdate() {
        return this.scanningUpdate;
    }

    public final String getIsEverythingAlright() {
        return this.isEverythingAlright;
    }

    public final List<ScanResultItem> getResultList() {
        return this.resultList;
    }

    public final ThreatData getThreatData() {
        return this.threatData;
    }

    public final int component1() {
        return this.progress;
    }

    public final String component2() {
        return this.scanningUpdate;
    }

    public final String component3() {
        return this.isEverythingAlright;
    }

    public final List<ScanResultItem> component4() {
        return this.resultList;
    }

    public final ThreatData component5() {
        return this.threatData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanUpdate)) {
            return false;
        }
        ScanUpdate scanUpdate = (ScanUpdate) obj;
        if (this.progress != scanUpdate.progress) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scanningUpdate, scanUpdate.scanningUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEverythingAlright, scanUpdate.isEverythingAlright)) {
            return false;
        }
        // List equality uses the list's own equals, so two updates holding different list
        // instances with equal elements in the same order compare equal.
        if (!Intrinsics.areEqual(this.resultList, scanUpdate.resultList)) {
            return false;
        }
        if (Intrinsics.areEqual(this.threatData, scanUpdate.threatData)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int updateHash;
        // Each null field adds 0 before the next multiply by 31; for example, progress 1 with
        // every other field null gives 31, then 961, 29791 and 923521.
        int hash = Integer.hashCode(this.progress) * 31;
        String scanningUpdate = this.scanningUpdate;
        int listHash = 0;
        if (scanningUpdate == null) {
            updateHash = 0;
        } else {
            updateHash = scanningUpdate.hashCode();
        }
        int hash2 = (hash + updateHash) * 31;
        String isEverythingAlright = this.isEverythingAlright;
        int hash3 = (hash2 + (isEverythingAlright == null ? 0 : isEverythingAlright.hashCode())) * 31;
        List<ScanResultItem> resultList = this.resultList;
        if (resultList == null) {
            listHash = 0;
        } else {
            listHash = resultList.hashCode();
        }
        int hash4 = (hash3 + listHash) * 31;
        ThreatData threatData = this.threatData;
        return hash4 + (threatData == null ? 0 : threatData.hashCode());
    }

    @Override
    public String toString() {
        int progress = this.progress;
        String scanningUpdate = this.scanningUpdate;
        String isEverythingAlright = this.isEverythingAlright;
        List<ScanResultItem> resultList = this.resultList;
        ThreatData threatData = this.threatData;
        return "ScanUpdate(progress=" + progress + ", scanningUpdate=" + scanningUpdate + ", isEverythingAlright=" + isEverythingAlright + ", resultList=" + resultList + ", threatData=" + threatData + ")";
    }


}
