/*
 * Holds an ad unit name with the points for a click and for a view; BasicInfo carries an array of
 * these under the adInfo key.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AdInfo {
    @Expose
    @SerializedName("adunit")
    private String adUnit;

    @Expose
    @SerializedName("clickPoints")
    private int clickPoints;

    @Expose
    @SerializedName("viewPoints")
    private int viewPoints;

    /**
     * Gson does not call this constructor when decoding, since the class has no no-argument one,
     * so absent point keys leave 0 rather than any value passed here.
     */
    public AdInfo(String adUnit, int clickPoints, int viewPoints) {
        this.adUnit = adUnit;
        this.clickPoints = clickPoints;
        this.viewPoints = viewPoints;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public int getClickPoints() {
        return clickPoints;
    }

    public int getViewPoints() {
        return viewPoints;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setClickPoints(int clickPoints) {
        this.clickPoints = clickPoints;
    }

    public void setViewPoints(int viewPoints) {
        this.viewPoints = viewPoints;
    }
}
