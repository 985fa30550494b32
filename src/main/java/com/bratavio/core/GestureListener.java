package com.bratavio.core;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzcpw;

import java.util.Map;

/**
 * Turns the "gesture" entry of a callback map into a single report on the result sink.
 */
public final class GestureListener implements MapCallback {
    private final GestureResultSink resultSink;

    /**
     * Reports once per map with a non-empty "gesture" value; a missing or empty value reports
     * nothing.
     */
    @Override
    public final void deliver(Map<String, String> map) {

        String gesture = map.get("gesture");

        // If the value is null or empty, exit safely
        if (TextUtils.isEmpty(gesture)) {
            return;
        }

        // Map gesture type to zzcpw enum using a switch statement
        switch (gesture) {
            case "shake":
                resultSink.reportGesture(zzcpw.SHAKE);
                break;

            case "flick":
                resultSink.reportGesture(zzcpw.FLICK);
                break;

            // Matching is exact and case-sensitive, so "Shake" or "FLICK" also land here.
            default:
                // Unknown gesture reports NONE
                resultSink.reportGesture(zzcpw.NONE);
                break;
        }
    }

    GestureListener(GestureResultSink resultSink) {
        this.resultSink = resultSink;
    }
}
