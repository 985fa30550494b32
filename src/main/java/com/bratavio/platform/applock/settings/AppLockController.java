package com.bratavio.platform.applock.settings;

import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

import com.bratavio.core.Logger2;
import com.bratavio.core.PreferenceBinder;
import com.bratavio.core.PreferencesHelper;
import com.bratavio.core.ScanCallback4;
import com.bratavio.core.StringUtils3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App lock state: the protected apps (PreferenceBinder's locked set) and the apps whose lock
 * screen is up. A protected app that comes to the front gets the lock screen; the lock screen
 * takes the app off the locked list when it is passed or left.
 */
public final class AppLockController {
    public static final AppLockController instance = new AppLockController();

    /** Package shown by AppLockService for an incoming call; it stands for the dialer. */
    private static final String INCOMING_CALL = "com.qh.incoming.call";
    private static final String LOCK_SCREEN = "com.bratavio.platform.applock.temp.ScrAppLockActivity";

    /** Locked key (as asked) -> package whose lock screen is up. */
    private static final Map<String, String> lockedApps = new ConcurrentHashMap<>();
    private static volatile boolean overlayShown;
    /** App let through by the lock screen; it stays open until another app comes to the front. */
    private static volatile String passedApp;

    /** Told when the first lock is added (onSuccess) and when the last one goes (onFailure). */
    private ScanCallback4 service;

    private AppLockController() {
    }

    private static PreferenceBinder prefs(Context context) {
        if (PreferenceBinder.getInstance() == null) {
            PreferenceBinder.Companion.init(PreferencesHelper.getPreferences(context.getApplicationContext()));
        }
        return PreferenceBinder.getInstance();
    }

    public void initialize(Context context) {
        prefs(context);
    }

    public void attachService(ScanCallback4 callback) {
        this.service = callback;
    }

    public void release() {
        this.service = null;
    }

    public void clearAllLocks() {
        lockedApps.clear();
        overlayShown = false;
        passedApp = null;
    }

    public int getLockCount() {
        PreferenceBinder binder = PreferenceBinder.getInstance();
        return binder == null ? 0 : binder.getLockedAppCount();
    }

    /** Adds an app to the protected set (the new-app offer). */
    public void lockApp(String packageName) {
        if (StringUtils3.isEmpty(packageName)) {
            return;
        }
        PreferenceBinder binder = PreferenceBinder.Companion.getInstance();
        boolean first = binder.getLockedAppCount() == 0;
        binder.setAppLocked(packageName, true);
        if (first && service != null) {
            service.onSuccess();
        }
    }

    /**
     * Shows the lock screen over packageName when it is protected and no lock screen is up yet,
     * unless it is the app just let through. An empty name locks nothing.
     */
    public void lockApp(Context context, String packageName) {
        if (StringUtils3.isEmpty(packageName) || packageName.equals(context.getPackageName())) {
            return;
        }
        String target = resolvePackage(context, packageName);
        if (target != null && target.equals(passedApp)) {
            return;
        }
        passedApp = null;
        if (StringUtils3.isEmpty(target) || !prefs(context).isAppLocked(target) || overlayShown) {
            return;
        }
        lockedApps.put(packageName, target);
        overlayShown = true;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "AppLockController: locking " + target);
        }
        try {
            Intent intent = new Intent().setClassName(context, LOCK_SCREEN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("packageName", packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            overlayShown = false;
            lockedApps.remove(packageName);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 5, "AppLockController: lock screen failed " + e);
            }
        }
    }

    public void onAppForeground(Context context, String packageName, String name) {
        lockApp(context, packageName);
    }

    public void onAppUninstalled(Context context, String packageName) {
        lockedApps.remove(packageName);
        prefs(context).setAppLocked(packageName, false);
        if (getLockCount() == 0 && service != null) {
            service.onFailure();
        }
    }

    private static String resolvePackage(Context context, String packageName) {
        if (!INCOMING_CALL.equals(packageName)) {
            return packageName;
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecom == null ? null : telecom.getDefaultDialerPackage();
    }

    public static boolean isAppLocked(String packageName) {
        return packageName != null && lockedApps.containsKey(packageName);
    }

    public static String getLockedPackageName(Context context, String packageName) {
        String target = lockedApps.get(packageName);
        return target != null ? target : packageName;
    }

    public static void removeLockedApp(String packageName) {
        lockedApps.remove(packageName);
        passedApp = packageName;
    }

    public static void setOverlayShown(boolean shown) {
        overlayShown = shown;
    }
}
