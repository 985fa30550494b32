/*
 * Receives Firebase Cloud Messaging callbacks and hands them to the shared
 * FcmRegistrationController instance. A new token is saved and then broadcast to every registered
 * listener with return code 0. An incoming message's data map is forwarded to all listeners, while
 * its notification part is only logged.
 */
package com.bratavio.sdk.cloudmessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bratavio.core.Logger2;

import java.util.Map;

public class AndroidFirebaseMessageService
        extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(FcmRegistrationController.CAT_FCM_REGISTRATION, 1,
                    "AndroidFirebaseInstanceIdService:onTokenRefresh:registration id= " + token);
        }
        // Saving before notifying means a listener that calls FcmFacade.getFcmId from its callback
        // already gets the new token, and later registerFcm calls report it directly.
        FcmRegistrationController.storeFcmId(this, token);

        FcmRegistrationController controller = FcmRegistrationController.getInstance();
        controller.notifyRegistration(token, 0, "");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(FcmRegistrationController.CAT_FCM_REGISTRATION, 1,
                    "AndroidFirebaseMessageService:onMessageReceived:Notification = " + notification);
        }


        Map<String, String> map = message.getData();
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(FcmRegistrationController.CAT_FCM_REGISTRATION, 1,
                    "AndroidFirebaseMessageService:onMessageReceived:data = " + (map != null ? map : null));
        }
        // A message without a data map reaches no listener.
        if (map!=null) {
            FcmRegistrationController controller = FcmRegistrationController.getInstance();
            controller.dispatchMessage(map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
