/*
 * Purchase record whose order id, product id, purchase date and token are Gson-bound, plus a
 * checksum and customer id with no Gson annotations. Identity rests on orderId alone: equals and
 * hashCode both use it. Two records for the same order therefore count as one in sets and as one
 * map key.
 */
package com.bratavio.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {

	private String checksum;

	private String customerId;

	@Expose
	@SerializedName("orderId")
	private String orderId;

	@Expose
	@SerializedName("productId")
	private String productId;

	@Expose
	@SerializedName("purchaseDate")
	private long purchaseDate;

	@Expose
	@SerializedName("token")
	private String token;

	public PurchaseInfo() {
	}

	@Override
	public boolean equals(Object object) {
		if(object instanceof PurchaseInfo) {
			// If the other record's orderId is null this throws NullPointerException; a null
			// orderId here with a non-null one there returns false.
			return ((PurchaseInfo) object).orderId.equals(orderId);
		}
		return false;
	}

	public PurchaseInfo(String token, String productId, String orderId, long purchaseDate, String customerId, String checksum) {
		this.token = token;
		this.productId = productId;
		this.orderId = orderId;
		this.purchaseDate = purchaseDate;
		this.customerId = customerId;
		this.checksum = checksum;
	}

	public String getChecksum() {
		return checksum;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getProductId() {
		return productId;
	}

	public long getPurchaseDate() {
		return purchaseDate;
	}

	public String getToken() {
		return token;
	}

	@Override
	public int hashCode() {
		// Throws NullPointerException when orderId is null. Changing orderId after the object is
		// in a HashSet or HashMap leaves it stored under its old hash.
		return orderId.hashCode();
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setPurchaseDate(long purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
