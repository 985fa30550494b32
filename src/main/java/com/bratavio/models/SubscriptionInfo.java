package com.bratavio.models;

import com.bratavio.core.FieldSerialization;
import com.bratavio.core.AlternateName;

/**
 * The fields are public and also have getters and setters. Both paths reach the same values.
 */
public class SubscriptionInfo {

	@FieldSerialization
	@AlternateName("fName")
	public String subName;

	@FieldSerialization
	@AlternateName("fExp")
	public String subExpiryDate;

	public String getSubExpiryDate() {
		return subExpiryDate;
	}

	public String getSubName() {
		return subName;
	}

	public void setSubExpiryDate(String subExpiryDate) {
		this.subExpiryDate = subExpiryDate;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}
}
