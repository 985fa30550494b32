/*
 * Holds string keys for the extras and preferences used by the data breach screens. The breach
 * count and breach data keys stay private and are reached in two ways: through the static getters,
 * or through the Companion singleton built in the static initializer, whose methods delegate to
 * those getters. Both routes return the same strings.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class DataBreachExtras {
    public static final Companion INSTANCE;
    public static final String DATA_BREACH = "dataBreach";
    public static final String FROM_DATA_BREACH_INFO = "dataBreachInfo";
    public static final String FROM_DATA_BREACH_FOUND = "dataBreachFound";
    public static final String FROM_DATA_BREACH_NOT_FOUND = "dataBreachNotFound";
    public static final String PAGE = "Page";
    /**
     * Has the same value as FROM_DATA_BREACH_INFO, so both constants name one and the same key.
     */
    public static final String DATA_BREACH_INFO = "dataBreachInfo";
    public static final String DATA_BREACH_FOUND_TO_INFO = "dataBreachFoundToInfo";
    public static final String DATA_BREACH_STEPS_TO_INFO = "dataBreachStepsToInfo";
    public static final String DATA_BREACH_FIRST_TIME_USER_STATUS = "DataBreachFirstTimeUserStatus";
    public static final String DATA_BREACH_Email = "dataBreachEmail";
    private static final String EXTRA_DETAILS = "EXTRA_DETAILS";
    private static final String IS_FROM_NOTIFICATION = "EXTRA_DETAILS";
    private static final String BREACH_COUNT = "BREACH_COUNT";
    private static final String BREACH_DATA = "BREACH_DATA";

    public static final class Companion {
        private Companion() {}

        /**
         * Delegates to the outer static getter, so Companion callers and static callers always see
         * the same key.
         */
        public final String getBreachCountKey() {
            return DataBreachExtras.getBreachCountKey();
        }

        public final String getBreachDataKey() {
            return DataBreachExtras.getBreachDataKey();
        }

        public Companion(DefaultConstructorMarker kotlinDefaults) {
            this();
        }
    }

    /**
     * Returns the private BREACH_COUNT constant. Besides the Companion, this is the only route to
     * that key from outside the class.
     */
    public static final String getBreachCountKey() {
        return BREACH_COUNT;
    }

    /**
     * Returns the private BREACH_DATA constant, the same value that Companion.getBreachDataKey
     * gives.
     */
    public static final String getBreachDataKey() {
        return BREACH_DATA;
    }

    static {
        // Built once at class load; the DefaultConstructorMarker argument is ignored.
        INSTANCE = new Companion(null);
    }

}
