/*
 * Keeps one process-wide registry of ReportListener callbacks for push registration and relays
 * results and message data to them. registerFcm adds a listener and then calls requestToken. If a
 * token is stored, requestToken reports it straight to that listener; otherwise it broadcasts a
 * network, Play-services-library or Play-services-availability status with an empty token to every
 * listener. The token itself arrives later from the messaging service through storeFcmId and
 * notifyRegistration, and message data arrives through dispatchMessage. The listener map is read
 * and written under the instance lock, while callbacks run on copies outside it.
 */
package com.bratavio.sdk.cloudmessage;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.bratavio.core.Logger2;
import com.bratavio.lib.network.QhNetworkUtils;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ReportListener;
import com.bratavio.core.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

class FcmRegistrationController {

    static final String CAT_FCM_REGISTRATION = "FCM_REGISTRATION";
    private static final String PREF_FILE_NAME = "PushSettings";
    private static final String KEY_FCM_ID = "fcmId";
    private static final String EMPTY_STRING = "";
    /**
     * Ids start at 1 and grow by one per distinct listener; no method here removes entries, so ids
     * are not reused.
     */
    private static int nextListenerId = 1;
    private static FcmRegistrationController instance;

    /**
     * Maps listener id to listener and is accessed under this instance's monitor.
     */
    private final HashMap<Integer, ReportListener> listeners;


    private FcmRegistrationController() {
        listeners = new HashMap<Integer, ReportListener>();
    }

    static String getStoredFcmId(Context context) {
        // The empty-string default is what requestToken treats as no token stored.
        return PreferenceStore.getString3(context, PREF_FILE_NAME, KEY_FCM_ID, EMPTY_STRING);
    }

    static int registerFcm(Context context, ReportListener listener) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(CAT_FCM_REGISTRATION, 1, "FCMRegistrationController:registerFcm");
        }
        // A null listener is neither stored nor sent a token report, and the caller gets -1.
        int id = -1;
        if (listener != null) {
            id = getInstance().addListener(listener);
            // Registering the same listener again returns its original id but still reruns the
            // token request, so it receives the current state again.
            requestToken(context, listener);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(CAT_FCM_REGISTRATION, 1, "FCMRegistrationController:callback id= " + id);
            }

        }
        return id;
    }

    /**
     * Method to add or update listeners for receiving result.
     *
     * @param listener - {@link ReportListener} instance of the consumer.
     * @return the id under which the listener is registered.
     */
    private synchronized int addListener(ReportListener listener) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(CAT_FCM_REGISTRATION, 1, "FCMRegistrationController:add registration listener");
        }
        int listenerId = -1;
        // containsValue and the loop both go by equals, so a listener equal to the one stored
        // under id 2 gets 2 back and nextListenerId is left unchanged.
        if (listeners.containsValue(listener)) {
            for (Map.Entry<Integer, ReportListener> entry : listeners.entrySet()) {
                if (listener.equals(entry.getValue())) {
                    listenerId = entry.getKey();
                    break;
                }
            }
        } else {
            // The post-increment stores under the current id and then advances the counter, e.g.
            // with nextListenerId 3 the listener goes in at 3 and the next new one gets 4.
            listenerId = nextListenerId;
            listeners.put(nextListenerId++, listener);
        }

        return listenerId;
    }

    /**
     * Created lazily on first use; registerFcm and the messaging service's callbacks go through
     * this one instance and so share its listener map.
     */
    static FcmRegistrationController getInstance() {
        if (instance == null) {
            instance = new FcmRegistrationController();
        }
        return instance;
    }


    private static void requestToken(Context context, ReportListener listener) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage(CAT_FCM_REGISTRATION, 3, "FCMRegistrationController: register with FCM");
        String fcmId = getStoredFcmId(context);
        if (StringUtils.isNullOrEmpty(fcmId)) {
            // No stored id yet: report the network or Google Play state to all listeners
            boolean isWifiConnected = QhNetworkUtils.isNetworkAvailable(context, ConnectivityManager.TYPE_WIFI);
            boolean isMobileConnected = QhNetworkUtils.isNetworkAvailable(context, ConnectivityManager.TYPE_MOBILE);

            // The network error is sent only when both Wi-Fi and mobile are unavailable; either
            // one alone is enough to continue.
            if (!isWifiConnected && !isMobileConnected) {
                getInstance().notifyRegistration(EMPTY_STRING, 101, FcmFacade.ERROR_NETWORK_NOT_AVAILABLE);
                return;
            }

            try {
                // Checks whether the Play services client classes are present at runtime;
                // NoClassDefFoundError is caught too, because a missing dependency can surface as
                // either error.
                Class.forName(GooglePlayServicesUtil.class.getName());
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                if (Logger2.loggingEnabled)
                    Logger2.logWithThrowable(CAT_FCM_REGISTRATION, 5, "FCMRegistrationController: GooglePlay class not found", e);
                getInstance().notifyRegistration(EMPTY_STRING, 102, FcmFacade.ERROR_GOOGLE_PLAY_CLASS_NOT_FOUND);
                return;
            }

            GoogleApiAvailability gpa = GoogleApiAvailability.getInstance();
            int errorCode = gpa.isGooglePlayServicesAvailable(context);
            // The Play services status code and its text go to all listeners even when services
            // are available, still with an empty token.
            getInstance().notifyRegistration(EMPTY_STRING, errorCode, gpa.getErrorString(errorCode));
        } else {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(CAT_FCM_REGISTRATION, 1, "FCMRegistrationController: Fcm ID available ");
            // Only the calling listener gets the stored token, with code 0 and an empty message;
            // other listeners are not told again.
            if (listener != null) {
                listener.onReport(fcmId, 0, EMPTY_STRING);
            }
        }
    }

    static void storeFcmId(Context context, String fcmId) {
        // The messaging service calls this before broadcasting a new token, so later
        // getStoredFcmId and registerFcm calls see it.
        PreferenceStore.putString2(context, PREF_FILE_NAME, KEY_FCM_ID, fcmId);
    }

    void dispatchMessage(Map<String,String> notification) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(CAT_FCM_REGISTRATION, 1,
                    "FCMRegistrationController:called method for notifying about token");
        }
        if (listeners != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(CAT_FCM_REGISTRATION, 1,
                        "FCMRegistrationController:called method for notifying about token: " + listeners.size());
            }
            Collection<ReportListener> listenr;
            // The values are copied under the lock so listeners run without holding it; a listener
            // added during dispatch does not disturb the loop and just misses this message.
            synchronized (this) {
                listenr = new ArrayList<ReportListener>(listeners.values());
            }
            for (ReportListener listener : listenr) {
                if (listener != null) {
                    listener.onReportMap(notification);
                }
            }
        }
    }


    /**
     * Carries real tokens, with code 0 and an empty message, and status reports, which always have
     * an empty regId.
     */
    void notifyRegistration(String regId, int returnCode, String message) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(CAT_FCM_REGISTRATION, 1,
                    "FCMRegistrationController:called method for notifying about registration id");
        }
        if (listeners != null) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(CAT_FCM_REGISTRATION, 1,
                        "FCMRegistrationController:called method for notifying about registration id : " + listeners.size());
            }
            Collection<ReportListener> listenr;
            synchronized (this) {
                listenr = new ArrayList<ReportListener>(listeners.values());
            }
            for (ReportListener listener : listenr) {
                if (listener != null) {
                    listener.onReport(regId, returnCode, message);
                }
            }
        }
    }
}
