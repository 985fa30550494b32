/*
 * Binder callback for a cache-removal request: it logs the package and the outcome, then tells the
 * CacheCleaner singleton the clearing finished, whether it succeeded or not.
 */
package com.bratavio.sdk.cleancache;

import android.content.pm.IPackageDataObserver;

import com.bratavio.mdrs.AppLog;

public class PackageDataObserver extends IPackageDataObserver.Stub {

  @Override
  public void onRemoveCompleted(final String packageName, final boolean succeeded) {
    if (AppLog.enabled) {
      AppLog.log("CLEAN_CACHE_JAR", 3, "PackageDataObserver:Cache is Cleaned : " + packageName + ":" + succeeded);
    }
    CacheCleaner.getInstance().onCacheCleared();
    CacheCleaner.getInstance().notifyCacheCleaned();
  }

}
