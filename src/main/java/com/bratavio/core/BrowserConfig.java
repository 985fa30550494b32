package com.bratavio.core;

/**
 * Immutable browser entry, with every field fixed at construction.
 */
public final class BrowserConfig {
    @ys3("isAllowed")
    private final boolean allowed;
    @ys3("isDefault")
    private final boolean defaultFlag;
    @ys3("browser")
    private final String browser;

    public BrowserConfig(String browser, boolean allowed, boolean defaultFlag) {
        sm1.ijiijjliiiliijiil(browser, "browser");
        this.browser = browser;
        this.allowed = allowed;
        this.defaultFlag = defaultFlag;
    }

    public final String getBrowser() {
        return this.browser;
    }

    public final boolean isAllowed() {
        return this.allowed;
    }
}
