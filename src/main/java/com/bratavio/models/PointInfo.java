package com.bratavio.models;

import com.bratavio.core.FieldSerialization;
import com.bratavio.core.AlternateName;

/**
 * All point values are strings except adsEnabled, which is the only numeric field.
 */
public class PointInfo {

	/**
	 * Boxed Integer, so it stays null until set rather than reading 0. Check for null before
	 * unboxing.
	 */
	@FieldSerialization
	@AlternateName("ADE")
	private Integer adsEnabled;

	@FieldSerialization
	@AlternateName("PSR")
	private String pointShareRange;

	@FieldSerialization
	@AlternateName("PSD")
	private String pointSyncDate;

	@FieldSerialization
	@AlternateName("PET")
	private String pointsEarnedToday;

	@FieldSerialization
	@AlternateName("TPP")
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
