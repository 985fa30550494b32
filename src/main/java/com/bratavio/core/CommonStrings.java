package com.bratavio.core;

/** Shared string resource ids under the names the code reads them by. */
public final class CommonStrings {
    public static int anti_theft = R.string.anti_theft;
    public static int dlg_no_internet = R.string.dlg_no_internet;
    public static int okay = R.string.okay;
}
