package com.bratavio.models;

import com.bratavio.core.FieldSerialization;
import com.bratavio.core.AlternateName;

/**
 * The key feature_name holds a plain string here, but in ProductKeyInfo it holds a FeatureNameInfo
 * object.
 */
public class PremiumOption {

	@FieldSerialization
	@AlternateName(value = "feature_name")
	private String typeName;

	@FieldSerialization
	@AlternateName(value = "optionId")
	private String optionId;

	@FieldSerialization
	@AlternateName(value = "shrtdesc")
	private String shortDescription;

	@FieldSerialization
	@AlternateName(value = "longDesc")
	private String longDescription;

	/**
	 * Both points and renDur are boxed and stay null until set, so check them before unboxing.
	 */
	@FieldSerialization
	@AlternateName(value = "points")
	private Integer requiredPoints;

	@FieldSerialization
	@AlternateName(value = "renDur")
	private Integer duration;

	@FieldSerialization
	@AlternateName(value = "appSecret")
	private String appSecret;

	public String getAppSecret() {
		return appSecret;
	}

	public Integer getDuration() {
		return duration;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getOptionId() {
		return optionId;
	}

	/**
	 * get/setPoints read and write requiredPoints.
	 */
	public Integer getPoints() {
		return requiredPoints;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setLongDescription(String longDescription) {
		this.longDescription = longDescription;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public void setPoints(Integer requiredPoints) {
		this.requiredPoints = requiredPoints;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
