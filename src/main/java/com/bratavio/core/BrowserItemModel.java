package com.bratavio.core;

/**
 * One row of the parental-control browser list. A checked row is a browser in the stored
 * "BrowserList" set, which the list adapter shows as allowed; the row's binding shows the title as
 * its detail text and hides the not-supported note for a supported browser.
 */
public final class BrowserItemModel {
    private final String title;
    private final boolean supported;
    private boolean checked;

    public BrowserItemModel(String title, boolean isSupported, boolean isChecked) {
        this.title = title;
        this.supported = isSupported;
        this.checked = isChecked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSupported() {
        return supported;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAllowed() {
        return checked;
    }

    public boolean isSelected() {
        return checked;
    }

    public String getSubtitle() {
        return title;
    }

    public boolean isHidden() {
        return supported;
    }
}
