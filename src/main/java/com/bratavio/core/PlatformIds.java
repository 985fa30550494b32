package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class PlatformIds {
    public static int title_img = R.id.title_img;
    public static int header_text = R.id.header_text;
    public static int scan_complete = R.id.scan_complete;
    public static int sub_text = R.id.sub_text;
    public static int secure_text = R.id.secure_text;
    public static int img = R.id.img;
}
