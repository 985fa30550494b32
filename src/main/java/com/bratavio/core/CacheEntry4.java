package com.bratavio.core;

import androidx.annotation.NonNull;

public abstract class CacheEntry4 {

    /**
     * Returns a new {@link CacheEntry4}.
     */
    public static CacheEntry4 create(
            long timestamp, @NonNull CacheKey source, @NonNull CachePolicy category) {

        // Always builds a SimpleCacheEntry, and passes the arguments on without null checks.
        return new SimpleCacheEntry(timestamp, source, category);
    }

    /**
     * Returns the time of the record
     */
    public abstract long getTimestamp();

    /**
     * Returns the key of the record
     */
    @NonNull
    public abstract CacheKey getSource();

    @NonNull
    public abstract CachePolicy getCategory();

}
