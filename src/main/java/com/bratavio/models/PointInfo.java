/*
 * Gson binding for a points record: an Integer under "ADE" and four strings for share range, sync
 * date, points earned today and total points. The point values are strings, so any arithmetic on
 * them must parse them first.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointInfo {

	/**
	 * This is a boxed Integer, so a missing "ADE" key leaves null, and unboxing that null to int
	 * throws NullPointerException.
	 */
	@Expose
	@SerializedName("ADE")
	private Integer adsEnabled;

	@Expose
	@SerializedName("PSR")
	private String pointShareRange;

	@Expose
	@SerializedName("PSD")
	private String pointSyncDate;

	@Expose
	@SerializedName("PET")
	private String pointsEarnedToday;

	@Expose
	@SerializedName("TPP")
	private String totalPoints;

	public Integer getAdsEnabled() {
		return adsEnabled;
	}

	public String getPointShareRange() {
		return pointShareRange;
	}

	public String getPointSyncDate() {
		return pointSyncDate;
	}

	public String getPointsEarnedToday() {
		return pointsEarnedToday;
	}

	public String getTotalPoints() {
		return totalPoints;
	}

	public void setAdsEnabled(Integer adsEnabled) {
		this.adsEnabled = adsEnabled;
	}

	public void setPointShareRange(String pointShareRange) {
		this.pointShareRange = pointShareRange;
	}

	public void setPointSyncDate(String pointSyncDate) {
		this.pointSyncDate = pointSyncDate;
	}

	public void setPointsEarnedToday(String pointsEarnedToday) {
		this.pointsEarnedToday = pointsEarnedToday;
	}

	public void setTotalPoints(String totalPoints) {
		this.totalPoints = totalPoints;
	}
}
