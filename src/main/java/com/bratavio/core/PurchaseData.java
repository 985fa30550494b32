package com.bratavio.core;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store purchase as the licence code reads it: the purchase details, built either from a
 * PurchaseInfo2 or from the purchase JSON and its signature.
 */
public class PurchaseData {
    public PurchaseInfo2 purchaseInfo;

    public PurchaseData(PurchaseInfo2 purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    /**
     * Reads orderId, packageName, productId, purchaseTime (epoch millis), developerPayload and
     * purchaseToken from the JSON; JSON that cannot be parsed leaves those fields unset.
     */
    public PurchaseData(String json, String signature) {
        PurchaseInfo2 info = new PurchaseInfo2();
        info.originalJson = json;
        info.signature = signature;
        try {
            JSONObject obj = new JSONObject(json);
            info.orderId = obj.optString("orderId", null);
            info.packageName = obj.optString("packageName", null);
            info.productId = obj.optString("productId", null);
            if (obj.has("purchaseTime")) {
                info.purchaseTime = new Date(obj.getLong("purchaseTime"));
            }
            info.developerPayload = obj.optString("developerPayload", null);
            info.purchaseToken = obj.optString("purchaseToken", null);
        } catch (JSONException | NullPointerException e) {
            // leaves the unparsed fields null
        }
        this.purchaseInfo = info;
    }
}
