/*
 * Stores one scan event as a FileEntry with an id, type, names, path, status code, timing, detail
 * text and level. The constructor sets every field, and only getters are provided. statusText
 * turns the numeric status into a display string. The nine label strings are looked up once from
 * ScanTypeNames when the class is initialized, so every call returns those same instances.
 */
package com.bratavio.core;

public class ScanResult3 extends FileEntry {
    /**
     * These static lookups run during class initialization, so a failure in
     * ScanTypeNames.getString prevents the class from loading.
     */
    private static final String STR_NONE = ScanTypeNames.getString(ScanTypeNames.NONE);
    private static final String STR_REPAIRED = ScanTypeNames.getString(ScanTypeNames.REPAIRED);
    private static final String STR_DELETED = ScanTypeNames.getString(ScanTypeNames.DELETED);
    private static final String STR_SKIPPED = ScanTypeNames.getString(ScanTypeNames.SKIPPED);
    private static final String STR_QUARANTINED = ScanTypeNames.getString(ScanTypeNames.QUARANTINED);
    private static final String STR_APP_REMOVED = ScanTypeNames.getString(ScanTypeNames.APP_REMOVED);
    private static final String STR_APP_SKIPPED = ScanTypeNames.getString(ScanTypeNames.APP_SKIPPED);
    private static final String STR_REPAIR_FAILED = ScanTypeNames.getString(ScanTypeNames.REPAIR_FAILED);
    private static final String STR_DELETE_FAILED = ScanTypeNames.getString(ScanTypeNames.DELETE_FAILED);
    private final int id;
    private int type;
    private String name;
    private boolean flagged;
    private String path;
    private String packageName;
    private int status;
    private String description;
    private long startTime;
    private long endTime;
    private String detail;
    private String extra;
    private int level;

    public ScanResult3(int id, int type, String name, boolean flagged, String path, String packageName, int status, String description, long startTime, long endTime, String detail, String extra, int level) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.flagged = flagged;
        this.path = path;
        this.packageName = packageName;
        this.status = status;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.detail = detail;
        this.extra = extra;
        this.level = level;
    }

    public String statusText() {
        // Maps status 1 to repaired, 2 to deleted, 4 to skipped, 100 to quarantined, 101 to app
        // removed, 102 to app skipped, 103 to repair failed and 104 to delete failed. Any other
        // value, including 0 and 3, falls through to the "none" label.
        return this.status != 1 ? this.status != 2 ? this.status != 4 ? this.status != 100 ? this.status != 101 ? this.status != 102 ? this.status != 103 ? this.status != 104 ? STR_NONE : STR_DELETE_FAILED : STR_REPAIR_FAILED : STR_APP_SKIPPED : STR_APP_REMOVED : STR_QUARANTINED : STR_SKIPPED : STR_DELETED : STR_REPAIRED;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getName() {
        return this.name;
    }

    public int getStatus() {
        return this.status;
    }

    public String getPath() {
        return this.path;
    }

    public String getDetail() {
        return this.detail;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public int getLevel() {
        return this.level;
    }

    public int getType() {
        return this.type;
    }

    /**
     * The event id is the final id field passed to the constructor.
     */
    public int getEventId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }
}
