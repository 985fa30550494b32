/*
 * Wraps the Google Play Billing client for one-time ("inapp") products and reports every outcome
 * through one BillingCallback. The constructor builds a BillingClient and connects at once;
 * queryProducts2 loads store details into SchemeDetails, purchase2 fetches a product's details and
 * launches the purchase sheet, and the shared purchasesUpdatedListener sends the result to
 * handlePurchases2. Before any purchase is reported, its signature is checked against publicKey.
 * queryPurchases, consumePurchase2 and queryPurchaseHistory read or consume owned items. All of
 * these share the billingClient field and need it connected (isReady) first; most calls are
 * asynchronous, so their results arrive later in the static response handlers.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.bratavio.sdk.premium.VendorType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base class receives the application context rather than the caller's context. Store errors
 * go to the callback as integer codes, not as exceptions.
 */
public final class PlayBillingManager extends BaseBillingManager {
    
    /**
     * PEM-less key text that SignatureVerifier2.parsePublicKey reads; if it is null or empty,
     * verifyPurchaseSignature2 returns false for every purchase and history record.
     */
    private final String publicKey;
    /**
     * May be null; every use through this field is null-checked, so a null callback silently drops
     * results and errors.
     */
    private final BillingCallback callback;
    /**
     * Built once and passed to every BillingClient this class builds, so the initial client and
     * any rebuilt client both deliver purchase updates to onPurchasesUpdated.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Written only into the JSON that buildPurchaseJson rebuilds for purchase history.
     */
    private final String packageName;
    
    /**
     * Not final: launchPurchaseFlow can replace it with a client built from the activity, and
     * every later call then uses the new one.
     */
    private BillingClient billingClient;
    /**
     * Used only for android.util.Log error output; all other logging goes through Logger2 with its
     * own tag.
     */
    private static final String LOG_TAG = "billingClientv3 ";

    /**
     * The int passed to onError is one of the codes this class emits: 110 for failed product
     * queries or purchase-flow exceptions, 114 when a purchase query returns no product, 115 for a
     * pending purchase, 116 for an unspecified state or failed update, and 117 when the user
     * cancels.
     */
    public static interface BillingCallback {
        void onError(int i, Throwable th);
        
        void onProductsLoaded(ArrayList<SchemeDetails> arrayList);
        
        void onPurchaseHistoryFailed(Exception exc);
        
        void onConsumeStatus(int i);
        
        void onPurchaseUpdated(PurchaseParams purchaseParams);
        
        void onPurchaseDetails(ArrayList<PurchaseRecord> arrayList, String str, PurchaseData purchaseData);
    }

    /**
     * Holds no members; it exists only as a static handle.
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * Matched by substring, not equality, both in the history filter and in the scheme-type
     * mapping in onQueryProductsResponse.
     */
    public static final String PRODUCT_ID_GPE_3_MONTHS = "r_a_03";

    public static final String PRODUCT_ID_GPE_6_MONTHS = "r_a_06m";

    public static final String PRODUCT_ID_GPE_1_YEAR = "r_a_12";

    public static final String PRODUCT_ID_MSLITE_6_MONTHS = "mslite_06_month";

    public static final String PRODUCT_ID_MSLITE_1_YEAR = "mslite_12_month";

    static {
        Calendar next = Calendar.getInstance();
        next.set(2012, 11, 5);
        next.set(2015, 6, 21);
    }
    
    /**
     * The order of steps matters: purchasesUpdatedListener must be assigned before initialize2
     * runs, because the builder there passes that field to the client.
     */
    private PlayBillingManager(Context context, String publicKey, String appId, BillingCallback callback, boolean useDirectStore) {
        super(context.getApplicationContext());
        
        this.publicKey = publicKey;
        this.callback = callback;
        
        // The lambda captures this, so updates from any client go back to this instance's callback
        // and state.
        this.purchasesUpdatedListener = (billingResult, purchases) -> {
            onPurchasesUpdated(this, billingResult, purchases);
        };
        
        String packageName = context.getPackageName();
        this.packageName = packageName;
        
        // Starts the connection from the constructor; calls made before onBillingSetupFinished
        // succeeds see isInitialized() as false and do nothing.
        initialize2(context);
    }

    /**
     * Public entry point; it forwards to the private constructor with the extra flag set to true.
     */
    public PlayBillingManager(Context context, String publicKey, String accountId, BillingCallback callback) {
        this(context, publicKey, accountId, callback, true);
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Always purchases with the "inapp" type. The purchase result does not come back from this
     * call; it arrives later through onPurchasesUpdated.
     */
    public final boolean purchase2(Activity activity, String skuId) {
        return launchPurchaseFlow(activity, null, skuId, "inapp", null, null);
    }

    public final void queryPurchaseHistory(String productType, final boolean flag) {
        // A new list for each call, captured by the response lambda, so two concurrent history
        // queries never mix their records.
        final List<PurchaseRecord> finalHistoryList = new ArrayList<>();
        // The history query is built for the "inapp" type.
        QueryPurchaseHistoryParams spec = QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build();
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            // If billingClient is null, no query runs and the callback never fires for this call.
            billingClient.queryPurchaseHistoryAsync(spec, (billingResult, list) -> {
                onPurchaseHistoryResponse(this, flag, finalHistoryList, billingResult, list);   
            });
        }
    }

    /**
     * Reports at most one record. It verifies and parses each history entry, keeps those that pass
     * the filter chosen by z, and sends only the first one kept to onPurchaseDetails. An empty
     * result or an exception while building it gives onPurchaseDetails(null, null, null). A non-OK
     * response or a null list gives onPurchaseHistoryFailed instead.
     */
    private static final void onPurchaseHistoryResponse(PlayBillingManager this$0, boolean z, List<PurchaseRecord> finalHistoryList, BillingResult result, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        // This variable is both the log tag and a scratch variable for the product-id tests below.
        String str = "GOOGLE_IN_APP_PURCHASE";
        // Response code 0 is BillingResponseCode.OK in the Play Billing library.
        if (result.getResponseCode() == 0) {
            if (purchaseHistoryRecordList != null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(str, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse list size = " + purchaseHistoryRecordList.size());
                }
                int size = purchaseHistoryRecordList.size();
                int i = 0;
                while (i < size) {
                    if (Logger2.loggingEnabled) {
                        String iadPurchased = str;
                        Logger2.logMessage(iadPurchased, 1, "billingClientv3 getPurchaseDetails()  product id = " + purchaseHistoryRecordList.get(i).getProducts().get(0));
                        str = iadPurchased;
                    }
                    String str2 = str;
                    // Only the first product of each record is used for signature logging; the
                    // filter later reads productId from the parsed PurchaseRecord instead.
                    String str3 = purchaseHistoryRecordList.get(i).getProducts().get(0);
                    String str4 = str3;
                    String str5 = purchaseHistoryRecordList.get(i).getOriginalJson();
                    String str6 = str5;
                    String str7 = purchaseHistoryRecordList.get(i).getSignature();
                    // Records whose signature fails are dropped without any callback, so one bad
                    // record does not stop the rest of the list.
                    boolean verifyPurchaseSignature2 = this$0.verifyPurchaseSignature2(str4, str6, str7);
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(str2, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse verifySignature result = " + verifyPurchaseSignature2);
                    }
                    if (verifyPurchaseSignature2) {
                        String str8 = purchaseHistoryRecordList.get(i).getOriginalJson();
                        String data = str8;
                        String str9 = purchaseHistoryRecordList.get(i).getSignature();
                        String signature = str9;
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(str2, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse data = " + data);
                        }
                        PurchaseRecord purchaseRecord = null;
                        // A JSONException leaves purchaseRecord null, and the check below then
                        // skips the record.
                        try {
                            purchaseRecord = new PurchaseRecord(data, signature);
                        } catch (JSONException e) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage(str2, 1, "billingClientv3 BillingHistoryRecord JsonException");
                            }
                            e.printStackTrace();
                        }
                        if ((purchaseRecord != null ? purchaseRecord.productId : null) != null) {
                            // With z true, only records whose productId contains
                            // PRODUCT_ID_GPE_1_YEAR, PRODUCT_ID_GPE_3_MONTHS or
                            // PRODUCT_ID_GPE_6_MONTHS are kept. Because of the else-if chain, each
                            // record is added at most once; for example "x_r_a_12" matches the
                            // first test and is never tested again.
                            if (z) {
                                if (!(purchaseRecord == null || (str = purchaseRecord.productId) == null || !StringsKt.contains(str, PRODUCT_ID_GPE_1_YEAR, false))) {
                                    finalHistoryList.add(purchaseRecord);
                                } else if (!(purchaseRecord == null || (str = purchaseRecord.productId) == null || !StringsKt.contains(str, PRODUCT_ID_GPE_3_MONTHS, false))) {
                                    finalHistoryList.add(purchaseRecord);
                                } else if (!(purchaseRecord == null || (str = purchaseRecord.productId) == null || !StringsKt.contains(str, PRODUCT_ID_GPE_6_MONTHS, false))) {
                                    finalHistoryList.add(purchaseRecord);
                                }
                            } else {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage(str2, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse  productid to add = " + purchaseRecord.productId);
                                }
                                if (purchaseRecord.productId == null || !StringsKt.contains(purchaseRecord.productId, PRODUCT_ID_GPE_1_YEAR, false) || !StringsKt.contains(purchaseRecord.productId, PRODUCT_ID_GPE_3_MONTHS, false) || !StringsKt.contains(purchaseRecord.productId, PRODUCT_ID_GPE_6_MONTHS, false)) {
                                    if (Logger2.loggingEnabled) {
                                        Logger2.logMessage(str2, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse  added productid = " + purchaseRecord.productId);
                                    }
                                    finalHistoryList.add(purchaseRecord);
                                }
                            }
                        }
                    }
                    i++;
                    str = str2;
                }
                String str10 = str;
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(str10, 1, "billingClientv3 getPurchaseHistory() Process ");
                }
                ArrayList<PurchaseRecord> arrayList = new ArrayList<>();
                // Only element 0 is reported, so the order the store returns the history in
                // decides which purchase the caller sees.
                if (!finalHistoryList.isEmpty()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(str10, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse  finalHistoryList size = " + finalHistoryList.size());
                    }
                    try {
                        PurchaseRecord purchaseRecord2 = finalHistoryList.get(0);
                        arrayList.add(purchaseRecord2);
                        // The PurchaseData is built from the JSON rebuilt by buildPurchaseJson,
                        // not from the store's original JSON, and carries no signature.
                        PurchaseData purchaseData = new PurchaseData(this$0.buildPurchaseJson(purchaseRecord2).toString(), "");
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(str10, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse  billingHistoryRecordList notify to UI ");
                        }
                        BillingCallback billingCallback = this$0.callback;
                        if (billingCallback != null) {
                            billingCallback.onPurchaseDetails(arrayList, purchaseRecord2.orderId, purchaseData);
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(str10, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse billing list exception= " + e2);
                        }
                        BillingCallback billingCallback2 = this$0.callback;
                        if (billingCallback2 != null) {
                            billingCallback2.onPurchaseDetails(null, null, null);
                            return;
                        }
                        return;
                    }
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(str10, 1, "billingClientv3 getPurchaseHistory() onPurchaseHistoryResponse billing list is empty ");
                }
                // Reached when no verified, parsed record passed the filter.
                BillingCallback billingCallback3 = this$0.callback;
                if (billingCallback3 != null) {
                    billingCallback3.onPurchaseDetails(null, null, null);
                    return;
                }
                return;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(str, 1, "billingClientv3 getPurchaseHistory() is  null or empty ");
            }
            // A null list with an OK code counts as a failure, the same as a non-OK response.
            this$0.onPurchaseHistoryError();
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(str, 1, "billingClientv3 getPurchaseHistory() response fail ");
        }
        this$0.onPurchaseHistoryError();
    }

    /**
     * Always passes a null exception, so the callback cannot tell a bad response code from a null
     * list.
     */
    private final void onPurchaseHistoryError() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 reportPurchaseHistoryError");
        }
        BillingCallback billingCallback = this.callback;
        if (billingCallback != null) {
            billingCallback.onPurchaseHistoryFailed(null);
        }
    }

    /**
     * Does nothing unless the client is ready; exceptions from endConnection are logged and
     * swallowed. The field is kept, so later calls reach a disconnected client and isInitialized()
     * gates them.
     */
    public final void release() {
        if (isInitialized()) {
            try {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 release billing client ");
                }
                BillingClient billingClient = this.billingClient;
                if (billingClient != null) {
                    billingClient.endConnection();
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 Exception while releasing billing client = " + e);
                }
                Log.e(LOG_TAG, "Error in release", e);
            }
        }
    }

    /**
     * True only when a client exists and reports isReady(); the readiness test runs once for the
     * log text and again for the result.
     */
    public final boolean isInitialized() {
        boolean z = false;
        if (Logger2.loggingEnabled) {
            String stringPlus = "billingClientv3 isInitialized = " + (this.billingClient != null && this.billingClient.isReady());
            if (Logger2.loggingEnabled) {
                String str = stringPlus;
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, str);
            }
        }
        BillingClient billingClient = this.billingClient;
        if (billingClient != null && billingClient.isReady()) {
            z = true;
        }
        return z;
    }

    /**
     * The return value only tells whether the query was issued without throwing; it is true even
     * when billingClient is null. With z true, every owned purchase found is consumed; with z
     * false, the purchases are only logged.
     */
    public final boolean queryPurchases(final boolean z) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryPurchase()");
        }
        boolean queryPurchases = true;
        try {
            QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                // The response is handled by onQueryPurchasesForConsume on the library's callback
                // thread, after this method has returned.
                billingClient.queryPurchasesAsync(build, (billingResult, list) -> {
                    onQueryPurchasesForConsume(z, this, billingResult, list);
                });
            }
            return queryPurchases;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryPurchase() Exception = " + e);
            }
            return false;
        }
    }

    /**
     * With an empty list nothing happens. The response code is not consulted before the list is
     * read.
     */
    private static final void onQueryPurchasesForConsume(boolean z, PlayBillingManager this$0, BillingResult result, List purchasesList) {
        if (purchasesList.size() > 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryPurchase() list size = " + purchasesList.size());
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryPurchase() list = " + purchasesList);
            }
            // The initialize2 path passes false, so connecting never consumes anything by itself.
            if (z) {
                Iterator it = purchasesList.iterator();
                while (it.hasNext()) {
                    Purchase i = (Purchase) it.next();
                    // Purchases without a token are skipped, because ConsumeParams needs one.
                    if (i.getPurchaseToken() == null) {
                        continue;
                    }
                    String i2 = i.getPurchaseToken();
                    this$0.consumePurchase2(i2);
                }
            }
        }
    }

    /**
     * Silently does nothing when the client is not ready; the outcome of a consume that was issued
     * arrives in onConsumeResponse2.
     */
    public final void consumePurchase2(String purchaseToken) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 consumePurchase()");
        }
        if (isInitialized()) {
            ConsumeParams build = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                billingClient.consumeAsync(build, (billingResult, str) -> {
                    onConsumeResponse2(this, billingResult, str);
                });
            }
        }
    }

    /**
     * Only a successful consume reaches the callback, so onConsumeStatus always receives 0; failed
     * consumes are only logged.
     */
    private static final void onConsumeResponse2(PlayBillingManager this$0, BillingResult billingResult, String str) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 consumePurchase() onConsumeResponse()");
        }
        if (billingResult.getResponseCode() == 0 && this$0.callback != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 consumePurchase() onConsumeResponse() call onConsumeStatus");
            }
            BillingCallback billingCallback = this$0.callback;
            if (billingCallback != null) {
                billingCallback.onConsumeStatus(billingResult.getResponseCode());
            }
        }
    }

    /**
     * Needs a client and a non-empty id list; otherwise nothing is queried and no callback fires.
     * Results go to the billingCallback argument, while errors go to the field callback through
     * notifyError.
     */
    public final void queryProducts2(BillingCallback billingCallback, List<String> productIdList) {
        if (this.billingClient != null && productIdList != null && !productIdList.isEmpty()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() = " + productIdList);
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() product list size= " + productIdList.size());
            }
            // Null ids are dropped here, so a list such as ["a", null] queries only "a".
            List<String> arrayList = new ArrayList<>();
            for (String id : productIdList) {
                if (id != null) {
                    arrayList.add(id);
                }
            }
            // Every id is queried as an "inapp" product; an id for any other product type is not
            // asked for as that type.
            ArrayList<QueryProductDetailsParams.Product> arrayList2 = new ArrayList<>();
            for (String skuID : arrayList) {
                QueryProductDetailsParams.Product thisDetails = QueryProductDetailsParams.Product.newBuilder().setProductId(skuID).setProductType("inapp").build();
                
                arrayList2.add(thisDetails);
            }
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(arrayList2).build();
            BillingClient billingClient = this.billingClient;
            if (billingClient != null) {
                // billingClient is read again rather than from the check above, so the instance
                // current at this point is used.
                billingClient.queryProductDetailsAsync(queryParams, (billingResult, list3) -> {
                    onQueryProductsResponse(billingCallback, this, billingResult, list3);
                });
            }
        }
    }

    
    /**
     * billingCallback is called without a null check, so queryProducts2 callers must pass a
     * non-null one. An OK response with an empty list produces no callback at all.
     */
    private static final void onQueryProductsResponse(BillingCallback billingCallback, PlayBillingManager this$0, BillingResult billingResult, List<ProductDetails> skuDetails) {
        if (!skuDetails.isEmpty() && Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() onSkuDetailsResponse skudetail size = " + skuDetails.size());
        }
        
        // Code 0 is BillingResponseCode.OK; any other code becomes error 110 on the field
        // callback, not on the billingCallback argument.
        if (billingResult.getResponseCode() == 0) {
            if (!skuDetails.isEmpty()) {
                ArrayList<SchemeDetails> arrayList = new ArrayList<>();
                for (ProductDetails details : skuDetails) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() onSkuDetailsResponse skuDetails = " + details);
                    }
                    
                    SchemeDetails schemeDetails = new SchemeDetails();
                    if (Logger2.loggingEnabled) {
                        ProductDetails.OneTimePurchaseOfferDetails offerDetails = details.getOneTimePurchaseOfferDetails();
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() onSkuDetailsResponse price = " + (offerDetails == null ? null : offerDetails.getFormattedPrice()));
                    }
                    
                    // Products without a one-time offer (for example subscriptions) give null
                    // details, and the cost is then left null.
                    ProductDetails.OneTimePurchaseOfferDetails details2 = details.getOneTimePurchaseOfferDetails();
                    schemeDetails.setCost(details2 == null ? null : details2.getFormattedPrice());
                    schemeDetails.setSelectedSchemeId(details.getProductId());
                    schemeDetails.setDescription(details.getDescription());
                    schemeDetails.setTitle(details.getTitle());
                    // Every SchemeDetails built here is tagged with the Google Play vendor value.
                    schemeDetails.setVendorId(VendorType.GOOGLE_PLAY.getValue());
                    // The library's product type stays the scheme type only when no rule below
                    // matches the product id.
                    schemeDetails.setType(details.getProductType());
                    
                    // The scheme type is derived from the store product id.
                    if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), "safe", false)) {
                        schemeDetails.setType("safe_p");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), "parent", false)) {
                        schemeDetails.setType("parent_c");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), "premium", false) || details.getProductId().toLowerCase(Locale.ROOT).equals("p_b_12") || details.getProductId().toLowerCase(Locale.ROOT).equals("p_test_10")) {
                        schemeDetails.setType("premium");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), "p_fp_03", false)) {
                        schemeDetails.setType("premiumFor3Months");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), "p_fp_06", false)) {
                        schemeDetails.setType("premiumFor6Months");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), PRODUCT_ID_GPE_1_YEAR, false)) {
                        schemeDetails.setType("premiumGpe12Months");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), PRODUCT_ID_GPE_3_MONTHS, false)) {
                        schemeDetails.setType("premiumGpeFor3Months");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), PRODUCT_ID_GPE_6_MONTHS, false)) {
                        schemeDetails.setType("premiumGpeFor6Months");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), PRODUCT_ID_MSLITE_1_YEAR, false)) {
                        schemeDetails.setType("premiumMSLite12Months");
                    } else if (StringsKt.contains(details.getProductId().toLowerCase(Locale.ROOT), PRODUCT_ID_MSLITE_6_MONTHS, false)) {
                        schemeDetails.setType("premiumMSLite6Months");
                    }
                    
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() schemaDetails = " + schemeDetails);
                    }
                    arrayList.add(schemeDetails);
                }
                
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("INAPP", 5, " BillingService notifyUi = " + arrayList);
                }
                // Called once with the whole mapped list, not once per product.
                billingCallback.onProductsLoaded(arrayList);
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 queryProducts() onSkuDetailsResponse error  = " + billingResult.getDebugMessage());
            }
            // Uses the field callback, which may differ from the billingCallback that
            // queryProducts2 passed in.
            this$0.notifyError(110, null);
            
        }
    }
    
    /**
     * Receives every purchase update from any client built with purchasesUpdatedListener. The
     * order of the tests matters: an OK code with a null list falls past the first branch and the
     * code-7 and code-1 branches, and ends as error 116.
     */
    private static final void onPurchasesUpdated(PlayBillingManager this$0, BillingResult billingResult, List<Purchase> purchasesList) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onPurchasesUpdated =  " + billingResult.getResponseCode());
        }
        // Code 0 is BillingResponseCode.OK; the new purchases are verified and reported by
        // handlePurchases2.
        if (billingResult.getResponseCode() == 0 && purchasesList != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onPurchasesUpdated success item is newly purchased  ");
            }
            this$0.handlePurchases2(purchasesList);
        } else if (billingResult.getResponseCode() == 7) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onPurchasesUpdated success item is alredy purchased ");
            }
            // The query asks for "inapp" items, the same type that purchase2 buys.
            QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            BillingClient billingClient = this$0.billingClient;
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(build, (billingResult3, list2) -> {
                    onAcknowledgeQueryResponse(this$0, billingResult3, list2);
                });
            }
        } else if (billingResult.getResponseCode() == 1) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onPurchasesUpdated success purchased is cancelled by user ");
            }
            this$0.notifyError(117, null);
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onPurchasesUpdated error =  " + billingResult.getDebugMessage());
            }
            this$0.notifyError(116, null);
        }
    }

    /**
     * An empty list produces no callback; otherwise the owned purchases follow the same path as
     * newly bought ones.
     */
    private static final void onAcknowledgeQueryResponse(PlayBillingManager this$0, BillingResult billingResult, List<Purchase> purchasesList) {
        if (!purchasesList.isEmpty()) {
            this$0.handlePurchases2(purchasesList);
        }
    }

    /**
     * Needs a ready client and a non-empty product id and type, or it returns at once. If the
     * client is still ready, the purchase starts directly. Otherwise a new client is built from
     * the activity and the purchase starts once that client's setup succeeds. productIdList, str
     * and bundle are not read here.
     */
    private final boolean launchPurchaseFlow(Activity activity, List<String> productIdList, String productId, String iadPurchased, String str, Bundle bundle) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() ");
        }
        // A missing id or type is refused before any store call, with no error callback.
        if (!isInitialized() || TextUtils.isEmpty(productId) || TextUtils.isEmpty(iadPurchased)) {
            return false;
        }
        try {
            // The readiness is checked again because it can change between the isInitialized()
            // check and this line.
            boolean z = this.billingClient != null && this.billingClient.isReady();
            if (z) {
                initiatePurchase2(productId, activity);
            } else {
                // The new client replaces the field, so every later call uses it; it reuses the
                // same listener, so its updates still reach onPurchasesUpdated.
                BillingClient newClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this.purchasesUpdatedListener).build();
                this.billingClient = newClient;
                if (newClient != null) {
                    // startConnection is asynchronous, so launchPurchaseFlow returns before setup
                    // finishes.
                    newClient.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingServiceDisconnected() {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() onBillingServiceDisconnected()");
                            }
                        }

                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() onBillingSetupFinished()");
                            }
                            // A failed setup is only logged, so the caller gets no error callback
                            // for it.
                            if (billingResult.getResponseCode() != 0) {
                                if (Logger2.loggingEnabled) {
                                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() onBillingSetupFinished() fail");
                                    return;
                                }
                                return;
                            }
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() onBillingSetupFinished() success");
                            }
                            // Runs on the library's setup callback, after launchPurchaseFlow has
                            // already returned.
                            launchPurchaseAfterSetup(PlayBillingManager.this, productId, activity);
                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error in purchase", e);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() exception = " + e);
            }
            notifyError(110, e);
        }
        return false;
    }

    /**
     * Public static entry point that only forwards to initiatePurchase2.
     */
    public static final void launchPurchaseAfterSetup(PlayBillingManager this$0, String productId, Activity activity) {
        this$0.initiatePurchase2(productId, activity);
    }

    /**
     * Fetches the ProductDetails for one id, because launchBillingFlow needs details rather than a
     * bare id. The launch itself happens in onSkuDetailsForPurchase once the details arrive.
     */
    private final void initiatePurchase2(String skuId, Activity activity) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 purchase() initiatePurchase()");
        }
        // The list always holds just the one id passed in.
        List<String> arrayList = new ArrayList<>();
        arrayList.add(skuId);
        ArrayList<QueryProductDetailsParams.Product> arrayList2 = new ArrayList<>();
        for (String skuID : arrayList) {
            QueryProductDetailsParams.Product thisDetails = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuID)
                    .setProductType("inapp")
                    .build();
            
            arrayList2.add(thisDetails);
        }
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(arrayList2).build();
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            // The activity is captured so the billing sheet can be shown from it when the details
            // come back.
            billingClient.queryProductDetailsAsync(queryParams, (billingResult, list) -> {
                onSkuDetailsForPurchase(this, activity, billingResult, list);
            });
        }
    }

    /**
     * Three outcomes: OK with details launches the billing flow; OK with an empty list reports
     * 114; any other code reports 110. An exception while building the flow parameters is only
     * logged, with no callback.
     */
    private static final void onSkuDetailsForPurchase(PlayBillingManager this$0, Activity activity, BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onSkuDetailsResponse() = " + billingResult.getResponseCode());
        }
        List<ProductDetails> list = productDetailsList;
        // Code 0 is BillingResponseCode.OK.
        if (billingResult.getResponseCode() == 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onSkuDetailsResponse() skuDetails size = " + list.size());
            }
            // If the list is empty, nothing is launched and the code falls through to error 114
            // below.
            if (list.size() > 0) {
                List productDetailsParamsList = null;
                for (ProductDetails productDetails : list) {
                    BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build();
                    productDetailsParamsList = CollectionsKt.listOf(productParams);
                }
                try {
                    // BillingFlowParams is built only when there is at least one product, so the
                    // details list passed here is never empty.
                    BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onSkuDetailsResponse() launch billing flow ");
                    }
                    BillingClient billingClient = this$0.billingClient;
                    if (billingClient != null) {
                        // The result of launchBillingFlow is not checked here; the purchase
                        // outcome arrives later in onPurchasesUpdated.
                        billingClient.launchBillingFlow(activity, build);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onSkuDetailsResponse() exception = " + e);
                        return;
                    }
                    return;
                }
            }
            // Reached only for an OK response with no matching product.
            this$0.notifyError(114, null);
            return;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onSkuDetailsResponse() error = " + billingResult.getDebugMessage());
        }
        // Reached for any non-OK response code.
        this$0.notifyError(110, null);
    }
    
    /**
     * Builds the first client from the given context and connects. A successful setup runs
     * queryPurchases(false), which only logs owned purchases; a disconnect is only logged and
     * nothing reconnects here.
     */
    private final void initialize2(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 initialize()");
        }
        // The Play Billing library requires enablePendingPurchases before build, which is also why
        // pending purchases (state 2) can reach handlePurchases2.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this.purchasesUpdatedListener).build();
        if (this.billingClient != null) {
            this.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // A failed setup is not reported to the callback; later calls simply see
                    // isInitialized() as false.
                    if (billingResult.getResponseCode() == 0) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onBillingSetupFinished() success");
                        }
                        // Passing false lists existing purchases without consuming them.
                        queryPurchases(false);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 onBillingServiceDisconnected() ");
                    }
                }
            });
        }
    }

    /**
     * Sorts each purchase by state: PURCHASED with a valid signature and not yet acknowledged is
     * reported through onPurchaseUpdated; PENDING gives onError 115; UNSPECIFIED gives onError
     * 116. This method neither acknowledges nor consumes anything, so a purchase is reported again
     * each time it arrives here while it is still unacknowledged.
     */
    private final void handlePurchases2(List<Purchase> purchasesList) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchases list size " + purchasesList.size());
        }
        Iterator it = purchasesList.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase state =  " + purchase.getPurchaseState());
            }
            // States come from Purchase.PurchaseState: 1 is PURCHASED, 2 is PENDING and 0 is
            // UNSPECIFIED_STATE.
            if (purchase.getPurchaseState() == 1) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase state PURCHASED ");
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 verifys signature= " + purchase.getProducts().get(0));
                }
                // Only the first product of the purchase is used here, for the signature log and
                // the reported PurchaseInfo2.
                String productId = purchase.getProducts().get(0);
                String purchaseData = purchase.getOriginalJson();
                String dataSignature = purchase.getSignature();
                // The signature covers the original JSON; a purchase that fails verification is
                // only logged, so the caller never sees it.
                if (verifyPurchaseSignature2(productId, purchaseData, dataSignature)) {
                    
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase is valid  ");
                    }
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase is acknowledge =   " + purchase.isAcknowledged());
                    }
                    // Already acknowledged purchases are only logged and skipped.
                    if (!purchase.isAcknowledged()) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase is valid  ");
                        }
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() order id = " + purchase.getOrderId());
                            Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() product id = " + purchase.getProducts().get(0));
                        }
                        String str4 = purchase.getPurchaseToken();
                        
                        // Carries the order id, token and first product id to the caller; the
                        // token is what consumePurchase2 needs later.
                        PurchaseInfo2 purchaseInfo = new PurchaseInfo2();
                        purchaseInfo.orderId = purchase.getOrderId();
                        purchaseInfo.purchaseToken = str4;
                        purchaseInfo.productId = purchase.getProducts().get(0);
                        // purchaseTime is the device clock when the update is handled, not the
                        // store's purchase time.
                        purchaseInfo.purchaseTime = new Date(System.currentTimeMillis());
                        new PurchaseParams(new PurchaseData(purchaseInfo));
                        BillingCallback billingCallback = this.callback;
                        if (billingCallback != null) {
                            billingCallback.onPurchaseUpdated(new PurchaseParams(new PurchaseData(purchaseInfo)));
                        }
                    } else if (Logger2.loggingEnabled) {
                        Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase is not ackanoweldge = ");
                    }
                } else if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase signature not valid for product id = " + purchase.getProducts().get(0));
                }
            } else if (purchase.getPurchaseState() == 2) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases() purchase PENDING ");
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases()  PENDING   order id = " + purchase.getOrderId());
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases()  PENDING   product id = " + purchase.getProducts().get(0));
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases()  PENDING   event handler = " + this.callback);
                }
                // Read from the field here, because this method has no callback argument.
                BillingCallback billingCallback2 = this.callback;
                if (billingCallback2 != null) {
                    billingCallback2.onError(115, null);
                }
            } else if (purchase.getPurchaseState() == 0) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases()  UNSPECIFIED_STATE   order id = " + purchase.getOrderId());
                    Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 handlePurchases()  UNSPECIFIED_STATE   product id = " + purchase.getProducts().get(0));
                }
                BillingCallback billingCallback3 = this.callback;
                if (billingCallback3 != null) {
                    billingCallback3.onError(116, null);
                }
            }
        }
    }

    /**
     * Returns false when the key, data or signature is null or empty, or when parsing the key or
     * verifying throws, so every failure looks like a bad signature. productId is not used in the
     * check.
     */
    private final boolean verifyPurchaseSignature2(String productId, String data, String signature) {
        boolean verify;
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 verifyPurchaseSignature() called = " + this.publicKey);
            }
            // This check runs before parsing, so an unset key never reaches parsePublicKey.
            if (TextUtils.isEmpty(this.publicKey) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
                verify = false;
            } else {
                // The key text is parsed again on every call.
                verify = SignatureVerifier2.verifySignature(SignatureVerifier2.parsePublicKey(this.publicKey), data, signature);
            }
            return verify;
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("GOOGLE_IN_APP_PURCHASE", 1, "billingClientv3 verifyPurchaseSignature() exception = " + e);
            }
            return false;
        }
    }

    /**
     * Drops the error when no callback is set; th is passed through unchanged and is often null.
     */
    private final void notifyError(int code, Throwable th) {
        BillingCallback callback;
        if (this.callback != null) {
            callback = this.callback;
        } else {
            return;
        }
        
        callback.onError(code, th);
    }

    /**
     * Rebuilds a purchase JSON from a history record, because the history path passes this
     * object's text to PurchaseData. With org.json, putting a null value removes the key, so a
     * null developerPayload leaves that key out. A JSONException is printed, and the object is
     * returned with whatever keys were already put.
     */
    private final JSONObject buildPurchaseJson(PurchaseRecord purchaseRecord) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("orderId", purchaseRecord != null ? purchaseRecord.orderId : null);
            jSONObject.put("packageName", this.packageName);
            jSONObject.put("productId", purchaseRecord != null ? purchaseRecord.productId : null);
            // purchaseTime is boxed into a Long so the null branch can be passed when there is no
            // record.
            jSONObject.put("purchaseTime", purchaseRecord != null ? Long.valueOf(purchaseRecord.purchaseTime) : null);
            // The state is always written as 0, whatever the record held.
            jSONObject.put("purchaseState", 0);
            jSONObject.put("developerPayload", purchaseRecord != null ? purchaseRecord.developerPayload : null);
            jSONObject.put("purchaseToken", purchaseRecord != null ? purchaseRecord.purchaseToken : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

}
