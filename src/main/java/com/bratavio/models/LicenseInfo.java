/*
 * Gson binding for a license record: an expiry date, status flags, a nested PremiumInfo under
 * "premiumInfo" and an unparsed JSON object under "fexd". Callers reach the nested premium data
 * through getPremiumInfo and the raw object through getSubList.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LicenseInfo {

	@Expose
	@SerializedName("EDT")
	private String expiryDate;

	/**
	 * This is a primitive int, so a missing "INSACT" key leaves it at 0 rather than null;
	 * offerUsed behaves the same way.
	 */
	@Expose
	@SerializedName("INSACT")
	private int insuranceActivated;

	@Expose
	@SerializedName("REG")
	private String isRegistered;

	@Expose
	@SerializedName("OFRUSD")
	private int offerUsed;

	@Expose
	@SerializedName("premiumInfo")
	private PremiumInfo premiumInfo;

	/**
	 * Kept as a JsonObject, so its members are neither typed nor checked; callers read them one by
	 * one.
	 */
	@Expose
	@SerializedName("fexd")
	private JsonObject fInfos;

	public String getExpiryDate() {
		return expiryDate;
	}

	public int getInsurancePurchased() {
		return insuranceActivated;
	}

	public String getIsRegistered() {
		return isRegistered;
	}

	public int getOfferUsed() {
		return offerUsed;
	}

	public PremiumInfo getPremiumInfo() {
		return premiumInfo;
	}

	public JsonObject getSubList() {
		return fInfos;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setInsurancePurchased(int insuranceActivated) {
		this.insuranceActivated = insuranceActivated;
	}

	public void setIsRegistered(String isRegistered) {
		this.isRegistered = isRegistered;
	}

	public void setOfferUsed(int offerUsed) {
		this.offerUsed = offerUsed;
	}

	public void setPremiumInfo(PremiumInfo premiumInfo) {
		this.premiumInfo = premiumInfo;
	}

	public void setSubList(JsonObject fInfos) {
		this.fInfos = fInfos;
	}

	@Override
	public String toString() {
		// Leaves out insuranceActivated, isRegistered and offerUsed, and prints premiumInfo
		// through its own toString.
		return "LicenseInfo{" + "expiryDate='" + expiryDate + '\'' + ", premiumInfo=" + premiumInfo + ", fInfos=" + fInfos + '}';
	}

}
