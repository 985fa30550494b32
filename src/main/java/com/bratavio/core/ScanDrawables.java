package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class ScanDrawables {
    public static int full_scan_dashboard_icon = R.drawable.full_scan_dashboard_icon;
    public static int ic_dashboard_card_play_store_advisor = R.drawable.ic_dashboard_card_play_store_advisor;
    public static int ic_threat_detected_dashboard = R.drawable.ic_threat_detected_dashboard;
    public static int scan_now_dashboard_icon = R.drawable.scan_now_dashboard_icon;
    public static int vulnerability_detected_dashboard_icon = R.drawable.vulnerability_detected_dashboard_icon;
}
