/*
 * Holds load and click counts for one ad unit under snake_case keys; BasicInfo carries an array of
 * these under the adStatus key.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AdStats {
    @Expose
    @SerializedName("ad_unit")
    private String adUnit;

    /**
     * Boxed Integer, unlike AdInfo's int points, so a missing count decodes as null, and unboxing
     * a getter result without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("clicked_count")
    private Integer clickedCount;

    @Expose
    @SerializedName("loaded_count")
    private Integer loadedCount;

    public String getAdUnit() {
        return adUnit;
    }

    public Integer getClickedCount() {
        return clickedCount;
    }

    public Integer getLoadedCount() {
        return loadedCount;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setClickedCount(Integer clickedCount) {
        this.clickedCount = clickedCount;
    }

    public void setLoadedCount(Integer loadedCount) {
        this.loadedCount = loadedCount;
    }
}
