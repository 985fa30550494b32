package com.bratavio.platform.notifications;

import com.bratavio.mdrs.ConnectivityController;

/**
 * Run a second after the mobile-data button: shows the data state that the toggle left on the
 * quick-settings notification, if one is up.
 */
final class MobileDataToggleTask implements Runnable {
    private final QuickSettingsState state;

    MobileDataToggleTask(QuickSettingsState state) {
        this.state = state;
    }

    @Override
    public void run() {
        state.setMobileDataIcon(ConnectivityController.isMobileDataEnabled());
        if (state.notification != null && state.remoteViews != null) {
            state.showNotification();
        }
    }
}
