// Stand-in for Play billing (com.android.billingclient), not the real library: Play billing is not
// served here. It answers unpaid: no purchases and no purchase history, unless a test sets them
// through BillingClient.TestStore. Only the members the app calls are present.
package com.android.billingclient.api;

import org.json.JSONException;

/** A purchase the store holds for this user, read from its JSON record. */
public class Purchase extends PurchaseHistoryRecord {

    public Purchase(String originalJson, String signature) throws JSONException {
        super(originalJson, signature);
    }

    public String getOrderId() {
        return json.optString("orderId", null);
    }

    /** The "purchaseState" of the record as the app reads it (1 purchased); 0 when absent. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 0);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", false);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing", false);
    }
}
