/*
 * A ViewModel holding a live map of cache entries in insertion order, which callers change
 * directly.
 */
package com.bratavio.core;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheViewModel extends ViewModel {
    private final Map<String, CacheEntry> entries = new LinkedHashMap();

    public final Map<String, CacheEntry> getEntries() {
        return this.entries;
    }
}
