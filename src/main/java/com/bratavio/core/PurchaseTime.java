/*
 * Immutable value that holds a purchase's day, date and time as three non-null strings. Equality
 * compares them field by field, with a matching hash and a readable toString.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTime {
    private final String date;
    private final String day;
    private final String time;

    /**
     * Arguments come in the order day, date, time, and all three are strings, so passing them in
     * another order would swap fields with no error.
     */
    public PurchaseTime(String day, String date, String time) {
        // A null argument throws here, so equals, hashCode and toString never see a null field.
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(time, "time");
        this.day = day;
        this.date = date;
        this.time = time;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseTime)) {
            return false;
        }
        PurchaseTime purchaseTime = (PurchaseTime) other;
        if (!Intrinsics.areEqual(this.day, purchaseTime.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, purchaseTime.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.time, purchaseTime.time);
    }

    public int hashCode() {
        // Mixes the fields with the usual 31 multiplier in the same order equals uses, (day·31 +
        // date)·31 + time, so equal objects hash alike.
        return (((this.day.hashCode() * 31) + this.date.hashCode()) * 31) + this.time.hashCode();
    }

    public final String getTime() {
        return this.time;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getDay() {
        return this.day;
    }

    public String toString() {
        return "PurchaseTime(day=" + this.day + ", date=" + this.date + ", time=" + this.time + ")";
    }
}
