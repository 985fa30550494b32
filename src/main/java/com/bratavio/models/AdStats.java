package com.bratavio.models;

import com.bratavio.core.AlternateName;
import com.bratavio.core.FieldSerialization;

/**
 * Counts per ad unit, under snake_case keys. There is no constructor, so every field starts null.
 */
public class AdStats {
    @FieldSerialization
    @AlternateName("ad_unit")
    private String adUnit;

    @FieldSerialization
    @AlternateName("clicked_count")
    private Integer clickedCount;

    @FieldSerialization
    @AlternateName("loaded_count")
    private Integer loadedCount;

    public String getAdUnit() {
        return adUnit;
    }

    /**
     * Returns null when the count was never set, and unboxing that to int throws.
     */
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
