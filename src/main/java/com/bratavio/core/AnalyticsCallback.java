/*
 * Contract for reporting one analytics event with its type, action, parameters and timestamp.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface AnalyticsCallback {

    void logEvent(String type,String action,Bundle parameters, long timestamp);
}
