/*
 * Public, non-final int fields naming identifiers; because they are non-final, each read fetches
 * the current value at runtime.
 */
package com.bratavio.core;

public final class ToastIds {
    public static int gone = 2131362610;
    public static int match_parent = 2131362853;
    public static int toast_layout_root = 2131363723;
    public static int tvToastText = 2131363808;
    public static int visible = 2131363878;
    public static int wrap_content = 2131363916;
    
}
