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

    private IdRes() {
    }
}
