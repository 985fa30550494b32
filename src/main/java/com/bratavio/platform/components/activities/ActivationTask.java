package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.ProductKeyDetails;
import com.bratavio.core.ProductKeyStatus;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.activation.ActivationInfo;
import com.bratavio.core.registration.ActivationResult;

/**
 * Sends the product key and the typed name, number and e-mail of ScrActivation2 to the licence server and reports back on the main
 * thread: a request sent by SMS (type 1) waits for the server's reply, an internet activation
 * (type 2) gets its result at once.
 */
public class ActivationTask extends AsyncTask<Void, Void, Boolean> {
    private final ScrActivation2 activation;
    private final ActivationInfo typed;
    private final String productKey;
    private ActivationResult result;
    private String details;

    public ActivationTask(ScrActivation2 activation) {
        this.activation = activation;
        this.typed = activation.activationInfo;
        this.productKey = typed.getProductKey();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        RegistrationManager manager = RegistrationManager.getInstance();
        if (manager.activateFdn(typed, 0)) {
            ProductKeyDetails licence = manager.getCurrentLicenseInfo();
            details = licence == null ? productKey : licence.getProductKey();
            return true;
        }
        RegistrationError status = RegistrationManager.getRegisterStatus();
        String text = status.getDescription() != null ? status.getDescription() : ProductKeyStatus.getErrorMessage();
        result = new ActivationResult(status.getStatusCode(), text);
        return false;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (activation.type == 1) {
            ScrActivation2.onRegistrationRequestDone(activation, succeeded, result);
        } else {
            ScrActivation2.onRegistrationResultDone(activation, succeeded, result, details);
        }
    }
}
