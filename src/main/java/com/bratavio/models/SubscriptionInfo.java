/*
 * Gson binding for one subscription: its name under "fName" and its expiry date under "fExp", both
 * strings. The fields are public, so code can read or set them directly as well as through the
 * accessors.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionInfo {

	@Expose
	@SerializedName("fName")
	public String subName;

	@Expose
	@SerializedName("fExp")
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
