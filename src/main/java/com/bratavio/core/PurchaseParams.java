package com.bratavio.core;

/**
 * What a premium purchase hands to the licence requests: the purchase data of the store.
 */
public class PurchaseParams {
    public PurchaseData purchaseData;

    public PurchaseParams(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }
}
