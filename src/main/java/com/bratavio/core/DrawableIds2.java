/*
 * Holds five static int drawable resource identifiers, each a plain mutable field, not a constant.
 */
package com.bratavio.core;

public final class DrawableIds2 {
    public static int add_contact = 2131231254;
    public static int arrow_down_for_spinner = 2131231268;
    public static int ic_qh_browser = 2131231770;
    public static int qh_meta_protect_logo = 2131232372;
    public static int spinner_background = 2131232485;
}
