/*
 * Callback that receives a string together with a Bundle for each event.
 */
package com.bratavio.core;

import android.os.Bundle;

public interface AnalyticsEventListener2 {
    void onEvent(String str, Bundle bundle);
}
