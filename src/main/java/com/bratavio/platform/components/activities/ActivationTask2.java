package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.ProductKeyDetails;
import com.bratavio.core.ProductKeyStatus;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.registration.ActivationResult;

/**
 * Sends the renewal key of ScrRenewal2 to the licence server and reports back on the main thread:
 * a request sent by SMS (mode 1) waits for the server's reply, an internet renewal (mode 2) gets
 * its result at once.
 */
public class ActivationTask2 extends AsyncTask<Void, Void, Boolean> {
    private final ScrRenewal2 renewal;
    private final String renewalKey;
    private ActivationResult result;
    private String details;

    public ActivationTask2(ScrRenewal2 renewal) {
        this.renewal = renewal;
        this.renewalKey = renewal.renewalKeyField.getText().toString();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        RegistrationManager manager = RegistrationManager.getInstance();
        if (manager.renewMsLite(renewalKey, null, 0)) {
            ProductKeyDetails licence = manager.getCurrentLicenseInfo();
            details = licence == null ? renewal.productKey : licence.getProductKey();
            return true;
        }
        RegistrationError status = RegistrationManager.getRegisterStatus();
        String text = status.getDescription() != null ? status.getDescription() : ProductKeyStatus.getErrorMessage();
        result = new ActivationResult(status.getStatusCode(), text);
        return false;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (renewal.renewalMode == 1) {
            ScrRenewal2.onRequestSent(renewal, succeeded, result);
        } else {
            ScrRenewal2.onResultReceived(renewal, succeeded, result, details);
        }
    }
}
