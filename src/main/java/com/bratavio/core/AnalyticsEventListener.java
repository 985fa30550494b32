/*
 * Receives one event as a string along with an Android Bundle.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String str, Bundle bundle);
}
