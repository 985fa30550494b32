/*
 * Immutable value holder for six required strings, with equality, hashing and toString all built
 * from those six fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class RiskDetails {
    private final String second;
    private final String negative;
    private final String third;
    private final String details;
    private final String first;
    private final String positive;

    public RiskDetails(String first, String second, String third, String details, String positive, String negative) {
        // Each check throws at once, naming the parameter, if a null is passed, and all run before
        // any field is set. This is what lets hashCode call hashCode on every field without null
        // checks.
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        Intrinsics.checkNotNullParameter(third, "third");
        Intrinsics.checkNotNullParameter(details, "details");
        Intrinsics.checkNotNullParameter(positive, "positive");
        Intrinsics.checkNotNullParameter(negative, "negative");

        this.first = first;
        this.second = second;
        this.third = third;
        this.details = details;
        this.positive = positive;
        this.negative = negative;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiskDetails)) {
            return false;
        }
        RiskDetails other = (RiskDetails) obj;
        // Fields are compared one at a time and the method returns at the first mismatch; areEqual
        // is null-safe, but the constructor already excludes nulls.
        if (!Intrinsics.areEqual(this.first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.third, other.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, other.details)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positive, other.positive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.negative, other.negative)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over the fields in constructor order that wraps on int overflow;
        // it uses the same six fields as equals, so equal objects hash alike. Example: first "a"
        // (hash 97) with five empty strings gives 97 × 31^5 = 2777027647, which wraps to
        // -1517939649.
        return ((((((((this.first.hashCode() * 31) + this.second.hashCode()) * 31) + this.third.hashCode()) * 31) + this.details.hashCode()) * 31) + this.positive.hashCode()) * 31 + this.negative.hashCode();
    }

    public final String getSecond() {
        return this.second;
    }

    public final String getNegative() {
        return this.negative;
    }

    public final String getThird() {
        return this.third;
    }

    public final String getDetails() {
        return this.details;
    }

    public final String getFirst() {
        return this.first;
    }

    public final String getPositive() {
        return this.positive;
    }

    @Override
    public String toString() {
        String first = this.first;
        String second = this.second;
        String third = this.third;
        String details = this.details;
        String positive = this.positive;
        String negative = this.negative;
        // The printed label is RiskListDetails, not the class name.
        return "RiskListDetails(first=" + first + ", second=" + second + ", third=" + third + ", details=" + details + ", positive=" + positive + ", negative=" + negative + ")";
    }


}
