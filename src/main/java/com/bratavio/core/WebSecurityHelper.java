/*
 * Static helpers over AppProvider for web security. One sends a fixed action id, and the other
 * fetches the category list, optionally asking for a local refresh.
 */
package com.bratavio.core;

import com.bratavio.websec.WSActionId;
import com.bratavio.websec.WSCategory;

final public class WebSecurityHelper {

    public static final WebSecurityHelper INSTANCE = new WebSecurityHelper();

    private WebSecurityHelper() {
    }

    public static final void reportAction() {
        WSActionId actionId = new WSActionId();
        actionId.wsActionId = 3;
        AppProvider.executeAction(actionId);
    }

    public static final WSCategory[] getCategories(boolean updateLocalCategoriesList) {
        // The debug message is built only when logging is enabled.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SAFE BROWSING", 3, "WebSecurityEngineHelper : getCategories()");
        }
        WSCategory[] categories = AppProvider.getCategories(updateLocalCategoriesList);
        // A null result from AppProvider becomes an empty array, so callers can iterate without a
        // null check.
        return categories == null ? new WSCategory[0] : categories;
    }
}
