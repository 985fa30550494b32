package com.bratavio.sdk.cloudmessage;

import android.content.Context;

import com.bratavio.core.ReportListener;

public class FcmFacade {

    /**
     * Sent as the message with return code 102; ERROR_NETWORK_NOT_AVAILABLE goes with code 101.
     */
    public static final String ERROR_GOOGLE_PLAY_CLASS_NOT_FOUND = "Google play class not found";
    public static final String ERROR_NETWORK_NOT_AVAILABLE = "Internet not available";
    /**
     * Provides the Firebase Cloud Messaging identifier (FcmId) stored in the application.
     *@param context - Application context.
     *@return String - stored FcmId, or an empty string if none is stored.
     */
    public static String getFcmId(Context context) {
        return FcmRegistrationController.getStoredFcmId(context);
    }


    /**
     * Registers the listener for Firebase Cloud Messaging registration results and messages,
     * and reports the current registration state to it.
     *
     * @param context - Application context.
     * @param listener -  Reference of ReportListener.
     * @return the listener's callback id, or -1 if the listener is null.
     */
    public static int registerFcm(Context context, ReportListener listener) {
        // Registering the same listener again returns its existing id rather than adding a second
        // entry.
        return FcmRegistrationController.registerFcm(context,listener);
    }
}
