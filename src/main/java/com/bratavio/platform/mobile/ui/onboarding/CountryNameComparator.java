package com.bratavio.platform.mobile.ui.onboarding;

import com.bratavio.mdrs.Country;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders countries by name, ignoring letter case.
 */
public final class CountryNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String string = ((Country) o1).getCountryName();
        Intrinsics.checkNotNullExpressionValue(string, "getCountryName(...)");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Lowercasing under a fixed locale keeps the order independent of case and of the device
        // language.
        String lowerCase = string.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String string2 = ((Country) o2).getCountryName();
        Intrinsics.checkNotNullExpressionValue(string2, "getCountryName(...)");
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase2 = string2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
