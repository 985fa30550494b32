package com.bratavio.sdk.premium.googleplay.inapp;

/**
 * State of an in-app purchase; PurchaseInfo2 parcels it by ordinal, so the order is fixed.
 */
public enum PurchaseState {
    PURCHASED,
    PENDING
}
