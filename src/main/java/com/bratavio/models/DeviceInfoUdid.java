package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Device info sent in master mode: carries only the udid, under the same key DeviceInfo uses.
 */
public class DeviceInfoUdid {
	@Expose
	@SerializedName(value = "QHUDI")
	private String udid;

	public void setUdid(String udid) {
		this.udid = udid;
	}
}
