package com.bratavio.sdk.networkmonitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

import com.bratavio.core.AppController;

import java.util.HashMap;
import java.util.Map;

/**
 * Data use per app: books what each installed app sent and received since its last reading
 * (TrafficStats by app uid) in the PREF_NM_APP_USAGE store, keyed by package name. A new app is
 * counted from its install on; a hotspot change takes a reading, as tethered traffic is no app's.
 */
public final class PackageEventManager {
    static final String PREFS = "PREF_NM_APP_USAGE";
    private static final PackageEventManager INSTANCE = new PackageEventManager();
    private final Map<String, Long> lastBytes = new HashMap<>();

    private PackageEventManager() {
    }

    public static PackageEventManager getInstance() {
        return INSTANCE;
    }

    /** Takes a reading for every installed app. */
    public synchronized void refresh() {
        Context context = AppController.getAppContext();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            book(context, info.packageName, readCounters(info.uid));
        }
    }

    /** The new app's reading so far is its starting point; nothing is booked for it yet. */
    public synchronized void onPackageAdded(String packageName) {
        try {
            int uid = AppController.getAppContext().getPackageManager().getApplicationInfo(packageName, 0).uid;
            lastBytes.put(packageName, readCounters(uid));
        } catch (PackageManager.NameNotFoundException e) {
            lastBytes.remove(packageName);
        }
    }

    public void onWifiApStateChanged() {
        refresh();
    }

    private static long readCounters(int uid) {
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        return (rx < 0 || tx < 0) ? -1 : rx + tx;
    }

    /** Same rule as NetworkMonitorManager.book: a lower reading means the counters restarted. */
    void book(Context context, String packageName, long bytes) {
        if (bytes < 0) {
            return;
        }
        Long last = lastBytes.put(packageName, bytes);
        long used = (last == null || last < 0) ? 0 : (bytes >= last ? bytes - last : bytes);
        if (used > 0) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            prefs.edit().putLong(packageName, prefs.getLong(packageName, 0) + used).apply();
        }
    }
}
