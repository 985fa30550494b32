/*
 * Base for items that carry an optional rank and a transform, with a rank comparison and an
 * identity-based toString.
 */
package com.bratavio.core;

public abstract class RankedItem {
    public abstract Rank<?> getRank();

    public abstract Object transform(Object obj);

    /**
     * True only when both ranks are non-null and this value is strictly smaller; equal values give
     * false, and a null own rank returns before other is read.
     */
    public final boolean isRankedBefore(RankedItem other) {
        Rank<?> thisRank = getRank();
        if (thisRank == null) {
            return false;
        }
        Rank<?> otherRank = other.getRank();
        return otherRank != null && thisRank.getValue() < otherRank.getValue();
    }

    @Override
    public String toString() {
        return ObjectStringsKt.getSimpleClassName(this) + "@" + ObjectStringsKt.identityHexString(this);
    }
}
