package com.bratavio.core;

import java.util.Map;

public class PushTokenReceiver implements ReportListener {
    public PushTokenReceiver() {
    }

    @Override
    public void onReportMap(Map<String, String> fcmData) {

        // Logging happens before the null check, so a null map is logged as "null".
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 1, "FcmRegistrationInterfaceHelper: onTokenReceived :" + fcmData);
        }

        if (fcmData == null) {
            return;
        }


        // Only a map containing "payload" is acted on. The value itself may still be null.
        if (fcmData.containsKey("payload")) {
            String payload = fcmData.get("payload");
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PUSH NOTIFICATION", 3, "FcmRegistrationInterfaceHelper: payload = " + payload);
            }
            // Saved before processing; RapidScanFacade.processIncoming clears it once processing
            // returns, and RdmService.start processes a payload still saved.
            RapidScanFacade.savePendingPayload(payload);
            // Module 15 must be an RdmService; anything else throws ClassCastException here.
            final Object service = AppController.getInstance().getDataManager().getEntry(15);
            ((RdmService) service).register();
            // The event is sent only after the payload is saved and the service registered.
            AppController.getInstance().sendEvent(32, payload, 37);
        }
    }

    @Override
    public void onReport(String title, int message, String count) {


    }
}
