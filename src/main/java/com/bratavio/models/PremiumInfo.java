/*
 * Gson binding for the premium status that LicenseInfo nests under "premiumInfo": expiry, start
 * and end dates and an auto-renew flag as strings, plus a purchase mode. Its keys "REFLG",
 * "PREENDDATE" and "PRESTARTDATE" match those in OrderInfo.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiumInfo {

	@Expose
	@SerializedName("PRMEXD")
	private String premiumExpDate;

	@Expose
	@SerializedName("REFLG")
	private String autoRenew;

	@Expose
	@SerializedName("PREENDDATE")
	private String endDate;

	/**
	 * This is a boxed Integer, so it stays null when "PPM" is absent and must be checked before
	 * unboxing.
	 */
	@Expose
	@SerializedName("PPM")
	private Integer premiumPurchaseMode;

	@Expose
	@SerializedName("PRESTARTDATE")
	private String startDate;

	public String getAutoRenew() {
		return autoRenew;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getPremiumExpDate() {
		return premiumExpDate;
	}

	public Integer getPremiumPurchaseMode() {
		return premiumPurchaseMode;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setAutoRenew(String autoRenew) {
		this.autoRenew = autoRenew;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setPremiumExpDate(String premiumExpDate) {
		this.premiumExpDate = premiumExpDate;
	}

	public void setPremiumPurchaseMode(Integer premiumPurchaseMode) {
		this.premiumPurchaseMode = premiumPurchaseMode;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		// Prints only startDate; LicenseInfo.toString shows this same text for its nested premium
		// object.
		return "PremiumInfo{" + ", startDate='" + startDate + '\'' + '}';
	}
}
