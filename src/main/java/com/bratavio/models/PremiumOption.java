/*
 * Gson binding for one premium option: feature name, option id, short and long descriptions,
 * required points, a duration and an app secret value. The class holds no logic of its own, so it
 * compares and checks none of these values.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiumOption {

	@Expose
	@SerializedName(value = "feature_name")
	private String typeName;

	@Expose
	@SerializedName(value = "optionId")
	private String optionId;

	@Expose
	@SerializedName(value = "shrtdesc")
	private String shortDescription;

	@Expose
	@SerializedName(value = "longDesc")
	private String longDescription;

	/**
	 * Read and written through getPoints and setPoints, not through accessors named after the
	 * field. A missing "points" key leaves null.
	 */
	@Expose
	@SerializedName(value = "points")
	private Integer requiredPoints;

	/**
	 * A boxed Integer mapped from "renDur", null when the key is absent, so callers must check it
	 * before unboxing.
	 */
	@Expose
	@SerializedName(value = "renDur")
	private Integer duration;

	@Expose
	@SerializedName(value = "appSecret")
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
