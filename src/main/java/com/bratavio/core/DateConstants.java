/*
 * Holds weekday-name strings, a preference key and two date-format patterns. The patterns are
 * private and are reached only through the static getters, or through the shared ACCESSOR
 * instance, which delegates to them.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class DateConstants {

    public static final String PREF_APPS_NOTIFICATION = "PREF_APPS_NOTIFICATION";
    public static final String MONDAY = "Monday";
    public static final String TUESDAY = "Tuesday";
    public static final String WEDNESDAY = "Wednesday";
    public static final String THURSDAY = "Thursday";
    public static final String FRIDAY = "Friday";
    public static final String SATURDAY = "Saturday";
    public static final String SUNDAY = "Sunday";
    /**
     * Year, month and day pattern; given to java.text.SimpleDateFormat, it gives a four-digit year
     * and a two-digit month and day joined by hyphens.
     */
    private static final String YEAR_FORMATE = "yyyy-MM-dd";
    /**
     * EEEE gives the full day name, which under an English locale matches the MONDAY to SUNDAY
     * strings above.
     */
    private static final String DAY_FORMATTE = "EEEE";

    public static final Accessor ACCESSOR = new Accessor(null);

    public static final class Accessor {
        public final String getDayFormat() {
            return DateConstants.getDayFormat();
        }

        /**
         * Ignores the marker argument and delegates to the private no-arg constructor; ACCESSOR
         * passes null for it.
         */
        public Accessor(DefaultConstructorMarker marker) {
            this();
        }

        private Accessor() {
        }

        public final String getYearFormat() {
            return DateConstants.getYearFormat();
        }
    }

    public static final String getDayFormat() {
        return DAY_FORMATTE;
    }

    public static final String getYearFormat() {
        return YEAR_FORMATE;
    }
}
