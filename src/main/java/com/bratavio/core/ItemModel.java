package com.bratavio.core;

import java.util.Objects;

/**
 * One row of the SafePe risk list: the scan's title, whether it found a risk, and the texts the
 * risk dialog shows for it (null when the scan passed). Equal when all three are equal.
 */
public final class ItemModel {
    private final String title;
    private final boolean risk;
    private final RiskListDetails details;

    public ItemModel(String title, boolean risk, RiskListDetails details) {
        this.title = title;
        this.risk = risk;
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRisk() {
        return risk;
    }

    public RiskListDetails getDetails() {
        return details;
    }

    public RiskListDetails getRiskInfo() {
        return details;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemModel)) return false;
        ItemModel other = (ItemModel) o;
        return risk == other.risk && Objects.equals(title, other.title) && Objects.equals(details, other.details);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, risk, details);
    }
}
