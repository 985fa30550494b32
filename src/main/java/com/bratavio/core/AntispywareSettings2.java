/*
 * Holds one int flag that Gson maps from the JSON key isAntiSpyWareOn; toString labels it
 * MPCAntispywareSettings.
 */
package com.bratavio.core;

import com.google.gson.annotations.SerializedName;

public final class AntispywareSettings2 {
    /**
     * Gson matches this key exactly, so its casing, not the field name's, must appear in the JSON.
     */
    @SerializedName("isAntiSpyWareOn")
    private int isAntispywareOn;

    public AntispywareSettings2(int isAntispywareOn) {
        this.isAntispywareOn = isAntispywareOn;
    }

    public final int getIsAntispywareOn() {
        return this.isAntispywareOn;
    }

    @Override
    public String toString() {
        return "MPCAntispywareSettings(isAntispywareOn=" + this.isAntispywareOn + ')';
    }
}
