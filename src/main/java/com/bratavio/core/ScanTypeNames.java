package com.bratavio.core;

/**
 * String ids of the scan action labels, and their lookup.
 */
public final class ScanTypeNames {
    public static int NONE = R.string.STR_NONE;
    public static int REPAIRED = R.string.STR_REPAIRED;
    public static int DELETED = R.string.STR_DELETED;
    public static int SKIPPED = R.string.STR_SKIPPED;
    public static int QUARANTINED = R.string.STR_QUARANTINED;
    public static int APP_REMOVED = R.string.STR_APP_REMOVED;
    public static int APP_SKIPPED = R.string.STR_APP_SKIPPED;
    public static int REPAIR_FAILED = R.string.STR_REPAIR_FAILED;
    public static int DELETE_FAILED = R.string.STR_DELETE_FAILED;

    private ScanTypeNames() {
    }

    public static String getString(int id) {
        return ResourceUtils2.getString2(id);
    }
}
