package com.bratavio.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.bratavio.platform.license.services.LicenseInitializeService;
import com.bratavio.platform.receivers.SimStateReceiver;
import com.bratavio.platform.receivers.TimeEventReceiver;

/**
 * Registers, on the application context, the receivers whose broadcasts reach only receivers
 * registered at run time. register() (registerFirstRunReceivers() on a first run) hands
 * AppController the service modules (SubscriptionStateProvider, MainServiceManager), starts the
 * first-run licence initialisation and takes the
 * SIM/service state, time and user-switch receivers; registerExtra() (registerReceivers()) the
 * connectivity and Wi-Fi state receivers. Each set is registered once per process, so Main and the
 * splash screen may both ask for it.
 */
public final class ReceiverRegistrar {
    private static boolean registered = false;
    private static boolean extraRegistered = false;

    private ReceiverRegistrar() {
    }

    public static synchronized void register() {
        if (registered) {
            return;
        }
        // The service modules by id (getDataManager().getEntry(2) is the scan module) and the
        // manager that starts and stops them, made once per process here, where the legacy
        // splash's Bootstrap.initialize() made them.
        SubscriptionStateProvider modules = new SubscriptionStateProvider();
        AppController.getInstance().setDataManager(modules);
        AppController.getInstance().setServiceManager(new MainServiceManager(modules));
        Context context = AppController.getAppContext();
        registerReceiver(context, new SimStateReceiver(), new IntentFilter("android.intent.action.SERVICE_STATE"));
        IntentFilter timeFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        registerReceiver(context, new TimeEventReceiver(), timeFilter);
        IntentFilter userFilter = new IntentFilter(Intent.ACTION_USER_BACKGROUND);
        userFilter.addAction(Intent.ACTION_USER_FOREGROUND);
        registerReceiver(context, new UserSwitchReceiver(), userFilter);
        registered = true;
        // The first run ends once the licence components are initialised (the legacy splash
        // started them after Bootstrap.initialize()): LicenseInitializeService, started with a
        // registration type, saves the version code and the files-copy flag.
        if (PackageConfig.isFirstRun()) {
            context.startService(new Intent(context, LicenseInitializeService.class).putExtra("regType", 0));
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "ReceiverRegistrar: receivers registered");
        }
    }

    public static synchronized void registerExtra() {
        if (extraRegistered) {
            return;
        }
        Context context = AppController.getAppContext();
        registerReceiver(context, new ConnectivityReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        registerReceiver(context, new WifiStateReceiver2(), new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED"));
        extraRegistered = true;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("MAIN", 1, "ReceiverRegistrar: extra receivers registered");
        }
    }

    public static void registerFirstRunReceivers() {
        boolean made = !registered;
        register();
        // On a first load Main's start ran before the modules were made here: start them now.
        if (made) {
            AppController.getInstance().getServiceManager().onStart();
        }
    }

    public static void registerReceivers() {
        registerExtra();
    }

    // These are system broadcasts, so the receivers need not be exported to other apps.
    private static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
