/*
 * Gson binding for an order record of fourteen string fields, each mapped to the JSON key in its
 * @SerializedName annotation. The class only stores these values and holds no logic of its own.
 * Every value, dates, month count and flags included, stays in string form and is null when its
 * key is absent, so callers parse and check it. The keys "PREENDDATE", "PRESTARTDATE" and "REFLG"
 * are the same keys PremiumInfo binds.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderInfo {

	@Expose
	@SerializedName("CUSTOMERID")
	private String customerId;

	@Expose
	@SerializedName("MT")
	private String months;

	@Expose
	@SerializedName("CHECKSUM")
	private String checksum;

	@Expose
	@SerializedName("OFR")
	private String offer;

	@Expose
	@SerializedName("PREENDDATE")
	private String premiumEndDate;

	@Expose
	@SerializedName("PREOPT")
	private String premiumOption;

	@Expose
	@SerializedName("PRESTARTDATE")
	private String premiumStartDate;

	@Expose
	@SerializedName("REFLG")
	private String renewFlag;

	@Expose
	@SerializedName("TR")
	private String trial;

	@Expose
	@SerializedName("TXN")
	private String transactionType;

	@Expose
	@SerializedName("PKGNAM")
	private String packageName;

	@Expose
	@SerializedName("TOKEN")
	private String token;

	@Expose
	@SerializedName("ODRID")
	private String orderId;

	/**
	 * The field name starts with a capital letter to match its JSON key "OptionId", but its
	 * accessors are still named getOptionId and setOptionId.
	 */
	@Expose
	@SerializedName("OptionId")
	private String OptionId;

	public String getChecksum() {
		return checksum;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getMonths() {
		return months;
	}

	public String getOffer() {
		return offer;
	}

	public String getOptionId() {
		return OptionId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPremiumEndDate() {
		return premiumEndDate;
	}

	public String getPremiumOption() {
		return premiumOption;
	}

	public String getPremiumStartDate() {
		return premiumStartDate;
	}

	public String getRenewFlag() {
		return renewFlag;
	}

	public String getToken() {
		return token;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public String getTrial() {
		return trial;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setMonths(String months) {
		this.months = months;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}

	/**
	 * Assigns without this because the parameter differs from the field in case, so nothing is
	 * shadowed.
	 */
	public void setOptionId(String optionId) {
		OptionId = optionId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPremiumEndDate(String premiumEndDate) {
		this.premiumEndDate = premiumEndDate;
	}

	public void setPremiumOption(String premiumOption) {
		this.premiumOption = premiumOption;
	}

	public void setPremiumStartDate(String premiumStartDate) {
		this.premiumStartDate = premiumStartDate;
	}

	public void setRenewFlag(String renewFlag) {
		this.renewFlag = renewFlag;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public void setTrial(String trial) {
		this.trial = trial;
	}

	@Override
	public String toString() {
		// Prints only months, trial and offer; the other eleven fields, checksum and token among
		// them, never appear in this text.
		return "OrderInfo{" + "months='" + months + '\'' + ", trial='" + trial + '\'' + ", offer='" + offer + '\'' + '}';
	}
}
