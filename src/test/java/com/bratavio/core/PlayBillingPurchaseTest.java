package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;

/**
 * A purchase through PlayBillingManager: only a purchase the store sells (the stand-in's TestStore, filled by this
 * test alone) and that verifies against the store key reaches onPurchaseUpdated; without it the install stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayBillingPurchaseTest {
    private static final String PRODUCT = PlayBillingManager.PRODUCT_ID_GPE_1_YEAR;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ArrayList<Object> answers = new ArrayList<>();

    @After
    public void cleanUp() {
        BillingClient.TestStore.clear();
    }

    private PlayBillingManager billing(KeyPair storeKey) {
        String publicKey = Base64.encodeToString(storeKey.getPublic().getEncoded(), Base64.NO_WRAP);
        return new PlayBillingManager(activity, publicKey, "", new PlayBillingManager.BillingCallback() {
            public void onError(int code, Throwable th) { answers.add(code); }
            public void onProductsLoaded(ArrayList<SchemeDetails> list) { }
            public void onPurchaseHistoryFailed(Exception exc) { }
            public void onConsumeStatus(int code) { }
            public void onPurchaseUpdated(PurchaseParams params) { answers.add(params); }
            public void onPurchaseDetails(ArrayList<PurchaseRecord> list, String s, PurchaseData data) { }
        });
    }

    private static Purchase signedPurchase(KeyPair signer) throws Exception {
        String json = new JSONObject().put("orderId", "GPA.1").put("productId", PRODUCT).put("purchaseState", 1)
                .put("purchaseToken", "tok-1").toString();
        Signature rsa = Signature.getInstance("SHA1withRSA");
        rsa.initSign(signer.getPrivate());
        rsa.update(json.getBytes("UTF-8"));
        return new Purchase(json, Base64.encodeToString(rsa.sign(), Base64.NO_WRAP));
    }

    private static KeyPair newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void withoutTheStoresSaleThePurchaseFailsAndNothingIsPaid() throws Exception {
        billing(newKey()).purchase2(activity, PRODUCT);
        assertEquals(1, answers.size());
        assertEquals(114, answers.get(0));
        assertTrue(BillingClient.TestStore.purchases.isEmpty());
    }

    @Test
    public void aSaleSignedWithTheStoreKeyIsReportedAsPaidAndOneSignedOtherwiseIsNot() throws Exception {
        KeyPair storeKey = newKey();
        BillingClient.TestStore.products.add(new ProductDetails(PRODUCT, "inapp", "1 year", "1 year", "", null));
        BillingClient.TestStore.flowPurchases.add(signedPurchase(storeKey));
        billing(storeKey).purchase2(activity, PRODUCT);
        assertEquals(1, answers.size());
        PurchaseInfo2 paid = ((PurchaseParams) answers.get(0)).purchaseData.purchaseInfo;
        assertEquals(PRODUCT, paid.productId);
        assertEquals("GPA.1", paid.orderId);
        assertEquals("tok-1", paid.purchaseToken);

        answers.clear();
        BillingClient.TestStore.flowPurchases.add(signedPurchase(newKey()));
        billing(storeKey).purchase2(activity, PRODUCT);
        assertTrue(answers.isEmpty());
    }
}
