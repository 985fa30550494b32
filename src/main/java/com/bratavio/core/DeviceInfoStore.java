/*
 * Process-wide static holder for a device identifier, a product-key hash and a reference URL, read
 * through static getters. setDeviceInfo replaces all three together, while setReferenceUrl changes
 * only the URL. The identifier and the hash stay null until setDeviceInfo runs.
 */
package com.bratavio.core;

public class DeviceInfoStore {

	public static String udiValue;
	public static String productKeyHashValue;
	public static String referenceUrlValue = "";
	static String url = "";

	public static void setDeviceInfo(String pParamUDI, String pParamProductKeyHash, String pReferenceUrl) {
		udiValue = pParamUDI;
		productKeyHashValue = pParamProductKeyHash;
		referenceUrlValue = pReferenceUrl;
	}

	public static void setReferenceUrl(String pReferenceUrl) {
		referenceUrlValue = pReferenceUrl;
	}

	public static String getUdiValue() {
		return udiValue;
	}

	public static void setUrl(String url) {
		DeviceInfoStore.url = url;
	}

	public static String getProductKeyHashValue() {
		return productKeyHashValue;
	}

	public static String getReferenceUrlValue() {
		return referenceUrlValue;
	}

}
