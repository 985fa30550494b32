package com.bratavio.core;

import android.content.Context;

import com.bratavio.platform.browser.Model.AddSWProfileData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the URL filter of the current secure-browser profile. The browser hands it the stored
 * profiles as they change; UrlFilterUtils reads the lists from here.
 */
public class SwProfileManager {
    private static SwProfileManager instance;

    private boolean urlFilterEnabled;
    private List<String> whitelistUrls = new ArrayList<>();
    private List<String> blacklistUrls = new ArrayList<>();

    public static synchronized SwProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new SwProfileManager();
        }
        return instance;
    }

    /**
     * Takes the browser settings of the first profile that carries any. Lists are copied, so
     * callers may add to what they read.
     */
    public synchronized void updateProfiles(List<AddSWProfileData> profiles) {
        for (AddSWProfileData profile : profiles) {
            BrowserData data = profile.getBwsData();
            if (data != null) {
                urlFilterEnabled = data.isUrlFilterEnabled();
                whitelistUrls = data.getWhitelistUrls() != null ? new ArrayList<>(data.getWhitelistUrls()) : new ArrayList<String>();
                blacklistUrls = data.getBlacklistUrls() != null ? new ArrayList<>(data.getBlacklistUrls()) : new ArrayList<String>();
                return;
            }
        }
    }

    public synchronized List<String> getWhitelistUrls() {
        return whitelistUrls;
    }

    public synchronized List<String> getBlacklistUrls() {
        return blacklistUrls;
    }

    public synchronized boolean isUrlFilterEnabled() {
        return urlFilterEnabled;
    }
}
