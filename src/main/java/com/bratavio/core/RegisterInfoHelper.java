/*
 * Moves device registration details between a RegisterInfo and the LicenseManager singleton.
 * saveRegisterInfo copies the identity fields into the cache and saves it. buildRegisterInfo fills
 * a new RegisterInfo either from those cached values or from telephony data and the app
 * controller. In both cases it then adds product, country, device and build data.
 */
package com.bratavio.core;

import android.Manifest;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.registerapi.RegisterInfo;

public class RegisterInfoHelper {
	public static void saveRegisterInfo(RegisterInfo registerInfo) {
		// A null argument is replaced by a record of empty strings, so the license cache has these
		// identity fields blanked rather than left unchanged.
		if (registerInfo == null) {
			registerInfo = new RegisterInfo();
			registerInfo.strUserName = "";
			registerInfo.strIMEI = "";
			registerInfo.strSIMNumber = "";
			registerInfo.strBlueToothMACID = "";
			registerInfo.strWiFiMACID = "";
			registerInfo.strMobileNumber = "";
			registerInfo.strEmailID = "";
			registerInfo.userConsent = 0;
		}

		// Any exception from the cache setters or from save is swallowed, so a failed save gives
		// the caller no signal.
		try {
			LicenseManager licenseCache = LicenseManager.getInstance();
			
			licenseCache.setActivatedUserName(registerInfo.strUserName);
			licenseCache.setImeiNumber(registerInfo.strIMEI);
			licenseCache.setActivatedSimNumber(registerInfo.strSIMNumber);
			licenseCache.setBtMacId(registerInfo.strBlueToothMACID);
			licenseCache.setWifiMacId(registerInfo.strWiFiMACID);
			licenseCache.setMobileNumber(registerInfo.strMobileNumber);
			licenseCache.setActivatedEmailAddress(registerInfo.strEmailID);
			licenseCache.save();
		} catch (Exception ex) {
		}
	}
	
	public static RegisterInfo buildRegisterInfo(boolean bFromCache, int registrationType) {
		LicenseManager licenseCache = LicenseManager.getInstance();
		RegisterInfo registerInfo = new RegisterInfo();
		
		// The cached branch copies values as stored, possibly null, and leaves imeiList unset;
		// only the live branch replaces nulls with empty strings.
		if (bFromCache) {
			// fill the info from cache
			registerInfo.strIMEI = licenseCache.getImeiNumber();
			registerInfo.strSIMNumber = licenseCache.getActivatedSimNumber();
			registerInfo.strBlueToothMACID = licenseCache.getBtMacId();
			registerInfo.strWiFiMACID = licenseCache.getWifiMacId();
			registerInfo.strUserName = licenseCache.getActivatedUserName();
			registerInfo.strMobileNumber = licenseCache.getMobileNumber();
			registerInfo.strEmailID = licenseCache.getActivatedEmailAddress();
		} else {
			// Without READ_PHONE_STATE the IMEI and SIM fields stay unset; strSIMNumber then
			// becomes empty below, but strIMEI gets no default.
			if (FeatureChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
				TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AppController.getAppContext());
	
				registerInfo.strIMEI = telephonyInfo.getImei1();
				// A second IMEI, when present, goes into imeiList as a one-element array;
				// otherwise imeiList is null.
				if (!StringUtils.isEmpty(telephonyInfo.getImei2())) {
					registerInfo.imeiList = new String[] { telephonyInfo.getImei2() };
				} else {
					registerInfo.imeiList = null;
				}
				registerInfo.strSIMNumber = telephonyInfo.getImsi1();
			}
	
			registerInfo.strUserName = AppController.getInstance().getUserName();
			registerInfo.strMobileNumber = AppController.getInstance().getMobileNumber();
			registerInfo.strEmailID = licenseCache.getActivatedEmailAddress();
			
			// fill all those which are null with empty string
			if (registerInfo.strSIMNumber == null) {
				registerInfo.strSIMNumber = "";
			}
			if (registerInfo.strBlueToothMACID == null) {
				registerInfo.strBlueToothMACID = "";
			}
			if (registerInfo.strWiFiMACID == null) {
				registerInfo.strWiFiMACID = "";
			}
			if (registerInfo.strUserName == null) {
				registerInfo.strUserName = "";
			}
			if (registerInfo.strMobileNumber == null) {
				registerInfo.strMobileNumber = "";
			}
			if (registerInfo.strEmailID == null) {
				registerInfo.strEmailID = "";
			}
		}
		
		// These fields are set after either branch, so the registration type, product key, country
		// and device details come from the current call and device, never from the cache.
		registerInfo.iRegistrationType = registrationType;
		registerInfo.strProductKey = AppController.getInstance().getProductKey();
		registerInfo.strCountryCode = FeatureGate.getMobileCountryCode(AppController.getAppContext());

		registerInfo.strMake = FeatureGate.getManufacturer();
		registerInfo.strModel = FeatureGate.getModel();
		registerInfo.strOSVersion = FeatureGate.getOsVersion();
		registerInfo.strBuildVersion = AppInfoUtils.getBuildVersion(AppController.getAppContext(), AppController.getAppContext().getPackageName());

		registerInfo.iIsMobOrTab = 1;
		registerInfo.iIsSIMPresent = 0;//0 -> Device doesn't have SIM, 1 -> Device has SIM
		registerInfo.iLanguageID = ResourceUtils2.getInteger2(StringIds4.value_build_language);

		return registerInfo;
	}

	public static String getPackageId() {
		return PackageConfig.getApkDigest(AppController.getInstance().getContext().getPackageName());
	}
}
