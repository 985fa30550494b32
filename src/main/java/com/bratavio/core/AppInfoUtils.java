/*
 * Static helpers that ask the Android package manager, activity manager and device policy manager
 * about installed and running apps. Most of them catch failures, log through Logger2 when its flag
 * is on, and return a fallback such as -1, null, false or an empty collection. Running-app
 * discovery goes through getRunningAppsUsage. When hasMultipleRunningApps sees other apps'
 * processes, it reads getRunningAppProcesses directly; otherwise it matches installed package
 * names against the lines printed by a ps command. The launcher, home and browser checks share
 * queryActivities, which resolves an intent limited to a single package.
 */
package com.bratavio.core;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Debug;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AppInfoUtils {
    /**
     * Prefix on every log message this class writes; the text after it names the method and the
     * failing input.
     */
    private static final String TAG = "QhApplicationUtils:";
    /**
     * Package-name fragments that isOwnOrBrataVioPackage and isUserInstalledApp treat as the app's
     * own family. They are matched with contains, so a fragment may occur anywhere in a package
     * name, not only at its start.
     */
    private static final String PACKAGE_NAME_QH = "com.bratavio.";
    private static final String PACKAGE_NAME_SEQRITE = "com.seqrite";
    /**
     * Packages containing this name are excluded by isUserInstalledApp.
     */
    private static final String IDENTIFIER_GOOGLE_PLAY_SERVICES = "com.google.android.gms";

    /**
     * Returns -1 when the lookup throws, for example for a package that isn't installed. Since -1
     * never equals SYSTEM_UID, callers comparing against SYSTEM_UID treat a missing package as
     * non-system.
     */
    public static int getUid(Context context, String packageName) {
        int uid = -1;

        try {
            uid = context.getPackageManager().getApplicationInfo(packageName, 0).uid;

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getUID:Error getting uid of:"
                                                     + packageName, e);
            }
        }
        return uid;
    }

    /**
     * Returns the package's versionName, or the empty string when the package is not found.
     */
    public static final String getBuildVersion(Context context, String packageName) {
        java.lang.String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getBuildVersion:NameNotFoundException:", e);
            }
        }
        return version;
    }

    /**
     * Returns null instead of throwing when the package is not found, so callers must null-check
     * the result.
     */
    public static String getAppName(Context context, String packageName) {
        ApplicationInfo appInfo;
        PackageManager packageManager = context.getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return packageManager.getApplicationLabel(appInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getAppName:NameNotFoundException:" + packageName, e);
            }
            return null;
        }
    }
    /**
     * Flag 0 requests no extra data. A null result from the package manager is replaced by an
     * empty list, so callers can iterate without a check.
     */
    public static List<ApplicationInfo> getInstalledApplications(Context context) {
        List<ApplicationInfo> installedApplications = context.getPackageManager()
                                                             .getInstalledApplications(0);
        if (installedApplications == null) {
            return new ArrayList<ApplicationInfo>(0);
        }
        return installedApplications;
    }

    /**
     * Returns the process's total PSS as reported by Debug.MemoryInfo, which is in kilobytes. Any
     * failure, such as an unavailable activity manager, yields 0.
     */
    public static long getRamUsedByProcess(Context context, int pid) {
        long bytesUsedRam = 0;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A one-element pid array, so index 0 of the result holds that pid's figures.
            Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(new int[]{pid});
            bytesUsedRam = memoryInfoArray[0].getTotalPss();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getRamUsedByProcess:Exception:" + pid, e);
            }
        }
        return bytesUsedRam;
    }

    /**
     * Runs the ps command and returns each line of its standard output, header included. If
     * anything throws, the lines read so far are returned.
     */
    private static ArrayList<String> getPsOutput() {
        ArrayList<String> processList = new ArrayList<String>();
        Process process;
        try {
            process = Runtime.getRuntime().exec("ps");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            while (line != null) {
                processList.add(line);
                line = reader.readLine();
            }
            // Waits only after stdout has been fully drained, so ps cannot block on a full output
            // pipe while this thread waits for it.
            process.waitFor();
            reader.close();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "executeMemoryUsageCmd:Exception:", e);
            }
        }
        return processList;
    }

    /**
     * Returns null when the icon cannot be loaded.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable appIcon = null;
        try {
            appIcon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getAppIcon:Exception:", e);
            }
        }
        return appIcon;
    }

    /**
     * True only when an active device admin component belongs to the package. It is false when no
     * admins are active (null list), when none match, or on any exception.
     */
    public static final boolean isAppDeviceAdmin(Context context, String packageName) {
        boolean response = false;
        DevicePolicyManager devicePolicyManager = null;
        List<ComponentName> deviceAdminList = null;
        try {
            devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            deviceAdminList = devicePolicyManager.getActiveAdmins();
            if (deviceAdminList != null) {
                for (int i = 0; i < deviceAdminList.size(); i++) {
                    if (packageName.equals(deviceAdminList.get(i).getPackageName())) {
                        response = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "isAppDeviceAdmin:Exception:", e);
            }
        }
        return response;

    }

    /**
     * The result is null when no process passes findForegroundPackage's importance checks.
     */
    public static String getForegroundAppPackage(Context context, boolean isAdminImportnace) {
        String runningPackageName = null;

        Iterator<RunningAppProcessInfo> runningAppProcessIterator = getRunningProcessIterator(context);
        runningPackageName = findForegroundPackage(runningAppProcessIterator, isAdminImportnace);

        return runningPackageName;
    }

    /**
     * True when the process list shows more than one process, or exactly one whose uid differs
     * from this app's uid. False when only this app's own process is visible, when the list is
     * null or empty, or on error. Example: a single entry with this app's uid gives false.
     * getRunningAppsUsage uses the answer to choose between the process list and the ps fallback.
     */
    public static boolean hasMultipleRunningApps(Context context) {
        boolean againAsLollipop = false;
        ActivityManager activityManager;
        List<RunningAppProcessInfo> runningAppProcesses;
        try {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            runningAppProcesses = activityManager.getRunningAppProcesses();

            if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
                if (runningAppProcesses.size() == 1) {
                    if (runningAppProcesses.get(0).uid != (context.getApplicationInfo().uid)) {
                        againAsLollipop = true;
                    }
                } else {
                    againAsLollipop = true;
                }

            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "isRunningAppAPISupported:Exception:", e);
            }
        }
        return againAsLollipop;
    }

    public static final ComponentName getBrowserComponent(Context context, String packageName) {
        ComponentName compName = null;
        // Uri.fromParts("http", "", null) gives a bare http: URI, so only browsable activities in
        // the package that accept the http scheme match.
        List<ResolveInfo> resolveInfoList = queryActivities(context, packageName, Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE,
                                                            Uri.fromParts("http", "", null));

        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            try {
                // When several activities match, the first returned by the package manager is
                // used.
                ActivityInfo activityInfo = resolveInfoList.get(0).activityInfo;
                compName = new ComponentName(activityInfo.packageName, activityInfo.name);
            } catch (Exception e) {
                //do nothing
            }
        }
        return compName;
    }

    /**
     * Returns the path of the package's source directory (sourceDir), or null when the package is
     * not found.
     */
    public static final String getSourceDirectory(Context context, String packageName) {
        String directory = null;
        ApplicationInfo appInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            appInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getSourceDirectory:"
                                                     + packageName, e);
            }
        }
        if (appInfo != null) {
            directory = appInfo.sourceDir;
        }
        return directory;
    }

    /**
     * Falls back to the preset package name when resolution fails; a null ResolveInfo throws in
     * the next lines and is caught.
     */
    public static String getDialerPackageName(Context context) {
        String packageName = "com.android.phone";
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // The tel: URI only gives the call intent data to match against; the intent is
            // resolved, never started.
            intent.setData(Uri.parse("tel:" + "12345"));
            PackageManager pm = context.getPackageManager();
            ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            packageName = info.activityInfo.packageName;

        } catch (Exception e) {
            //do nothing
        }

        return packageName;
    }

    /**
     * Collects the package of every activity that answers MAIN/HOME. A package with several home
     * activities appears more than once. Returns an empty list on error.
     */
    public static ArrayList<String> getLauncherPackageNameList(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> launcherList = null;
        ArrayList<String> launcherPackageNameList = new ArrayList<String>();
        try {
            launcherList = manager.queryIntentActivities(intent,
                                                         0);
            for (ResolveInfo info : launcherList) {
                launcherPackageNameList.add(info.activityInfo.packageName);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getLauncherPackageNameList:Exception:", e);
            }
        }
        return launcherPackageNameList;
    }

    /**
     * True exactly when getApplicationInfo succeeds. Both not-found and any other exception give
     * false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "isAppInstalled:NameNotFoundException:" + packageName, e);
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "isAppInstalled:Exception:" + packageName, e);
            }
        }
        return false;
    }

    /**
     * Returns true whenever killBackgroundProcesses does not throw. This says nothing about
     * whether any process was actually running or was killed.
     */
    public static boolean killApp(Context context, String packageName) {
        ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        try {
            am.killBackgroundProcesses(packageName);
            return true;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "killApp:Exception:" + packageName, e);
            }
        }
        return false;
    }

    /**
     * True when the package declares at least one MAIN/HOME activity. It does not check which home
     * app is set as the default.
     */
    public static boolean isDefaultLauncher(Context context, String packageName) {
        List<ResolveInfo> launchers = queryActivities(context, packageName, Intent.ACTION_MAIN, Intent.CATEGORY_HOME,
                                                      null);
        return launchers != null && launchers.size() > 0;

    }

    /**
     * Package names of running apps without RAM figures. Their order follows the HashMap and is
     * unspecified.
     */
    public static List<String> getRunningAppPackageNames(Context context) {
        HashMap<String, Long> appsMap = getRunningAppsUsage(context, false);
        ArrayList<String> appsList = new ArrayList<String>(appsMap.size());
        appsList.addAll(appsMap.keySet());
        return appsList;
    }

    /**
     * Maps each running package to its RAM use, or to 0 when calculateRam is false. If other apps'
     * processes are visible, each process is read directly; otherwise getRunningAppsAboveLollipop
     * matches installed packages against ps output.
     */
    public static HashMap<String, Long> getRunningAppsUsage(Context context, boolean calculateRam) {
        HashMap<String, Long> appsMap = new HashMap<String, Long>();
        if (hasMultipleRunningApps(context)) {
            ActivityManager activityManager = null;
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = null;
            long bytesUsedRam = 0;
            String pkg = null;

            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            runningAppProcesses = activityManager.getRunningAppProcesses();

            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    // Reset for each process so that an entry never inherits the previous
                    // process's figure.
                    bytesUsedRam = 0;
                    // Only the first package hosted by a process is recorded. If two processes
                    // share a package, put keeps the later one's RAM. Example: processes using 100
                    // and 40 for the same package store 40.
                    pkg = processInfo.pkgList[0];
                    if (pkg != null) {

                        if (calculateRam) {
                            bytesUsedRam = getRamUsedByProcess(context, processInfo.pid);
                        }
                        appsMap.put(pkg, bytesUsedRam);
                    }
                }
            }

        } else {
            appsMap = getRunningAppsAboveLollipop(context, calculateRam);
        }

        return appsMap;

    }

    /**
     * Maps the package of each running service (at most 500 services) to its RAM, keeping only
     * packages that have a launcher activity. The first service seen for a package supplies its
     * figure. On error, the map built so far is returned.
     */
    public static HashMap<String, Long> getRunningAppsAboveMarshmallow(Context context,
                                                                       boolean calculateRam) {
        HashMap<String, Long> appsMap = new HashMap<String, Long>();
        long bytesUsedRam = 0L;
        String packageName;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(500);
            Iterator<ActivityManager.RunningServiceInfo> iterator = runningServices.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningServiceInfo prunningServiceInfo = iterator.next();
                packageName = prunningServiceInfo.service.getPackageName();
                // The containsKey check comes first, so the cost of the launcher query is paid
                // only once per package.
                if ((!appsMap.containsKey(packageName)) && (isLauncherApp(context, packageName))) {
                    if (calculateRam) {
                        bytesUsedRam = getRamUsedByProcess(context, prunningServiceInfo.pid);
                    }
                    appsMap.put(packageName, bytesUsedRam);
                }
            }

        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG + "getRunningAppsAboveMarshmallow:Exception:", e);
            }
        }
        return appsMap;
    }

    /**
     * Treats an installed package as running when any ps line contains its name. With
     * calculateRam, the RAM of every matching line's pid is added up. An exception ends the scan
     * and returns the entries found so far.
     */
    public static final HashMap<String, Long> getRunningAppsAboveLollipop(Context context,
                                                                          boolean calculateRam) {
        HashMap<String, Long> appsMap = new HashMap<String, Long>();
        try {
            List<ApplicationInfo> installedApps = getInstalledApplications(context);
            ArrayList<String> ptheProcessList = getPsOutput();
            for (ApplicationInfo applicationInfo : installedApps) {
                // Skips the framework package, whose short name is a substring of many ps lines.
                if (applicationInfo.packageName.equalsIgnoreCase("android")) {
                    continue;
                }
                long bytesUsedRam = 0L;
                boolean isRunning = false;
                // Every matching line adds its process's RAM. Example: two lines for one package
                // with 100 and 30 in use give 130.
                for (String tempProcess : ptheProcessList) {
                    if (!tempProcess.contains(applicationInfo.packageName)) {
                        continue;
                    }
                    isRunning = true;
                    // Without RAM figures, a single matching line is enough to mark the package as
                    // running.
                    if (!calculateRam) {
                        break;
                    }
                    // the second column of a ps line is the PID
                    String pid;
                    String[] columns = tempProcess.split("\\s+");
                    // Lines with two or fewer columns get a blank pid and add nothing. A
                    // non-numeric pid makes parseInt throw, which ends the whole scan in the outer
                    // catch.
                    if (columns.length > 2) {
                        pid = columns[1];
                    } else {
                        pid = " ";
                    }
                    if ((pid != null) && (!pid.trim().equals(""))) {
                        bytesUsedRam += getRamUsedByProcess(context, Integer.parseInt(pid.trim()));
                    }
                }
                if (isRunning) {
                    appsMap.put(applicationInfo.packageName, bytesUsedRam);
                }
            }
            return appsMap;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG + "getRunningAppsAboveLollipop:Exception:", e);
            }
        }
        return appsMap;

    }

    /**
     * Returns the first package whose process has importanceReasonCode 0 and is FOREGROUND, or is
     * VISIBLE when the flag is set. The first hit in iteration order wins, so with the flag on, a
     * VISIBLE process listed earlier beats a FOREGROUND one listed later.
     */
    private static String findForegroundPackage(Iterator<RunningAppProcessInfo> runningAppProcessIterator, boolean isAdminImportanec) {
        String runningPackage = null;

        while (runningAppProcessIterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = runningAppProcessIterator.next();

            if (appProcess.importanceReasonCode == 0) {
                if (RunningAppProcessInfo.IMPORTANCE_FOREGROUND == appProcess.importance) {
                    runningPackage = appProcess.pkgList[0];
                    break;
                } else if (isAdminImportanec == true && RunningAppProcessInfo.IMPORTANCE_VISIBLE == appProcess.importance) {
                    runningPackage = appProcess.pkgList[0];
                    break;
                }
            }
        }

        return runningPackage;
    }

    /**
     * True for this app's own package or for any name containing either family fragment; false for
     * null.
     */
    public static final boolean isOwnOrBrataVioPackage(Context context, String packageName) {
        boolean response = false;

        if (packageName != null) {
            if (context.getPackageName().equals(packageName)) {
                response = true;
            } else if (packageName.contains(PACKAGE_NAME_QH) || packageName.contains(PACKAGE_NAME_SEQRITE)) {
                response = true;
            }

        }

        return response;
    }

    /**
     * Lists the activities in packageName that match the action, category and optional data URI.
     * Returns null when the context is null or the query throws, and an empty list when nothing
     * matches; callers check both.
     */
    private static final List<ResolveInfo> queryActivities(Context context, String packageName, String action,
                                                           String category, Uri dataUri) {

        List<ResolveInfo> infos = null;
        if (context != null) {
            PackageManager manager = context.getPackageManager();

            Intent query = new Intent();
            query.setAction(action);
            query.addCategory(category);

            if (dataUri != null) {
                query.setData(dataUri);
            }
            // Limits resolution to the one package, so the result describes only that app's
            // activities.
            query.setPackage(packageName);

            try {
                infos = manager.queryIntentActivities(query, 0);
            } catch (Exception e) {
                //do nothing
            }
        }
        return infos;
    }

    /**
     * Never returns null; a missing process list becomes an empty iterator.
     */
    private static Iterator<RunningAppProcessInfo> getRunningProcessIterator(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return new ArrayList<RunningAppProcessInfo>(0).iterator();
        }
        return runningAppProcesses.iterator();

    }

    /**
     * Starts as true and stays true on any failure, so unknown packages are counted as system
     * apps. Otherwise it is true when the package's uid is the system uid or either the system or
     * updated-system flag is set.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        ApplicationInfo appInfo;
        boolean isSystemApp = true;

        PackageManager packageManager = context.getPackageManager();

        try {
            appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);

            if (getUid(context, appInfo.packageName) == android.os.Process.SYSTEM_UID || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                || (appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                isSystemApp = true;
            } else {
                isSystemApp = false;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "isSystemApp:Exception:" + "package:" + packageName, e);
            }

            isSystemApp = true;
        }
        return isSystemApp;
    }

    /**
     * Returns -1 for a null or blank name, or for a package that is not found; otherwise it
     * returns the package's versionCode.
     */
    public static int getVersionCode(Context context, String packageName) {

        int versionCode = -1;

        if (packageName == null || packageName.trim().equals("")) {
            return versionCode;
        }

        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);

            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("SYSTEM_UTIL", Log.WARN, TAG
                                                     + "getVersionCode:NameNotFoundException:", e);
            }
        }

        return versionCode;
    }

    /**
     * True when the package has at least one MAIN/LAUNCHER activity.
     */
    public static boolean isLauncherApp(Context context, String packageName) {
        List<ResolveInfo> launchers = queryActivities(context, packageName, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER,
                                                      null);
        return launchers != null && launchers.size() > 0;

    }

    /**
     * Uses the same http browsable query as getBrowserComponent.
     */
    public static final boolean isBrowserApp(Context context, String packageName) {
        List<ResolveInfo> resolveInfoList = queryActivities(context, packageName, Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE,
                                                            Uri.fromParts("http", "", null));
        return resolveInfoList != null && resolveInfoList.size() > 0;
    }

    /**
     * True only when every condition holds. The uid must be neither the system uid nor this app's
     * own uid, which also excludes packages sharing that uid. Neither system flag may be set, and
     * the name must contain none of the excluded fragments. A package that can't be found gets uid
     * -1 and passes the uid checks.
     */
    public static final boolean isUserInstalledApp(Context context, PackageInfo packageInfo) {
        boolean response = false;
        if (packageInfo != null && getUid(context, packageInfo.packageName) != android.os.Process.SYSTEM_UID && getUid(
                context,
                packageInfo.packageName) != getUid(context,
                                                   context.getPackageName())
            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
            && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
            && !packageInfo.packageName.contains(PACKAGE_NAME_QH) && !packageInfo.packageName.contains(PACKAGE_NAME_SEQRITE)
            && !packageInfo.applicationInfo.packageName.contains(IDENTIFIER_GOOGLE_PLAY_SERVICES)) {
            response = true;
        }
        return response;
    }

}
