/*
 * Reads key and value rows from a content provider URI into an in-memory string map and serves
 * lookups from it. getInstance keeps one loader per URI in a static map guarded by the class lock,
 * and each loader registers a content observer on its URI when it is built. getFlagMap loads the
 * map on first use with double-checked locking on flagLock and caches it in a volatile field.
 * invalidateFlagMap drops that cache, clears BooleanFlag's cache and notifies the listeners, so
 * the next read queries the provider again. clearInstances unregisters every observer and empties
 * the per-URI map.
 */
package com.bratavio.core;
import androidx.collection.ArrayMap;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentProviderConfigLoader implements ValueLookup
{

    /**
     * Returns null for any key not in the map, including while a failed load is served as an empty
     * map.
     */
    @Override
    public final Object lookup(String key)
    {
        return (String)getFlagMap().get(key);
    }

    private ContentProviderConfigLoader(ContentResolver contentresolver, Uri uri)
    {
        contentObserver = new SettingsObserver(this, null);
        flagLock = new Object();
        flagListeners = new ArrayList<>();
        ArgChecks.checkNotNull(contentresolver);
        ArgChecks.checkNotNull(uri);
        resolver = contentresolver;
        this.uri = uri;
        resolver.registerContentObserver(uri, false, contentObserver);
    }

    static synchronized void clearInstances()
    {
        for (ContentProviderConfigLoader configurationcontentloader : instances.values())
        {
            configurationcontentloader.resolver.unregisterContentObserver(configurationcontentloader.contentObserver);
        }

        instances.clear();
    }

    /**
     * Returns null when building the loader throws SecurityException; nothing is stored then, so a
     * later call tries again.
     */
    public static ContentProviderConfigLoader getInstance(ContentResolver contentresolver, Uri uri)
    {
        synchronized (ContentProviderConfigLoader.class)
        {
            Map<Uri, ContentProviderConfigLoader> map = instances;
            ContentProviderConfigLoader contentProviderConfigLoader = map.get(uri);
            if (contentProviderConfigLoader == null)
            {
                try
                {
                    contentProviderConfigLoader = new ContentProviderConfigLoader(contentresolver, uri);
                }
                catch (SecurityException securityexception)
                {
                    return contentProviderConfigLoader;
                }
                try
                {
                    map.put(uri, contentProviderConfigLoader);
                }
                catch (SecurityException securityexception)
                {
                }
            }
            return contentProviderConfigLoader;
        }
    }

    /**
     * Queries through CallRunner with disk reads allowed on this thread, and the finally block
     * restores the previous StrictMode policy. Up to 256 rows go into an ArrayMap, and larger
     * results go into a HashMap sized to the row count with load factor 1. If a key repeats, the
     * last row wins. A null cursor or zero rows give an empty map, while the caught exceptions
     * give null.
     */
    private final Map<String, String> fetchFlagMap()
    {
        StrictMode.ThreadPolicy threadpolicy = StrictMode.allowThreadDiskReads();
        try
        {
            return CallRunner.run(() -> {
                Cursor cursor = resolver.query(uri, PROJECTION, null, null, null);
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                Map<String, String> map;
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    if (count <= 256)
                    {
                        map = new ArrayMap<>(count);
                    } else
                    {
                        map = new HashMap<>(count, 1.0F);
                    }
                    while (cursor.moveToNext())
                    {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                } finally {
                    // The cursor is closed even when reading a row throws.
                    cursor.close();
                }
                return map;
            });
        }
        catch (SecurityException | SQLiteException | IllegalStateException e)
        {
            Log.e("ConfigurationContentLoader", "PhenotypeFlag unable to load ContentProvider, using default values");
            return null;
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }


    /**
     * A failed load stores null, so nothing is cached and the next call queries again, while
     * callers get an empty map in the meantime; an empty map from a successful query is cached.
     */
    public final Map<String, String> getFlagMap()
    {
        // Loaded lazily once and cached until invalidated
        Map<String, String> map = flagMap;
        if (map == null)
        {
            synchronized (flagLock)
            {
                // Checks again under the lock so that only one thread queries when several see an
                // empty cache.
                map = flagMap;
                if (map == null)
                {
                    map = fetchFlagMap();
                    flagMap = map;
                }
            }
        }
        if (map != null)
        {
            return map;
        }
        else
        {
            return Collections.emptyMap();
        }
    }

    /**
     * The cache is cleared under flagLock before listeners run, so a listener that reads flags
     * triggers a fresh load.
     */
    public final void invalidateFlagMap()
    {
        synchronized (flagLock)
        {
            flagMap = null;
            BooleanFlag.invalidateCache();
        }
        // Listeners are notified under the instance lock, which is separate from flagLock.
        synchronized (this)
        {
            for (PreferenceListener flagprovider : flagListeners)
            {
                flagprovider.onFlagsChanged();
            }
        }
    }

    private static final Map<Uri, ContentProviderConfigLoader> instances = new ArrayMap<>();
    private static final String PROJECTION[] = {
        "key", "value"
    };
    private final ContentObserver contentObserver;
    private final ContentResolver resolver;
    private final Uri uri;
    private volatile Map<String, String> flagMap;
    private final Object flagLock;
    private final List<PreferenceListener> flagListeners;

}
