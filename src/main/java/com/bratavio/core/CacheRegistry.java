/*
 * Keeps one CacheEntry3 per string key, built from the two Key2 listeners read from an AdsWrapper
 * or a zzasi source. The first successful add for a key wins, and later adds for that key return
 * at once. All map access runs inside synchronized methods of this instance.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzasi;
import com.google.android.gms.internal.ads.zzdrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CacheRegistry {
  
  private final Map<String, CacheEntry3> entries = new HashMap<>();

  CacheRegistry() {
  }
  
  public final synchronized CacheEntry3 getEntry(String key) {
    return this.entries.get(key);
  }
  
  final synchronized void addEntry(String key, AdsWrapper adWrapper) {
    if (this.entries.containsKey(key)) {
      return;
    }
    Key2 adapterListener = null;
    Key2 adListener = null;
    try {
      adapterListener = adWrapper.getAdapterListener();
      adListener = adWrapper.getAdListener();
    } catch (zzdrl zzdrlException) {
      // A failed read stores nothing and leaves the key absent, so a later add for the same key
      // can still succeed.
      return;
    }
    CacheEntry3 entry = new CacheEntry3(key, adapterListener, adListener);
    this.entries.put(key, entry);
  }
  
  final synchronized void addGmsEntry(String key, zzasi source) {
    if (this.entries.containsKey(key)) {
      return;
    }
    Key2 adapterListener = null;
    Key2 adListener = null;
    try {
      adapterListener = source.zzf();
      adListener = source.zzg();
    } catch (Throwable t) {
      return;
    }
    CacheEntry3 entry = new CacheEntry3(key, adapterListener, adListener);
    this.entries.put(key, entry);
  }

  /**
   * Not synchronized as a whole: each getEntry locks on its own, so entries may be added between
   * keys. Keys are tried in list order, so the earliest present key wins. An empty list, or one
   * with no matching key, gives null.
   */
  public final CacheEntry3 getFirstEntry(List<String> list) {
    for (String key : list) {
      CacheEntry3 entry = getEntry(key);
      if (entry != null) {
        return entry;
      }
    }
    
    return null;
  }
}
