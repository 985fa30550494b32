/*
 * Callable that loads page data for one context. If the owner's cached entry is still inside
 * DEVICE_INFO_CACHING_EXPIRY_MS, the cached data seeds the PageFetcher; otherwise a fresh fetch
 * runs. The boundary is inclusive: an entry aged exactly the expiry still counts.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.concurrent.Callable;

final class CacheLoadTask implements Callable {
   final CacheOwner owner;
   final Context context;

   @Override
   public final Object call() {
      CacheEntry2 entry = (CacheEntry2)this.owner.cache.get(this.context);
      FetchResult result;
      // Reuse the cached data while it has not expired yet
      if (entry != null && entry.timestamp + DeviceInfoFlags.DEVICE_INFO_CACHING_EXPIRY_MS.get().longValue()
            >= AppContext.getClock().now()) {
         result = (new PageFetcher(this.context, entry.data)).fetch();
      } else {
         result = (new PageFetcher(this.context)).fetch();
      }

      // Runs on both paths, replacing this context's entry with the new result.
      this.owner.cache.put(this.context, new CacheEntry2(this.owner, result));
      return result;
   }

   CacheLoadTask(CacheOwner owner, Context context) {
      this.owner = owner;
      this.context = context;
   }
}
