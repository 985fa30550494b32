/*
 * A mutable record of one scan's results, held in public fields. It has counters for files and
 * apps that were scanned or flagged, byte sizes, and raw Vectors that group items by outcome.
 * Nothing in this class updates the fields; toString only renders them.
 */
package com.bratavio.core;

import java.util.Vector;

public class ScanResultAggregate {
    public int appThreats;
    public int appsScanned;
    /**
     * Raw Vectors fix no element type, so readers must cast, and each Vector synchronizes its own
     * calls.
     */
    public Vector appsSkipped = new Vector();
    public Vector appsRemoved = new Vector();
    public int fileThreats;
    public int filesScanned;
    public int repairedCount;
    /**
     * Sizes are long so that totals above 2147483647 do not overflow.
     */
    public long scannedSize;
    public long totalSize;
    public int totalFiles;
    public Vector threatList = new Vector();
    public Vector repairedFiles = new Vector();
    public Vector deletedFiles = new Vector();
    public Vector skippedFiles = new Vector();
    public Vector repairFailedFiles = new Vector();
    public Vector deleteFailedFiles = new Vector();
    public Vector systemFiles = new Vector();
    public Vector skippedAppThreats = new Vector();
    public Vector removedAppThreats = new Vector();
    public Vector quarantinedFiles = new Vector();

    /**
     * Renders every field except repairedCount; each Vector prints through its own toString as a
     * bracketed list of its elements.
     */
    public String toString() {
        return "ScanResultAggregate{totalFiles=" + this.totalFiles + ", filesScanned=" + this.filesScanned + ", fileThreats=" + this.fileThreats + ", appsScanned=" + this.appsScanned + ", appThreats=" + this.appThreats + ", repairedFilesVector=" + this.repairedFiles + ", deletedFilesVector=" + this.deletedFiles + ", skippedFilesVector=" + this.skippedFiles + ", repairFailedFilesVector=" + this.repairFailedFiles + ", deleteFailedFilesVector=" + this.deleteFailedFiles + ", systemFilesVector=" + this.systemFiles + ", appsSkippedVector=" + this.appsSkipped + ", appsRemovedVector=" + this.appsRemoved + ", skippedAppThreatsVector=" + this.skippedAppThreats + ", removedAppThreatsVector=" + this.removedAppThreats + ", threatList=" + this.threatList + ", totalSize=" + this.totalSize + ", scannedSize=" + this.scannedSize + ", quarantinedFilesVector=" + this.quarantinedFiles + '}';
    }
}
