/*
 * Keeps one store for each SharedPreferences name in a static map and answers lookups from a
 * cached getAll snapshot. The snapshot is loaded on first lookup and dropped whenever the
 * preferences change; after that, every registered PreferenceListener is notified. clearInstances
 * unregisters every store's change listener and empties the map, so later calls create fresh
 * stores.
 */
package com.bratavio.core;
import androidx.collection.ArrayMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SharedPrefsStore implements ValueLookup {
    /**
     * Read and written only while holding the class lock, through getInstance and clearInstances.
     */
    private static final Map<String, SharedPrefsStore> instances = new ArrayMap<>();
    private volatile Map<String, ?> cache;
    /**
     * The cache is cleared under the lock first, so the next lookup reloads from disk. The
     * listeners are then notified while the store's own monitor is held.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (preferences, key) -> {
        synchronized (this.lock) {
            this.cache = null;
            Flag.markDirty();
        }
        synchronized (this) {
            for (PreferenceListener listener : this.listeners) {
                listener.onPreferenceChanged();
            }
        }
    };
    private final Object lock = new Object();
    private final List<PreferenceListener> listeners = new ArrayList();
    private final SharedPreferences prefs;

    private SharedPrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        sharedPreferences.registerOnSharedPreferenceChangeListener(this.changeListener);
    }

    private static SharedPreferences openPreferences(Context context, String name) {
        // Temporarily allows disk reads under StrictMode; the old policy is restored in finally
        // even if opening fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        try {
            // The "direct_boot:" prefix is always stripped, for example "direct_boot:settings"
            // opens "settings". Device-protected storage is used only when direct boot is
            // available; otherwise the normal context is used.
            if (name.startsWith("direct_boot:")) {
                if (SdkVersions.isDirectBootAvailable()) {
                    context = context.createDeviceProtectedStorageContext();
                }
                String actualName = name.substring("direct_boot:".length());
                // Mode 0 is Context.MODE_PRIVATE.
                return context.getSharedPreferences(actualName, 0);
            }
            return context.getSharedPreferences(name, 0);
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    static synchronized void clearInstances() {
        for (SharedPrefsStore store : instances.values()) {
            store.prefs.unregisterOnSharedPreferenceChangeListener(store.changeListener);
        }
        instances.clear();
    }

    static SharedPrefsStore getInstance(Context context, String str) {
        // The store is keyed and opened by the given name; openPreferences handles direct boot.
        synchronized (SharedPrefsStore.class) {
            SharedPrefsStore store = instances.get(str);
            if (store == null) {
                store = new SharedPrefsStore(openPreferences(context, str));
                instances.put(str, store);
            }
            return store;
        }
    }

    @Override
    public final Object lookup(String str) {
        // Double-checked load: the volatile cache is read once, then checked again under the lock,
        // so only one thread calls getAll after each change.
        Map<String, ?> prefsCache = this.cache;
        if (prefsCache == null) {
            synchronized (this.lock) {
                prefsCache = this.cache;
                if (prefsCache == null) {
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        Map<String, ?> all = this.prefs.getAll();
                        this.cache = all;
                        prefsCache = all;
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                }
            }
        }
        if (prefsCache != null) {
            // A key that is missing from the snapshot gives null, the same result as a key stored
            // with no value.
            return prefsCache.get(str);
        }
        return null;
    }
}
