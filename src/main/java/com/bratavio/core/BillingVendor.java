/*
 * Implements PermissionGateway on top of one PlayBillingManager, which exists only after
 * requestAccess has created it. Every other method reads that field and does nothing, or reports
 * false, while it is null, so requestAccess must be called first. The remaining calls map onto
 * billing operations: querying products through a callback, starting a purchase, querying purchase
 * history, consuming a purchase and releasing the client.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BillingVendor implements PermissionGateway {
    public static final Companion companion = new Companion(null);
    /**
     * Null until requestAccess runs. initialize releases the manager but keeps the reference, so
     * later calls still reach it.
     */
    private PlayBillingManager billingClient;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Despite its name, this releases the current manager if there is one.
     */
    @Override // com.bratavio.core.PermissionGateway
    public void initialize(Context context) {
        PlayBillingManager playBillingManager = this.billingClient;
        if (playBillingManager != null) {
            playBillingManager.release();
        }
    }

    @Override // com.bratavio.core.PermissionGateway
    public Boolean getGrantState() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INAPP", 1, " consumeExistingPurchase ");
        }
        PlayBillingManager playBillingManager = this.billingClient;
        if (playBillingManager != null) {
            return playBillingManager.queryPurchases(true);
        }
        return false;
    }

    @Override // com.bratavio.core.PermissionGateway
    public void requestAccess(Context context, String str, String str2, PlayBillingManager.BillingCallback billingHandler) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INAPP_GOOGLE", 1, "GooglePlayVendor init");
        }
        Object companion = PlayBillingManager.COMPANION;
        // Intrinsics.checkNotNull throws NullPointerException for a null context, before any
        // manager is built.
        Intrinsics.checkNotNull(context);
        this.billingClient = new PlayBillingManager(context, str, str2, billingHandler);
    }

    @Override // com.bratavio.core.PermissionGateway
    public void reportRequestResult(PlayBillingManager.BillingCallback billingHandler, List<String> list) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("INAPP", 5, " GooglePlayVendor getProductDetails = " + billingHandler + "Product id list = " + list);
        }
        PlayBillingManager playBillingManager = this.billingClient;
        // Both the manager and the callback must be non-null; otherwise the product query is
        // skipped without any report.
        if (playBillingManager != null && billingHandler != null) {
            playBillingManager.queryProducts2(billingHandler, list);
        }
    }

    @Override // com.bratavio.core.PermissionGateway
    public void showRationale(Activity activity, SchemeDetails schemeDetails, OptimizeMarker optimizeMarker) {
        PlayBillingManager playBillingManager = this.billingClient;
        if (playBillingManager != null) {
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNull(schemeDetails);
            String selectedSchemeId = schemeDetails.getSelectedSchemeId();
            Intrinsics.checkNotNull(selectedSchemeId);
            playBillingManager.purchase2(activity, selectedSchemeId);
        }
    }

    @Override // com.bratavio.core.PermissionGateway
    public void setOptIn(String str, boolean z) {
        PlayBillingManager playBillingManager = this.billingClient;
        if (playBillingManager != null) {
            playBillingManager.queryPurchaseHistory(str, z);
        }
    }

    @Override // com.bratavio.core.PermissionGateway
    public void revoke(String str) {
        PlayBillingManager playBillingManager = this.billingClient;
        if (playBillingManager != null && str != null) {
            playBillingManager.consumePurchase2(str);
        }
    }
}
