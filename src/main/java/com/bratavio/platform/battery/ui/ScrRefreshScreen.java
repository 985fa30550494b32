package com.bratavio.platform.battery.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * Started by BatteryUIHelper after it changes the system brightness: applies the new level (the
 * "BRIGHTNESS" extra, a percentage) to a window so the screen takes it at once, then closes.
 */
public class ScrRefreshScreen extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int brightness = getIntent().getIntExtra("BRIGHTNESS", -1);
        if (brightness >= 0) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.screenBrightness = brightness / 100.0f;
            getWindow().setAttributes(params);
        }
        getWindow().getDecorView().post(this::finish);
    }
}
