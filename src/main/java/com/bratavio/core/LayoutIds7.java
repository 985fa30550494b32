/*
 * Holds int identifiers for phone-named layouts in mutable static fields, which other code reads
 * to refer to those layouts.
 */
package com.bratavio.core;

public final class LayoutIds7 {
    public static int phone_activity = 2131558834;
    public static int phone_dialog = 2131558836;
    public static int phone_dlg_contact_info = 2131558837;
    public static int phone_number_picker_with_selector_wheel = 2131558841;
    public static int phone_tab_indicator = 2131558842;
}
