package com.bratavio.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * Values from the Gservices provider are cached in static maps. Once dirty is set, the next lookup
 * clears every cache and starts a new token.
 */
public class GservicesSettings {

    /**
     * The content:// style URL for the main table
     */
    public static final Uri CONTENT_URI =
            Uri.parse("content://com.google.android.gsf.gservices");

    /**
     * The content:// style URL for a given prefix.  Supply an argument equal to the
     * prefix to find.
     */
    private static final Uri PREFIX_URI =
            Uri.parse("content://com.google.android.gsf.gservices/prefix");

    /** Pattern used to parse boolean values. */
    public static final Pattern TRUE_PATTERN =
            Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN =
            Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    /**
     * Marks the caches as stale; checked and cleared on each lookup.
     **/
    static final AtomicBoolean dirty = new AtomicBoolean(false);
    private static final HashMap<String, Boolean> booleanCache =
            new HashMap<String, Boolean>();
    private static final HashMap<String, Integer> intCache =
            new HashMap<String, Integer>();
    private static final HashMap<String, Long> longCache =
            new HashMap<String, Long>();
    private static final HashMap<String, Float> floatCache =
            new HashMap<String, Float>();
    private static HashMap<String, String> cache = null;
    private static Object cacheToken = null;
    private static boolean prefixesLoaded = false;
    private static String[] prefixes = new String[0];

    /**
     * Look up a String in the Gservices table.
     *
     *
     * @param resolver to access the database with
     * @param name of the Gservice to look up
     * @param def not used
     * @return the Gservice String if it exists, or null
     */
    public static String getString(ContentResolver resolver, String name, String def) {
        Cursor c = null;
        Object token;
        synchronized (GservicesSettings.class) {
            if (cache == null) {
                dirty.set(false);
                cache = new HashMap<String, String>();
                // A fresh token on each reset lets cacheValue reject results from queries that
                // began before the reset.
                cacheToken = new Object();
                prefixesLoaded = false;
                // The observer is registered only once, when the cache is first created.
                resolver.registerContentObserver(CONTENT_URI, true,
                        new GservicesChangeObserver(null));
            } else if (dirty.getAndSet(false)) {
                cache.clear();
                booleanCache.clear();
                intCache.clear();
                longCache.clear();
                floatCache.clear();
                cacheToken = new Object();
                prefixesLoaded = false;
            }
            token = cacheToken;
            if (cache.containsKey(name)) {
                String value = cache.get(name);
                return value;
            }

            for (String prefix : prefixes) {
                if (name.startsWith(prefix)) {
                    // Names under a known prefix are answered only from the bulk prefix load. A
                    // miss returns null without a single-name query.
                    if (!prefixesLoaded || cache.isEmpty()) {
                        cache.putAll(queryPrefixedSettings(resolver, prefixes));
                        prefixesLoaded = true;

                        if (cache.containsKey(name)) {
                            String value = cache.get(name);
                            return value;
                        }
                    }
                    return null;
                }
            }
        }

        // The query runs outside the lock. The token captured above decides whether its result may
        // still be cached.
        c = resolver.query(CONTENT_URI, null, null, new String[]{name}, null);
        if (c == null) {
            if (c != null) {
                c.close();
            }
            return null;
        }
        try {
            if (!c.moveToFirst()) {
                // An absent name is cached as null, so repeated lookups skip the provider.
                cacheValue(token, name, null);
                return null;
            }
            // Column 1 is the value and column 0 the name, matching queryPrefixedSettings.
            String value = c.getString(1);
            if (value != null && value.equals(null)) {
                value = null;
            }
            cacheValue(token, name, value);
            return value;
        } finally {
            c.close();
        }
    }

    private static Map<String, String> queryPrefixedSettings(ContentResolver resolver,
                                                             String... prefixes) {
        Cursor c = null;

        c = resolver.query(PREFIX_URI, null, null, prefixes, null);
        Map<String, String> temp = new TreeMap<String, String>();
        // A null cursor gives an empty map, so nothing is added to the cache.
        if (c == null) {
            return temp;
        }
        try {
            while (c.moveToNext()) {
                temp.put(c.getString(0), c.getString(1));
            }
        } finally {
            c.close();
        }
        return temp;
    }

    /**
     * Store a key-value pair in the cache if token hasn't changed
     *
     * @param token token of the cache
     */
    private static void cacheValue(Object token, String key, String value) {
        synchronized (GservicesSettings.class) {
            // Identity compare: a token taken before a reset never matches, so its value is
            // dropped.
            if (token == cacheToken) {
                cache.put(key, value);
            }
        }
    }
}
