/*
 * Scores the permissions of installed apps and stores the results. Each has* helper asks the
 * PackageManager whether one package holds a permission or group of permissions. getHighRiskCount
 * and getMediumRiskCount add up combinations of those groups, and getRiskLevel turns the two
 * counts into a level. buildAppRecord packs the level and the group flags into an
 * AppPermissionInfo, and scanAllInstalledApps does this for each installed package it can build a
 * record for. updateAllInstalledApps or updateApp then write the records through AppPermissionDb
 * and pass them to the listener, the only state held by the single instance from getInstance.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

class AppPrivacyScanner {
	
	/**
	 * Created by getInstance on its first call; every later call returns this same object.
	 */
	private static AppPrivacyScanner instance;

	/**
	 * Receives results through notifyListener; while null (initially, or after clearListener)
	 * results are dropped.
	 */
	private ChangeListener2 listener;
	
	/**
	 * Counts high-risk signals for one package, giving 0 to 8. When StringUtils3.isEmpty reports
	 * the name empty, 0 is returned before any lookup. hasCommunicationPermission is true for any
	 * app holding INTERNET, so for such apps the four paired checks below depend only on their
	 * first half.
	 */
	private int getHighRiskCount(String pkgName, Context ctx) {
		
		if(StringUtils3.isEmpty(pkgName)) return 0;
		
		int ret = 0;
		// INTERNET with DISABLE_KEYGUARD weighs 2, enough on its own for getRiskLevel to return 3;
		// either one alone adds nothing here.
		if (hasInternetPermission(pkgName, ctx)) {
			if (hasKeyguardDisablePermission(pkgName, ctx)) {
				ret += 2;
				if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: internet+keyguard: true");
			}
		}

		if (hasCallPermission(pkgName, ctx)) {
			ret++;
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: make calls: true");
		}

		if (hasSmsPermission(pkgName, ctx)) {
			ret++;
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: send sms: true");
		}

		// Each of the next four checks pairs a data or capability group with
		// hasCommunicationPermission and adds 1 only when both hold.
		if (hasPersonalDataPermission(pkgName, ctx) && hasCommunicationPermission(pkgName, ctx)) {
			ret++;
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: personal data+communication: true");
		}

		if (hasMediaCapturePermission(pkgName, ctx) && hasCommunicationPermission(pkgName, ctx)) {
			ret++;
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: capture media+communication: true");
		}

		if (hasDeviceAdminPermission(pkgName, ctx) && hasCommunicationPermission(pkgName, ctx)) {
			ret++;
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: device admin+communication: true");
		}

		if (hasIdentityPermission(pkgName, ctx) && hasCommunicationPermission(pkgName, ctx)) {
			ret++;
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: identity+communication: true");
		}
		if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: getHighRiskCount() returning:" + ret);
		return ret;
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	static AppPrivacyScanner getInstance() {
		if (instance == null)
			instance = new AppPrivacyScanner();
		return instance;
	}
	
	// 3 = high, 2 = medium, 1 = low risk; -1 if the package is not a scannable app
	private int getRiskLevel(String pkg, Context ctx) {
		// Flags 0 request no extra PackageInfo fields; only whether the package exists and is
		// user-installed matters here.
		PackageInfo packageInfo = null;

		try {
			packageInfo = ctx.getPackageManager().getPackageInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", Log.WARN, "AppPrivacyScanner: Exception while getting packageInfo:" + e);
		}
		// A missing package leaves packageInfo null and falls through to -1. So does a package
		// that AppInfoUtils does not report as user-installed.
		if (packageInfo != null && AppInfoUtils.isUserInstalledApp(ctx, packageInfo)) {
			// Worked example, assuming no device admin: an app holding INTERNET, CALL_PHONE and
			// ACCESS_FINE_LOCATION scores high 1 (call only, as keyguard is missing) and medium 2
			// (internet, then location with communication), so 2 is returned. Adding
			// DISABLE_KEYGUARD makes high 3, and 3 is returned without computing medium.
			int high = getHighRiskCount(pkg, ctx);
			if (high >= 2) return 3;
			int medium = getMediumRiskCount(pkg, ctx);
			// A high count of 0 always yields 1, however large the medium count.
			if (high == 1 && medium >= 2)
				return 2;
			return 1;
		}
		return -1;
	}

	private static boolean hasNfcPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.NFC", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * True when either permission is granted; used only by hasNetworkAccess.
	 */
	private static boolean hasVpnOrApnPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.BIND_VPN_SERVICE", pkg) == PackageManager.PERMISSION_GRANTED
				|| ctx.getPackageManager().checkPermission("android.permission.WRITE_APN_SETTINGS", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Used by both risk counts, hasNetworkAccess and hasCommunicationPermission, so INTERNET alone
	 * makes an app count as communicating.
	 */
	private static boolean hasInternetPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.INTERNET", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Either call log permission counts; feeds hasPersonalDataPermission.
	 */
	private static boolean hasCallLogPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.READ_CALL_LOG", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.WRITE_CALL_LOG", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Does nothing when no listener is set. The payload is either a List of AppPermissionInfo or a single
	 * AppPermissionInfo.
	 */
	private void notifyListener(Object datagram) {
		if (listener != null) {
			listener.onScanComplete(datagram);
		}
	}

	/**
	 * Any of three SMS permissions counts. READ_SMS is not among them; hasReadSmsPermission checks
	 * it separately for personal data.
	 */
	private static boolean hasSmsPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.SEND_SMS", pkg) == PackageManager.PERMISSION_GRANTED
				|| ctx.getPackageManager().checkPermission("android.permission.WRITE_SMS", pkg) == PackageManager.PERMISSION_GRANTED
				|| ctx.getPackageManager().checkPermission("android.permission.RECEIVE_SMS", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasCalendarPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.READ_CALENDAR", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.WRITE_CALENDAR", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Counts medium-risk signals, from 0 to 4: INTERNET, location with communication, accounts
	 * with communication, and device admin. The empty-name guard matches getHighRiskCount.
	 */
	private int getMediumRiskCount(String pkgName, Context ctx) {
		
		if(StringUtils3.isEmpty(pkgName)) return 0;
		
		int ret = 0;
		if (hasInternetPermission(pkgName, ctx)) {
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: internet: true");
			ret++;
		}
		
		// One hasCommunicationPermission call gates both paired checks, while getHighRiskCount
		// repeats it for each pair.
		if(hasCommunicationPermission(pkgName, ctx)) {
			if (hasLocationPermission(pkgName, ctx)) {
				if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: location+communication: true");
				ret++;
			}
			if (hasAccountsPermission(pkgName, ctx)) {
				if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: accounts+communication: true");
				ret++;
			}
		}	
		
		if (hasDeviceAdminPermission(pkgName, ctx)) {
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: device admin: true");
			ret++;
		}
		if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: getMediumRiskCount() returning:" + ret);
		return ret;
	}

	private static boolean hasLocationPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", pkg) == PackageManager.PERMISSION_GRANTED
				|| ctx.getPackageManager().checkPermission("android.permission.LOCATION_HARDWARE", pkg) == PackageManager.PERMISSION_GRANTED
				|| ctx.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasCameraPermission(String pkg, Context ctx) {

		return ctx.getPackageManager().checkPermission("android.permission.CAMERA", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Consulted only together with INTERNET in getHighRiskCount.
	 */
	private static boolean hasKeyguardDisablePermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.DISABLE_KEYGUARD", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasBookmarksPermission(String pkg, Context ctx) {

		return ctx.getPackageManager().checkPermission("android.permission.READ_HISTORY_BOOKMARKS", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.WRITE_HISTORY_BOOKMARKS", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Any of five account-related permissions counts; used by getMediumRiskCount and stored as the
	 * account flag by buildAppRecord.
	 */
	private static boolean hasAccountsPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.AUTHENTICATE_ACCOUNTS", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.GET_ACCOUNTS", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.ACCOUNT_MANAGER", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.MANAGE_ACCOUNTS", pkg) == PackageManager.PERMISSION_GRANTED || ctx.getPackageManager().checkPermission("android.permission.USE_CREDENTIALS", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasCameraOrAudioOutputPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.CAMERA", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.CAPTURE_AUDIO_OUTPUT", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasBluetoothPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.BLUETOOTH", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.BLUETOOTH_ADMIN", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * MODIFY_AUDIO_SETTINGS counts as audio here, so an app that only changes audio settings makes
	 * hasMediaCapturePermission true.
	 */
	private static boolean hasAudioPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.RECORD_AUDIO", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.MODIFY_AUDIO_SETTINGS", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.CAPTURE_AUDIO_OUTPUT", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasReadSmsPermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.READ_SMS", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasProfilePermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.READ_PROFILE", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.WRITE_PROFILE", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	private static boolean hasPhoneStatePermission(String pkg, Context ctx) {
		return ctx.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.MODIFY_PHONE_STATE", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Returns the addNewApp result, or -1 for a null app. An existing row is replaced, not
	 * updated in place.
	 */
	private long saveAppRecord(AppPermissionInfo app) {
		long result = -1;

		if (app != null) {
			String pkg = app.getKey();
			if (AppPermissionDb.isAppStored(pkg)) {
				if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: Updating " + pkg);
				// The stored trust status must be read before removeApp deletes the row.
				// Otherwise the re-added record would lose it.
				app.setEnabled(AppPermissionDb.getTrustStatus(pkg) == 1);
				AppPermissionDb.removeApp(pkg);
			}
			result = AppPermissionDb.addNewApp(app);
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", 1, "AppPrivacyScanner: Added " + pkg + " in db result =" + result);
		}
		return result;
	}

	/**
	 * The non-short-circuit | makes both lookups always run; the result equals that of ||.
	 */
	private static boolean hasContactsPermission(String pkg, Context ctx) {
		return (ctx.getPackageManager().checkPermission("android.permission.READ_CONTACTS", pkg) == PackageManager.PERMISSION_GRANTED
				| 
				ctx.getPackageManager().checkPermission("android.permission.WRITE_CONTACTS", pkg) == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * Any of three call permissions counts.
	 */
	private static boolean hasCallPermission(String pkg, Context ctx) {
		return
		ctx.getPackageManager().checkPermission("android.permission.PROCESS_OUTGOING_CALLS", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.CALL_PHONE", pkg) == PackageManager.PERMISSION_GRANTED
				||
				ctx.getPackageManager().checkPermission("android.permission.CALL_PRIVILEGED", pkg) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Records are written only while AppPermissionDb is open. The listener always receives the
	 * full scanned list, even if nothing was saved. Individual save results are ignored.
	 */
	void updateAllInstalledApps(Context ctx) {
		// The full scan runs first, then each record is saved in turn; rows for packages absent
		// from the scan are left untouched.
		List<AppPermissionInfo> apps = scanAllInstalledApps(ctx);
		if(AppPermissionDb.getInstance() != null) {
			for (AppPermissionInfo app : apps) {
				saveAppRecord(app);
			}
		}
		notifyListener(apps);
	}

	/**
	 * When buildAppRecord returns null, because the package is missing or not user-installed, its
	 * row is removed and the listener gets a placeholder with an empty name and the package. The
	 * listener is called only when the database call returns a positive value.
	 */
	void updateApp(String pkg, Context ctx) {
		AppPermissionInfo app = buildAppRecord(pkg, ctx);
		long result = -1;
		if (app == null) {
			app = new AppPermissionInfo("", pkg);
			result = AppPermissionDb.removeApp(pkg);
		} else {
			result = saveAppRecord(app);
		}
		if (result > 0) {
			notifyListener(app);
		}
	}

	/**
	 * Returns null for a package PackageManager cannot find or that AppInfoUtils does not report
	 * as user-installed; otherwise a record with the label, risk level and nine permission flags.
	 */
	AppPermissionInfo buildAppRecord(String pkg, Context ctx) {
		PackageInfo packageInfo = null;

		try {
			packageInfo = ctx.getPackageManager().getPackageInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", Log.WARN, "AppPrivacyScanner: Exception while getting packageInfo:" + e);
		}
		if (packageInfo != null && AppInfoUtils.isUserInstalledApp(ctx, packageInfo)) {
			String appName = packageInfo.applicationInfo.loadLabel(ctx.getPackageManager()).toString();

			appName += "";
			// getRiskLevel repeats the package lookup; as the same checks just passed here, it
			// normally returns 1 to 3 rather than -1.
			int riskLevel = getRiskLevel(pkg, ctx);
			boolean hasCall_SMSPermission = hasCallOrSmsPermission(pkg, ctx);
			boolean hasPersonalPermission = hasPersonalDataPermission(pkg, ctx);
			boolean hasAccountPermission = hasAccountsPermission(pkg, ctx);
			boolean hasMediaCapturePermission = hasMediaCapturePermission(pkg, ctx);
			boolean hasLocationPermission = hasLocationPermission(pkg, ctx);
			boolean hasNetworkAccess = hasNetworkAccess(pkg, ctx);
			boolean hasIdentityPermission = hasIdentityPermission(pkg, ctx);
			boolean hasDeviceAdminPermission = hasDeviceAdminPermission(pkg, ctx);
			boolean hasCommunicationPermission = hasCommunicationPermission(pkg, ctx);
			// The boolean after riskLevel is always false in a freshly built record.
			return new AppPermissionInfo(appName, pkg, riskLevel, false, hasCall_SMSPermission, hasPersonalPermission, hasAccountPermission,
					hasMediaCapturePermission, hasLocationPermission, hasNetworkAccess, hasIdentityPermission,
					hasDeviceAdminPermission, hasCommunicationPermission);
		}
		return null;
	}

	/**
	 * Any exception ends the loop early, and the apps gathered so far are returned, so the list is
	 * never null. Duplicates are skipped using AppPermissionInfo equality.
	 */
	List<AppPermissionInfo> scanAllInstalledApps(Context ctx) {
		if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", Log.DEBUG, "AppPrivacyScanner: scanAllInstalledApps()");
		ArrayList<AppPermissionInfo> tempApps = new ArrayList<>();
		try {
			PackageManager pkgMan = ctx.getPackageManager();
			// Flags 0 list every installed package, system ones included; buildAppRecord drops
			// those not user-installed by returning null.
			List<PackageInfo> packages = pkgMan.getInstalledPackages(0);
			for (PackageInfo info : packages) {
				String pkg = info.packageName;
				AppPermissionInfo app = buildAppRecord(pkg, ctx);
				if (app == null)
					continue;
				// contains relies on AppPermissionInfo.equals and scans the list built so far on
				// each package.
				if (!tempApps.contains(app)) {
					tempApps.add(app);
				}

			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("PRIVACY_ADVISOR_SDK", Log.WARN, "AppPrivacyScanner: scanAllInstalledApps() exception: " + e);
		}
		return tempApps;
	}

	
	/**
	 * True when CAMERA, any audio permission or CAPTURE_AUDIO_OUTPUT is granted.
	 */
	private static boolean hasMediaCapturePermission(String pkg, Context ctx) {
		return hasCameraPermission(pkg, ctx) || hasAudioPermission(pkg, ctx) || hasCameraOrAudioOutputPermission(pkg, ctx);
	}

	/**
	 * Decided by SystemManager.DeviceAdminUtil.hasDeviceAdminMetaData, not by a permission lookup
	 * like the other helpers.
	 */
	private static boolean hasDeviceAdminPermission(String pkg, Context ctx) {
		return SystemManager.DeviceAdminUtil.hasDeviceAdminMetaData(ctx, pkg);
	}

	private static boolean hasNetworkAccess(String pkg, Context ctx) {
		return hasInternetPermission(pkg, ctx) || hasVpnOrApnPermission(pkg, ctx);
	}

	/**
	 * True for Bluetooth, INTERNET, NFC or any of the SMS permissions.
	 */
	private static boolean hasCommunicationPermission(String pkg, Context ctx) {
		return hasBluetoothPermission(pkg, ctx) || hasInternetPermission(pkg, ctx) || hasNfcPermission(pkg, ctx) || hasSmsPermission(pkg, ctx);
	}

	private static boolean hasCallOrSmsPermission(String pkg, Context ctx) {
		return hasCallPermission(pkg, ctx) || hasSmsPermission(pkg, ctx);
	}

	/**
	 * Call log, READ_SMS, contacts or browser bookmarks each count.
	 */
	private static boolean hasPersonalDataPermission(String pkg, Context ctx) {
		return hasCallLogPermission(pkg, ctx) || hasReadSmsPermission(pkg, ctx) || hasContactsPermission(pkg, ctx)
				|| hasBookmarksPermission(pkg, ctx);
	}

	/**
	 * Calendar, phone state or profile each count.
	 */
	private static boolean hasIdentityPermission(String pkg, Context ctx) {
		return hasCalendarPermission(pkg, ctx) || hasPhoneStatePermission(pkg, ctx) || hasProfilePermission(pkg, ctx);
	}

	/**
	 * Until setListener is called again, notifyListener drops results.
	 */
	void clearListener() {
		listener = null;
	}

	void setListener(ChangeListener2 listener) {
		this.listener = listener;
	}
}
