package com.bratavio.core;

import java.util.List;

/**
 * The browser settings of a secure-browser profile (the "bws" part of AddSWProfileData), stored as
 * JSON by SWBrowserDataTypeConverter: whether URL filtering is on, and the allowed and blocked URL
 * lists.
 */
public class BrowserData {
    private boolean urlFilterEnabled;
    private List<String> whitelistUrls;
    private List<String> blacklistUrls;

    public boolean isUrlFilterEnabled() {
        return urlFilterEnabled;
    }

    public List<String> getWhitelistUrls() {
        return whitelistUrls;
    }

    public List<String> getBlacklistUrls() {
        return blacklistUrls;
    }

    @Override
    public String toString() {
        return "BrowserData{urlFilterEnabled=" + urlFilterEnabled + ", whitelistUrls=" + whitelistUrls + ", blacklistUrls=" + blacklistUrls + '}';
    }
}
