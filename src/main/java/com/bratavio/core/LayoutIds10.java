/*
 * Holds named int identifiers as public static fields in one class that cannot be instantiated.
 * The names run in ASCII order and the values rise with them, so each value is distinct within
 * this class. Because the fields are not final, they are not compile-time constants: they cannot
 * serve as switch case labels, and any code can reassign one at runtime, with readers seeing the
 * new value.
 */
package com.bratavio.core;

public final class LayoutIds10 {
    /**
     * Values climb by one through each run of related names, here from 2130903040 for activation
     * to 2130903045 for activation_read_phone_state_permission.
     */
    public static int activation = 2130903040;
    public static int activation_accessibility_permission = 2130903041;
    public static int activation_call_permission = 2130903042;
    public static int activation_contacts_permission = 2130903043;
    public static int activation_post_notification_permission = 2130903044;
    public static int activation_read_phone_state_permission = 2130903045;
    /**
     * The antispyware group takes 2130903046 to 2130903048, and the antitheft group continues
     * straight on from 2130903049.
     */
    public static int antispyware = 2130903046;
    public static int antispyware_draw_over_other_apps_permission = 2130903047;
    public static int antispyware_usage_access_permission = 2130903048;
    public static int antitheft = 2130903049;
    public static int antitheft_background_location_permission = 2130903050;
    public static int antitheft_calender_permission = 2130903051;
    public static int antitheft_call_phone_permission = 2130903052;
    public static int antitheft_camera_permission = 2130903053;
    public static int antitheft_contacts_permission = 2130903054;
    public static int antitheft_do_not_disturb_permission = 2130903055;
    public static int antitheft_draw_over_other_apps_permission = 2130903056;
    public static int antitheft_location_permission = 2130903057;
    public static int antitheft_manage_external_storage_permission = 2130903058;
    public static int antitheft_read_phone_state_permission = 2130903059;
    public static int antitheft_record_audio_permission = 2130903060;
    public static int antitheft_storage_permission = 2130903061;
    public static int antitheft_usage_access_permission = 2130903062;
    public static int antitheft_write_settings_permission = 2130903063;
    /**
     * applock ends at 2130903067; the next field, battery, jumps to 2130903074, so no field in
     * this class holds 2130903068 through 2130903073.
     */
    public static int applock = 2130903064;
    public static int applock_accessibility_permission = 2130903065;
    public static int applock_draw_over_other_apps_permission = 2130903066;
    public static int applock_usage_access_permission = 2130903067;
    public static int battery = 2130903074;
    public static int battery_bluetooth_connect_permission = 2130903075;
    public static int battery_write_settings_permission = 2130903076;
    /**
     * call and call_permision are 2130903077 and 2130903078; deepscan follows at 2130903081 after
     * a gap of two.
     */
    public static int call = 2130903077;
    public static int call_permision = 2130903078;
    public static int deepscan = 2130903081;
    /**
     * The jump from 2130903081 to 2130903122 is the widest gap in the class; intruder entries then
     * run consecutively to 2130903128.
     */
    public static int intruder = 2130903122;
    public static int intruder_camera_permission = 2130903123;
    public static int intruder_device_admin_permission = 2130903124;
    public static int intruder_draw_over_other_apps_permission = 2130903125;
    public static int intruder_location_permission = 2130903126;
    public static int intruder_manage_external_storage_permission = 2130903127;
    public static int intruder_storage_permission = 2130903128;
    /**
     * Names with an underscore after parental sort before parentalcontrol because '_' precedes
     * lowercase letters in ASCII, which is why parentalcontrol, at 2130903142, holds the largest
     * value of the four.
     */
    public static int parental_control_accessibility_permission = 2130903139;
    public static int parental_control_draw_over_apps_permission = 2130903140;
    public static int parental_control_usage_access_permission = 2130903141;
    public static int parentalcontrol = 2130903142;
    /**
     * permission_groups_array sits in the same numeric sequence as the other fields, between
     * parentalcontrol and the phone boost entries.
     */
    public static int permission_groups_array = 2130903143;
    public static int phone_boost_manage_external_storage_permission = 2130903146;
    public static int phone_boost_storage_permission = 2130903147;
    public static int phoneboost = 2130903152;
    public static int playstoreappadvisor = 2130903153;
    public static int playstoreappadvisor_accessibility_permission = 2130903154;
    public static int playstoreappadvisor_draw_over_other_apps_permission = 2130903155;
    public static int read_phone_state_permision = 2130903164;
    public static int safe_pay_background_location_permission = 2130903167;
    public static int safe_pay_draw_over_apps_permission = 2130903168;
    public static int safe_pay_location_permission = 2130903169;
    public static int safe_pay_usage_access_permission = 2130903170;
    public static int safepay = 2130903171;
    public static int scan_manage_external_storage_permission = 2130903172;
    public static int scan_storage_permission = 2130903173;
    /**
     * screen_time_app_usage is 2130903174 and screentime is 2130903176; no field here has
     * 2130903175.
     */
    public static int screen_time_app_usage = 2130903174;
    public static int screentime = 2130903176;
    public static int secure_delete_calender_permission = 2130903177;
    public static int secure_delete_contacts_permission = 2130903178;
    public static int secure_delete_manage_external_storage_permission = 2130903179;
    public static int secure_delete_read_phone_state_permission = 2130903180;
    public static int secure_delete_storage_permission = 2130903181;
    public static int securedelete = 2130903182;
    public static int sharelogs = 2130903194;
    public static int sharelogs_manage_external_storage_permission = 2130903195;
    public static int sharelogs_storage_permission = 2130903196;
    public static int uninstall = 2130903207;
    public static int uninstall_admin = 2130903208;
    public static int uninstall_draw_over_other_apps_permission = 2130903209;
    public static int uninstall_usage_access_permission = 2130903210;
    public static int web_security_accessibility_permission = 2130903218;
    public static int web_security_draw_over_apps_permission = 2130903219;
    public static int websecurity = 2130903220;
    public static int wifi_security_background_location_permission = 2130903221;
    public static int wifi_security_draw_over_apps_permission = 2130903222;
    public static int wifi_security_location_permission = 2130903223;
    public static int wifisecurity = 2130903224;
    /**
     * youtube and youtube_supervision_notification_permission are consecutive; the youtubeshorts
     * and youtubesupervision entries follow from 2130903229, and youubeshorts holds the highest
     * value, 2130903231.
     */
    public static int youtube = 2130903225;
    public static int youtube_supervision_notification_permission = 2130903226;
    public static int youtubeshorts_accessibility_permission = 2130903229;
    public static int youtubesupervision_draw_over_other_apps_permission = 2130903230;
    public static int youubeshorts = 2130903231;

    /**
     * Private constructor prevents instantiation, so fields are read as LayoutIds10.name.
     */
    private LayoutIds10() {
    }
}
