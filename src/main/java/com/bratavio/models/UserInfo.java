/*
 * Gson binding for a user profile: contact details, permission, GCM id, unique id, location,
 * password and a Google Play flag. Each is a string mapped to the key in its @SerializedName
 * annotation. A key missing from the JSON leaves its field null.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

	/**
	 * countryCode under "CN" and country under "CTRY" are separate fields, so either one can be
	 * set without the other.
	 */
	@Expose
	@SerializedName("CN")
	private String countryCode;

	@Expose
	@SerializedName("UN")
	private String userName;

	@Expose
	@SerializedName("MN")
	private String mobileNumber;

	@Expose
	@SerializedName("EM")
	private String email;

	@Expose
	@SerializedName("PRM")
	private String permission;

	@Expose
	@SerializedName("GID")
	private String gcmId;

	@Expose
	@SerializedName("UID")
	private String uniqueId;

	@Expose
	@SerializedName("CTRY")
	private String country;

	@Expose
	@SerializedName("STT")
	private String state;

	@Expose
	@SerializedName("CTT")
	private String city;

	/**
	 * Bound to the same "PWD" key that ProductInfo uses.
	 */
	@Expose
	@SerializedName("PWD")
	private String password;

	/**
	 * Held as a string rather than a boolean, so the JSON text is kept exactly as sent.
	 */
	@Expose
	@SerializedName("GPL")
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
		// Prints seven of the twelve fields and leaves out country, state, city, password and
		// googlePlayEnabled.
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
