/*
 * Builds encrypted request strings for the ad-point upgrade, ad-point options, ad-point stats and
 * referrer calls. Each public method opens an InfoRI on the inherited strPATH and reads the stored
 * product key, IMEI, installation number and copy type. It then gets the numeric product type from
 * the inherited getProductTypeInt and checks one or two caller inputs. Everything is packed into a
 * BasicInfo with a nested ProductInfo and handed to the inherited getEncryptedRequest. A failed
 * step returns null instead of throwing, so callers must check for null; some failure paths also
 * write a code and description into the RegisterStatus they passed in.
 */
package com.bratavio.registerapi;

import com.bratavio.core.ActmodLogger;
import com.bratavio.core.FileLogger2;
import com.bratavio.models.AdStats;
import com.bratavio.models.BasicInfo;
import com.bratavio.models.ProductInfo;

/**
 * Declares no fields of its own; every method relies on strPATH and the helpers inherited from
 * Register.
 */
public class AdPointRequest extends Register {
	
	/**
	 * Returns the encrypted upgrade request, or null if a stored value, the product type, the
	 * build version or the encryption is missing. The payload carries the product key, IMEI,
	 * installation number, copy type, product type and info.strBuildVersion.
	 */
	public String getAdPointUpgradeRequest(RegisterInfo info,
			RegisterStatus status) {
		// Two loggers are created on every call: adpoint.log under strPATH, and register.log
		// tagged with the method name. Several of the early exits below write only to
		// register.log.
		ActmodLogger logger = new ActmodLogger(strPATH, "adpoint.log");
		FileLogger2 logger2 = new FileLogger2("register.log",
				"getAdPointUpgradeRequest");
		String encryptedRequest = null;

		InfoRI infoRi = new InfoRI();
		// The Get calls below are reached only after SetPath returns true. On failure this method
		// returns null without writing anything to status itself.
		if (!infoRi.SetPath(strPATH, status)) {
			logger2.log(2, "Failed to set path");
			logger.log("Failed to set path");
			return null;
		}
		String imeiNumber = null;
		String productKey = null;
		String installationNumber = null;
		String copyType = null;
		int productType = 0;

		productKey = infoRi.GetProductKey(status);
		// Unlike the later checks, the key is trimmed first, so a value made only of spaces, such
		// as "   ", is rejected too.
		if (productKey == null || productKey.trim().length() == 0) {
			logger2.log(2, "Failed to fetch product key");
			logger.log("Failed to fetch product key");
			return null;
		}

		imeiNumber = infoRi.GetIMEI(status);
		// Failures for the IMEI, installation number and copy type return null without this method
		// setting any status fields.
		if (isNullOrEmpty(imeiNumber)) {
			logger2.log(2, "Failed to fetch registered imei");
			return null;
		}

		installationNumber = infoRi.GetInstallationNumber(status);
		if (isNullOrEmpty(installationNumber)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}

		copyType = infoRi.getCopyType(status);
		if (isNullOrEmpty(copyType)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}
		productType = this.getProductTypeInt(status);
		// -1 is treated as failure, and status code 0 is written with a description. This differs
		// from the code 5 used below for bad caller input.
		if (productType == -1) {
			logger2.log(3, "Could not fetch copy type ");
			logger.log("Could not fetch copy type ");
			status.iStatusCode = 0;
			status.strDescription = "Could not fetch copy type ";
			return null;
		}
		String buildVersion = info.strBuildVersion;
		// The build version is the only caller-supplied value checked here, and a null or empty
		// one sets status code 5.
		if (isNullOrEmpty(buildVersion)) {
			logger2.log(3, "Null/empty input parameter buildVersion.");
			logger.log("Invalid build version.");
			status.iStatusCode = 5;
			status.strDescription = "Invalid parameter build version.";
			return null;
		}

		BasicInfo basicInfo = new BasicInfo();
		basicInfo.setProductKey(productKey);
		basicInfo.setIMEI(imeiNumber);
		basicInfo.setInstallationNumber(installationNumber);

		ProductInfo productInfo = new ProductInfo();
		productInfo.setCopyType(copyType);
		// The product type travels as text, so a type of 3 becomes "3".
		productInfo.setProductType("" + productType);
		productInfo.setBratavioVersion(buildVersion);

		basicInfo.setProductInfo(productInfo);

		// getEncryptedRequest is inherited, and a null or empty result from it is logged as an
		// encryption failure and turned into null.
		encryptedRequest = getEncryptedRequest(basicInfo);

		if (isNullOrEmpty(encryptedRequest)) {
			logger2.log(3, "Failed to encrypt request");
			logger.log("Encryption failed");
			return null;
		}

		return encryptedRequest;
	}

	
	
	/**
	 * Builds the same payload as getAdPointUpgradeRequest field for field and fails in the same
	 * cases. Only the register.log tag differs.
	 */
	public String getAdPointsOptionsRequest(RegisterInfo info,
			RegisterStatus status) {
		ActmodLogger logger = new ActmodLogger(strPATH, "adpoint.log");
		FileLogger2 logger2 = new FileLogger2("register.log",
				"getAdPointsOptionsRequest");
		String encryptedRequest = null;

		InfoRI infoRi = new InfoRI();
		if (!infoRi.SetPath(strPATH, status)) {
			logger2.log(2, "Failed to set path");
			logger.log("Failed to set path");
			return null;
		}

		String imeiNumber = null;
		String productKey = null;
		String installationNumber = null;
		String copyType = null;
		int productType = 0;

		productKey = infoRi.GetProductKey(status);
		if (productKey == null || productKey.trim().length() == 0) {
			logger2.log(2, "Failed to fetch product key");
			logger.log("Failed to fetch product key");
			return null;
		}

		imeiNumber = infoRi.GetIMEI(status);
		if (isNullOrEmpty(imeiNumber)) {
			logger2.log(2, "Failed to fetch registered imei");
			return null;
		}

		installationNumber = infoRi.GetInstallationNumber(status);
		if (isNullOrEmpty(installationNumber)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}

		copyType = infoRi.getCopyType(status);
		if (isNullOrEmpty(copyType)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}
		productType = this.getProductTypeInt(status);
		if (productType == -1) {
			logger2.log(3, "Could not fetch copy type ");
			logger.log("Could not fetch copy type ");
			status.iStatusCode = 0;
			status.strDescription = "Could not fetch copy type ";
			return null;
		}
		String buildVersion = info.strBuildVersion;
		if (isNullOrEmpty(buildVersion)) {
			logger2.log(3, "Null/empty input parameter buildVersion.");
			logger.log("Invalid build version.");
			status.iStatusCode = 5;
			status.strDescription = "Invalid parameter build version.";
			return null;
		}

		BasicInfo basicInfo = new BasicInfo();
		basicInfo.setProductKey(productKey);
		basicInfo.setIMEI(imeiNumber);
		basicInfo.setInstallationNumber(installationNumber);

		ProductInfo productInfo = new ProductInfo();
		// String.valueOf yields the same text as the "" + form used in the other methods, so 7
		// gives "7".
		productInfo.setProductType(String.valueOf(productType));
		productInfo.setCopyType(copyType);
		productInfo.setBratavioVersion(buildVersion);

		basicInfo.setProductInfo(productInfo);

		encryptedRequest = getEncryptedRequest(basicInfo);

		if (isNullOrEmpty(encryptedRequest)) {
			logger2.log(3, "Failed to encrypt request");
			logger.log("Encryption failed");
			return null;
		}

		return encryptedRequest;
	}

	/**
	 * Makes the same checks and builds the same payload as the upgrade request, then attaches the
	 * caller's AdStats array to the BasicInfo.
	 */
	public String getAdPointsRequest(RegisterInfo info, RegisterStatus status,
			AdStats[] adStats) {
		ActmodLogger logger = new ActmodLogger(strPATH, "adpoint.log");
		FileLogger2 logger2 = new FileLogger2("register.log",
				"getAdPointsRequest");
		String encryptedRequest = null;

		InfoRI infoRi = new InfoRI();
		if (!infoRi.SetPath(strPATH, status)) {
			logger2.log(2, "Failed to set path");
			logger.log("Failed to set path");
			return null;
		}

		String imeiNumber = null;
		String productKey = null;
		String installationNumber = null;
		String copyType = null;
		int productType = 0;

		productKey = infoRi.GetProductKey(status);
		if (productKey == null || productKey.trim().length() == 0) {
			logger2.log(2, "Failed to fetch product key");
			logger.log("Failed to fetch product key");
			return null;
		}

		imeiNumber = infoRi.GetIMEI(status);
		if (isNullOrEmpty(imeiNumber)) {
			logger2.log(2, "Failed to fetch registered imei");
			return null;
		}

		installationNumber = infoRi.GetInstallationNumber(status);
		if (isNullOrEmpty(installationNumber)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}

		copyType = infoRi.getCopyType(status);
		if (isNullOrEmpty(copyType)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}
		productType = this.getProductTypeInt(status);
		if (productType == -1) {
			logger2.log(3, "Could not fetch copy type ");
			logger.log("Could not fetch copy type ");
			status.iStatusCode = 0;
			status.strDescription = "Could not fetch copy type ";
			return null;
		}
		String buildVersion = info.strBuildVersion;
		if (isNullOrEmpty(buildVersion)) {
			logger2.log(3, "Null/empty input parameter buildVersion.");
			logger.log("Invalid build version.");
			status.iStatusCode = 5;
			status.strDescription = "Invalid parameter build version.";
			return null;
		}

		// Only null is rejected here; an empty array passes and is attached unchanged.
		if (adStats == null) {
			logger2.log(3, "Null/empty input parameter adstats.");
			logger.log("Invalid adstats.");
			status.iStatusCode = 5;
			status.strDescription = "Invalid ad stats.";
			return null;
		}

		BasicInfo basicInfo = new BasicInfo();
		basicInfo.setProductKey(productKey);
		basicInfo.setIMEI(imeiNumber);
		basicInfo.setInstallationNumber(installationNumber);

		ProductInfo productInfo = new ProductInfo();
		productInfo.setCopyType(copyType);
		productInfo.setProductType("" + productType);
		productInfo.setBratavioVersion(buildVersion);

		basicInfo.setProductInfo(productInfo);
		// The stats are attached to the BasicInfo itself, not to the nested ProductInfo.
		basicInfo.setAdStats(adStats);

		encryptedRequest = getEncryptedRequest(basicInfo);

		if (isNullOrEmpty(encryptedRequest)) {
			logger2.log(3, "Failed to encrypt request");
			logger.log("Encryption failed");
			return null;
		}

		return encryptedRequest;
	}

	/**
	 * Builds a request keyed by info.transactionKey instead of a build version. It returns null on
	 * the same stored-value failures, or when the transaction key is null or empty.
	 */
	public String getReferrerRequest(RegisterInfo info, RegisterStatus status) {
		ActmodLogger logger = new ActmodLogger(strPATH, "adpoint.log");
		FileLogger2 logger2 = new FileLogger2("register.log",
				"getReferrerRequest");
		String encryptedRequest = null;

		InfoRI infoRi = new InfoRI();
		if (!infoRi.SetPath(strPATH, status)) {
			logger2.log(2, "Failed to set path");
			logger.log("Failed to set path");
			return null;
		}

		String imeiNumber = null;
		String productKey = null;
		String installationNumber = null;
		String copyType = null;
		int productType = 0;

		productKey = infoRi.GetProductKey(status);
		if (productKey == null || productKey.trim().length() == 0) {
			logger2.log(2, "Failed to fetch product key");
			logger.log("Failed to fetch product key");
			return null;
		}

		imeiNumber = infoRi.GetIMEI(status);
		if (isNullOrEmpty(imeiNumber)) {
			logger2.log(2, "Failed to fetch registered imei");
			return null;
		}

		installationNumber = infoRi.GetInstallationNumber(status);
		if (isNullOrEmpty(installationNumber)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}

		copyType = infoRi.getCopyType(status);
		if (isNullOrEmpty(copyType)) {
			logger2.log(2, "Failed to fetch installationNumber");
			return null;
		}
		productType = this.getProductTypeInt(status);
		if (productType == -1) {
			logger2.log(3, "Could not fetch copy type ");
			logger.log("Could not fetch copy type ");
			status.iStatusCode = 0;
			status.strDescription = "Could not fetch copy type ";
			return null;
		}
		// The transaction key takes the place of the build-version check, and a null or empty key
		// sets status code 5.
		String transaction = info.transactionKey;
		if (isNullOrEmpty(transaction)) {
			logger2.log(3, "Null/empty input parameter transaction key.");
			logger.log("Invalid transaction key.");
			status.iStatusCode = 5;
			status.strDescription = "Invalid parameter transaction key.";
			return null;
		}

		BasicInfo basicInfo = new BasicInfo();
		basicInfo.setProductKey(productKey);
		basicInfo.setIMEI(imeiNumber);
		basicInfo.setInstallationNumber(installationNumber);
		// The transaction key is stored on the BasicInfo as its referrer key.
		basicInfo.setReferrerKey(transaction);

		// Only the product type and copy type are set on the ProductInfo here; unlike the other
		// three requests, no Bratavio version is added.
		ProductInfo productInfo = new ProductInfo();
		productInfo.setProductType(String.valueOf(productType));
		productInfo.setCopyType(copyType);

		basicInfo.setProductInfo(productInfo);

		encryptedRequest = getEncryptedRequest(basicInfo);

		if (isNullOrEmpty(encryptedRequest)) {
			logger2.log(3, "Failed to encrypt request");
			logger.log("Encryption failed");
			return null;
		}

		return encryptedRequest;
	}

}
