package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

/**
 * The scan settings the RDM console sends under "scanSettings": whether scheduled scans run
 * (1 on, else off) and the option for scanning installed apps. Stored through ScanSettings2.
 */
public final class ScanSettings3 {
    @SerializedName("scheduleScan")
    private int scheduleScan;

    @SerializedName("installedOption")
    private int installedOption;

    public int getScheduleScan() {
        return this.scheduleScan;
    }

    public int getInstalledOption() {
        return this.installedOption;
    }
}
