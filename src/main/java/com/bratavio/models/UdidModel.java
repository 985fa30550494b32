package com.bratavio.models;

import com.bratavio.core.FieldSerialization;
import com.bratavio.core.AlternateName;

/**
 * PK is shared with ProductKeyInfo. deviceInfo holds a nested DeviceInfoUdid object under its own
 * key.
 */
public class UdidModel {

	@FieldSerialization
	@AlternateName(value = "QHUDI")
	private String udid;

	@FieldSerialization
	@AlternateName(value = "MKEY")
	private String masterKey;

	@FieldSerialization
	@AlternateName(value = "PK")
	private String productKey;

	@FieldSerialization
	@AlternateName(value = "deviceInfo")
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
