/*
 * Provides a deprecated event logger as an eagerly created singleton. Its two logEvent overloads
 * differ only by an extra remaining-days count, and both accept their arguments and do nothing.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.List;

@Deprecated
public class EventLogger2 {

    /**
     * It is created during class initialization, so getInstance always returns this same object.
     */
    private static EventLogger2 instance = new EventLogger2();

    public static EventLogger2 getInstance() {
        return instance;
    }

    public void logEvent(Context context, String screenName, int clickedEvent, String groupName, String productName, String actionName, int clickedItem, List<String> dimensionList) {
    }

    public void logEvent(Context context, String screenName, int clickedEvent, String groupName, String productName, String actionName, int clickedItem, List<String> dimensionList, long remainingDays) {
    }

}
