package com.bratavio.core;

/**
 * Layout resource ids kept as non-final ints, so they are read at run time rather than inlined.
 */
public final class LayoutIds2 {

    public static int activity_permissions = 2131558455;
    public static int activity_system_setting_permissions = 2131558476;
    public static int permission_detail_view = 2131558832;
    public static int permission_view = 2131558833;
    public static int setup_lock_screen_permission = 2131558903;

}
