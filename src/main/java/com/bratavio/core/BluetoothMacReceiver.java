package com.bratavio.core;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

/**
 * Stores the Bluetooth MAC address once under macAddressKey in "Mobsec". If Bluetooth is off, it
 * switches it on, waits for ACTION_STATE_CHANGED, reads the address and later switches it off
 * again. An empty string means the device has no adapter.
 */
public class BluetoothMacReceiver extends BroadcastReceiver {

    private final String macAddressKey = "bluetooth_mac_address";
    private final String enableKey = "KEY_BLUETOOTH_ENABLE";
    private final static String TAG = "QhBluetoothReceiver:";

    private final Object lock = new Object();
    //true when the app itself turned bluetooth on
    private static boolean enabledByApp = false;
    //true while a state broadcast is awaited; without one no address can arrive to end a wait
    private boolean listening = false;

    /**
     * The check runs from the constructor, so the receiver may already be registered when
     * construction returns.
     */
    public BluetoothMacReceiver(Context context) {
        checkBluetoothState(context);
    }

    private void storeMacAddress(Context context, String macAddress) {
        // Unregistered first so no later state broadcast reaches this receiver once a value is
        // stored.
        context.unregisterReceiver(this);
        PreferenceStore.putString2(context.getApplicationContext(), "Mobsec", macAddressKey, macAddress);
        // Callers must hold lock, or notifyAll throws IllegalMonitorStateException; onReceive
        // calls this inside synchronized (lock).
        lock.notifyAll();
    }

    public void checkBluetoothState(Context context) {
        //if mac address is already stored nothing to do here.
        if (PreferenceStore.getString3(context, "Mobsec", macAddressKey, null) != null) {
            return;
        }

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter == null) {
            //if there is no bluetooth chip in the device store it as empty string
            PreferenceStore.putString2(context, "Mobsec", macAddressKey, "");
        } else if (btAdapter.getState() == BluetoothAdapter.STATE_ON) {
            //if bluetooth is already on then no need to register receiver just get the mac address.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED)
                PreferenceStore.putString2(context, "Mobsec", macAddressKey, btAdapter.getAddress());
        } else if (btAdapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
            //bluetooth is turning on. Register a receiver until bluetooth initialisation is finished.
            context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            listening = true;
        } else {
            //bluetooth is off.
            //Store a flag to know bluetooth is turned on by the app. After getting the mac address, we can turn it off.
            context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            // The result of enable() is saved so turnBluetoothOff disables Bluetooth only when
            // this class switched it on; false means the request was refused.
            enabledByApp = btAdapter.enable();
            listening = enabledByApp;
            PreferenceStore.putBoolean2(context, "Mobsec", enableKey, enabledByApp);
            if (!enabledByApp) {
                // The enable request was refused, so no state broadcast for this request will come.
                context.unregisterReceiver(this);
            }
        }
    }

    /**
     * Returns the stored address, or an empty string when there is no adapter. Returns null if
     * interrupted, if the wait ends with nothing stored, or at once when no state broadcast is
     * awaited. A negative timeOut waits without limit, and so does 0 under Object.wait.
     */
    public String waitForMacAddress(Context context, long timeOut) {
        synchronized (lock) {
            // Read under lock, so a store and notify from onReceive cannot fall between this check
            // and the wait.
            String macAddress = PreferenceStore.getString3(context, "Mobsec", macAddressKey, null);
            if (macAddress != null || !listening)
                return macAddress;
            try {
                if (timeOut < 0) {
                    lock.wait();
                } else {
                    lock.wait(timeOut);
                }
            } catch (InterruptedException e) {
                return null;
            }
        }
        // Read again after waking; still null if the timeout passed first.
        return PreferenceStore.getString3(context, "Mobsec", macAddressKey, null);
    }

    /**
     * Acts only when enableKey was saved as true.
     */
    public void turnBluetoothOff(Context context) {
        boolean isDisabled = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (PreferenceStore.getBooleanValue(context, "Mobsec", enableKey, false)) {
            try {
                if (bluetoothAdapter != null &&
                        (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON &&
                                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED))) {
                    //Disables the local Bluetooth adapter. true - if the adapter was disabled, or is in the process of being disabled; false otherwise.
                    isDisabled = bluetoothAdapter.disable();
                }
                // The flag is cleared even when disable() was skipped (no adapter, not on, or no
                // permission), so the switch-off is attempted once.
                enabledByApp = false;
                PreferenceStore.removeKey(context, "Mobsec", enableKey);
            } catch (Exception e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG + "turnBluetoothOff:" + "Exception:", e);
            }
        }
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SYSTEM_UTIL", 1, TAG + "turnBluetoothOff:" + "isDisabled:" + isDisabled);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        synchronized (lock) {
            //if mac address is already stored nothing to do here.
            if (PreferenceStore.getString3(context.getApplicationContext(), "Mobsec", macAddressKey, null) != null) {
                return;
            }
            final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
            final Context appContext = context.getApplicationContext();
            if (btAdapter == null) {
                //add empty string
                storeMacAddress(context, "");
            } else if (btAdapter.getState() == BluetoothAdapter.STATE_ON) {
                // From Android 12 (S), getAddress needs BLUETOOTH_CONNECT. Without it the receiver
                // stays registered and tries again on the next state broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
                    return;
                //just get the mac address
                storeMacAddress(context, btAdapter.getAddress());
                // Posted to the main looper instead of called here, so it runs after onReceive has
                // returned.
                Handler handler = new Handler(context.getApplicationContext().getMainLooper());
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        turnBluetoothOff(appContext);
                    }
                };
                handler.post(r);
            }
        }
    }
}
