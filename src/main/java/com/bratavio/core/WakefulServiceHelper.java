/*
 * Starts a service while holding a shared wake lock and releases the lock when the service reports
 * the intent done. startWakefulService marks the intent with a boolean extra and acquires the lock
 * with a one-minute timeout, and completeWakefulIntent clears the mark and releases once. Both
 * methods take LOCK, so marking and lock counting stay paired.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class WakefulServiceHelper {
    private static final long WAKE_LOCK_TIMEOUT;
    private static final Object LOCK;
    private static PrimaryController wakeLock;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (LOCK) {
            acquireWakeLock(context);
            // If the intent already carried the mark, no further acquire is made, so resending a
            // marked intent adds no second hold for the single release that completeWakefulIntent
            // performs.
            boolean replaceIntent = isWakefulIntent(intent);
            setWakefulIntent(intent, true);
            ComponentName component = context.startService(intent);
            if (component == null) {
                return null;
            } else {
                if (!replaceIntent) {
                    wakeLock.acquire(WAKE_LOCK_TIMEOUT);
                }

                return component;
            }
        }
    }

    static boolean isWakefulIntent(Intent bundle) {
        return bundle.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
    }

    /**
     * The lock is created once on first use, with reference counting turned on, so each acquire
     * needs its own release.
     */
    private static void acquireWakeLock(Context context) {
        if (wakeLock == null) {
            PrimaryController wakeLock = new PrimaryController(context, 1, "wake:com.google.firebase.iid.WakeLockHolder");
            WakefulServiceHelper.wakeLock = wakeLock;
            wakeLock.setReferenceCounted(true);
        }
    }

    public static void completeWakefulIntent(Intent intent) {
        synchronized (LOCK) {
            // Only a marked intent causes a release, and unmarking it first means a repeated call
            // with the same intent does not release twice.
            if (wakeLock != null && isWakefulIntent(intent)) {
                setWakefulIntent(intent, false);
                wakeLock.release();
            }

        }
    }

    private static void setWakefulIntent(Intent intent, boolean mark) {
        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", mark);
    }

    static {
        WAKE_LOCK_TIMEOUT = TimeUnit.MINUTES.toMillis(1L);
        LOCK = new Object();
        wakeLock = null;
    }
}
