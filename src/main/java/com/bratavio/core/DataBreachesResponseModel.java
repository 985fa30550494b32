/*
 * Immutable record of a website's data breaches: the breach count, an icon int, breach
 * descriptions and the date found. Equality, hashing and text output cover all five fields.
 * Getters exist for every field except the count, which appears only in equals, hashCode and
 * toString.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DataBreachesResponseModel {
    private final String webSite;
    /**
     * Nullable: the constructor skips the null check for this field, and both equals and hashCode
     * handle null.
     */
    private final Integer numberOfDataBreachesFound;
    private final int icon;
    private final List<String> breachInfoList;
    private final String dateOfDataBreachFound;

    /**
     * webSite, breachInfoList and dateOfDataBreachFound go through Intrinsics.checkNotNullParameter.
     * hashCode dereferences them directly.
     */
    public DataBreachesResponseModel(String webSite, Integer numberOfDataBreachesFound, int icon, List<String> breachInfoList, String dateOfDataBreachFound) {
        Intrinsics.checkNotNullParameter(webSite, "webSite");
        Intrinsics.checkNotNullParameter(breachInfoList, "breachInfoList");
        Intrinsics.checkNotNullParameter(dateOfDataBreachFound, "dateOfDataBreachFound");
        this.webSite = webSite;
        this.numberOfDataBreachesFound = numberOfDataBreachesFound;
        this.icon = icon;
        // The list is stored as given, so later changes by the caller show through
        // getBreachInfoList and alter hashCode.
        this.breachInfoList = breachInfoList;
        this.dateOfDataBreachFound = dateOfDataBreachFound;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataBreachesResponseModel)) {
            return false;
        }
        DataBreachesResponseModel other = (DataBreachesResponseModel) o;
        // Intrinsics.areEqual is null-safe, and for the list it uses List.equals, so the same
        // elements must appear in the same order.
        if (!Intrinsics.areEqual(webSite, other.webSite)) {
            return false;
        }
        if (!Intrinsics.areEqual(numberOfDataBreachesFound, other.numberOfDataBreachesFound)) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(breachInfoList, other.breachInfoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(dateOfDataBreachFound, other.dateOfDataBreachFound)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31, and a null count contributes 0. Example
        // with website hash w, count 2, icon 5, list hash L and date hash D:
        // (((31w+2)*31+5)*31+L)*31+D, wrapping on int overflow.
        int result = webSite.hashCode() * 31;
        Integer count = this.numberOfDataBreachesFound;
        return (((result + (count == null ? 0 : count.hashCode())) * 31 + icon)
                * 31 + breachInfoList.hashCode()) * 31 + dateOfDataBreachFound.hashCode();
    }

    public final int getIcon() {
        return icon;
    }

    public final List<String> getBreachInfoList() {
        return breachInfoList;
    }

    public final String getDateOfDataBreachFound() {
        return dateOfDataBreachFound;
    }

    public final String getWebSite() {
        return webSite;
    }

    @Override
    public String toString() {
        return "DataBreachesResponseModel(webSite=" + webSite + ", numberOfDataBreachesFound="
                + numberOfDataBreachesFound + ", icon=" + icon + ", breachInfoList=" + breachInfoList
                + ", dateOfDataBreachFound=" + dateOfDataBreachFound + ")";
    }
}
