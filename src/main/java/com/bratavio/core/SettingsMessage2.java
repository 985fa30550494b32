package com.bratavio.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Parental-control settings exchanged with the central console under "prntlCtrlSettings": the
 * state (1 on, 0 off), the app-store block (1/0) and the blocked web categories, blocked URLs,
 * whitelisted URLs and blocked app categories as kept in BlockedListStore.
 */
public final class SettingsMessage2 {
    private int enabled;
    private int playstoreBlock;
    private List<String> blockedWebCategories;
    private List<String> blockedUrls;
    private List<String> whitelistedUrls;
    private List<String> blockedAppCategories;

    public SettingsMessage2(int enabled, int playstoreBlock, List<String> blockedWebCategories, List<String> blockedUrls,
            List<String> whitelistedUrls, List<String> blockedAppCategories) {
        this.enabled = enabled;
        this.playstoreBlock = playstoreBlock;
        this.blockedWebCategories = blockedWebCategories;
        this.blockedUrls = blockedUrls;
        this.whitelistedUrls = whitelistedUrls;
        this.blockedAppCategories = blockedAppCategories;
    }

    public int getEnabled() {
        return enabled;
    }

    public int getPlaystoreBlock() {
        return playstoreBlock;
    }

    /** A list the console left out stays null: that list is then left as it is. */
    public List<String> getBlockedWebCategories() {
        return blockedWebCategories;
    }

    public List<String> getBlockedUrls() {
        return blockedUrls;
    }

    public List<String> getWhitelistedUrls() {
        return whitelistedUrls;
    }

    public List<String> getBlockedAppCategories() {
        return blockedAppCategories;
    }

    @Override
    public String toString() {
        return "SettingsMessage2(enabled=" + enabled + ", playstoreBlock=" + playstoreBlock + ", blockedWebCategories="
                + blockedWebCategories + ", blockedUrls=" + blockedUrls + ", whitelistedUrls=" + whitelistedUrls
                + ", blockedAppCategories=" + blockedAppCategories + ")";
    }
}
