package com.bratavio.sdk.location;

import com.bratavio.core.Logger2;

/**
 * Holds at most one LocationController for a continuous trace. The field is null when no trace is
 * running, so getFetcher returns null then.
 */
class ContinuousLocationObserver {

    private LocationController fetcher;

    public LocationController getFetcher() {
        return fetcher;
    }

    /**
     * Returns false when no trace is running. Otherwise it returns the controller's own stop
     * result.
     */
    public boolean stopContinuousTrace() {

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_LOCATION", 1,
                    "ContinuousLocationObserver.stopContinuousTrace()");
        }
        boolean result = false;
        if (fetcher != null) {
            result = fetcher.stopContinuousTrace();
            fetcher.setSendBroadcastEnable(false);
            fetcher.setContinuous(false);
            // The controller is dropped even if stopping failed, so the next start always builds a
            // new one.
            fetcher = null;
        } else {
            return false;
        }

        return result;
    }

    public ContinuousLocationObserver() {

    }

    public void startContinuousTrace(String requestToken) {
        try {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_LOCATION", 1,
                        "ContinuousLocationObserver.startContinuousTrace()");
            }

            fetcher = new LocationController();
            // Broadcast and continuous flags are set before the trace starts, so the controller
            // runs in continuous mode from the start.
            fetcher.setSendBroadcastEnable(true);
            fetcher.setContinuous(true);
            fetcher.startContinuousTrace();
            fetcher.setRequestToken(requestToken);

        } catch (Exception e) {
            // A half-started controller is stopped before it is dropped, so none of its receivers
            // outlive it.
            if (fetcher != null) {
                try {
                    fetcher.stopContinuousTrace();
                } catch (Exception ignored) {
                }
            }
            fetcher = null;
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("CAT_LOCATION", 1,
                        "ContinuousLocationObserver.startContinuousTrace(): Exception: ", e);
            }
        }
    }

}
