/*
 * Gson binding for the product record: copy, product, device and build details, ISP settings,
 * insurance fields and a check-lock value, plus a LicenseInfo nested under "licenseInfo" that in
 * turn holds a PremiumInfo. Deserializing one JSON object fills this whole tree in one pass.
 * toString walks down the same tree through each nested toString. Every field except licenseInfo
 * and checkLock is a string, stored as received.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInfo {

	@Expose
	@SerializedName("CT")
	private String copyType;

	/**
	 * The version and the database date are held as strings, so ordering or comparing them by
	 * recency needs parsing first.
	 */
	@Expose
	@SerializedName("QV")
	private String bratavioVersion;

	@Expose
	@SerializedName("DB")
	private String virusDbDate;

	@Expose
	@SerializedName("BL")
	private String buildLanguage;

	@Expose
	@SerializedName("CA")
	private String cloudAccount;

	@Expose
	@SerializedName("PT")
	private String productType;

	@Expose
	@SerializedName("DT")
	private String deviceType;

	@Expose
	@SerializedName("ISP")
	private String ispType;

	@Expose
	@SerializedName("PRDSP")
	private String productServicePack;

	@Expose
	@SerializedName("ISPT")
	private String ispServiceType;

	/**
	 * Bound to the same "PWD" key that UserInfo uses.
	 */
	@Expose
	@SerializedName("PWD")
	private String password;

	@Expose
	@SerializedName("BC")
	private String buildChecksum;

	/**
	 * This nested object is null when "licenseInfo" is absent, so a chain such as
	 * getLicenseInfo().getPremiumInfo() needs a null check at each step.
	 */
	@Expose
	@SerializedName("licenseInfo")
	private LicenseInfo licenseInfo;

	@Expose
	@SerializedName("IT")
	private String insuranceType;

	/**
	 * Held as a string rather than a boolean, so it keeps whatever text the JSON carries.
	 */
	@Expose
	@SerializedName("INSDET")
	private String insuranceDetailPresent;

	@Expose
	@SerializedName("IPR")
	private String insurancePriceRange;

	/**
	 * Stored as a boxed Integer, so a missing "CKL" key leaves null, yet its accessors take and
	 * return int.
	 */
	@Expose
	@SerializedName("CKL")
	private Integer checkLock;

	public String getBuildChecksum() {
		return buildChecksum;
	}

	public String getBuildLanguage() {
		return buildLanguage;
	}

	/**
	 * Auto-unboxing here throws NullPointerException when checkLock is null, for example after
	 * deserializing JSON that has no "CKL" key.
	 */
	public int getCheckLock() {
		return checkLock;
	}

	public String getCloudAccount() {
		return cloudAccount;
	}

	public String getCopyType() {
		return copyType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getInsuranceDetailPresent() {
		return insuranceDetailPresent;
	}

	public String getInsurancePriceRange() {
		return insurancePriceRange;
	}

	public String getInsuranceType() {
		return insuranceType;
	}

	public String getIspServiceType() {
		return ispServiceType;
	}

	public String getIspType() {
		return ispType;
	}

	public LicenseInfo getLicenseInfo() {
		return licenseInfo;
	}

	public String getPassword() {
		return password;
	}

	public String getProductServicePack() {
		return productServicePack;
	}

	public String getProductType() {
		return productType;
	}

	public String getBratavioVersion() {
		return bratavioVersion;
	}

	public String getVirusDbDate() {
		return virusDbDate;
	}

	public void setBuildChecksum(String buildChecksum) {
		this.buildChecksum = buildChecksum;
	}

	public void setBuildLanguage(String buildLanguage) {
		this.buildLanguage = buildLanguage;
	}

	/**
	 * The int argument is auto-boxed, so this setter can never store null.
	 */
	public void setCheckLock(int checkLock) {
		this.checkLock = checkLock;
	}

	public void setCloudAccount(String cloudAccount) {
		this.cloudAccount = cloudAccount;
	}

	public void setCopyType(String copyType) {
		this.copyType = copyType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setInsuranceDetailPresent(String insuranceDetailPresent) {
		this.insuranceDetailPresent = insuranceDetailPresent;
	}

	public void setInsurancePriceRange(String insurancePriceRange) {
		this.insurancePriceRange = insurancePriceRange;
	}

	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}

	public void setIspSerivceType(String ispServiceType) {
		this.ispServiceType = ispServiceType;
	}

	public void setIspType(String ispType) {
		this.ispType = ispType;
	}

	public void setLicenseInfo(LicenseInfo licenseInfo) {
		this.licenseInfo = licenseInfo;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setProductServicePack(String productServicePack) {
		this.productServicePack = productServicePack;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setBratavioVersion(String bratavioVersion) {
		this.bratavioVersion = bratavioVersion;
	}

	public void setVirusDbDate(String virusDbDate) {
		this.virusDbDate = virusDbDate;
	}

	@Override
	public String toString() {
		// Prints every field except productServicePack and checkLock, password included. It
		// expands licenseInfo through LicenseInfo.toString, which in turn prints
		// PremiumInfo.toString.
		return "ProductInfo [licenseInfo=" + licenseInfo + ", copyType=" + copyType + ", bratavioVersion=" + bratavioVersion + ", virusDbDate=" + virusDbDate + ", buildLanguage=" + buildLanguage + ", cloudAccount=" + cloudAccount + ", productType=" + productType + ", deviceType=" + deviceType + ", ispType=" + ispType + ", ispServiceType=" + ispServiceType + ", password=" + password
				+ ", buildChecksum=" + buildChecksum + ", insuranceType=" + insuranceType + ", insuranceDetailPresent=" + insuranceDetailPresent + ", insurancePriceRange=" + insurancePriceRange + "]";
	}
}
