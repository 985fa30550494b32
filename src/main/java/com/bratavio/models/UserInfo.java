package com.bratavio.models;

import com.bratavio.core.FieldSerialization;
import com.bratavio.core.AlternateName;

/**
 * PWD is also a key in ProductInfo. googlePlayEnabled is a string, not a boolean, so compare it as
 * text.
 */
public class UserInfo {

	@FieldSerialization
	@AlternateName("CN")
	private String countryCode;

	@FieldSerialization
	@AlternateName("UN")
	private String userName;

	@FieldSerialization
	@AlternateName("MN")
	private String mobileNumber;

	@FieldSerialization
	@AlternateName("EM")
	private String email;

	@FieldSerialization
	@AlternateName("PRM")
	private String permission;

	@FieldSerialization
	@AlternateName("GID")
	private String gcmId;

	@FieldSerialization
	@AlternateName("UID")
	private String uniqueId;

	@FieldSerialization
	@AlternateName("CTRY")
	private String country;

	@FieldSerialization
	@AlternateName("STT")
	private String state;

	@FieldSerialization
	@AlternateName("CTT")
	private String city;

	/**
	 * No accessor in this class reads or writes password.
	 */
	@FieldSerialization
	@AlternateName("PWD")
	private String password;

	@FieldSerialization
	@AlternateName("GPL")
	private String googlePlayEnabled;

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getEmail() {
		return email;
	}

	public String getGcmId() {
		return gcmId;
	}

	public String getGooglePlayEnabled() {
		return googlePlayEnabled;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPermission() {
		return permission;
	}

	public String getState() {
		return state;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getUserName() {
		return userName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGcmId(String gcmId) {
		this.gcmId = gcmId;
	}

	public void setGooglePlayEnabled(String googlePlayEnabled) {
		this.googlePlayEnabled = googlePlayEnabled;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPermission(String permission) {
		this.permission = permission;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// Omits country, state, city, password and googlePlayEnabled. The remaining fields print
		// in declaration order.
		return "UserInfo{" +
				"countryCode='" + countryCode + '\'' +
				", userName='" + userName + '\'' +
				", mobileNumber='" + mobileNumber + '\'' +
				", email='" + email + '\'' +
				", permission='" + permission + '\'' +
				", gcmId='" + gcmId + '\'' +
				", uniqueId='" + uniqueId + '\'' +
				'}';
	}
}
