package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutRes {
    public static int overlay_antispyware_notification = R.layout.overlay_antispyware_notification;
    public static int activity_antispyware = R.layout.activity_antispyware;
    public static int view_details_parent_list = R.layout.view_details_parent_list;
    public static int progress_dialog = R.layout.progress_dialog;
    public static int fragment_threat = R.layout.fragment_threat;
    public static int overlay_popup_dialog = R.layout.overlay_popup_dialog;
    public static int scan_custom_dialog = R.layout.scan_custom_dialog;
}
