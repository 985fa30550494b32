package com.bratavio.core;

/**
 * Report of one file threat: where it was found, what was detected, and the action taken on it.
 * ThreatEntry stores it as a threat of type 1 and rebuilds it from the stored row.
 */
public class ThreatReport3 {
    private int actionTaken;
    private String location;
    private String virusName;
    private int virusType;
    private long timestamp;
    private int scanType;
    private int entryType;

    public int getActionTaken() {
        return actionTaken;
    }

    public void setActionTaken(int actionTaken) {
        this.actionTaken = actionTaken;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVirusName() {
        return virusName;
    }

    public void setVirusName(String virusName) {
        this.virusName = virusName;
    }

    public int getVirusType() {
        return virusType;
    }

    public void setVirusType(int virusType) {
        this.virusType = virusType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
}
