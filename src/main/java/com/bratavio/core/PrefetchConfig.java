/*
 * Immutable prefetch settings. fromJson falls back to false for a missing enable_prewarming key
 * and to an empty string for a missing prefetch_url key.
 */
package com.bratavio.core;

import org.json.JSONObject;

public final class PrefetchConfig {
   public final boolean enablePrewarming;
   public final String prefetchUrl;

   public static PrefetchConfig fromJson(JSONObject json) {
      boolean enablePrewarming = json.optBoolean("enable_prewarming", false);
      String prefetchUrl = json.optString("prefetch_url", "");
      return new PrefetchConfig(enablePrewarming, prefetchUrl);
   }

   public PrefetchConfig(boolean enablePrewarming, String prefetchUrl) {
      this.enablePrewarming = enablePrewarming;
      this.prefetchUrl = prefetchUrl;
   }
}
