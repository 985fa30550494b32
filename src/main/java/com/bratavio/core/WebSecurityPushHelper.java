package com.bratavio.core;

import com.bratavio.platform.features.FeatureChecker;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The parental-control settings of the central console (RdmWebSecurityImpl): builds the message of
 * the current settings and applies a message the console sends, as ScreenTimeConsoleHelper does
 * for screen time.
 */
public final class WebSecurityPushHelper {
    private static final String LOG_TAG = "WebSecurityPushHelper: ";
    private static final String[] LISTS = {"BlockedWebCategoryList", "BlockedUrlList", "WhiteUrlList", "BlockedAppCategoryList"};

    private WebSecurityPushHelper() {
    }

    /** The current settings as the console reads them; null if they can't be written as JSON. */
    public static JSONObject getWebSecurityMessage() {
        ParentalControlRepository store = BlockedListStore.getInstance();
        List<List<String>> lists = new ArrayList<>();
        for (String key : LISTS) {
            lists.add(new ArrayList<>(store.getBlockedData(key)));
        }
        SettingsMessage2 message = new SettingsMessage2(store.isParentalControlEnabled() ? 1 : 0,
                ParentalControlState.getPlaystoreBlock() ? 1 : 0, lists.get(0), lists.get(1), lists.get(2), lists.get(3));
        try {
            return new JSONObject(new Gson().toJson(message));
        } catch (JSONException e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("SAFE BROWSING", 5, LOG_TAG + "getWebSecurityMessage2()", e);
            return null;
        }
    }

    /**
     * Applies the console's settings. Turning parental control on is refused while a permission of
     * feature 7 is missing: the reply then carries status ERROR and the permission codes, and
     * nothing is saved. Null means the settings were applied.
     */
    public static JSONObject processWebSecuritySettingsMessage(SettingsMessage2 message) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SAFE BROWSING", 1, LOG_TAG + "processWebSecuritySettingsMessage2() " + message);
        if (message.getEnabled() == 1) {
            ArrayList<String> permissions = FeatureChecker.getPermissions(7);
            if (permissions != null && !permissions.isEmpty()) {
                JSONObject reply = new JSONObject();
                try {
                    reply.put("status", "ERROR");
                    reply.put("errorCode", RdmUtil.permissionsToCodes(permissions));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return reply;
            }
        }
        ParentalControlRepository store = BlockedListStore.getInstance();
        List<?>[] lists = {message.getBlockedWebCategories(), message.getBlockedUrls(), message.getWhitelistedUrls(),
                message.getBlockedAppCategories()};
        for (int i = 0; i < LISTS.length; i++) {
            if (lists[i] == null) continue;
            store.clearBlockedData(LISTS[i]);
            for (Object item : lists[i]) {
                store.setBlockedData(LISTS[i], String.valueOf(item), true);
            }
        }
        ParentalControlState.setPlaystoreBlock(message.getPlaystoreBlock() == 1);
        store.setParentalControlEnabled(message.getEnabled() == 1);
        return null;
    }
}
