/*
 * Holds a flat table of int ids, one public static field per drawable name, for other code to read
 * by field name. The fields are neither final nor compile-time constants. Every read therefore
 * goes to the field at run time, and any code in the process can overwrite a value. The fields are
 * declared in alphabetical order of name, and their values also rise strictly in that order, with
 * gaps between them.
 */
package com.bratavio.core;

/**
 * Final, with only static members, so it is used through the class name and needs no instance. No
 * constructor is declared, so the implicit public one still exists.
 */
public final class DrawableIds9 {
    /**
     * The smallest value in the table. The largest, storage, is 1238 higher, so every value sits
     * in that narrow range.
     */
    public static int accessibility = 2131231251;
    public static int accessibility_permission_illustration = 2131231252;
    public static int device_admin = 2131231417;
    public static int draw_over_app = 2131231420;
    public static int external_link = 2131231427;
    public static int gradient_background = 2131231454;
    public static int ic_accessibility_permission_logo = 2131231473;
    public static int ic_arrow_down = 2131231507;
    public static int ic_calendar_permission = 2131231547;
    public static int ic_call_permission = 2131231551;
    public static int ic_camera_permission = 2131231556;
    public static int ic_contact_permission = 2131231574;
    public static int ic_device_admin_illustration = 2131231592;
    public static int ic_do_not_disturb_illustration = 2131231593;
    public static int ic_launcher_background = 2131231656;
    public static int ic_location_permission_icon = 2131231660;
    public static int ic_location_permission_illustration = 2131231661;
    public static int ic_overlay_permission_logo = 2131231709;
    /**
     * From ic_permission_accessibility to ic_permission_write_system_setting, neighbouring values
     * differ by only one or two.
     */
    public static int ic_permission_accessibility = 2131231719;
    public static int ic_permission_app_usages_access = 2131231721;
    public static int ic_permission_calender = 2131231722;
    public static int ic_permission_camera = 2131231723;
    public static int ic_permission_contact = 2131231724;
    public static int ic_permission_data_saver = 2131231726;
    public static int ic_permission_dnd = 2131231728;
    public static int ic_permission_draw_over_other_apps = 2131231729;
    public static int ic_permission_freezing_app = 2131231730;
    public static int ic_permission_illustration = 2131231732;
    public static int ic_permission_location = 2131231733;
    public static int ic_permission_m_group = 2131231734;
    public static int ic_permission_microphone = 2131231735;
    public static int ic_permission_notification_access = 2131231736;
    public static int ic_permission_phone = 2131231738;
    public static int ic_permission_protected_apps = 2131231740;
    public static int ic_permission_sd_card = 2131231741;
    public static int ic_permission_sms = 2131231742;
    public static int ic_permission_storage = 2131231743;
    public static int ic_permission_write_system_setting = 2131231744;
    public static int ic_record_audio_permission = 2131231781;
    public static int ic_rectangle_5906 = 2131231782;
    public static int ic_sdcard_permission_logo = 2131231836;
    public static int ic_storage_permission = 2131231855;
    public static int ic_write_settings_permission_illustration = 2131231893;
    public static int icon_allow = 2131231898;
    public static int icon_application = 2131231902;
    public static int icon_back = 2131231903;
    public static int icon_switch = 2131231957;
    public static int location = 2131231991;
    /**
     * The name is used as spelled here, and code that reads this field must use the same spelling.
     */
    public static int manifests_permissoin = 2131232001;
    public static int mic = 2131232019;
    public static int modify_setting = 2131232020;
    public static int permission_all_file_access = 2131232106;
    public static int permission_background = 2131232107;
    public static int permission_illustrations = 2131232109;
    public static int permission_mobismart = 2131232110;
    public static int permission_mobismart_pro = 2131232111;
    public static int sd_card = 2131232453;
    public static int smile = 2131232484;
    public static int storage = 2131232489;
}
