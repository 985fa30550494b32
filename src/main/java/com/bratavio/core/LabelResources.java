package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LabelResources {
    public static int lbl_meta_protect = R.string.lbl_meta_protect;
    public static int lbl_shortcut_permission_desc = R.string.lbl_shortcut_permission_desc;
}
