/*
 * Gives readable names to integer resource identifiers, so other code can refer to array and label
 * resources by name instead of by raw number.
 */
package com.bratavio.core;

/**
 * The fields are static but not final, so they are not inlined as compile-time constants. Each use
 * reads the field, and any code can reassign a value at runtime.
 */
public final class ArrayResourceIds2 {
    public static int array_av_vulnerability_desc = 2130903068;
    public static int array_av_vulnerability_names = 2130903069;
    public static int array_scan_schedule_frequency = 2130903070;
    public static int array_scan_view_threat_types = 2130903071;
    public static int lbl_av_delete_quarantined_files_days = 2130903130;
    public static int phone_array_date_with_suffix = 2130903144;
    public static int phone_array_scan_schedule_frequency = 2130903145;
    public static int phone_scan_view_threat_types = 2130903150;
    public static int virus_protection_actions_application_threat = 2130903211;
    public static int virus_protection_actions_file_threat = 2130903212;
    public static int virus_protection_actions_status = 2130903213;
    public static int virus_protection_events_application_threat = 2130903214;
    public static int virus_protection_events_file_threat = 2130903215;
    public static int virus_protection_events_status = 2130903216;
    public static int virus_protection_reports = 2130903217;
}
