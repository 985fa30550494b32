// Stand-in for Play billing (com.android.billingclient), not the real library: Play billing is not
// served here. It answers unpaid: no purchases and no purchase history, unless a test sets them
// through BillingClient.TestStore. Only the members the app calls are present.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the store. Connecting succeeds at once; queries answer from TestStore (empty unless a
 * test fills it); a purchase flow completes only with what a test put in TestStore.flowPurchases,
 * otherwise it reports the store as unavailable and no purchase is made.
 */
public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;

    /** What the stand-in store holds; empty unless a test sets it. */
    public static final class TestStore {
        public static final List<Purchase> purchases = new ArrayList<>();
        public static final List<PurchaseHistoryRecord> history = new ArrayList<>();
        public static final List<ProductDetails> products = new ArrayList<>();
        public static final List<Purchase> flowPurchases = new ArrayList<>();

        private TestStore() {
        }

        public static void clear() {
            purchases.clear();
            history.clear();
            products.clear();
            flowPurchases.clear();
        }
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(OK, ""), new ArrayList<>(TestStore.purchases));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        responseListener.onPurchaseHistoryResponse(result(OK, ""), new ArrayList<>(TestStore.history));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            for (ProductDetails details : TestStore.products) {
                if (details.getProductId() != null && details.getProductId().equals(product.getProductId())) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(result(OK, ""), found);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        boolean removed = false;
        for (int i = TestStore.purchases.size() - 1; i >= 0; i--) {
            if (token != null && token.equals(TestStore.purchases.get(i).getPurchaseToken())) {
                TestStore.purchases.remove(i);
                removed = true;
            }
        }
        responseListener.onConsumeResponse(removed ? result(OK, "") : result(BILLING_UNAVAILABLE, "no such purchase"), token);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (TestStore.flowPurchases.isEmpty()) {
            return result(BILLING_UNAVAILABLE, "store not available");
        }
        List<Purchase> bought = new ArrayList<>(TestStore.flowPurchases);
        TestStore.flowPurchases.clear();
        TestStore.purchases.addAll(bought);
        BillingResult ok = result(OK, "");
        if (listener != null) {
            listener.onPurchasesUpdated(ok, bought);
        }
        return ok;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
