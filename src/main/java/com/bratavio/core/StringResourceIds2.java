/*
 * Maps string names to integer resource identifiers through public static fields. The fields are
 * not final, so their values are not compile-time constants: they cannot serve as switch case
 * labels and can be reassigned at runtime.
 */
package com.bratavio.core;

public final class StringResourceIds2 {
    
    /**
     * Fields are listed in ascending value order from here to the last one.
     */
    public static int Enter_email_id = 2132017161;
    public static int _4 = 2132017207;
    public static int change_email_id = 2132017699;
    public static int check_for_data_breaches = 2132017709;
    public static int check_if_my_data_leaked_online = 2132017710;
    public static int check_your_personal_info = 2132017711;
    public static int compromised = 2132017752;
    public static int config_databreach = 2132017755;
    public static int data_breach = 2132017789;
    public static int data_breach_config_notif = 2132017791;
    /**
     * Five numbered error-code entries plus a default; the number in each name is part of the name
     * only, and the values run consecutively from 2132017793 to 2132017798.
     */
    public static int data_breach_error_code_100 = 2132017793;
    public static int data_breach_error_code_101 = 2132017794;
    public static int data_breach_error_code_105 = 2132017795;
    public static int data_breach_error_code_201 = 2132017796;
    public static int data_breach_error_code_202 = 2132017797;
    public static int data_breach_error_code_default = 2132017798;
    public static int data_breach_failed = 2132017799;
    public static int data_breach_info = 2132017800;
    /**
     * The three step detail entries take consecutive values, one per step.
     */
    public static int data_breach_info_step1_detail = 2132017801;
    public static int data_breach_info_step2_detail = 2132017802;
    public static int data_breach_info_step3_detail = 2132017803;
    public static int data_breach_not_detected = 2132017804;
    public static int data_breach_not_detected_result = 2132017805;
    public static int data_breaches = 2132017806;
    public static int data_breaches_found = 2132017807;
    public static int data_classes_password = 2132017808;
    public static int editmail = 2132017904;
    public static int email_id = 2132017906;
    public static int enter_email_to_check_data_breach = 2132017939;
    /**
     * Title, subtitle and a no-breach title variant; the variant has its own identifier instead of
     * reusing hack_alert_title.
     */
    public static int hack_alert_subtitle = 2132018212;
    public static int hack_alert_title = 2132018213;
    public static int hack_alert_title_no_breach = 2132018214;
    public static int hello_blank_fragment = 2132018217;
    public static int hurray = 2132018243;
    public static int image_content_desc = 2132018252;
    public static int learn_how_to_secure_your_data = 2132018637;
    public static int locked = 2132018713;
    public static int loremipsum_com = 2132018719;
    public static int names = 2132019014;
    public static int notify_once_done = 2132019061;
    public static int or = 2132019094;
    public static int password = 2132019134;
    public static int phone_search_screen_taking_long = 2132019488;
    public static int proceed = 2132019621;
    public static int searching = 2132019840;
    public static int searching_info = 2132019841;
    public static int select_an_email = 2132019907;
    public static int select_email = 2132019914;
    /**
     * step_1 to step_3 and steps hold four consecutive values, 2132020007 through 2132020010.
     */
    public static int step_1 = 2132020007;
    public static int step_2 = 2132020008;
    public static int step_3 = 2132020009;
    public static int steps = 2132020010;
    public static int stop_data_breach_msg = 2132020011;
    /**
     * The three stop_monitoring names each have their own identifier; none is an alias of another.
     */
    public static int stop_monitoring = 2132020012;
    public static int stop_monitoring_info_txt = 2132020013;
    public static int stop_monitoring_text = 2132020014;
    public static int upgrade_premium = 2132020185;
    public static int waiting_msg = 2132020221;
}
