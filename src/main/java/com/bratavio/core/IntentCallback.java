/*
 * Reports an intent launch's success flag once. It stores the flag in eventData under the event_id
 * taken from eventParams, then logs eventData as openIntentAsync.
 */
package com.bratavio.core;

import java.util.Map;

final class IntentCallback implements IntentResultListener {
    final Map eventData;
    final Map eventParams;
    final Finishable reporter;
    boolean reported;

    @Override
    public final void onResult(boolean success) {
        // Only the first result is reported.
        if (!reported) {
            // Set before the map write and the log call, so a repeated onResult, even one made
            // during logging, reports nothing.
            reported = true;
            eventData.put((String) eventParams.get("event_id"), success);
            ((AnalyticsSink) reporter).logEvent("openIntentAsync", eventData);
        }
    }

    IntentCallback(IntentLauncher launcher, Map eventData, Map eventParams, Finishable finishable) {
        this.eventData = eventData;
        this.eventParams = eventParams;
        this.reporter = finishable;
        this.reported = false;
    }

    @Override
    public final void onCode(int responseCode) {
    }
}
