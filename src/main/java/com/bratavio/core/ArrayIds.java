package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class ArrayIds {
    public static int subscription_services = R.array.subscription_services;
    public static int response_codes_arr = R.array.response_codes_arr;
    public static int response_result_arr = R.array.response_result_arr;
}
