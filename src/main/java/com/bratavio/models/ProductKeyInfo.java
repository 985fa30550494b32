/*
 * Gson binding for a product key record: the key itself under "PK", two strings under "MD" and
 * "MK", and a FeatureNameInfo object under "feature_name".
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductKeyInfo {

	/**
	 * PremiumOption reads this same "feature_name" key as a plain string, but here it is bound to
	 * an object type.
	 */
	@Expose
	@SerializedName(value = "feature_name")
	private FeatureNameInfo featureName;

	@Expose
	@SerializedName(value = "MD")
	private String md;

	@Expose
	@SerializedName(value = "MK")
	private String mk;

	@Expose
	@SerializedName(value = "PK")
	private String productKey;

	public FeatureNameInfo getFeatureName() {
		return featureName;
	}

	public String getMd() {
		return md;
	}

	public String getMk() {
		return mk;
	}

	public String getProductKey() {
		return productKey;
	}

	public void setFeatureName(FeatureNameInfo featureName) {
		this.featureName = featureName;
	}

	public void setMd(String md) {
		this.md = md;
	}

	public void setMk(String mk) {
		this.mk = mk;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	@Override
	public String toString() {
		// Prints productKey and featureName, the latter through its own toString; md and mk are
		// left out.
		return "ProductKeyInfo{" + "productKey='" + productKey + '\'' + ", featureName='" + featureName + '\'' + '}';
	}
}
