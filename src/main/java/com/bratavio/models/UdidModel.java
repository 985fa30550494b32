/*
 * Gson binding that groups an identifier under "QHUDI", a master key under "MKEY", a product key
 * under "PK" and a DeviceInfoUdid object under "deviceInfo". "PK" is the same key that
 * ProductKeyInfo binds to its productKey.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UdidModel {

	@Expose
	@SerializedName(value = "QHUDI")
	private String udid;

	@Expose
	@SerializedName(value = "MKEY")
	private String masterKey;

	@Expose
	@SerializedName(value = "PK")
	private String productKey;

	@Expose
	@SerializedName(value = "deviceInfo")
	private DeviceInfoUdid deviceInfo;

	public DeviceInfoUdid getDeviceInfo() {
		return deviceInfo;
	}

	public String getMasterKey() {
		return masterKey;
	}

	public String getProductKey() {
		return productKey;
	}

	public String getUdid() {
		return udid;
	}

	public void setDeviceInfo(DeviceInfoUdid deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setMasterKey(String masterKey) {
		this.masterKey = masterKey;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public void setUdid(String udid) {
		this.udid = udid;
	}
}
