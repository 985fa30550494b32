/*
 * Holds screen state for the whole process: whether a screen is active, its AppInformation and its
 * FragmentActivity. All three live in static fields, so every use of INSTANCE sees the same
 * values. update overwrites all three together, and before the first update the getters return
 * false and null.
 */
package com.bratavio.mdrs;

import androidx.fragment.app.FragmentActivity;

import com.bratavio.core.AppInformation;

public final class ScreenState {

    public static final ScreenState INSTANCE = new ScreenState();

    /**
     * Static reference to an activity, held until update replaces it.
     */
    private static FragmentActivity fragment;
    private static AppInformation appInformation;
    private static boolean active;

    public final boolean isActive() {
        return active;
    }

    public final AppInformation getAppInformation() {
        return appInformation;
    }

    public final FragmentActivity getFragment() {
        return fragment;
    }

    public final void update(boolean isActive, AppInformation appInformation, final FragmentActivity fragment) {
        active = isActive;
        ScreenState.appInformation = appInformation;
        ScreenState.fragment = fragment;
    }

    private ScreenState() {}
}
