/*
 * Holds the data for one intruder-attempt entry. itemId, img, date, time and address are fixed at
 * construction, while selected and expandable can be changed through setters. equals, hashCode and
 * toString cover all seven fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class IntruderAttemptItem {
    private final String itemId;
    private Boolean selected;
    private boolean expandable;
    private final String img;
    private final String date;
    private final String time;
    private final String address;

    public IntruderAttemptItem(final String itemId, final Boolean selected, final boolean expandable, final String img, final String date, final String time, final String address) {
        // Only itemId is checked for null; the other strings and the Boolean may be null. The
        // check names the parameter "id".
        Intrinsics.checkNotNullParameter(itemId, "id");
        this.itemId = itemId;
        this.selected = selected;
        this.expandable = expandable;
        this.img = img;
        this.date = date;
        this.time = time;
        this.address = address;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntruderAttemptItem)) {
            return false;
        }
        final IntruderAttemptItem intruderAttemptItem = (IntruderAttemptItem)o;
        // Intrinsics.areEqual treats two nulls as equal, so items that both have a null img
        // compare equal on that field.
        return Intrinsics.areEqual(itemId, intruderAttemptItem.itemId) && Intrinsics.areEqual(selected, intruderAttemptItem.selected) && expandable == intruderAttemptItem.expandable && Intrinsics.areEqual(img, intruderAttemptItem.img) && Intrinsics.areEqual(date, intruderAttemptItem.date) && Intrinsics.areEqual(time, intruderAttemptItem.time) && Intrinsics.areEqual(address, intruderAttemptItem.address);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain with null fields counted as 0. Example: with itemId
        // "a" (hash 97), every other field null and expandable false, the result is 97 times 31 to
        // the sixth power, wrapped to int, which is 188511137.
        int hashCode = itemId.hashCode() * 31;
        final Boolean selected = this.selected;
        int hashCode2;
        if (selected == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = selected.hashCode();
        }
        // selected and expandable are part of the hash, so calling setSelected or setExpandable
        // changes hashCode for an item already stored in a hash-based collection.
        int hashCode3 = (hashCode + hashCode2) * 31;
        final boolean expandable = this.expandable;
        int n;
        // Both branches give 1 for true and 0 for false.
        if (expandable) {
            n = 1;
        }
        else {
            n = (expandable ? 1 : 0);
        }
        int hashCode4 = (hashCode3 + n) * 31;
        final String img = this.img;
        int hashCode5;
        if (img == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = img.hashCode();
        }
        int hashCode6 = (hashCode4 + hashCode5) * 31;
        final String date = this.date;
        int hashCode7;
        if (date == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = date.hashCode();
        }
        int hashCode8 = (hashCode6 + hashCode7) * 31;
        final String time = this.time;
        int hashCode9;
        if (time == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = time.hashCode();
        }
        final int n2 = (hashCode8 + hashCode9) * 31;
        final String address = this.address;
        int hashCode10;
        if (address == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = address.hashCode();
        }
        return n2 + hashCode10;
    }

    @Override
    public String toString() {
        final String itemId = this.itemId;
        final Boolean selected = this.selected;
        final boolean expandable = this.expandable;
        final String img = this.img;
        final String date = this.date;
        final String time = this.time;
        final String address = this.address;
        // The label printed is IntruderAttemptsItemUIModel and the key is "id", not the class or
        // field name.
        return "IntruderAttemptsItemUIModel(id=" + itemId + ", isSelected=" + selected + ", isExpandable=" + expandable + ", img=" + img + ", date=" + date + ", time=" + time + ", address=" + address + ")";
    }

    public final boolean isExpandable() {
        return this.expandable;
    }

    public final void setExpandable(final boolean expandable) {
        this.expandable = expandable;
    }

    public final Boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(final Boolean selected) {
        this.selected = selected;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getImg() {
        return this.img;
    }

    public final String getItemId() {
        return this.itemId;
    }

    public final String getTime() {
        return this.time;
    }
}
