package com.bratavio.models;

import com.bratavio.core.FieldSerialization;
import com.bratavio.core.AlternateName;

/**
 * Shares REFLG, PREENDDATE and PRESTARTDATE with OrderInfo, named autoRenew, endDate and startDate
 * here. Keep the keys identical in both classes.
 */
public class PremiumInfo {

	@FieldSerialization
	@AlternateName("PRMEXD")
	private String premiumExpDate;

	@FieldSerialization
	@AlternateName("REFLG")
	private String autoRenew;

	@FieldSerialization
	@AlternateName("PREENDDATE")
	private String endDate;

	/**
	 * Integer, so an unset mode reads as null, not 0.
	 */
	@FieldSerialization
	@AlternateName("PPM")
	private Integer premiumPurchaseMode;

	@FieldSerialization
	@AlternateName("PRESTARTDATE")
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
		// Prints startDate only.
		return "PremiumInfo{" + ", startDate='" + startDate + '\'' + '}';
	}
}
