/*
 * On submit, this screen stores the recipient in ActivationSession for type 1 and starts an
 * ActivationTask. The two static methods handle the outcome of the registration request and of the
 * registration result. Each one first closes whatever this screen started with request code 17,
 * then shows a dialog built from RegistrationHelper texts on success, or passes the response and
 * mode to ActivationUtils.showError.
 */
package com.bratavio.platform.components.activities;

import android.os.Bundle;

import com.bratavio.core.registration.ActivationResult;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationSession;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.dialogs.ResultDialogs;

/**
 * A class for handling the UI behavior of activation screen two.
 */
public class ScrActivation2 extends ScrActivationDetailsBase
{
    /**
     * Built in onCreate, so the static callbacks, which read its titles and texts, must run only
     * after onCreate.
     */
    RegistrationHelper registrationHelper;

    /**
     * Shows the registration request dialog on success, otherwise hands the response on.
     */
    static void onRegistrationRequestDone(ScrActivation2 activation, boolean succeeded,
                                          ActivationResult response)
    {
        if (succeeded)
        {
            // Only a successful request clears the session; a failed one keeps the stored
            // recipient.
            ActivationSession.setSession(null);
            activation.finishActivity(17);
            ResultDialogs.show(activation, activation.registrationHelper.requestTitle,
                                           activation.registrationHelper.requestText,
                                           activation.getString(R.string.msg_dlg_registration_request_body2));
        }
        else
        {
            activation.finishActivity(17);
            ActivationUtils.showError(response, activation.mode);
        }
    }

    /**
     * Shows the registration result dialog on success, otherwise hands the response on.
     */
    static void onRegistrationResultDone(ScrActivation2 activation, boolean succeeded,
                                         ActivationResult response, String details)
    {
        if (succeeded)
        {
            activation.finishActivity(17);
            ResultDialogs.show(activation, activation.registrationHelper.resultTitle,
                                          activation.registrationHelper.resultText,
                                          activation.getString(R.string.msg_dlg_registration_result_body1),
                                          ActivationUtils.formatResult(details));
        }
        else
        {
            activation.finishActivity(17);
            ActivationUtils.showError(response, activation.mode);
        }
    }

    @Override
    protected final void submit()
    {
        // recipient was set by the base onClick just before this call; only type 1 stores it in
        // the session.
        if (type == 1)
        {
            ActivationSession.setSession(recipient);
        }
        new ActivationTask(this).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        registrationHelper = new RegistrationHelper(this);
    }
}
