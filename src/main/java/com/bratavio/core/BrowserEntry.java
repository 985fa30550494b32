/*
 * Holds one browser choice as a Gson-mapped record: a browser name, an actual browser name, a
 * package name, and flags for checked and default. The SerializedName keys fix the JSON names, so
 * a Java field can be renamed without changing the JSON, while changing a key changes which JSON
 * names are read and written. index has no annotation, so Gson uses its field name.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public final class BrowserEntry {

    @SerializedName(value = "isChecked")
    private boolean checked;
    @SerializedName(value = "browserName")
    private String browserName;
    @SerializedName(value = "isDefault")
    private boolean defaultBrowser;
    @SerializedName(value = "actualBrowserName")
    private String actualBrowserName;
    @SerializedName(value = "packageName")
    private String packageName;
    /**
     * Final with no setter, so only the constructor sets it in Java code.
     */
    private final int index;

    public final String getBrowserName() {
        return this.browserName;
    }

    public final void setBrowserName(String browserName) {
        this.browserName = browserName;
    }

    public final boolean isDefault() {
        return this.defaultBrowser;
    }

    public final void setDefault(boolean defaultBrowser) {
        this.defaultBrowser = defaultBrowser;
    }

    public final String getActualBrowserName() {
        return this.actualBrowserName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Example: index 2, name Alpha, checked true gives "Browser List Item : { Browser Name:Alpha,
     * Index ID:2, isSelected:true, ..."; the default flag is not included.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Browser List Item : { Browser Name:");
        stringBuilder.append(this.browserName);
        stringBuilder.append(", Index ID:");
        stringBuilder.append(this.getIndex());
        stringBuilder.append(", isSelected:");
        stringBuilder.append(this.checked);
        stringBuilder.append(", Actual Browser Name :");
        stringBuilder.append(this.actualBrowserName);
        stringBuilder.append(", Package Name :");
        stringBuilder.append(this.packageName);
        stringBuilder.append(" }");
        return stringBuilder.toString();
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * The argument order differs from the field order: checked is third and defaultBrowser fourth,
     * so swapping the two booleans still compiles.
     */
    public BrowserEntry(int index,
                        String browserName,
                        boolean checked,
                        boolean defaultBrowser,
                        String actualBrowserName,
                        String packageName) {
        this.index = index;
        this.browserName = browserName;
        this.checked = checked;
        this.defaultBrowser = defaultBrowser;
        this.actualBrowserName = actualBrowserName;
        this.packageName = packageName;
    }
}
