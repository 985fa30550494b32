/*
 * Static facade over ScanController3 and AppPermissionDb, guarded by one initialized flag.
 * initialize must succeed first, or registerCallback, getItems, sync and setOptionEnabled throw
 * IllegalStateException.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.List;

public class BlockSdk {

    private static boolean initialized;

    public static synchronized void registerCallback(ChangeListener2 changeListener) {
        if (initialized) {
            ScanController3.startScan(changeListener);
        } else {
            throw new IllegalStateException("SDK Not Initialized");
        }
    }

    public static List<AppPermissionInfo> getItems(int limit, int skip) {
        if (initialized) {
            return ScanController3.getResults(limit, skip);
        }
        throw new IllegalStateException("SDK Not Initialized");
    }

    public static void sync() {
        if (initialized) {
            // Delegates to ScanController3.stopMonitoring and nothing else.
            ScanController3.stopMonitoring();
        } else {
            throw new IllegalStateException("SDK Not Initialized");
        }
    }

    public static boolean setOptionEnabled(String id, boolean enable) {
        if (initialized) {
            // True only when setTrustStatus reports a positive count; enable maps to 1, disable
            // to 0.
            return AppPermissionDb.setTrustStatus(id, enable ? 1 : 0) > 0L;
        }
        throw new IllegalStateException("SDK Not Initialized");
    }

    /**
     * Runs without the guard and leaves the initialized flag unchanged.
     */
    public static void release() {
        ScanController3.release();
    }

    public static boolean initialize(Context context) {
        // Stores whatever init returns, so a later failed call turns the guard off again.
        return initialized = ScanController3.init(context);
    }
}
