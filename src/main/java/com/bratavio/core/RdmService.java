/*
 * Ties a push service's lifecycle to a request database managed by RapidScanFacade. start opens
 * that database, subscribes to notifier 32, and registers for FCM with a lazily created
 * PushTokenReceiver. It then processes the last pending message and the old entries. onEvent hands
 * string payloads of event 37 to RapidScanFacade. onLoad and onUpgrade clear the request database,
 * onRetry clears request data, and onUpgrade also checks the product key on a background thread.
 */
package com.bratavio.core;

import com.bratavio.sdk.cloudmessage.FcmFacade;

public class RdmService implements ServiceHandle, ServiceControl, EventListener3, EventCallbacks {
    private static final String LOGTAG = "PUSH NOTIFICATION";
    private PushTokenReceiver pushConfig;
    /**
     * Holds the value returned by FcmFacade.registerFcm and stays -1 until start has run.
     */
    private int registrationId = -1;

    private void checkRdmAccountActivated() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOGTAG, 1, "RDMService -> checkRDMAccountActivated ");
        }
        // Runs on a new thread so reading the product key stays off the caller's thread; nothing
        // waits for it or sees its result.
        new Thread(new Runnable() {
            public void run() {
                String productKey = AppController.getInstance().getSettings().getProductKey();
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(RdmService.LOGTAG, 1, "RDMService -> onUpgrade :productKey " + CommonUtil.transformString(productKey));
                }
                // With no product key, the retry flag keeps its previous value.
                if (productKey == null) {
                    return;
                }
                // Retry is enabled only when the product key passes isSuccessResponse, and
                // disabled otherwise.
                RdmUtil.setRetryEnabled(ValidationUtils.isSuccessResponse(productKey));
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(RdmService.LOGTAG, 1, "RDMService -> onUpgrade :RDMUtil.isRDMAccountActivated() " + RdmUtil.isRegisteredOnServer());
                }
            }
        }).start();
    }

    public void onStart() {
    }

    /**
     * Called when the application is deactivated: the stored RDM requests are cleared.
     */
    public void onRetry() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOGTAG, 3, "Service : Deactivate");
        }
        RapidScanFacade.clearRequestData();
    }

    public void onStop() {
    }

    public void start() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOGTAG, 1, "RDMService : Start");
        }
        // The request database is opened before push registration and before the pending message
        // and old entries are processed.
        RapidScanFacade.init();
        // Subscribes this service to notifier 32; register makes the same call on its own.
        AppController.getInstance().addNotifier(32, this, 0);
        // The receiver is created once and reused if start runs again.
        if (this.pushConfig == null) {
            this.pushConfig = new PushTokenReceiver();
        }
        this.registrationId = FcmFacade.registerFcm(AppController.getAppContext(), this.pushConfig);
        RapidScanFacade.processLastPendingMessage();
        RapidScanFacade.updateOldEntriesInBackground();
    }

    public void onError() {
    }

    public void onReset() {
    }

    public void stop() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOGTAG, 1, "RDMService : Stop");
        }
    }

    public void onCancel() {
    }

    /**
     * Returns 1 when an incoming message was handed on, 4 when the payload is null or not a
     * String, and 3 for any other event id.
     */
    public int onEvent(int eventId, Object eventData) {
        switch (eventId) {
            // incoming push message
            case 37:
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOGTAG, 1, "RDMService: eventNotify :INCOMING_PUSH: " + eventData);
                }
                if (eventData == null || !(eventData instanceof String)) {
                    return 4;
                }
                RapidScanFacade.processIncoming((String) eventData);
                return 1;
            default:
                return 3;
        }
    }

    public void onComplete() {
    }

    public void onUpgrade(int oldVersion, int newVersion) {
        // Only upgrades from version 130 or earlier drop the old push tables and create the request
        // database. The account check runs on every upgrade.
        if (oldVersion <= 130) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(LOGTAG, 1, "Service : Processing upgrade : " + oldVersion + " :: " + newVersion);
            }
            RapidScanFacade.deleteOldDb();
            RapidScanFacade.clearRequestDatabase(AppController.getAppContext());
        }
        // For example, an upgrade from 131 skips the table work and comes straight here, while one
        // from 130 does both.
        checkRdmAccountActivated();
    }

    public void onLoad() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOGTAG, 3, "Service : Activate");
        }
        RapidScanFacade.clearRequestDatabase(AppController.getAppContext());
    }

    public void register() {
        AppController.getInstance().addNotifier(32, this, 0);
    }
}
