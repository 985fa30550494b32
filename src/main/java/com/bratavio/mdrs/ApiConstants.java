/*
 * Holds fixed integer codes and two endpoint address strings, plus a Kotlin-style Companion that
 * gives instance access to one of the values.
 */
package com.bratavio.mdrs;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ApiConstants {
    /**
     * Single shared Companion, built through the marker constructor because the no-argument
     * constructor is private.
     */
    public static final Companion Companion = new Companion(null);

    public static final int getTwo() {
        return TWO;
    }

    private static final int FIRST_CODE = 101;
    private static final int SECOND_CODE = 102;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THIRD_CODE = 291;
    private static final int FOURTH_CODE = 290;

    public static final String COUNTRY_CODE_URL = "https://api.country.is/";
    public static final String COUNTRY_CODE_URL_OPTIONAL = "http://ip-api.com/json";

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Returns 2, the same value as the static getTwo.
         */
        public final int getTwo() {
            return ApiConstants.getTwo(); // Delegating to enclosing class
        }
    }
}
