/*
 * Handles the Firebase instance-ID token-refresh callback: the new token is read, logged when
 * logging is on, stored with the application context, and then reported to the registration
 * controller's singleton.
 */
package com.bratavio.sdk.cloudmessage;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.bratavio.core.Logger2;

public class AndroidFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (Logger2.loggingEnabled)
            Logger2.logMessage("FCM_REGISTRATION", 1, "AndroidFirebaseInstanceIdService:onTokenRefresh:registration id= " + refreshedToken);

        FcmRegistrationController.storeFcmId(getApplicationContext(), refreshedToken);
        FcmRegistrationController.getInstance().notifyRegistration(refreshedToken, 0, "");
    }

}
