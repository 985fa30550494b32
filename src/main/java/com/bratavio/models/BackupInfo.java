/*
 * Holds three backup values as strings under the short keys BKPEXD, BKS and BKT; BasicInfo nests
 * one under backupInfo and prints it in its own toString.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BackupInfo {
    @Expose
    @SerializedName("BKPEXD")
    private String backupExp;

    @Expose
    @SerializedName("BKS")
    private String backupSpace;

    @Expose
    @SerializedName("BKT")
    private String backupType;

    public String getBackupExp() {
        return backupExp;
    }

    public String getBackupSpace() {
        return backupSpace;
    }

    public String getBackupType() {
        return backupType;
    }

    public void setBackupExp(String backupExp) {
        this.backupExp = backupExp;
    }

    public void setBackupSpace(String backupSpace) {
        this.backupSpace = backupSpace;
    }

    public void setBackupType(String backupType) {
        this.backupType = backupType;
    }

    /**
     * Prints backupSpace, backupType, then backupExp, which is not the declaration order; each
     * value is quoted, so an unset one shows as backupSpace='null'.
     */
    @Override
    public String toString() {
        return "BackupInfo{" +
                "backupSpace='" + backupSpace + '\'' +
                ", backupType='" + backupType + '\'' +
                ", backupExp='" + backupExp + '\'' +
                '}';
    }
}
