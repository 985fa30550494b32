/*
 * Binder callback that runs once for each package whose stats were requested. Each call adds that
 * package's cache sizes to the running totals on the CacheCleaner singleton and increments its
 * processed count. When the count reaches the total package count, the cleaner is told the
 * calculation is done, sends its change notice and refreshes its display.
 */
package com.bratavio.sdk.cleancache;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.bratavio.mdrs.AppLog;
import com.bratavio.mdrs.DeviceAdminChecker;

public class PackageStatsObserver extends IPackageStatsObserver.Stub {

  @Override
  public void onGetStatsCompleted(final PackageStats stats, final boolean succeeded) {

    final CacheCleaner cacheCleaner = CacheCleaner.getInstance();

    if (AppLog.enabled) {
      AppLog.log("CLEAN_CACHE_JAR", 1, "PackageStatsObserver:internal cacheSize: " + stats.cacheSize);
    }
    cacheCleaner.setInternalCacheSize(cacheCleaner.getInternalCacheSize() + stats.cacheSize);
    if (DeviceAdminChecker.hasExternalStorage()) {
      if (AppLog.enabled) {
        AppLog.log("CLEAN_CACHE_JAR", 1, "PackageStatsObserver:external cacheSize: " + stats.externalCacheSize);
      }
      // External size is added only when external storage is present; otherwise the external total
      // keeps its previous value.
      cacheCleaner.setExternalCacheSize(cacheCleaner.getExternalCacheSize() + stats.externalCacheSize);
    } else if (AppLog.enabled) {
      AppLog.log("CLEAN_CACHE_JAR", 1, "PackageStatsObserver:cannot calculate external cache size: ");
    }

    cacheCleaner.incrementProcessedCount();

    // Completion runs only on the callback that brings the count exactly to the total, for example
    // the fifth callback of five packages.
    if (cacheCleaner.getProcessedCount() == cacheCleaner.getTotalPackages()) {
      if (AppLog.enabled) {
        AppLog.log("CLEAN_CACHE_JAR", 1, "PackageStatsObserver:Done calculating cache size");
      }
      cacheCleaner.onCalculationDone();
      cacheCleaner.notifyCacheSizeChanged();
      cacheCleaner.updateCacheDisplay();
    }

  }

}
