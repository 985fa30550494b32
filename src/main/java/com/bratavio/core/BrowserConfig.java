/*
 * Holds one browser entry that Gson reads from JSON: the annotations map the keys isAllowed,
 * isDefault and browser onto the three final fields. Only the name and the allowed flag have
 * getters.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserConfig {
    @SerializedName("isAllowed")
    private final boolean allowed;
    @SerializedName("isDefault")
    private final boolean defaultFlag;
    @SerializedName("browser")
    private final String browser;

    public BrowserConfig(String browser, boolean allowed, boolean defaultFlag) {
        // Throws when a null name is passed to this constructor.
        Intrinsics.checkNotNullParameter(browser, "browser");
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
