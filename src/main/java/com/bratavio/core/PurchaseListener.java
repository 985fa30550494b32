/*
 * Callback for purchase updates, given the billing result and the list of purchases it reports.
 */
package com.bratavio.core;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
