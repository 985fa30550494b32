/*
 * Static helpers that answer questions about installed and running Android apps by querying
 * PackageManager and ActivityManager for a given package name. Running apps are found by
 * getRunningAppProcesses, which uses the ActivityManager process list when
 * isRunningAppAPISupported says that list shows other apps, and otherwise falls back to
 * getRunningAppsAboveLollipop, which matches installed package names against the lines printed by
 * the shell command ps. Memory figures come from getRamUsedByProcess per process id and are summed
 * per package. The class holds no mutable state; most lookups log failures through QhErrorLog and
 * return a default value (empty string, null, false, -1, 0 or an empty collection) instead of
 * throwing.
 */
package com.bratavio.lib.util.system;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Debug.MemoryInfo;

import com.bratavio.lib.logger.QhErrorLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class QhApplicationUtils {
	
	/**
	 * Return values of getInstallSource; any installer other than the two matched there maps to
	 * unknown.
	 */
	public static final int INSTALL_SOURCE_UNKNOWN=0;
	public static final int INSTALL_SOURCE_GOOGLE_PLAY_STORE=1;
	
	/**
	 * Apps whose uid equals this value are treated as system apps by isSystemApp and excluded by
	 * both isQualifiedPackage overloads.
	 */
	private static final int SYSTEM_UID=1000;
	/**
	 * Matched by substring, so any package whose name merely contains this text counts as one of
	 * ours in isQhApp and is excluded by isQualifiedPackage.
	 */
	private static final String PACKAGE_NAME_QH="com.bratavio";
	private static final String PACKAGE_NAME_SEQRITE="com.seqrite";
	private static final String IDENTIFIER_GOOGLE_PLAY_SERVICES="com.google.android.gms";
	
	/**
	 * Private constructor: only the static methods are meant to be used.
	 */
	private QhApplicationUtils(){}
	
	/**
	 * Returns the versionName of the package, or the empty string when the package is not
	 * installed; the failure is logged rather than thrown.
	 */
	public static final String getBuildVersion(Context context, String packageName){
		String ver = "";

		try {
			PackageManager pkm = context.getPackageManager();
			/** To get build version */
			ver = pkm.getPackageInfo(packageName, 0).versionName;
		} catch (NameNotFoundException exception) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5,
					"Exception occurred while fetching app build version.",
					exception);
		}

		return ver;
	}
	
	/**
	 * True only when the FLAG_EXTERNAL_STORAGE bit is set in this app's own ApplicationInfo flags;
	 * isAppOnInternalMemory(ApplicationInfo) tests the same bit the other way round.
	 */
	public static final boolean isAppOnSdCard(Context context)
	{
	    return ( context.getApplicationInfo( ).flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE ) == ApplicationInfo.FLAG_EXTERNAL_STORAGE;
	}
	
	/**
	 * Scans the active device admin components and returns true if any belongs to the package; a
	 * null admin list, an API level below 9 or any exception all yield false.
	 */
	public static final boolean isAppDeviceAdmin(Context context, String packageName) {
		int apilvl = android.os.Build.VERSION.SDK_INT;
		boolean isDeviceAdmin = false;

		try {
			if (apilvl >= 9) {
				DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
				List<ComponentName> listAdmins = dpm.getActiveAdmins();
				if (listAdmins == null) {
					return isDeviceAdmin;
				}

				for (int i = 0; i < listAdmins.size(); i++) {
					String compPackage = listAdmins.get(i).getPackageName();
					if (packageName.equals(compPackage)) {
						isDeviceAdmin = true;
						break;
					}
				}			
			}
		} catch (Exception exception) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5,
					exception.getMessage());
		}

		return isDeviceAdmin;
	}
	
	/**
	 * Returns null when the icon cannot be loaded, for example for an unknown package.
	 */
	public static final Drawable getAppIcon(Context context, String packageName){
		Drawable icon = null;

		try {
			PackageManager pkm = context.getPackageManager();
			icon = pkm.getApplicationIcon(packageName);
		} catch (Exception exception) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5,
					exception.getMessage());
		}

		return icon;
	}

	/**
	 * Returns -1 when the package cannot be looked up, so callers comparing uids must allow for -1
	 * on both sides.
	 */
	public static int getUID(Context context, String packageName) {
		int uid = -1;
		try {
			PackageManager pkm = context.getPackageManager();
			ApplicationInfo appInfo = pkm.getApplicationInfo(packageName, 0);
			uid = appInfo.uid;
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, "Error getting uid of app: "+ packageName, e);
		}
		return uid;
	}

	/**
	 * Checks whether the pkgInfo corresponds to a qualified app.
	 * @param pkgInfo
	 * @return True for non system and non Quick Heal applications else returns false
	 */
	public static final boolean isQualifiedPackage(Context context, PackageInfo pkgInfo) {
		// The applicationInfo of the PackageInfo is dereferenced below, so it must be present.
		// Every test must pass: not the system uid, not this app's uid, neither system flag set,
		// and the name contains none of the three excluded substrings.
		if(pkgInfo == null) return false;
		return (getUID(context, pkgInfo.packageName) != SYSTEM_UID
					&& getUID(context, pkgInfo.packageName) != getUID(context, context.getPackageName())
					&& (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
					&& !pkgInfo.packageName.contains(PACKAGE_NAME_QH)
					&& !pkgInfo.packageName.contains(PACKAGE_NAME_SEQRITE)
					&& !pkgInfo.applicationInfo.packageName.contains(IDENTIFIER_GOOGLE_PLAY_SERVICES));
	}

	/**
	 * Get the details of installed app and check whether the app is a system
	 * app.
	 * 
	 * @param pkgName
	 *            Used to get the details of installed app.
	 * @return True: If app is a system app else false.
	 */
	public static boolean isSystemApp(Context context, String pkgName) {
		// Starts as true so that a failed lookup reports the package as a system app; callers that
		// filter out system apps will therefore also drop unknown packages.
		boolean isSystemApp = true;
		PackageManager pkgMgr = context.getPackageManager();
		try {
			ApplicationInfo info = pkgMgr
					.getApplicationInfo(pkgName,
							PackageManager.GET_META_DATA);

			// The uid comes from a second lookup through getUID rather than from info.uid; the app
			// counts as system if it has the system uid or either system flag, e.g. an updated
			// preinstalled app has FLAG_UPDATED_SYSTEM_APP and returns true.
			int uid = getUID(context, info.packageName);
			if (uid == SYSTEM_UID || (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0
					|| (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
				isSystemApp = true;
			} else
				isSystemApp = false;
		} catch (Exception e1) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5,
					"BatteryUIHelper: Failed to get ApplicationInfo in isSystemApp() for package="
							+ pkgName, e1);
		}
		return isSystemApp;
	}
	
	/**
	 * A null name gives false; this app's own package gives true; otherwise the result is true
	 * only if the name contains one of the two company substrings.
	 */
	public static final boolean isQhApp(Context context, String packageName){
		boolean result = true;
		if (packageName != null) {
			// Check if the current application is ours (we filter it out)
			if (!context.getPackageName().equals(packageName)) {
				if (!packageName.contains(PACKAGE_NAME_QH) && !packageName.contains(PACKAGE_NAME_SEQRITE)) {
					result = false;
				}
			}
		}else{
			result = false;
		}
		return result;
	}
	
	/**
	 * Returns true whenever the ActivityManager call did not throw, which does not prove any
	 * process actually ended.
	 */
	public static final boolean killApp(Context context, String packageName){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		try {
			QhErrorLog.addEntry("SYSTEM_UTIL",
					1, "BatteryUIHelper: Trying to kill app = "
							+ packageName);

			// Below FROYO restartPackage is used; from FROYO on killBackgroundProcesses is used,
			// which needs the KILL_BACKGROUND_PROCESSES permission.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
				am.restartPackage(packageName);
			} else {
				am.killBackgroundProcesses(packageName);
			}
			QhErrorLog.addEntry("SYSTEM_UTIL",
					1,
					"BatteryUIHelper: Successfully killed app = "
							+ packageName);
			return true;
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL",
					5, "BatteryUIHelper: Error killing app = "
							+ packageName, e);
		}
		return false;
	}
	
	/**
	 * Maps package name to memory in kilobytes, or to 0 when withMemInfo is false; an empty map
	 * means nothing was found or the lookup failed.
	 */
	public static final HashMap<String, Long> getRunningAppProcesses(Context context, boolean withMemInfo) {
		QhErrorLog.addEntry("SYSTEM_UTIL", 1, "getRunningAppProcesses() with memInfo=" + withMemInfo);
		HashMap<String,Long> items = new HashMap<String, Long>();
		// When the platform process list only shows this app, the ps-based fallback is used
		// instead, as chosen by isRunningAppAPISupported.
		if(isRunningAppAPISupported(context)){
			QhErrorLog.addEntry("SYSTEM_UTIL", 1, "getRunningAppProcesses() below LOLLIPOP_MR1");
			ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> processes=activityManager.getRunningAppProcesses();
			if(processes!=null){
				for(RunningAppProcessInfo info:processes){
					// Only the first package of each process is used as the key. If several
					// processes share that first package, the later process overwrites the earlier
					// value instead of adding to it, unlike the ps path.
					String packageName = info.pkgList[0];
					if(packageName!=null){
						long processRamUsage = 0;
						if(withMemInfo){
							processRamUsage = getRamUsedByProcess(context, info.pid);
						}
						items.put(packageName, processRamUsage);
					}
				}
			}
		}else{
			QhErrorLog.addEntry("SYSTEM_UTIL", 1, "getRunningAppProcesses() LOLLIPOP_MR1 or above");
			items = getRunningAppsAboveLollipop(context, withMemInfo);
		}
		
		return items;
	}
	
	/**
	 * Asks ActivityManager for one pid and returns its total PSS, which Debug.MemoryInfo reports
	 * in kilobytes; any failure gives 0.
	 */
	public static final long getRamUsedByProcess(Context context, int pid){
		int[] memName = new int[1];
		memName[0] = pid;
		long ramUsed=0;
		try {
			ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			MemoryInfo memoryInfo = activityManager.getProcessMemoryInfo(memName)[0];
			ramUsed = memoryInfo.getTotalPss();
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, "Failed to get memory for running process : "+pid, e);
		}
		return ramUsed;
	}
	
	/**
	 * Checks every installed app against every ps line, so the cost grows with apps times lines.
	 * An app is listed when at least one line contains its package name, and with withMemInfo its
	 * PSS is summed over all matching lines.
	 */
	public static final HashMap<String,Long> getRunningAppsAboveLollipop(Context context, boolean withMemInfo){
		QhErrorLog.addEntry("SYSTEM_UTIL",1, "getRunningAppsAboveLollipop() with memInfo=" + withMemInfo);
		HashMap<String,Long> items = new HashMap<String, Long>();
		try{
			List<ApplicationInfo> allApps = getInstalledApps(context);
			ArrayList<String> memoryUsageLines = executeMemoryUsageCmd();
			for(ApplicationInfo app: allApps){
				// The "android" framework package is skipped.
				if(app.packageName.equalsIgnoreCase("android")) continue;
				
				long processRamUsage = 0;
				boolean appFound = false;
				for(String line : memoryUsageLines){
					if(line.contains(app.packageName)){
						if(!withMemInfo){
							appFound = true;
							break;
						}else{
							String pid=" ";
							// Columns are split on runs of whitespace and the second column is
							// read as the pid, e.g. "u0_a12   1234   456 ..." gives "1234"; lines
							// with fewer than three columns leave pid as a blank and add no
							// memory.
							String[] delimitedStrings = line.split("\\s+");
							if(delimitedStrings.length > 2){
								pid = delimitedStrings[1];
							}
							if(pid != null && !pid.trim().equals("")){
								// A non-numeric second column makes parseInt throw, which lands in
								// the outer catch and stops the whole scan, returning only the
								// packages already collected.
								processRamUsage += getRamUsedByProcess(context, Integer.parseInt(pid.trim()));
								appFound = true;
							}else{
								// Without a usable pid the app still counts as running, just with
								// no memory added.
								appFound = true;
							}
						}
					}
				}
				if(appFound){
					items.put(app.packageName, processRamUsage);
					QhErrorLog.addEntry("SYSTEM_UTIL",1, "Ram used by "+app.packageName + " [KB] = "+processRamUsage);
				}
			}
		}catch(Exception e){
			QhErrorLog.addEntry("SYSTEM_UTIL",5, "getRunningAppsAboveLollipop() exception:" + e);
		}
		QhErrorLog.addEntry("SYSTEM_UTIL", 1, "getRunningAppsAboveLollipop() returning size="+items.size());
		return items;
	}
	
	public static final List<ApplicationInfo> getInstalledApps(Context context) {
		PackageManager packageManager = context.getPackageManager();
	    // Flags 0 request no extra metadata; the list is replaced by an empty one on null so
	    // callers can iterate without a null check.
	    List<ApplicationInfo> list = packageManager.getInstalledApplications(0);
		if(list==null){
			QhErrorLog.addEntry("SYSTEM_UTIL",1, "installed apps list is empty");
			list=new ArrayList<ApplicationInfo>(0);
		}
		return list;
	    
	}
	
	/**
	 * Returns every line of ps output, including its header line, or an empty list if the command
	 * cannot be started or read.
	 */
	private static final ArrayList<String> executeMemoryUsageCmd() {
		QhErrorLog.addEntry("SYSTEM_UTIL",
				1, "BatteryUIHelper: executeMemoryUsageCmnd()");
		final ArrayList<String> memoryUsageLines = new ArrayList<String>();
		try {
			Process memoryUsageCmd = Runtime.getRuntime().exec("ps");
			BufferedReader br = new BufferedReader(new InputStreamReader(
					memoryUsageCmd.getInputStream()));
			// The output is read fully before waitFor so the child process never blocks on a full
			// output pipe.
			String readLine = br.readLine();
			while (readLine != null) {
				memoryUsageLines.add(readLine);
				readLine = br.readLine();
			}
			memoryUsageCmd.waitFor();
			br.close();
		} catch (IOException e) {
			QhErrorLog.addEntry("SYSTEM_UTIL",
					5,
					"BatteryUIHelper: executeMemoryUsageCmnd() exception:" + e);
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL",
					5,
					"BatteryUIHelper: executeMemoryUsageCmnd() exception:" + e);
		}
		return memoryUsageLines;
	}
	
	/**
	 * Builds the full running list with no memory data and does a linear search; the result is
	 * logged either way.
	 */
	public static final boolean isAppRunning(Context context, String packageName){
		List<String> runningApps=getRunningAppsPackageName(context);
		boolean result=false;
		for(String item: runningApps){
			if(packageName.equals(item)){
				result=true;
				QhErrorLog.addEntry("SYSTEM_UTIL",
						1, "App is running: " + packageName);
				break;
			}
		}
		if(!result){
			QhErrorLog.addEntry("SYSTEM_UTIL",
					1, "App is not running: " + packageName);
		}
		return result;
	}
	
	/**
	 * Only the keys of the running-process map are kept, so memory is never measured here.
	 */
	public static final List<String> getRunningAppsPackageName(Context context) {
		QhErrorLog.addEntry("SYSTEM_UTIL", 1, "getRunningAppsPackageName()");
		HashMap<String, Long> processes = QhApplicationUtils.getRunningAppProcesses(context, false);
		ArrayList<String> items = new ArrayList<String>(processes.size());
		items.addAll(processes.keySet());
		return items;
	}
	
	/**
	 * Falls back to the default phone package name when no activity resolves; a null ResolveInfo
	 * throws inside the try and is silently ignored, keeping that default.
	 */
	public static final String getPhoneAppPackageName(Context context){
		String phoneApp = "com.android.phone";
		try {
			Intent dialerIntent=new Intent(Intent.ACTION_CALL);
			// A tel: URI is attached so the ACTION_CALL intent matches activities that handle
			// telephone numbers.
			dialerIntent.setData(Uri.parse("tel:12345"));
			ResolveInfo resInfo=context.getPackageManager().resolveActivity(dialerIntent, PackageManager.MATCH_DEFAULT_ONLY);
			phoneApp=resInfo.activityInfo.packageName;
		} catch (Exception e) {
		}
		return phoneApp;
	}
	
	/**
	 * Same pid extraction as getRunningAppsAboveLollipop, applied to caller-supplied ps lines. The
	 * compound += narrows each long PSS value to int, and a non-numeric pid column throws
	 * NumberFormatException out to the caller.
	 */
	public static final int getAppRAMUsage(Context context, String packageName, ArrayList<String> memoryUsageLines) {
		int fRAMUsage = 0;
		for (int i = 0; i < memoryUsageLines.size(); i++) {
			if (memoryUsageLines.get(i).contains(packageName)) {
				String pid = " ";
				String[] delimitedStrings = memoryUsageLines.get(i).split("\\s+");
				if (delimitedStrings.length > 2) {
					pid = delimitedStrings[1];
				}
				if (pid != null && !pid.trim().equals("")) {
					fRAMUsage += getRamUsedByProcess(context, Integer.parseInt(pid.trim()));
				}
			}
		}
		return fRAMUsage;
	}
	
	/**
	 * Any exception, not only a missing package, reports the app as not installed.
	 */
	public static final boolean isAppInstalled(Context context, String applicationName) {
		PackageManager packageManager = context.getPackageManager();
		boolean result = true;
		try {
			packageManager.getApplicationInfo(applicationName, PackageManager.GET_META_DATA);
			QhErrorLog.addEntry("SYSTEM_UTIL", 1, "App is installed: " + applicationName);
		} catch (NameNotFoundException e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 1, "App is not installed: " + applicationName);
			result = false;
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, "Error checking whether app is installed: " + applicationName,e);
			result = false;
		}
		return result;
	}
	
	/**
	 * Returns the user-visible label, or null when the package is not found.
	 */
	public static final String getAppName(Context context, String packageName){
		PackageManager packageManager = context.getPackageManager();
		CharSequence appName = null;
		try {
            ApplicationInfo appinfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = packageManager.getApplicationLabel(appinfo);
            QhErrorLog.addEntry("SYSTEM_UTIL", 1, "App name = " + appName + " for package = " + packageName);
        }catch (NameNotFoundException e) {
        	String errMessage="Error getting app name for package: " + packageName;
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, errMessage);
		} 
		return appName!=null ? appName.toString() : null;
	}
	
	/**
	 * Reads the install location declared for the app. It cannot determine whether the app is already installed on SD card.
	 * @param applicationInfo ApplicationInfo which is to be checked.
	 * @return true if the declared install location is 0, else false.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP) public static final boolean canAppBeInstalledOnSdCard(ApplicationInfo applicationInfo){
		boolean installOnInternalMemory = false;
		
		try {
			Field field = ApplicationInfo.class.getField("installLocation");
			
			installOnInternalMemory = field.getInt(applicationInfo) == 0;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		return installOnInternalMemory;
	}
	
	/**
	 * An unknown package yields false, the same result as an app that lives on external storage.
	 */
	public static final boolean isAppOnInternalMemory(Context context, String packageName) {
		boolean inInternalMemory = false;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
			inInternalMemory = isAppOnInternalMemory(ai);
		} catch (NameNotFoundException e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 1, packageName + " not found");
		}	
		return inInternalMemory;
	}

	public static final boolean isAppOnInternalMemory(ApplicationInfo applicationInfo) {
		return (applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != ApplicationInfo.FLAG_EXTERNAL_STORAGE;
	}

	/**
	 * Same rules as the PackageInfo overload, but the uid is read directly from info.uid, so only
	 * this app's own uid needs a lookup.
	 */
	public static boolean isQualifiedPackage(Context context, ApplicationInfo info) {
		if(info == null) return false;
		return (info.uid != SYSTEM_UID
					&& info.uid != getUID(context, context.getPackageName())
					&& (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
					&& !info.packageName.contains(PACKAGE_NAME_QH)
					&& !info.packageName.contains(PACKAGE_NAME_SEQRITE)
					&& !info.packageName.contains(IDENTIFIER_GOOGLE_PLAY_SERVICES));
	}
	
	/**
	 * Returns the path of the installed package file, or null when the package is unknown.
	 */
	public static final String getSourceDirectory(Context context, String packageName){
		ApplicationInfo info=null;
		try {
			PackageManager pkm=context.getPackageManager();
			info=pkm.getApplicationInfo(packageName, 0);
		} catch (NameNotFoundException e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, "getSourceDirectory :" + packageName + " not found");
		}
		return info!=null? info.sourceDir: null;
	}
	
	/**
	 * Passes maxResult straight to ActivityManager.getRunningTasks; no error handling, so a
	 * failure there reaches the caller.
	 */
	public static List<RunningTaskInfo> getRunningTasks(Context context, int maxResult){
		ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		return activityManager.getRunningTasks(maxResult);
	}
	
	/**
	 * Returns the first foreground package, or the first visible one when visibleProcessAllowed,
	 * in ActivityManager list order; null when none qualifies.
	 */
	public static String getRunningAppPackageName(Context context, boolean visibleProcessAllowed){
		Iterator<RunningAppProcessInfo> processInfos=getRunningAppProcessInfo(context);
		return getRunningAppPackageName(processInfos, visibleProcessAllowed);
	}
	
	/**
	 * Skips the first list entry whatever its importance, then applies the same search to the rest
	 * through the same iterator.
	 */
	public static String getSecondRunningAppPackageName(Context context, boolean visibleProcessAllowed){
		Iterator<RunningAppProcessInfo> processInfos=getRunningAppProcessInfo(context);
		// Skip the first process
		if (processInfos.hasNext()) {
			processInfos.next();
		}
		return getRunningAppPackageName(processInfos, visibleProcessAllowed);
	}
	
	/**
	 * Wraps a null process list in an empty one so both callers can iterate safely.
	 */
	private static Iterator<RunningAppProcessInfo> getRunningAppProcessInfo(Context context){
		ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcessInfos=activityManager.getRunningAppProcesses();
		if(appProcessInfos==null){
			appProcessInfos=new ArrayList<RunningAppProcessInfo>(0);
		}
		return appProcessInfos.iterator();
	}
	
	private static String getRunningAppPackageName(Iterator<RunningAppProcessInfo> processInfos, boolean visibleProcessAllowed) {
		String fRunningAppName = null;
		while (processInfos.hasNext()) {
			RunningAppProcessInfo processInfo = processInfos.next();
			// Processes with any known importance reason are skipped, so only entries whose
			// importance has no stated reason can be returned.
			if (processInfo.importanceReasonCode != RunningAppProcessInfo.REASON_UNKNOWN)
				continue;
			// The first match ends the search, so a foreground process later in the list loses to
			// a visible one earlier when visible ones are allowed.
			if (RunningAppProcessInfo.IMPORTANCE_FOREGROUND == processInfo.importance) {
				fRunningAppName = processInfo.pkgList[0];
				break;
			} else if (visibleProcessAllowed && RunningAppProcessInfo.IMPORTANCE_VISIBLE == processInfo.importance) {
				fRunningAppName = processInfo.pkgList[0];
				break;
			}
		}
		return fRunningAppName;
	}
	
	/**
	 * True when the platform list has more than one process, or one process that belongs to
	 * another uid; false when it is null, empty, holds only this app's process, or the call
	 * throws. Only in the true case does getRunningAppProcesses trust the ActivityManager list.
	 */
	public static boolean isRunningAppAPISupported(Context context){
		try{
			ActivityManager activityManager=(ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			List<RunningAppProcessInfo> processes=activityManager.getRunningAppProcesses();
			if(processes!=null && processes.size()>0){
				return processes.size()!=1 || processes.get(0).uid!=context.getApplicationInfo().uid;
			}
		}catch(Exception e){
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, 
					"QhApplicationUtil.isRunningAppAPISupported() : Error while checking running API supported or not",e);
		}
		return false;
	}
	
	/**
	 * Returns null when the package is not found; metadata is included in the returned info.
	 */
	public static final ApplicationInfo getApplicationInfo(Context context, String packageName){
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, "getSourceDirectory :" + packageName + " not found");
		}
		return applicationInfo;
	}
	
	/**
	 * Lists the package of every activity that answers the home-screen intent, so several
	 * launchers give several entries, and a package with two such activities appears twice.
	 */
	public static final ArrayList<String> getLauncherPackageNameList(Context context){
		QhErrorLog.addEntry("SYSTEM_UTIL", 3, "getLauncherPackageNames()");
		
		Intent homeScreenIntent = new Intent();
		String action = "android.intent.action.MAIN";
		String category = "android.intent.category.HOME";
		homeScreenIntent.setAction(action);
		homeScreenIntent.addCategory(category);
		PackageManager packageManager = context.getPackageManager();
		
		ArrayList<String> launcherPackageNameList = new ArrayList<String>();
		try{
			List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(homeScreenIntent, 0);
			
			for(ResolveInfo resolveInfo : resolveInfos){
				launcherPackageNameList.add(resolveInfo.activityInfo.packageName);
			}
		}catch(Exception e){
			QhErrorLog.addEntry("SYSTEM_UTIL", 5, " Exception while getting launcher pkgs " + e);
		}
		 return launcherPackageNameList;
	}

	/**
	 * Returns only the package that resolveActivity picks for the home intent; null on failure or
	 * when nothing resolves.
	 */
	public static String getLauncherPackageName(Context context) {
		ResolveInfo resInfo = null;
		String packageName = null;
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			resInfo = context.getPackageManager().resolveActivity(intent,	PackageManager.MATCH_DEFAULT_ONLY);
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", 3, "Error getting launcher app", e);
			return packageName;
		}

		if (resInfo != null) {
			packageName = resInfo.activityInfo.packageName;
		}

		QhErrorLog.addEntry("SYSTEM_UTIL", 3, "Launcher app = " + packageName);
		return packageName;
	}
	
	/**
	 * Get the version code of the specified package
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 * -1 -- In case of error while fetching version
	 * else returns the actual version code of the package.
	 */	
	public static int getVersionCode(Context context, String packageName) {
		int versionCode = -1;
		// A null or blank name skips the lookup and returns -1 right away.
		if (packageName != null && !packageName.trim().equals("")) {
			try {
				PackageManager pkm = context.getPackageManager();
				PackageInfo pkgInfo = pkm.getPackageInfo(packageName, 0);
				if (pkgInfo != null) {
					versionCode = pkgInfo.versionCode;
					QhErrorLog.addEntry(
							"SYSTEM_UTIL",
							3,
							"getVersionCode() for " + packageName + ": "
									+ versionCode);
				}
			} catch (PackageManager.NameNotFoundException e) {
				QhErrorLog.addEntry("SYSTEM_UTIL",
						5, "getVersionCode() : ", e);
			}
		}
		return versionCode;

	}
	
	/**
	 * Compares the installer recorded for this app's own package with two fixed installer names; a
	 * null installer, as for sideloaded installs, gives the unknown source.
	 */
	public static final int getInstallSource(Context context){
		String installerPkg=context.getPackageManager().getInstallerPackageName(context.getPackageName());
		if(installerPkg!=null && (installerPkg.equals("com.google.android.feedback") || installerPkg.equals("com.android.vending"))){
			return INSTALL_SOURCE_GOOGLE_PLAY_STORE;
		}else{
			return INSTALL_SOURCE_UNKNOWN;
		}
	}
	
	/**
	 * A scheme-only http URI makes the match depend on the scheme alone, so any activity in the
	 * package that accepts browsable http links qualifies.
	 */
	public static final boolean isAppBrowsable(Context context, String packageName){
		List<ResolveInfo> resInfos=queryForPackage(context, packageName, Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, Uri.fromParts("http", "", null));
		return resInfos!=null && resInfos.size()>0;
	}
	
	/**
	 * True if the package has at least one launcher-category MAIN activity.
	 */
	public static boolean isAppLaunchable(Context context, String packageName) {
		List<ResolveInfo> resInfos = queryForPackage(context, packageName, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
		return resInfos == null ? false : resInfos.size() > 0;
	}

	/**
	 * True if the package has at least one home-category MAIN activity.
	 */
	public static boolean isAppHomeLauncher(Context context, String packageName) {
		List<ResolveInfo> resInfos = queryForPackage(context, packageName, Intent.ACTION_MAIN, Intent.CATEGORY_HOME, null);
		return resInfos == null ? false : resInfos.size() > 0;
	}
	
	/**
	 * Finds out whether provided packaged names contains a component matching to the intent and category
	 * @param context
	 * @param packageName
	 * @param action the action
	 * @param categoryName category name
	 * @param uriData associate Uri data
	 * @return a list of activities contains in the package identifies by packageName that conforms the provided params 
	 */
	private static final List<ResolveInfo> queryForPackage(Context context, String packageName,
			String action, String categoryName, Uri uriData){
		PackageManager pm=context.getPackageManager();
		Intent intent=new Intent();
		intent.setAction(action);
		intent.addCategory(categoryName);
		if(uriData!=null){
			intent.setData(uriData);
		}
		// setPackage limits the query to activities inside the given package only.
		intent.setPackage(packageName);
		List<ResolveInfo> resInfos=null;
		try{
			// Any exception leaves resInfos null, which every caller treats the same as no match.
			resInfos=pm.queryIntentActivities(intent, 0);
		}catch(Exception e){
			
		}
		return resInfos;
	}
	
	/**
	 * Uses the same browsable http query as isAppBrowsable and returns the first matching
	 * activity, or null when there is none or building the name fails.
	 */
	public static final ComponentName getBrowsableComponentName(Context context, String packageName){
		List<ResolveInfo> resInfos=queryForPackage(context, packageName, Intent.ACTION_VIEW, Intent.CATEGORY_BROWSABLE, Uri.fromParts("http", "", null));
		if(resInfos!=null && resInfos.size()>0){
			try{
				ActivityInfo actInfo=resInfos.get(0).activityInfo;
				return new ComponentName(actInfo.packageName, actInfo.name);
			}catch(Exception e){
				
			}
		}
		return null;								
	}
}
