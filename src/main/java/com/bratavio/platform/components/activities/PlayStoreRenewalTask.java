package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.ProductKeyStatus;
import com.bratavio.core.PurchaseData;
import com.bratavio.core.PurchaseInfo2;
import com.bratavio.core.PurchaseParams;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.platform.R;

/**
 * Renews the licence with the chosen Google Play option through the licence server and reports
 * the outcome to ScrPlayStoreRenewal. The screen detaches it on a configuration change and the
 * next instance attaches it again.
 */
public class PlayStoreRenewalTask extends AsyncTask<String, Void, Boolean> {
    private ScrPlayStoreRenewal activity;
    private final String message;
    private ActivationResult result;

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

    /** The request may be interrupted until the server answers. */
    public boolean isInterruptible() {
        return getStatus() == Status.RUNNING;
    }

    @Override
    protected Boolean doInBackground(String... optionIds) {
        PurchaseInfo2 purchase = new PurchaseInfo2();
        purchase.productId = optionIds[0];
        if (RegistrationManager.getInstance().renewGpe(new PurchaseParams(new PurchaseData(purchase)))) {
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
