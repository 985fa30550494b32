/*
 * Orders Country objects alphabetically by name, ignoring letter case. It lowers both names with
 * US locale rules and compares the results, and the selection screen uses it once to sort its
 * country list before display.
 */
package com.bratavio.platform.mobile.ui.onboarding;

import com.bratavio.mdrs.Country;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

public final class CountryNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String firstName = ((Country) o1).getCountryName();
        Intrinsics.checkNotNullExpressionValue(firstName, "getCountryName(...)");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String firstLower = firstName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(firstLower, "toLowerCase(...)");
        String secondName = ((Country) o2).getCountryName();
        Intrinsics.checkNotNullExpressionValue(secondName, "getCountryName(...)");
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String secondLower = secondName.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(secondLower, "toLowerCase(...)");
        // Comparing the lowered forms keeps "algeria" ahead of "Zambia", where a raw comparison
        // would put the capitalised "Zambia" first.
        return ComparisonsKt.compareValues(firstLower, secondLower);
    }
}
