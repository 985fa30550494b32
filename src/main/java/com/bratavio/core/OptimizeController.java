/*
 * Reads device memory figures and stops other packages through `AppInfoUtils`, logging failures
 * under one category. `killRunningApps2` picks a package list based on the Android version,
 * removes skipped and own packages, and kills each remaining one that is not a system app unless
 * told otherwise. It must run off the main thread and stops on thread interruption.
 */
package com.bratavio.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class OptimizeController {
       private static final String LOG_TAG = "OptimizeController: ";

       // Total RAM in kilobytes, or 0 on failure
       private static long getTotalRamKb(Context context) {
              // Shifting right by 10 divides the byte count by 1024, so 4294967296 bytes gives
              // 4194304 KB. Any exception, including a null system service, is logged at level 5
              // and yields 0.
              try {
                     ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                     ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                     activityManager.getMemoryInfo(mi);
                     return (mi.totalMem) >> 10;
              } catch (Exception e) {
                     if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable(CATEGORY, 5, LOG_TAG + "getTotalRam() : Exception", e);
                     }
              }
              return 0;
       }

       static TimeSpan getRamInfo(Context context) {
              // Reuses `TimeSpan` as a pair: `startTime` holds total RAM in KB and `endTime` holds
              // available RAM in KB, with either set to 0 if its lookup failed.
              TimeSpan timeSpan = new TimeSpan();
              timeSpan.startTime = getTotalRamKb(context);
              timeSpan.endTime = getAvailableRamKb(context);
              return timeSpan;
       }

       // Available RAM in kilobytes, or 0 on failure
       private static long getAvailableRamKb(Context context) {
              try {
                     ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                     ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                     activityManager.getMemoryInfo(mi);
                     return (mi.availMem) >> 10;
              } catch (Exception e) {
                     if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable(CATEGORY, 5, LOG_TAG + "getAvailableRam() : Exception", e);
                     }
              }
              return 0;
       }

       /**
        * Returns an empty list rather than null when no application info is available, so on
        * Android N and later `killRunningApps2` never returns null.
        */
       private static List<String> getInstalledPackageNames(Context context) {
              List<ApplicationInfo> installedAppInfo = AppInfoUtils.getInstalledApplications(context);
              List<String> pkgList = new ArrayList<>();
              if (installedAppInfo == null) {
                     return pkgList;
              }
              for (ApplicationInfo appInfo : installedAppInfo) {
                     pkgList.add(appInfo.packageName);
              }
              return pkgList;
       }

       static ArrayList<String> killRunningApps2(Context context, ArrayList<String> skipList, boolean removeProtected) throws InterruptedException {
              // Fails fast on the main thread, because the loop below calls into `AppInfoUtils`
              // once or more per package.
              if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
                     throw new RuntimeException("killRunningApps() must be called from background thread only.");
              }
              List<String> apps;
              // below Android N use the legacy lookup of running apps
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                     apps = getLegacyPackageNames(context);
              } else {
                     apps = getInstalledPackageNames(context);
              }
              // Only the legacy lookup path can reach this point with null, and the null is passed
              // back to the caller.
              if (apps == null) {
                     return null;
              }
              // Remove skipped apps from the list
              if (skipList != null) {
                     // Both removals change `apps` in place, so the list must support removal.
                     // `remove` drops only the first entry equal to this app's package name.
                     apps.removeAll(skipList);
              }
              // Remove self running package name
              apps.remove(context.getPackageName());
              final ArrayList<String> removedApps = new ArrayList<>();
              for (String packageName : apps) {
                     // Checked before each package, so an interrupt takes effect between kills.
                     // Packages already killed are not reported, because the exception replaces
                     // the return value.
                     if (Thread.currentThread().isInterrupted()) {
                            if (Logger2.loggingEnabled) {
                                   Logger2.logMessage(CATEGORY, 3, LOG_TAG + "killRunningApps() : interrupted. Throwing Interrupted exception");
                            }
                            throw new InterruptedException();
                     }
                     // skip protected apps
                     if (isProtectedApp(context, packageName) && !removeProtected) {
                            continue;
                     }

                     killApp(context, packageName);
                     // Records every package handed to `killApp`; `killApp` returns nothing, so
                     // the entry does not confirm the process stopped.
                     removedApps.add(packageName);
              }
              return removedApps;
       }

       private static boolean isProtectedApp(Context context, String packageName) {
              return AppInfoUtils.isSystemApp(context, packageName);
       }

       private static List<String> getLegacyPackageNames(Context context) {
              return AppInfoUtils.getRunningAppPackageNames(context);
       }

       private static void killApp(Context context, String packageName) {
              AppInfoUtils.killApp(context, packageName);
              return;
       }

       /**
        * Used as the log category by every `Logger2` call in this class.
        */
       private static final String CATEGORY = "OptimizationCoreSdk";
}
