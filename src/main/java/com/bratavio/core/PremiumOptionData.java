package com.bratavio.core;

/**
 * One premium option as the app keeps it, copied from a registration-server PremiumOption by
 * LicenseUtils.convertOptions.
 */
public class PremiumOptionData {
	private String optionId;
	private String shortDescription;
	private String longDescription;
	private String appSecret;
	private Integer duration;
	private String typeName;

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
