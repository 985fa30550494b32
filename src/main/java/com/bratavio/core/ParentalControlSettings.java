/*
 * Value object for two fixed flags, qhBrowserSelected and playstoreBlock; equals and hashCode
 * compare both, and toString prints both.
 */
package com.bratavio.core;

public final class ParentalControlSettings {
    private boolean qhBrowserSelected;
    private boolean playstoreBlock;

    public ParentalControlSettings(boolean isQhBrowserSelected, boolean isPlaystoreBlock) {
        this.qhBrowserSelected = isQhBrowserSelected;
        this.playstoreBlock = isPlaystoreBlock;
    }

    public final boolean isPlaystoreBlock() {
        return this.playstoreBlock;
    }


    public final boolean isQhBrowserSelected() {
        return this.qhBrowserSelected;
    }


    @Override
    public String toString() {
        return "ParentalControlSettingsModel(isQHBrowserSelected=" + this.qhBrowserSelected + ", isPlaystoreBlock=" + this.playstoreBlock + ')';
    }

    @Override
    public int hashCode() {
        // Hash is 31 times the first flag plus the second, so the four combinations give 0, 1, 31
        // and 32, never colliding.
        int i = this.qhBrowserSelected ? 1 : 0;
        int i3 = i * 31;
        boolean z2 = this.playstoreBlock;
        return i3 + (z2 ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentalControlSettings)) {
            return false;
        }
        ParentalControlSettings model = (ParentalControlSettings) obj;
        return this.qhBrowserSelected == model.qhBrowserSelected && this.playstoreBlock == model.playstoreBlock;
    }
}
