/*
 * Serializable holder for one intruder record: an image string, date and time values, and optional
 * coordinates.
 */
package com.bratavio.platform.intruder.model;

import java.io.Serializable;

public final class IntruderDetail implements Serializable {
	private String image;
	/**
	 * No method here sets or reads date, so it stays 0 unless restored by deserialization;
	 * toString still prints it.
	 */
	private long date;
	private long time;
	/**
	 * Boxed so that a missing location can be held as null, which toString prints as "null".
	 */
	private Double latitude;
	private Double longitude;

	public final void setImage(final String image) {
		this.image = image;
	}

	public final Double getLongitude() {
		return this.longitude;
	}

	public final void setLatitude(final Double latitude) {
		this.latitude = latitude;
	}

	public final String getImage() {
		return this.image;
	}

	public final Double getLatitude() {
		return this.latitude;
	}

	public final long getTime() {
		return this.time;
	}

	public final void setTime(final long time) {
		this.time = time;
	}

	public final void setLongitude(final Double longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "IntruderDetail{" +
				"image='" + this.image + '\'' +
				", date=" + this.date +
				", time=" + this.time +
				", latitude=" + this.latitude +
				", longitude=" + this.longitude +
				'}';
	}
}
