package com.bratavio.platform.ui;

/** The id resources the phone dashboard reads under this holder's names. */
public final class IdRes {
    public static final int btn_scan = R.id.btn_scan;
    public static final int dashProgressBar = R.id.dashProgressBar;
    public static final int llBtnDashMore = R.id.llBtnDashMore;
    public static final int llBtnDashOptimizeDevice = R.id.llBtnDashOptimizeDevice;
    public static final int llBtnDashScanDevice = R.id.llBtnDashScanDevice;
    public static final int llProgressWheelContainer = R.id.llProgressWheelContainer;
    public static final int rlActionBarTitleContainer = R.id.rlActionBarTitleContainer;
    public static final int rlAppTitleContainer = R.id.rlAppTitleContainer;
    public static final int scan_dash_board = R.id.scan_dash_board;
    public static final int simpleGridView = R.id.simpleGridView;
    public static final int tvProgressInfo = R.id.tvProgressInfo;
    public static final int vgDashboardStatus = R.id.vgDashboardStatus;

    public static final int btn_get_started = R.id.btn_get_started;
    public static final int layout_dot = R.id.layout_dot;
    public static final int onboarding_feature_footer = R.id.onboarding_feature_footer;
    public static final int onboarding_feature_get_started = R.id.onboarding_feature_get_started;
    public static final int onboarding_feature_subtitle = R.id.onboarding_feature_subtitle;
    public static final int onboarding_feature_title = R.id.onboarding_feature_title;
    public static final int tvNext = R.id.tvNext;
    public static final int tvSkip = R.id.tvSkip;
    public static final int viewpager = R.id.viewpager;

    private IdRes() {
    }
}
