package com.bratavio.platform.ui;

/** The layout resources the phone dashboard reads under this holder's names. */
public final class LayoutRes {
    public static final int phone_dashboard = R.layout.phone_dashboard;

    public static final int phone_installed_success_screen = R.layout.phone_installed_success_screen;
    public static final int phone_onboarding_pager = R.layout.phone_onboarding_pager;

    private LayoutRes() {
    }
}
