package com.bratavio.platform.ui;

/** The layout resources the phone dashboard reads under this holder's names. */
public final class LayoutRes {
    public static final int phone_dashboard = R.layout.phone_dashboard;

    private LayoutRes() {
    }
}
