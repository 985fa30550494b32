/*
 * Gathers device facts as static helpers: build identity strings, the wlan0 MAC address, country
 * code, user serial, storage, battery, lock screen, location provider and screen timeout. It also
 * runs root and emulator checks. isDeviceRooted runs four private probes in order and stops at the
 * first positive one. isRunningOnEmulator stores its answer in the "Mobsec" preference store so
 * that later calls skip the probes. Caught failures become false or a default value, usually after
 * logging through Logger2 when its logging flag is set.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.UserManager;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static members, so calls share no instance state; the only state kept across calls is
 * the emulator answer stored in preferences.
 */
public class FeatureGate {

	/**
	 * Prefix added to every Logger2 message in this class, all of which are logged under the
	 * "SYSTEM_UTIL" category.
	 */
	private static final String TAG = "QhDeviceInfo:";
	private static final String HTC = "HTC";
	public static final String MANUFACTURER_MICROMAX = "Micromax";
	public static final String MODEL_A250 = "A250";
	/**
	 * Key under which isRunningOnEmulator stores its result in the "Mobsec" store.
	 */
	private static final String PREF_RUN_ON_EMULATOR = "PREF_RUN_ON_EMULATOR";

	/**
	 * Returns a fixed value without consulting the device; the four getters below are fixed in the
	 * same way.
	 */
	public static boolean isDisabled() {
		return false;
	}

	public static boolean isEnabled() {
		return true;
	}

	public static boolean isAvailable() {
		return true;
	}

	public static boolean isSupported() {
		return true;
	}

	public static boolean isInactive() {
		return false;
	}

	/**
	 * Checks a list of known su and superuser paths and returns true on the first one that exists.
	 * An exception, such as a SecurityException from File.exists, is logged and gives false.
	 */
	private static boolean hasSuBinary() {
		try {
			String[] places = {"/system/app/Superuser.apk",
					"/system/app/KingoUser.apk", "/su/bin/su", "/sbin/su",
					"/system/bin/su", "/system/sbin/su", "/system/xbin/su",
					"/data/local/xbin/su", "/data/local/bin/su",
					"/system/sd/xbin/su", "/system/bin/failsafe/su",
					"/data/local/su", "/su/bin/su"};
			for (String where : places) {
				if (new File(where).exists()) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("SYSTEM_UTIL", 1, TAG
								+ "findSUBinary:Found at=" + where);
					}
					return true;
				}
			}
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "findSUBinary:Exception:", e);
			}
		}

		return false;
	}

	public static String getModel() {
		return android.os.Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * Joins brand, manufacturer and model with single spaces and leaves a trailing space. For
	 * example, brand b, manufacturer m and model x give "b m x ".
	 */
	public static String getDeviceName() {
		final String MANUFACTURER = android.os.Build.BRAND + " "
				+ Build.MANUFACTURER + " " + Build.MODEL + " ";
		return MANUFACTURER;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Finds the interface named wlan0 (case-insensitive) and formats its hardware address as
	 * uppercase hex pairs separated by colons; ctx is not read.
	 */
	public static String getWlanMacAddress(Context ctx) {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase("wlan0"))
					continue;

				byte[] mac = intf.getHardwareAddress();
				// A wlan0 interface with no hardware address gives an empty string, not the
				// fallback below.
				if (mac == null)
					return "";

				StringBuilder buf = new StringBuilder();
				for (byte aMac : mac)
					buf.append(String.format("%02X:", aMac));
				// Guards an empty address array, where there is no trailing colon to delete.
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {

		}
		// Reached when no wlan0 interface exists or when enumeration throws; the exception is
		// swallowed without logging.
		return "02:00:00:00:00:00";

	}

	public static String getMobileCountryCode(Context ctx) {
		// Configuration.mcc is 0 when undefined, which maps to null; otherwise the code is
		// returned as decimal text, e.g. 310 gives "310".
		int mcc = ctx.getResources().getConfiguration().mcc;
		if ((mcc == 0))
			return null;
		else
			return Integer.toString(mcc);
	}

	// Return true if current user is Admin false if he is Non Admin
	public static boolean isCurrentUserAdmin(Context context) {
		UserManager userManager = (UserManager) context
				.getSystemService(Context.USER_SERVICE);
		if (userManager != null) {
			// Only serial number 0 counts as admin; a missing UserManager or any other serial
			// gives false.
			long userId = userManager.getSerialNumberForUser(android.os.Process
					.myUserHandle());
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("SYSTEM_UTIL", 1, TAG
						+ "isCurrentUserAdmin:UserId:" + userId);
			}
			if (userId == 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Starts an su shell, sends id and reads one line. Output containing uid=0 means access was
	 * granted, other output means it was rejected, and no output means su answered nothing. Any
	 * exception, including su not being found by exec, gives false.
	 */
	private static boolean canRunRootCommands() {
		boolean retval = false;
		Process suProcess = null;
		DataOutputStream os = null;
		BufferedReader reader = null;
		// Records whether a reply was read, which decides whether exit is written before the
		// streams are closed.
		boolean needToExit = false;

		try {
			suProcess = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(suProcess.getOutputStream());
			reader = new BufferedReader(new InputStreamReader(
					suProcess.getInputStream()));

			// Perform id command
			os.writeBytes("id\n");
			os.flush();
			// Blocks until su writes a line or closes its output stream.
			String output = reader.readLine();
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("SYSTEM_UTIL", 1, TAG
						+ "canRunRootCommands:curId=" + output);
			}

			boolean granted;
			if (output == null) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("SYSTEM_UTIL", 1, TAG
							+ "canRunRootCommands:Can't get root access or denied by user");
				}
				granted = false;
				needToExit = false;
			} else if (output.contains("uid=0")) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("SYSTEM_UTIL", 1, TAG
							+ "canRunRootCommands:Root access granted");
				}
				granted = true;
				needToExit = true;
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("SYSTEM_UTIL", 1, TAG
							+ "canRunRootCommands:Root access rejected:"
							+ output);
				}
				granted = false;
				needToExit = true;
			}

			// exit is sent only when a reply was read; with no output, the session is just closed.
			if (needToExit) {
				// Close the terminal
				os.writeBytes("exit\n");
				os.flush();
			}
			os.close();
			reader.close();
			suProcess.destroy();
			retval = granted;
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "canRunRootCommands:Exception:", e);
			}
		}
		return retval;
	}

	/**
	 * Runs getprop ro.secure and returns true only when its first output line is exactly "0". A
	 * null line, any other line or an IOException gives false.
	 */
	private static boolean checkRoot() {
		try {
			Process process = Runtime.getRuntime().exec("getprop ro.secure");
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String line;
			try {
				line = reader.readLine();
			} finally {
				// Runs even if readLine throws, so the reader and the process are released either
				// way.
				reader.close();
				process.destroy();
			}
			if (line != null && line.equals("0")) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("SYSTEM_UTIL", 1, TAG
							+ "checkRoot:true");
				}
				return true;
			}
		} catch (IOException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "checkRoot:Exception:", e);
			}
		}

		return false;
	}

	/** True for a package of this product family (its name starts with "com.bratavio"). */
	public static boolean isBrataVioPackage(String packageName) {
		// A null name is rejected before startsWith is called.
		return packageName != null && packageName.startsWith("com.bratavio");
	}

	/**
	 * Tries four checks in turn and returns on the first that reports root. The su session in
	 * canRunRootCommands therefore starts only when no su file was found, and the property and tag
	 * checks run only after that.
	 */
	public static boolean isDeviceRooted() {
		boolean rootedBySuFile = hasSuBinary();

		if (rootedBySuFile) {
			return true;
		}

		boolean rootedByRootUtil = canRunRootCommands();

		if (rootedByRootUtil) {
			return true;
		}

		boolean rootedByPropCheck = checkRoot();
		if (rootedByPropCheck) {
			return true;
		}

		boolean testKeyRooted = false;
		String buildTags = android.os.Build.TAGS;
		// A tag string such as "release-keys,test-keys" matches, because contains is used rather
		// than an exact compare.
		if (buildTags != null && buildTags.contains("test-keys")) {
			testKeyRooted = true;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("SYSTEM_UTIL", 1, TAG
						+ "isDeviceRooted:test-keys found");
			}
		}

		if (testKeyRooted) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the stored preference when the key exists. Otherwise it probes and writes the
	 * result, so the first answer is reused by every later call.
	 */
	public static final boolean isRunningOnEmulator(Context context) {
		boolean result = false;
		String deviceId = null;

		/* Check if value exists in preferences - this value will not change */
		if (PreferenceStore.hasKey(context, "Mobsec",
				PREF_RUN_ON_EMULATOR)) {
			return PreferenceStore.getBooleanDefault(context, "Mobsec",
					PREF_RUN_ON_EMULATOR);
		}

		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getDeviceId can throw SecurityException without phone-state permission; deviceId
			// then stays null and only the build checks decide.
			deviceId = tm.getDeviceId();
		} catch (SecurityException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "isFrontCameraAvailable:Exception:", e);
			}
		}

		// Any one of three signs sets result: hardware goldfish, a device id of fifteen zeros, or
		// a product that equals sdk or contains _sdk or sdk_ (e.g. "sdk_x86").
		if ("goldfish".equals(Build.HARDWARE)) {
			result = true;
		}
		if ((deviceId != null) && (deviceId.equals("000000000000000"))) {
			result = true;
		}
		if ((Build.PRODUCT != null)
				&& ((Build.PRODUCT.equals("sdk"))
						|| (Build.PRODUCT.contains("_sdk")) || (Build.PRODUCT
							.contains("sdk_")))) {
			result = true;
		}
		/* Write to preferences - this value will not change */
		PreferenceStore.putBoolean2(context, "Mobsec", PREF_RUN_ON_EMULATOR,
				result);
		return result;
	}

	/**
	 * Reflectively calls StorageManager.getVolumeList, then isRemovable and getPath on each
	 * volume. It returns true for the first removable volume whose path reports a nonzero total
	 * size.
	 */
	public static final boolean hasRemovableStorage(Context context) {
		StorageManager mStorageManager = null;
		Method getVolumeListMethod = null;
		Method isRemovableMethod = null;
		Method getPathMethod = null;

		try {
			mStorageManager = (StorageManager) context
					.getSystemService(Context.STORAGE_SERVICE);
			// Looked up by name, so the call is resolved at run time against the actual
			// StorageManager class.
			getVolumeListMethod = mStorageManager.getClass().getMethod(
					"getVolumeList");
			getVolumeListMethod.setAccessible(true);
			StorageVolume[] getVolumeListResult = (StorageVolume[]) getVolumeListMethod
					.invoke(mStorageManager);
			for (StorageVolume storageVolume : getVolumeListResult) {
				isRemovableMethod = storageVolume.getClass().getMethod(
						"isRemovable");
				isRemovableMethod.setAccessible(true);
				Boolean isRemovableResult = (Boolean) isRemovableMethod
						.invoke(storageVolume);
				if (isRemovableResult) {
					getPathMethod = storageVolume.getClass()
							.getMethod("getPath");
					getPathMethod.setAccessible(true);
					Object getPathResult = getPathMethod
							.invoke(storageVolume);

					if (getPathResult != null) {
						File file = new File((String) getPathResult);
						// getTotalSpace returns 0 for a path that does not name a partition, so
						// unmounted or missing volumes are skipped.
						if (file.getTotalSpace() > 0) {
							return true;
						}
					}
				}
			}
		} catch (NoSuchMethodException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "hasRemovableStorage:NoSuchMethodException:", e);
			}
		} catch (InvocationTargetException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "hasRemovableStorage:InvocationTargetException:",
						e);
			}
		} catch (IllegalAccessException e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "hasRemovableStorage:IllegalAccessException:", e);
			}
		}
		return false;
	}

	public static boolean isNetworkProviderEnabled(Context context) {
		// Any exception, such as a null LocationManager or a security failure, is logged and read
		// as a disabled provider.
		try {
			LocationManager lm = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			return lm
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception exception) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "isNetworkProviderEnabled:Exception:", exception);
			}
		}
		return false;
	}

	public static final int getBatteryPercent(Context context) {
		// Registering a null receiver for this sticky broadcast returns the last battery intent
		// without subscribing to updates.
		Intent iBatter = context.registerReceiver(null, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		if (iBatter != null) {
			int level = iBatter.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = iBatter.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			// A missing level or scale gives 50, not an error value.
			if (level == -1 || scale == -1) {
				return 50;
			}
			// For example, level 37 of scale 50 gives 0.74 × 100 = 74, and level 1 of scale 3
			// gives 33.33, which rounds to 33.
			return Math.round(((float) level / (float) scale) * 100.0f);
		} else {
			// -1 means no battery broadcast was available.
			return -1;
		}
	}

	/**
	 * Calls the internal LockPatternUtils.isSecure by reflection. If any step fails, it falls back
	 * to KeyguardManager.isKeyguardSecure; if that also fails, the result is false.
	 */
	@TargetApi(16)
	public static boolean isPinLockActive(Context context) {
		boolean retVal = false;
		try {
			// LockPatternUtils is an internal class, so it is reached through reflection.
			Class<?> lockPatternUtilsClass = Class
					.forName("com.android.internal.widget.LockPatternUtils");
			Constructor<?> lockPatternUtilsConstructor = lockPatternUtilsClass
					.getConstructor(Context.class);
			Object lockPatternUtils = lockPatternUtilsConstructor
					.newInstance(context);

			Method isSecure = lockPatternUtilsClass
					.getDeclaredMethod("isSecure");
			isSecure.setAccessible(true);
			// A null result would throw on unboxing; that exception is caught below and triggers
			// the keyguard fallback.
			retVal = (Boolean) isSecure.invoke(lockPatternUtils);
		} catch (Exception e) {
			if (Logger2.loggingEnabled) {
				Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
						+ "isPinLockActive:Exception:", e);
			}
			try {
				retVal = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE))
						.isKeyguardSecure();
			} catch (Exception ex) {
				if (Logger2.loggingEnabled) {
					Logger2.logWithThrowable("SYSTEM_UTIL", 5, TAG
							+ "isPinLockActive:Keyguard:Exception:", ex);
				}
			}
		}

		return retVal;
	}

	/**
	 * Builds a BluetoothMacReceiver for this context and returns whatever its waitForMacAddress
	 * yields within timeout.
	 */
	public static String getBluetoothMacAddress(Context context, long timeout) {
		BluetoothMacReceiver macReceiver = new BluetoothMacReceiver(context);
		return macReceiver.waitForMacAddress(context, timeout);
	}

	public static int getScreenOffTimeout(Context context) {
		// The screen-off timeout setting, in milliseconds; 0 is returned when the setting is
		// absent or not an integer.
		return Settings.System
				.getInt(context.getContentResolver(),
						Settings.System.SCREEN_OFF_TIMEOUT, 0);
	}
}
