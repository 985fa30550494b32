package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.UserRegistrationInfo;
import com.bratavio.core.activation.ActivationInfo;
import com.bratavio.core.registration.ActivationResult;

/**
 * Checks this install's Google Play licence and asks the licence server for the buyer's details
 * (RegistrationManager.verifyPlayStoreLicense), then hands them, or, when there are none, the
 * error, to ScrPlayStoreActivation. The task outlives a configuration change: the screen detaches
 * it and the next instance attaches it again.
 */
public class PlayStoreActivationTask extends AsyncTask<Void, Void, ActivationInfo> {
    private ScrPlayStoreActivation activity;
    private ActivationInfo activationInfo;
    private ActivationResult result;
    private String userIdentifier;
    private boolean done;

    public PlayStoreActivationTask(ScrPlayStoreActivation activity) {
        this.activity = activity;
    }

    public void attach(ScrPlayStoreActivation activity) {
        this.activity = activity;
        if (done) {
            activity.onActivationResult(userIdentifier, activationInfo, result);
        }
    }

    public void detach() {
        this.activity = null;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public ActivationInfo getActivationInfo() {
        return activationInfo;
    }

    @Override
    protected ActivationInfo doInBackground(Void... params) {
        if (!RegistrationManager.getInstance().verifyPlayStoreLicense()) {
            RegistrationError status = RegistrationManager.getRegisterStatus();
            result = new ActivationResult(status.getStatusCode(), status.getDescription());
            return null;
        }
        // verifyPlayStoreLicense keeps the store's user id as the mobile number, the server's
        // mobile number as the e-mail and its e-mail (or the Google account) as the contact name.
        UserRegistrationInfo info = UserRegistrationInfo.getInstance();
        userIdentifier = info.getMobileNumber();
        return new ActivationInfo(info.getProductKey(), null, info.getEmail(), info.getContactName());
    }

    @Override
    protected void onPostExecute(ActivationInfo found) {
        activationInfo = found;
        done = true;
        if (activity != null) {
            activity.onActivationResult(userIdentifier, activationInfo, result);
        }
    }
}
