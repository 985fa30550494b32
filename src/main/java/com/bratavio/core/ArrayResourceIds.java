/*
 * Integer ids of array resources, such as SMS country lists, score weightings and service group
 * names, so code can look them up by field.
 */
package com.bratavio.core;

public final class ArrayResourceIds {
    /**
     * The fields are static but not final, so their values can be reassigned at runtime.
     */
    public static int phone_sms_support_countries_array = 2130903151;
    public static int privacy_score_weightage = 2130903162;
    public static int privacy_score_weightage_for_mslite = 2130903163;
    public static int security_score_weightage = 2130903184;
    public static int security_score_weightage_for_mslite = 2130903185;
    public static int service_group_antitheft = 2130903186;
    public static int service_group_dnd = 2130903187;
    public static int service_group_optimize = 2130903188;
    public static int service_group_personal_security = 2130903189;
    public static int service_group_scan = 2130903190;
    public static int service_group_secure_data = 2130903191;
    public static int sms_status_messages = 2130903197;
    public static int status_content_strings_freedom = 2130903199;
    public static int status_content_strings_lifetime = 2130903200;
}
