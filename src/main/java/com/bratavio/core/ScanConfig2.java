/*
 * Keeps scan settings and counters on top of a FileEntry. It also defines the scan type display
 * names as constants. Both constructors store the int type as a String in FileEntry.type and copy
 * timestamp into startTime. Most counters have setters, but startTime and maxFiles can only be set
 * by the constructors.
 */
package com.bratavio.core;

/**
 * Scan type names plus the settings and counters of one scan.
 */
public class ScanConfig2 extends FileEntry {

    /**
     * Each name is looked up once, when the class loads, from ResourceUtils2.getString2 with its
     * ScanTypeKeys key.
     */
    public static final String QUICK_SCAN = ResourceUtils2.getString2(ScanTypeKeys.QUICK_SCAN);
    public static final String FULL_SCAN = ResourceUtils2.getString2(ScanTypeKeys.FULL_SCAN);
    public static final String MEMORY_CARD_SCAN = ResourceUtils2.getString2(ScanTypeKeys.MEMORY_CARD_SCAN);
    public static final String CUSTOM_APP_SCAN = ResourceUtils2.getString2(ScanTypeKeys.CUSTOM_APP_SCAN);
    public static final String CUSTOM_FOLDERS_sCAN = ResourceUtils2.getString2(ScanTypeKeys.CUSTOM_FOLDERS_SCAN);
    public static final String NONE = ResourceUtils2.getString2(ScanTypeKeys.NONE);

    private int maxFiles;
    private long startTime;
    private int progress;
    private int priority;
    private int depth;
    private int scanId;
    private int fileCount;
    private int errorCount;
    private int state;
    private long timeoutMillis;
    /**
     * No code in this class assigns enabled, so isEnabled returns false for every instance.
     */
    private boolean enabled = false;

    public ScanConfig2(int type, int maxFiles, long timestamp,
                       long timeoutMillis, int depth, int fileCount,
                       int scanId, int priority, int progress,
                       int errorCount, int state,
                       long size, String path, int flags) {
        // size, timestamp, type, path and flags are FileEntry fields filled in directly.
        this.size = size;
        this.timestamp = timestamp;
        // The numeric type is kept as text, so 3 becomes "3". setScanIdValue later overwrites this
        // same field.
        super.type = String.valueOf(type);
        this.maxFiles = maxFiles;
        // startTime keeps the construction timestamp, since no setter changes it.
        this.startTime = timestamp;
        this.timeoutMillis = timeoutMillis;
        this.depth = depth;
        this.fileCount = fileCount;
        this.scanId = scanId;
        this.priority = priority;
        this.progress = progress;
        this.errorCount = errorCount;
        super.path = path;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Same as the full constructor, without size and path.
     */
    public ScanConfig2(int type, int maxFiles, long timestamp,
                       long timeoutMillis, int depth, int fileCount,
                       int scanId, int priority, int progress,
                       int errorCount, int state, int flags) {
        // size and path keep whatever values FileEntry sets by default.
        super();
        this.timestamp = timestamp;
        super.type = String.valueOf(type);
        this.maxFiles = maxFiles;
        this.startTime = timestamp;
        this.timeoutMillis = timeoutMillis;
        this.depth = depth;
        this.fileCount = fileCount;
        this.scanId = scanId;
        this.priority = priority;
        this.progress = progress;
        this.errorCount = errorCount;
        this.state = state;
        this.flags = flags;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    public int getDepth() {
        return depth;
    }

    public int getScanId() {
        return scanId;
    }

    public int getPriority() {
        return priority;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the flags value passed last to the constructor.
     */
    public int getFileCount() {
        // This returns flags, not fileCount. The fileCount set through the constructor or
        // setFileCount is read through getFileCountValue.
        return this.flags;
    }

    public int getFileCountValue() {
        return this.fileCount;
    }

    public int getErrorCountValue() {
        return this.errorCount;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setScanId(int scanId) {
        this.scanId = scanId;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    /** Sets the ScanTypes row id (eventId) the entry was stored under. */
    public void setScanIdValue(int eventId) {
        // This overwrites the type string set by the constructor, so after this call the original
        // scan type number can no longer be read back.
        super.type = String.valueOf(eventId);
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
