/*
 * Holds three key counts that Gson reads from or writes to JSON, each under the key named in its
 * @SerializedName annotation. All three are kept as strings. Callers that compare or add them must
 * parse them first and handle the null that a missing key leaves.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KeyInfo {

	@Expose
	@SerializedName("NKEY_CNT")
	private String remainingKeyCount;

	@Expose
	@SerializedName("UKEY_CNT")
	private String usedKeyCount;

	@Expose
	@SerializedName("TND")
	private String totalAllowedCount;

	public String getRemainingKeyCount() {
		return remainingKeyCount;
	}

	public String getTotalAllowedCount() {
		return totalAllowedCount;
	}

	public String getUsedKeyCount() {
		return usedKeyCount;
	}

	public void setRemainingKeyCount(String remainingKeyCount) {
		this.remainingKeyCount = remainingKeyCount;
	}

	public void setTotalAllowedCount(String totalAllowedCount) {
		this.totalAllowedCount = totalAllowedCount;
	}

	public void setUsedKeyCount(String usedKeyCount) {
		this.usedKeyCount = usedKeyCount;
	}

	@Override
	public String toString() {
		// Prints all three fields; a null count shows as the text null.
		return "KeyInfo{" + "remainingKeyCount='" + remainingKeyCount + '\'' + ", usedKeyCount='" + usedKeyCount + '\'' + ", totalAllowedCount='" + totalAllowedCount + '\'' + '}';
	}
}
