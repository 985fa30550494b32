package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LabelStrings {
    public static int phone_lbl_al_source_device = R.string.phone_lbl_al_source_device;
    public static int phone_lbl_al_source_web_console = R.string.phone_lbl_al_source_web_console;
}
