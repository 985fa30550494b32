package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class LayoutIds3 {
    public static int activity_phone_boost = R.layout.activity_phone_boost;
    public static int expanded_junk_data_child_list = R.layout.expanded_junk_data_child_list;
    public static int fragment_phone_boost_everything_alright = R.layout.fragment_phone_boost_everything_alright;
    public static int fragment_phone_boost_info = R.layout.fragment_phone_boost_info;
    public static int fragment_phone_boost_junk = R.layout.fragment_phone_boost_junk;
    public static int expanded_junk_data_parent_list = R.layout.expanded_junk_data_parent_list;
    public static int fragment_phone_boost = R.layout.fragment_phone_boost;
    public static int fragment_phone_boost_junk_clear = R.layout.fragment_phone_boost_junk_clear;
    public static int fragment_phone_boost_result = R.layout.fragment_phone_boost_result;
}
