/*
 * Caches the GoogleApiAvailabilityLight result for each minimum APK version so repeated checks
 * skip the query. resolveVersion returns 0 at once for clients that do not need the services and
 * returns a cached entry when one exists, with -1 marking a miss. Otherwise it reuses a 0 cached
 * for any larger minimum version before asking the resolver, then stores the result. clearCache
 * empties the map.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.SparseIntArray;

public final class ServicesVersionCache
{
  private final SparseIntArray versionCache = new SparseIntArray();
  private com.google.android.gms.common.GoogleApiAvailabilityLight fallbackResolver;

  public ServicesVersionCache(com.google.android.gms.common.GoogleApiAvailabilityLight paramResolver)
  {
    Intrinsics.checkNotNull(paramResolver);
    this.fallbackResolver = paramResolver;
  }

  public final int resolveVersion(Context paramContext, com.google.android.gms.common.api.Api.Client paramApi)
  {
    Intrinsics.checkNotNull(paramContext);
    Intrinsics.checkNotNull(paramApi);
    if (!paramApi.requiresGooglePlayServices())
      return 0;
    int i = paramApi.getMinApkVersion();
    int j = getCachedVersion(paramContext, i);
    // k serves as both the -1 miss marker and the result. For example, with {20000: 0} cached, a
    // lookup for 15000 misses, finds key 20000 with 0, and stores and returns 0 without a query.
    int k = -1;
    if (j == k)
    {
      j = 0;
      // a larger cached key whose result is 0 answers this lookup too
      while (j < this.versionCache.size())
      {
        int m = this.versionCache.keyAt(j);
        if ((m > i) && (this.versionCache.get(m) == 0))
        {
          k = 0;
          break;
        }
        j++;
      }
      if (k == -1)
        k = fallbackResolver.isGooglePlayServicesAvailable(paramContext, i);
      // Whatever the resolver returns is cached, so later calls for this minimum version skip the
      // query until clearCache.
      this.versionCache.put(i, k);
      return k;
    }
    return j;
  }

  public final void clearCache()
  {
    this.versionCache.clear();
  }

  public final int getCachedVersion(Context paramContext, int paramInt)
  {
    return this.versionCache.get(paramInt, -1);
  }
}
