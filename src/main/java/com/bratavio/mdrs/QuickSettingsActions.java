package com.bratavio.mdrs;

import android.content.Context;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.platform.notifications.QuicksettingsNotificationClickReceiver;

/**
 * The buttons of the quick-settings notification, as QuickSettingsNotificationReceiver hands them
 * on: each runs the toggle of QuicksettingsNotificationClickReceiver for that button.
 */
public final class QuickSettingsActions {
    private static final QuickSettingsActions INSTANCE = new QuickSettingsActions();

    private QuickSettingsActions() {
    }

    public static QuickSettingsActions getInstance() {
        return INSTANCE;
    }

    public void onWifiClick() {
        click("action.WIFI_CLICK");
    }

    public void onBluetoothClick() {
        click("action.BLUETOOTH_CLICK");
    }

    public void onMobileDataClick() {
        click("action.MOBILE_DATA_CLICK");
    }

    public void onBrightnessCenterClick() {
        click("action.BRIGHTNESS_CENTER_CLICK");
    }

    public void onTorchClick() {
        click("action.TORCH_CLICK");
    }

    public void onCloseClick() {
        click("action.CLSOE_CLICK");
    }

    private void click(String action) {
        Context context = AppController.getAppContext();
        new QuicksettingsNotificationClickReceiver().onReceive(context, new Intent(action));
    }
}
