package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class ScanTypeKeys {
    public static int QUICK_SCAN = R.string.QUICK_SCAN;
    public static int FULL_SCAN = R.string.FULL_SCAN;
    public static int MEMORY_CARD_SCAN = R.string.MEMORY_CARD_SCAN;
    public static int CUSTOM_APP_SCAN = R.string.CUSTOM_APP_SCAN;
    public static int CUSTOM_FOLDERS_SCAN = R.string.CUSTOM_FOLDERS_SCAN;
    public static int NONE = R.string.NONE;
}
