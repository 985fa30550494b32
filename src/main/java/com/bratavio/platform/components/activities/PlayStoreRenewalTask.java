package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.PlayBillingManager;
import com.bratavio.core.ProductKeyStatus;
import com.bratavio.core.PurchaseData;
import com.bratavio.core.PurchaseParams;
import com.bratavio.core.PurchaseRecord;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.SchemeDetails;
import com.bratavio.core.SignatureVerifier2;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.platform.R;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Buys the chosen Google Play renewal option through Play billing and, once the store has sold
 * it, renews the licence with that purchase through the licence server. The outcome goes to
 * ScrPlayStoreRenewal. The screen detaches the task on a configuration change and the next
 * instance attaches it again.
 */
public class PlayStoreRenewalTask extends AsyncTask<String, Void, Boolean> {
    private ScrPlayStoreRenewal activity;
    private final String message;
    private ActivationResult result;
    private volatile boolean purchasing;

    public PlayStoreRenewalTask(ScrPlayStoreRenewal activity) {
        this.activity = activity;
        this.message = activity.getString(R.string.msg_playstore_renewal_purchasing);
    }

    public void attach(ScrPlayStoreRenewal activity) {
        this.activity = activity;
    }

    public void detach() {
        this.activity = null;
    }

    /** The progress text shown while the task runs. */
    public String getMessage() {
        return message;
    }

    /** The task may be stopped while it waits for the store, not once the server is asked. */
    public boolean isInterruptible() {
        return purchasing;
    }

    /**
     * Buys the option through Play billing and waits (two minutes at most) for the store's answer,
     * or for the latch to be counted down: the purchase, or null when the store sold nothing.
     */
    public static PurchaseParams buyAndWait(android.app.Activity activity, String productId,
            final CountDownLatch answered) throws InterruptedException {
        final PurchaseParams[] bought = new PurchaseParams[1];
        PlayBillingManager billing = new PlayBillingManager(activity, SignatureVerifier2.selectPublicKey(), "",
                new PlayBillingManager.BillingCallback() {
                    @Override
                    public void onError(int code, Throwable th) {
                        answered.countDown();
                    }

                    @Override
                    public void onPurchaseUpdated(PurchaseParams purchaseParams) {
                        bought[0] = purchaseParams;
                        answered.countDown();
                    }

                    @Override
                    public void onProductsLoaded(ArrayList<SchemeDetails> arrayList) {
                    }

                    @Override
                    public void onPurchaseHistoryFailed(Exception exc) {
                    }

                    @Override
                    public void onConsumeStatus(int i) {
                    }

                    @Override
                    public void onPurchaseDetails(ArrayList<PurchaseRecord> arrayList, String str, PurchaseData purchaseData) {
                    }
                });
        try {
            billing.purchase2(activity, productId);
            answered.await(2, TimeUnit.MINUTES);
        } finally {
            billing.release();
        }
        return bought[0];
    }

    @Override
    protected Boolean doInBackground(String... optionIds) {
        PurchaseParams bought;
        purchasing = true;
        try {
            bought = buyAndWait(activity, optionIds[0], new CountDownLatch(1));
        } catch (InterruptedException e) {
            return false;
        } finally {
            purchasing = false;
        }
        if (bought == null) {
            result = new ActivationResult(0, activity.getString(R.string.phone_msg_playstore_renew_purchase_failed));
            return false;
        }
        if (RegistrationManager.getInstance().renewGpe(bought)) {
            return true;
        }
        RegistrationError status = RegistrationManager.getRegisterStatus();
        String text = status.getDescription() != null ? status.getDescription() : ProductKeyStatus.getErrorMessage();
        result = new ActivationResult(status.getStatusCode(), text);
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (activity != null) {
            ScrPlayStoreRenewal.onPurchaseFinished(activity, success, "", result);
        }
    }

    @Override
    protected void onCancelled() {
        if (activity != null) {
            ScrPlayStoreRenewal.dismissProgress(activity);
        }
    }
}
