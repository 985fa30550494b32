package com.bratavio.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of the store's purchase history, read from its JSON record.
 */
public class PurchaseRecord {
    public String orderId;
    public String packageName;
    public String productId;
    public long purchaseTime;
    public String developerPayload;
    public String purchaseToken;
    public String originalJson;
    public String signature;

    public PurchaseRecord(String json, String signature) throws JSONException {
        JSONObject obj = new JSONObject(json);
        this.originalJson = json;
        this.signature = signature;
        this.orderId = obj.optString("orderId", null);
        this.packageName = obj.optString("packageName", null);
        this.productId = obj.optString("productId", null);
        this.purchaseTime = obj.optLong("purchaseTime");
        this.developerPayload = obj.optString("developerPayload", null);
        this.purchaseToken = obj.optString("purchaseToken", null);
    }
}
