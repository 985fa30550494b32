/*
 * Case-insensitive substring checks of a URL against the whitelist and blacklist URL lists that
 * SwProfileManager holds, plus a pass-through for the URL-filter flag.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.List;

public class UrlFilterUtils {

    // Appends the blank URL to the whitelist and scans it; true if the URL contains any entry
    public static boolean checkUrlList(Context paramContext, String paramString) {
        List<String> list = null;
        boolean bool = false;
        if (SwProfileManager.getInstance(paramContext).getWhitelistUrls() != null
                && !SwProfileManager.getInstance(paramContext).getWhitelistUrls().isEmpty()) {
            list = SwProfileManager.getInstance(paramContext).getWhitelistUrls();
        }

        // The blank URL is only added and matched when the whitelist already has entries, so an
        // empty or null whitelist always gives false.
        if (!(list == null || list.isEmpty())) {
            list.add(BrowserUtils.blankUrl);
            if (list != null && list.size() > 0)
                for (int i = 0; i < list.size(); i++) {
                    if (paramString.toLowerCase().contains(list.get(i).toLowerCase()))
                        bool = true;
                }
        }
        return bool;
    }

    // Returns true if the URL contains any blacklist entry
    public static boolean matchesUrlList(Context paramContext, String paramString) {
        List<String> list = null;
        if (SwProfileManager.getInstance(paramContext).getBlacklistUrls() != null
                && !SwProfileManager.getInstance(paramContext).getBlacklistUrls().isEmpty()) {
            list = SwProfileManager.getInstance(paramContext).getBlacklistUrls();
        }
        boolean bool = false;
        // Every entry is scanned with no early exit; a null or empty blacklist returns false.
        if (list != null && list.size() > 0)
            for (int i = 0; i < list.size(); i++) {
                if (paramString.toLowerCase().contains(list.get(i).toLowerCase()))
                    bool = true;
            }
        return bool;
    }

    public static boolean isUrlFilterEnabled(Context paramContext) {
        return SwProfileManager.getInstance(paramContext).isUrlFilterEnabled();
    }
}
