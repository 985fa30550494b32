/*
 * Static helpers that answer questions about the running device by reading SDK levels, Build
 * fields, system services, system settings and the sticky battery broadcast. A few answers go
 * through shared preferences in the "Mobsec" store: the root flag is only read here, while the
 * emulator flag is computed on the first call and then reused. The Bluetooth address lookup hands
 * off to QhBluetoothReceiver, whose constructor runs its init before the wait in getMacAddress.
 * Several checks call hidden framework methods by reflection, log any failure and then fall back
 * to false.
 */
package com.bratavio.lib.util.system;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.UserManager;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bratavio.lib.io.storage.QhPreferenceUtils;
import com.bratavio.lib.io.storage.QhStorageUtils;
import com.bratavio.lib.logger.QhErrorLog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class QhDeviceInfo {
	private static final String	ROOT_STATUS				= "ROOT_STATUS";
	private static final String	PREF_RUN_ON_EMULATOR	= "PREF_RUN_ON_EMULATOR";
	private static final String	FREEDOM_PKG				= "cc.madkite.freedom";

	public static final String	MANUFACTURER_MICROMAX	= "Micromax";
	public static final String	MODEL_A250				= "A250";
	private static final String	HTC						= "HTC";

	/**
	 * The private constructor keeps the class purely static.
	 */
	private QhDeviceInfo() {
	}

	/**
	 * This is an exact match on API 19, unlike isKitkatAbove, which also accepts every later
	 * level.
	 */
	public static final boolean isKitkat() {
		return android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT;
	}

	public static final boolean isKitkatAbove() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static final boolean isLollipopAbove() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * This is true only for API 21 and 22, because isMarshmallowAbove starts at 23.
	 */
	public static boolean isLollipop() {
		return isLollipopAbove() && !isMarshmallowAbove();
	}

	public static final boolean isMarshmallowAbove() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}

	public static final boolean isHoneyCombAbove() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static final boolean isHoneyCombMr1Above() {
		return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	/**
	 * This is true for the Jelly Bean range only, API 16 through 18 inclusive; both older and
	 * newer levels give false.
	 */
	public static final boolean isJellybeanOs() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public static final boolean isJellybeanAbove() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return the OSVersion
	 * 
	 * @return release version
	 */
	public static final String getOsVersion() {
		return Build.VERSION.RELEASE;

	}

	public static final String getMobileCountryCode(Context context) {
		// A Configuration mcc of 0 means no mobile country code is known, so null is returned
		// instead of the string "0".
		int mcc = context.getResources().getConfiguration().mcc;
		if (mcc == 0) {
			return null;
		} else {
			return Integer.toString(mcc);
		}
	}

	public static final String getBluetoothMacId(Context context, long timeOut) {
		// The constructor calls init, which either stores the address right away (an empty string
		// when there is no adapter), registers for adapter state broadcasts, or enables Bluetooth.
		// getMacAddress then waits up to timeOut milliseconds, or without limit when timeOut is
		// negative, unless a value is already stored.
		QhBluetoothReceiver bluetoothReceiver = new QhBluetoothReceiver(context);
		return bluetoothReceiver.getMacAddress(context, timeOut);
	}

	public static final String getWiFiMacId(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}

	/**
	 * Returns String containing information about the device. This String contains Brand name, Manufacturer ,and Model of the device.
	 * You should avoid parsing these string tokens.
	 * 
	 * @return String device information
	 */
	public static final String getDeviceInfo() {
		// The three fields are joined by single spaces and followed by a trailing space, so a
		// device reporting brand "b", manufacturer "m" and model "x" yields "b m x ".
		return Build.BRAND + " " + Build.MANUFACTURER + " " + Build.MODEL + " ";

	}

	/**
	 * 
	 * @return manufacturer of the device
	 */
	public static final String getDeviceManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * 
	 * @return model of the device given by manufacturer, may contain space, hyphen etc
	 */
	public static final String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * The check returns true if the manufacturer string is exactly "HTC".
	 * 
	 * @return true if device is HTC false otherwise
	 */
	public static final boolean isHtcDevice() {
		// The comparison is case-sensitive here, unlike isMicroMaxA250, which ignores case for
		// both fields.
		return Build.MANUFACTURER.equals(HTC);
	}

	public static final boolean isMicroMaxA250() // not to be used unnecessarily
	{
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		return manufacturer.equalsIgnoreCase(MANUFACTURER_MICROMAX) && model.equalsIgnoreCase(MODEL_A250);
	}

	public static final boolean isPhoneRadioSupported(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Any phone type other than NONE, such as GSM, CDMA or SIP, counts as a phone radio.
		if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
			return true;
		} else {
			return false;
		}
	}

	public static final boolean isTetheringSupported(Context context) {
		final ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != cmgr) {
			// The declared methods are scanned by name. If invoking one fails, the error is logged
			// and the loop moves on to any other method with the same name. If nothing matches or
			// every call fails, the result is false.
			Method[] methods = cmgr.getClass().getDeclaredMethods();
			for (Method method : methods) {
				if (method.getName().equals("isTetheringSupported")) {
					method.setAccessible(true);
					try {
						return (Boolean) method.invoke(cmgr);
					} catch (IllegalAccessException e) {
						QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Error in getting tethering information", e);
					} catch (IllegalArgumentException e) {
						QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Error in getting tethering information", e);
					} catch (InvocationTargetException e) {
						QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Error in getting tethering information", e);
					}
				}
			}
		}
		return false;
	}

	public static final int getBatteryLevel(Context context) {
		int batteryLevel = -1;
		// Registering a null receiver does not subscribe to anything; it only returns the last
		// sticky battery intent, or null when there is none.
		Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (batteryIntent != null) {
			int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

			if (level == -1 || scale == -1) {
				batteryLevel = 50;
			} else {
				// The level is scaled to a rounded percentage. For example, level 37 with scale 50
				// gives 0.74 × 100 = 74, and level 1 with scale 3 gives 33.33, which rounds to 33.
				// The method returns -1 when no intent is available and 50 when either extra is
				// missing.
				batteryLevel = Math.round(((float) level / (float) scale) * 100.0f);
			}
		}
		return batteryLevel;
	}

	public static final boolean isRooted(Context context) {
		// The installed-package check wins first. Otherwise the stored ROOT_STATUS flag decides,
		// defaulting to false, and this class never writes that flag.
		if (QhApplicationUtils.isAppInstalled(context, FREEDOM_PKG)) {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.DEBUG, "QhDeviceInfo--isRooted() -> is freedom() : non market build - 0");

			return true;
		}
		return QhPreferenceUtils.getBoolean(context, "Mobsec", ROOT_STATUS, false);
	}

	public static final boolean isBatteryCharging(Context context) {
		Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (intent != null) {
			// The value read here is the battery status, not the plug type. Both CHARGING and FULL
			// count as charging, so a full battery still on the charger returns true.
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

			if (plugged == BatteryManager.BATTERY_STATUS_CHARGING || plugged == BatteryManager.BATTERY_STATUS_FULL) {
				return true;
			}
		}
		return false;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static final boolean isPinLockActive(final Context context) {
		boolean pinStatus = false;
		// The hidden LockPatternUtils.isSecure is tried first through reflection. Any failure,
		// whether the class, constructor or method is missing or the call is refused, falls back
		// to KeyguardManager.isKeyguardSecure. If that also throws, the result stays false.
		try {
			Class<?> lockPatternUtilsClass = Class.forName("com.android.internal.widget.LockPatternUtils");

			Object lockPatternUtilsObject = lockPatternUtilsClass.getConstructor(Context.class).newInstance(context);

			Method pinStatusMethod = lockPatternUtilsClass.getDeclaredMethod("isSecure");

			pinStatusMethod.setAccessible(true);
			pinStatus = (Boolean) pinStatusMethod.invoke(lockPatternUtilsObject);

		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "isPinLockActive() Exception");
			try {
				KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
				pinStatus = manager.isKeyguardSecure();

			} catch (Exception e1) {
				QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "isPinLockActive() Keyguard Exception");

			}
		}
		
		return pinStatus;
	}

	public static final boolean isCurrentUserAdmin(Context context) {
		// Below API 17 the caller is treated as the admin user. From API 17 on, the user's serial
		// number must be 0, and a null UserManager gives false.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return true;
		} else {
			UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
			if (userManager != null) {
				long userId = userManager.getSerialNumberForUser(android.os.Process.myUserHandle());
				QhErrorLog.addEntry("SYSTEM_UTIL", 1, "User Id : " + userId);
				if (userId == 0) {
					return true;
				}
			}

			return false;
		}
	}

	/**
	 *  if sd card has valid space and is removable.
	 * @param context
	 * @return true if a removable volume with non-zero total space is found
	 */
	public static final boolean hasRemovableStorage(Context context) {
		// Above API 10, the volume list comes from StorageManager.getVolumeList through
		// reflection. The first removable volume whose path is non-null and reports non-zero total
		// space returns true. Reflection errors are logged and give false, as does finding no such
		// volume.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			StorageManager mANSSM = null;
			Method mGetVolumeList;
			Method getPath;
			Method isRemovable;

			try {
				mANSSM = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
				mGetVolumeList = mANSSM.getClass().getMethod("getVolumeList", new Class[] {});
				mGetVolumeList.setAccessible(true);

				StorageVolume[] storageVolumeList = (StorageVolume[]) mGetVolumeList.invoke(mANSSM, new Object[] {});
				for (StorageVolume volume : storageVolumeList) {
					isRemovable = volume.getClass().getMethod("isRemovable", new Class[] {});
					isRemovable.setAccessible(true);
					boolean removable = (Boolean) isRemovable.invoke(volume, new Object[] {});
					if (removable) {
						getPath = volume.getClass().getMethod("getPath", new Class[] {});
						getPath.setAccessible(true);
						String path = (String) getPath.invoke(volume, new Object[] {});
						// File.getTotalSpace returns 0 when the path does not name a partition, so
						// a removable slot with nothing mounted is skipped.
						if (path != null && new File(path).getTotalSpace() > 0) {
							return true;
						}
					}
				}
			} catch (NoSuchMethodException e) {
				QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Error at hasRemovableStorage", e);
			} catch (InvocationTargetException e) {
				QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Error at hasRemovableStorage", e);
			} catch (IllegalAccessException e) {
				QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Error at hasRemovableStorage", e);
			}
			return false;
		} else {
			List<String> list = QhStorageUtils.getExternalStoragePathList(context);
			// On API 10 and below, any path returned by QhStorageUtils counts as removable
			// storage, with no space check.
			return list.size() > 0;
		}
	}

	public static final boolean isFrontCameraAvailable(Context context) {
		boolean result = false;
		try {
			PackageManager manager = context.getPackageManager();
			result = manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "isFrontCameraAvailable: ", e);
		}
		return result;
	}

	public static final boolean isMeizuDevice() {
		String DEVICE_MANUFACTURE = getDeviceManufacturer();
		String DEVICE_MODEL = getDeviceModel();
		// This is true only when the manufacturer and the model equal the two literals exactly,
		// case included; blank or null values give false.
		if (null != DEVICE_MANUFACTURE && !DEVICE_MANUFACTURE.trim().equals("") && null != DEVICE_MODEL
				&& !DEVICE_MODEL.trim().equals("") && "Meizu".equals(DEVICE_MANUFACTURE)
				&& "m2 note".equals(DEVICE_MODEL))
			return true;
		return false;
	}

	/**
	 * This method performs basic checks to see whether the app runs on an emulator.
	 * 
	 * # The “goldfish” hardware is used if we’re running with the Android emulator.
	 * 
	 * # In theory the “sdk” product will be found on every build of the emulator. In practice this isn’t always true. So check for both.
	 * 
	 * # A device id made of zeros is also treated as an emulator.
	 * 
	 * The return value of the method is Boolean and cached into shared preferences. This enables to be used like a singleton of sorts.
	 * 
	 * @param context
	 * @return true, if the device run on emulator.
	 */
	public static final boolean isEmulator(final Context context) {
		boolean mIsEmulator;

		// Once the flag is stored, it is returned on every later call without being recomputed,
		// even if the checks below would now give a different answer.
		if (QhPreferenceUtils.contains(context, "Mobsec", PREF_RUN_ON_EMULATOR)) {
			mIsEmulator = QhPreferenceUtils.getBoolean(context, "Mobsec", PREF_RUN_ON_EMULATOR);
		} else {
			String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

			Boolean buildHardwareCheck = "goldfish".equals(Build.HARDWARE);

			Boolean deviceIDCheck = false;
			if (deviceId != null && deviceId.equals("000000000000000")) {
				deviceIDCheck = true;
			}

			Boolean productCheck = false;
			// The product check matches "sdk" exactly, or any product name containing "_sdk" or
			// "sdk_". For example, "sdk_phone_x86" matches through "sdk_".
			if (Build.PRODUCT != null
					&& (Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("_sdk") || Build.PRODUCT.contains("sdk_"))) {
				productCheck = true;
			}

			// A single passing check is enough to mark the device as an emulator, and the combined
			// result is cached.
			mIsEmulator = buildHardwareCheck || productCheck || deviceIDCheck;

			QhPreferenceUtils.setBoolean(context, "Mobsec", PREF_RUN_ON_EMULATOR, mIsEmulator);
		}

		return mIsEmulator;
	}

	public static final int getScreenTimeout(Context context) {
		// The screen-off timeout setting is in milliseconds, and 0 is returned when the setting is
		// absent.
		int timeout = android.provider.Settings.System.getInt(context.getContentResolver(),
				android.provider.Settings.System.SCREEN_OFF_TIMEOUT, 0);
		QhErrorLog.addEntry("SYSTEM_UTIL", Log.DEBUG, "UIHelper -> getScreenTimeout():" + timeout);
		return timeout;
	}

	public static final boolean isGpsProviderEnabled(Context cntx) {
		boolean isEnable = false;
		// Any exception, including a failed service lookup, leaves the result false.
		try {
			LocationManager mLocatinMgr = (LocationManager) cntx.getSystemService(Context.LOCATION_SERVICE);
			isEnable = mLocatinMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "GetLocationService.isGpsProviderEnabled(): Exception: ", e);
		}
		return isEnable;
	}

	public static final boolean isNetworkProviderEnabled(Context cntx) {
		boolean isEnable = false;
		// This works the same way as the GPS check but asks about the network location provider;
		// any exception leaves the result false.
		try {
			LocationManager mLocatinMgr = (LocationManager) cntx.getSystemService(Context.LOCATION_SERVICE);
			isEnable = mLocatinMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (Exception e) {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "GetLocationService.isNetworkProviderEnabled(): Exception: ", e);
		}
		return isEnable;
	}

	public static boolean isTorchSupported(Context applicationContext) {
		PackageManager pm = applicationContext.getPackageManager();
		// does the device have a camera flash?
		if (!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			if (android.os.Build.DEVICE.equals("techain72_wet_jb3")) {
				QhErrorLog.addEntry("SYSTEM_UTIL", Log.WARN, "Intext Cloud Y device. Torch is available.");
			} else {
				QhErrorLog.addEntry("SYSTEM_UTIL", 1, "Torch not supported");
				return false;
			}
		} else {
			QhErrorLog.addEntry("SYSTEM_UTIL", 1, "Torch is supported");
		}
		return true;
	}

	public static boolean isAutoBrightnessSupported(Context appContext) {
		boolean auto = true;
		// The -1 default is returned only when the setting is absent. Any stored mode, whether
		// manual (0) or automatic (1), counts as supported, whichever mode is currently active.
		if (-1 == Settings.System.getInt(appContext.getContentResolver(), "screen_brightness_mode", -1)) {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.DEBUG, "Auto brightness not supported");
			auto = false;
		} else {
			QhErrorLog.addEntry("SYSTEM_UTIL", Log.DEBUG, "Auto brightness is supported");
		}
		return auto;
	}

	/**
	 * Determines whether the simulator/device is running on a tablet or a smart-phone
	 * 
	 * @param context
	 *            - the context that invokes this method
	 * @return {@code true} if the device is a tablet device; {@code false} otherwise
	 */
	public static final boolean isTablet(Context context) {
		// The size bits are masked out and compared with LARGE. LARGE (3) and XLARGE (4) count as
		// a tablet; SMALL (1), NORMAL (2) and UNDEFINED (0) do not.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static final boolean isDeviceScreenLocked(Context mContext) {
		KeyguardManager m_km = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
		// isDeviceLocked exists from API 22 on, so older releases fall back to
		// inKeyguardRestrictedInputMode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			return m_km.isDeviceLocked();
		} else {
			return m_km.inKeyguardRestrictedInputMode();
		}
	}

	public static final boolean isDontKeepActivitiesEnabled(Context context) {
		int dontKeepActivitiesEnabled = 0;
		// From API 17 the setting is read from Settings.Global, and before that from
		// Settings.System. Only the value 1 counts as enabled, and a missing setting reads as 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			dontKeepActivitiesEnabled = Settings.Global.getInt(context.getContentResolver(),
					Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
		} else {
			dontKeepActivitiesEnabled = Settings.System.getInt(context.getContentResolver(),
					Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
		}
		return (dontKeepActivitiesEnabled == 1);
	}
}
