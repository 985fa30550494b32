package com.bratavio.platform.mobile.ui.onboarding;

import com.bratavio.mdrs.Country;
import com.bratavio.mdrs.Jm;
import com.bratavio.mdrs.YT;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders countries by name, ignoring letter case.
 */
public final class CountryNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        String string = ((Country) o1).getCountryName();
        YT.jjiiijliillliliil(string, "getCountryName(...)");
        Locale locale = Locale.US;
        YT.jjiiijliillliliil(locale, "US");
        // Lowercasing under a fixed locale keeps the order independent of case and of the device
        // language.
        String lowerCase = string.toLowerCase(locale);
        YT.jjiiijliillliliil(lowerCase, "toLowerCase(...)");
        String string2 = ((Country) o2).getCountryName();
        YT.jjiiijliillliliil(string2, "getCountryName(...)");
        YT.jjiiijliillliliil(locale, "US");
        String lowerCase2 = string2.toLowerCase(locale);
        YT.jjiiijliillliliil(lowerCase2, "toLowerCase(...)");
        return Jm.ijijijljiijijliil(lowerCase, lowerCase2);
    }
}
