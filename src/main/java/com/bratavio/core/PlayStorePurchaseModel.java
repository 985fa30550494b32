/*
 * Describes one purchase option with its position, selection state, duration, price, description
 * and offer, with value-based equality over all six fields. Only the selection and the price can
 * change after construction.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class PlayStorePurchaseModel {
    private int index;
    private boolean selected;
    private final String duration;
    private String price;
    private final String description;
    private final String offer;

    public PlayStorePurchaseModel(int index, boolean selection, String duration, String price, String description, String offer) {
        // Duration and price must be non-null and fail fast with an exception naming the
        // parameter; description and offer may be null.
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(price, "price");

        this.index = index;
        this.selected = selection;
        this.duration = duration;
        this.price = price;
        this.description = description;
        this.offer = offer;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getOffer() {
        return this.offer;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PlayStorePurchaseModel)) {
            return false;
        } else {
            PlayStorePurchaseModel other = (PlayStorePurchaseModel)obj;
            // Fields are compared in declaration order; Intrinsics.areEqual treats two nulls as
            // equal, which matters for description and offer.
            if (this.index != other.index) {
                return false;
            } else if (this.selected != other.selected) {
                return false;
            } else if (!Intrinsics.areEqual(this.duration, other.duration)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, other.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.offer, other.offer);
            }
        }
    }

    public int hashCode() {
        // Folds the fields together with multiplier 31, using 0 for a null description or offer.
        // Example: index 2, unselected gives 2*31+0 = 62, then 62*31 = 1922 is added to the
        // duration hash before multiplying by 31 again and adding the price hash.
        int result = this.index;
        int hash = result * 31;
        int fieldHash = this.selected ? 1 : 0;

        result = hash + fieldHash;
        hash = result * 31;
        result = this.duration.hashCode();
        result = ((hash + result) * 31 + this.price.hashCode()) * 31;
        String text = this.description;
        if (text == null) {
            fieldHash = 0;
        } else {
            fieldHash = text.hashCode();
        }

        result = (result + fieldHash) * 31;
        text = this.offer;
        fieldHash = 0;
        if (text != null) {
            fieldHash = text.hashCode();
        }

        result += fieldHash;
        return result;
    }

    public final void setPrice(String price) {
        // Null is rejected. Because price and selected both feed hashCode, changing either on an
        // instance held in a hash-based collection changes its hash.
        Intrinsics.checkNotNullParameter(price, "<set-?>");
        this.price = price;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        // The label and the "selection" key differ from the class and field names.
        return "ListPlayStorePurchaseModel(index=" + this.index + ", selection=" + this.selected + ", duration=" + this.duration + ", price=" + this.price + ", description=" + this.description + ", offer=" + this.offer + ')';
    }
}
