/*
 * Mutable static layout resource ids. The first five are integer literals; the rest copy R.layout
 * values when the class initializes.
 */
package com.bratavio.core;

public final class LayoutIds2 {

    public static int activity_permissions = 2131558455;
    public static int activity_system_setting_permissions = 2131558476;
    public static int permission_detail_view = 2131558832;
    public static int permission_view = 2131558833;
    public static int setup_lock_screen_permission = 2131558903;
    /**
     * Unlike the literals above, these take whatever value R.layout holds when this class loads,
     * so they follow the generated resource table.
     */
    public static int secondary_popup = R.layout.secondary_popup;
    public static int fragment_google_sign_in = R.layout.fragment_google_sign_in;
    public static int new_app_installed_popup = R.layout.new_app_installed_popup;
    public static int activity_intruder = R.layout.activity_intruder;

    public static int progress_dialog = R.layout.progress_dialog;
    public static int progress_popup = R.layout.progress_popup;
    public static int fragment_intruder_sign_up = R.layout.fragment_intruder_sign_up;
}
