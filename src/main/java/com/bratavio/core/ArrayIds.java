package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class ArrayIds {
    public static int subscription_services = R.array.subscription_services;
    public static int response_codes_arr = R.array.response_codes_arr;
    public static int response_result_arr = R.array.response_result_arr;
    public static int services = R.array.services;
    public static int lc_pirated = R.array.lc_pirated;
    public static int lc_agreement_not_accepted = R.array.lc_agreement_not_accepted;
    public static int lc_expired_trial = R.array.lc_expired_trial;
    public static int lc_expired = R.array.lc_expired;
    public static int lc_activated_trial = R.array.lc_activated_trial;
    public static int lc_activated = R.array.lc_activated;
    public static int lc_not_activated = R.array.lc_not_activated;
}
