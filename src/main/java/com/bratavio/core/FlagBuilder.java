/*
 * Turns a name and a default into a typed Flag (String, Double, Long or Boolean) by passing this
 * builder to Flag's static factories. The only public constructor takes just a URI and leaves path
 * and authority as empty strings.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.Uri;

/**
 * Creates typed flags bound to this builder's URI.
 */
public final class FlagBuilder {
    private final String prefix;
    private final boolean sticky;
    final String path;
    final Uri uri;
    final String authority;
    private final boolean skipCache;
    private final boolean multiProcess;
    private final boolean hasFlag;

    public FlagBuilder(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }

    private FlagBuilder(String unused, Uri uri, String path, String authority, boolean skipCache, boolean multiProcess, boolean hasFlag, boolean sticky, Mapper2<Context, Boolean> optional) {
        this.uri = uri;
        this.path = path;
        this.authority = authority;
        // The four boolean settings are always stored as false and prefix as null, whatever the
        // constructor receives; only uri, path and authority come from the arguments.
        this.skipCache = false;
        this.multiProcess = false;
        this.hasFlag = false;
        this.sticky = false;
        this.prefix = null;
    }

    public final Flag<String> getString(String name, String defaultValue) {
        return Flag.createStringFlag(this, name, defaultValue, true);
    }

    public final Flag<Double> getDouble(String name, double defaultValue) {
        return Flag.createDoubleFlag(this, name, defaultValue, true);
    }

    public final Flag<Long> getLong(String name, long defaultValue) {
        return Flag.createLongFlag(this, name, defaultValue, true);
    }

    public final Flag<Boolean> getBoolean(String name, boolean defaultValue) {
        return Flag.createBooleanFlag(this, name, defaultValue, true);
    }

}
