package com.bratavio.platform.battery.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.R;
import com.bratavio.platform.battery.ui.BatterySaverActivity;
import com.bratavio.platform.services.ForegroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Battery saver: the screen's switch is the setting the battery events act on; the saver runs once a discharge. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BatterySaverAutoSavingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BatteryStatusReceiver receiver = new BatteryStatusReceiver();

    @After
    public void cleanUp() {
        app.getSharedPreferences("PREF_BATTERY_SETTINGS", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private CompoundButton openSaverSwitch() {
        return openSaver().findViewById(R.id.enableBatterySaver);
    }

    private BatterySaverActivity openSaver() {
        BatterySaverActivity activity = Robolectric.buildActivity(BatterySaverActivity.class,
                new Intent(app, BatterySaverActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity.findViewById(R.id.proceedButton) != null) {
            activity.findViewById(R.id.proceedButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static View row(BatterySaverActivity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    /** Taps a value row and returns its dialog. */
    private static Dialog openDialog(BatterySaverActivity activity, int position) {
        row(activity, R.id.batterySaverNormalSetting, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The dialog shows its title above its buttons and, of the percent labels and the time picker, only these. */
    private static void assertShowsOnly(Dialog dialog, int... shown) {
        for (int id : new int[] {R.id.first_text, R.id.second_text, R.id.third_text, R.id.b_first_text, R.id.b_second_text, R.id.numberPicker}) {
            boolean expected = false;
            for (int s : shown) expected |= s == id;
            assertEquals(expected, dialog.findViewById(id).isShown());
        }
        int[] title = new int[2], button = new int[2];
        dialog.findViewById(R.id.title).getLocationInWindow(title);
        dialog.findViewById(R.id.negativeButton).getLocationInWindow(button);
        assertTrue(title[1] < button[1]);
    }

    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(BatterySaverActivity activity, int position) {
        return ((TextView) row(activity, R.id.batterySaverNormalSetting, position).findViewById(R.id.valueText)).getText().toString();
    }

    private void discharging(int level) {
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private Intent nextSaverStart() {
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && !ForegroundService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        return start;
    }

    /** The system-settings write access and Bluetooth permission the saver's changes need. */
    private ContentResolver allowedSystemSettings() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, app.getApplicationInfo().uid, app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        return app.getContentResolver();
    }

    @Test
    public void theSwitchDecidesAndTheSaverRunsOnceADischargeWithItsDefaultTimeout() throws Exception {
        ContentResolver resolver = allowedSystemSettings();
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 600000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);

        // Off: no saver at 12 %.
        CompoundButton saver = openSaverSwitch();
        assertTrue(saver.isChecked());
        saver.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearStartedServices();
        discharging(12);
        assertNull(nextSaverStart());

        // On again through its dialog: the saver starts at 12 %, and not again at 11 %.
        saver.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.gotItButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isChecked());
        discharging(12);
        Intent start = nextSaverStart();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());
        discharging(11);
        assertNull(nextSaverStart());

        Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 100 && Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT) == 600000; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));

        // Plugging in leaves the user's setting on.
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertTrue(openSaverSwitch().isChecked());
    }

    @Test
    public void eachRowAndDialogKeepsItsChoiceAndTheSaverAppliesIt() throws Exception {
        ContentResolver resolver = allowedSystemSettings();
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 1800000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        bluetooth.enable();

        // Each dialog with its own labels; saver level 30 %, brightness 30 %, the last timeout ("10 min"), and Bluetooth left on.
        BatterySaverActivity activity = openSaver();
        Dialog dialog = openDialog(activity, 0);
        assertShowsOnly(dialog, R.id.first_text, R.id.second_text, R.id.third_text);
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(30);
        confirm(dialog);
        dialog = openDialog(activity, 1);
        assertShowsOnly(dialog, R.id.b_first_text, R.id.b_second_text);
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(30);
        confirm(dialog);
        dialog = openDialog(activity, 2);
        assertShowsOnly(dialog, R.id.numberPicker);
        NumberPicker picker = dialog.findViewById(R.id.numberPicker);
        picker.setValue(picker.getMaxValue());
        confirm(dialog);
        row(activity, R.id.batterySaverAdditionalSetting, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reopened, each row shows its choice.
        activity = openSaver();
        assertEquals("30%", value(activity, 0));
        assertEquals("30%", value(activity, 1));
        assertEquals(app.getString(R.string.lbl_10_min), value(activity, 2));
        assertFalse(((CompoundButton) row(activity, R.id.batterySaverAdditionalSetting, 2).findViewById(R.id.checkBox)).isChecked());

        // The saver starts at 28 % and applies them.
        shadowOf(app).clearStartedServices();
        discharging(28);
        Robolectric.buildService(ForegroundService.class, nextSaverStart()).create().startCommand(0, 1);
        for (int i = 0; i < 100 && Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS) == 255; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(600000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(76, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        assertTrue(bluetooth.isEnabled());
    }
}
