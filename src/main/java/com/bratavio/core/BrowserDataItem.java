package com.bratavio.core;

/**
 * A browser shown in the parental-control browser list and whether it is allowed.
 */
public final class BrowserDataItem {
    private final String browserName;
    private final boolean allowed;

    public BrowserDataItem(String browserName, boolean allowed) {
        this.browserName = browserName;
        this.allowed = allowed;
    }

    public final String getBrowserName() {
        return browserName;
    }

    public final boolean isAllowed() {
        return allowed;
    }

    /** The parental-control settings page reads the name as the row title. */
    public final String getTitle() {
        return browserName;
    }

    /** The settings page reads the allowed flag as whether the browser is supported. */
    public final boolean isSupported() {
        return allowed;
    }
}
