package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutIds11 {
    public static int step_list = R.layout.step_list;
    public static int fragment_data_breach_result_status_success = R.layout.fragment_data_breach_result_status_success;
    public static int fragment_data_breach_searching = R.layout.fragment_data_breach_searching;
    public static int data_breach_found_list_view = R.layout.data_breach_found_list_view;
    public static int fragment_check_for_data_breach = R.layout.fragment_check_for_data_breach;
}
