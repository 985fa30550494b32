/*
 * Holds a table of named int values, one public static field per name, that other code reads by
 * field name; nothing in the class computes or changes them. The names run in alphabetical order
 * and the values rise strictly with them, from 2131231273 up to 2131232526, but with gaps, so the
 * set is not one contiguous range. Every field is static but not final, so each read happens at
 * run time instead of being folded in by the compiler, and any assignment made elsewhere changes
 * the value for every later reader.
 */
package com.bratavio.core;

/**
 * Declared final with no constructor, so Java gives it an implicit public no-argument constructor.
 * An instance would carry no state, because every field is static; callers reach the values
 * through the class name and never need an object.
 */
public final class DrawableIds4 {
  /**
   * These fields are not constant expressions because they lack final. So none of them can be a
   * case label in a switch or an annotation element value. Compare them with if/else chains
   * instead. This pair holds consecutive values, 2131231273 and 2131231274.
   */
  public static int at_motion_alarm_orange = 2131231273;

  public static int at_pocket_alarm_orang = 2131231274;

  /**
   * The values skip numbers between neighbours. bg_tutorial is 2131231293, which is 19 above
   * at_pocket_alarm_orang, and border_button_round_corner is 7 higher still. So adding 1 to one
   * field's value does not in general give the next field.
   */
  public static int bg_tutorial = 2131231293;

  public static int border_button_round_corner = 2131231300;

  /**
   * The three bt_radio values run 2131231321, 322 and 323, and btn_background continues the run at
   * 324. btn_orange_selector then jumps by 5 to 329, which shows that alphabetically adjacent
   * names need not hold adjacent numbers.
   */
  public static int bt_radio_disable = 2131231321;

  public static int bt_radio_off = 2131231322;

  public static int bt_radio_on = 2131231323;

  public static int btn_background = 2131231324;

  public static int btn_orange_selector = 2131231329;

  public static int button_round_corner = 2131231334;

  /**
   * The card entries hold consecutive values: 2131231340, 341 and 342. The value of any one of
   * them minus card_background gives its offset in the run (0, 1 or 2), but that holds only while
   * the values stay as written.
   */
  public static int card_background = 2131231340;

  public static int card_view_shadow_outline = 2131231341;

  public static int card_view_shadow_outline_grey = 2131231342;

  /**
   * The twenty dash_ fields form two runs. The first four hold 2131231375 to 2131231378. After
   * dash_call_blocker the values jump by 14, and the remaining sixteen are consecutive.
   */
  public static int dash_anti_theft = 2131231375;

  public static int dash_app_lock = 2131231376;

  public static int dash_battery_saver = 2131231377;

  public static int dash_call_blocker = 2131231378;

  /**
   * This begins the second dash_ run. dash_data_breach is 2131231392, and dash_wifi_sequrity
   * closes it at 2131231407, which is 407 − 392 + 1 = 16 values for the sixteen fields.
   */
  public static int dash_data_breach = 2131231392;

  public static int dash_full_scan = 2131231393;

  public static int dash_intruder = 2131231394;

  public static int dash_motion_alarm = 2131231395;

  public static int dash_network_monitor = 2131231396;

  public static int dash_parental_control = 2131231397;

  public static int dash_phone_boost = 2131231398;

  public static int dash_pocket_alarm = 2131231399;

  public static int dash_privacy_advisor = 2131231400;

  public static int dash_safe_charging = 2131231401;

  public static int dash_safe_pe = 2131231402;

  public static int dash_scan_btn_shadow = 2131231403;

  public static int dash_secure_delete = 2131231404;

  public static int dash_security_advisor = 2131231405;

  public static int dash_web_sequrity = 2131231406;

  public static int dash_wifi_sequrity = 2131231407;

  /**
   * Gaps widen in this stretch. edit_stroke_gray is 2131231423, gradient is 30 higher at
   * 2131231453, gradient_dashboard adds 2, and grid_round_corner adds 3 more to reach 2131231458.
   */
  public static int edit_stroke_gray = 2131231423;

  public static int gradient = 2131231453;

  public static int gradient_dashboard = 2131231455;

  public static int grid_round_corner = 2131231458;

  /**
   * The ic_ fields are the largest alphabetical block here, spanning 2131231466 to 2131231891. The
   * first six, the ic_about_ entries, hold consecutive values 466 to 471. They are ordered with
   * "pro_" before "product" because '_' sorts below 'd'.
   */
  public static int ic_about_pro_adware = 2131231466;

  public static int ic_about_pro_fake_app = 2131231467;

  public static int ic_about_pro_malware = 2131231468;

  public static int ic_about_pro_riskware = 2131231469;

  public static int ic_about_product = 2131231470;

  public static int ic_about_protection = 2131231471;

  public static int ic_activity_log = 2131231475;

  /**
   * Paired active/inactive fields such as ic_amazing_active and ic_amazing_inactive usually differ
   * by exactly 1. Here that gives 2131231481 and 2131231482, and ic_bad_active/inactive likewise
   * hold 518 and 519. The ic_good pair further down is an exception.
   */
  public static int ic_amazing_active = 2131231481;

  public static int ic_amazing_inactive = 2131231482;

  public static int ic_anti_keylogger_list = 2131231484;

  public static int ic_anti_theft_dash = 2131231485;

  public static int ic_antitheft_list = 2131231489;

  public static int ic_app_lock_list = 2131231501;

  /**
   * The arrow fields hold 2131231504 and 505, then 510, 511 and 512. The 5-step gap between
   * ic_arrow_button and ic_arrow_medium_down means a value in that gap matches no field of this
   * class.
   */
  public static int ic_arrow = 2131231504;

  public static int ic_arrow_button = 2131231505;

  public static int ic_arrow_medium_down = 2131231510;

  public static int ic_arrow_medium_up = 2131231511;

  public static int ic_arrow_up = 2131231512;

  public static int ic_at_setting = 2131231513;

  public static int ic_bad_active = 2131231518;

  public static int ic_bad_inactive = 2131231519;

  public static int ic_battery_saver_dash = 2131231527;

  public static int ic_battery_saver_list = 2131231528;

  public static int ic_bg = 2131231529;

  public static int ic_call = 2131231548;

  public static int ic_call_block_list = 2131231549;

  public static int ic_call_filter_and_dnd_dash = 2131231550;

  public static int ic_camera_cancel = 2131231554;

  public static int ic_camera_done = 2131231555;

  public static int ic_capture_image = 2131231557;

  public static int ic_carousel_active_dash = 2131231559;

  public static int ic_carousel_normal_dash = 2131231560;

  public static int ic_check = 2131231562;

  public static int ic_circle = 2131231565;

  public static int ic_clean = 2131231566;

  public static int ic_close_small = 2131231569;

  public static int ic_congrat = 2131231571;

  public static int ic_contact_black = 2131231573;

  public static int ic_cross_red = 2131231579;

  public static int ic_dasboard_scan_shield = 2131231580;

  public static int ic_data_breach = 2131231583;

  public static int ic_data_breach_icon_new = 2131231585;

  public static int ic_data_protection_dash = 2131231586;

  public static int ic_data_protection_list = 2131231587;

  public static int ic_default_launcher = 2131231589;

  public static int ic_exclamatory = 2131231603;

  public static int ic_fake_app_list = 2131231605;

  public static int ic_feedback = 2131231607;

  public static int ic_feedback_star = 2131231608;

  public static int ic_fortumo_logo = 2131231611;

  public static int ic_full_scan_list = 2131231616;

  /**
   * Unlike the other active/inactive pairs, ic_good_active is 2131231619 and ic_good_inactive is
   * 2131231621, a difference of 2. Code that derives an inactive value by adding 1 to an active
   * one would get 2131231620, which no field here holds.
   */
  public static int ic_good_active = 2131231619;

  public static int ic_good_inactive = 2131231621;

  public static int ic_green_tick = 2131231627;

  public static int ic_help = 2131231630;

  public static int ic_home = 2131231631;

  public static int ic_indicator_not_selected = 2131231642;

  public static int ic_indicator_selected = 2131231643;

  public static int ic_insecure_notification = 2131231644;

  public static int ic_insecure_notification_status = 2131231645;

  public static int ic_insecure_wifi = 2131231646;

  public static int ic_install_success = 2131231647;

  public static int ic_intruder_list = 2131231652;

  public static int ic_launcher_bratavio = 2131231658;

  public static int ic_menu_cart = 2131231669;

  public static int ic_menu_gift = 2131231670;

  public static int ic_message_center = 2131231671;

  public static int ic_message_center_count = 2131231672;

  public static int ic_more_dash = 2131231679;

  public static int ic_motion_alarm = 2131231681;

  public static int ic_motion_alarm_list = 2131231682;

  public static int ic_network_monitor_dash = 2131231687;

  public static int ic_network_monitor_list = 2131231688;

  public static int ic_no_adv = 2131231691;

  public static int ic_ok_active = 2131231698;

  public static int ic_ok_inactive = 2131231699;

  /**
   * The seven ic_onboarding_ fields hold consecutive values from 2131231700 to 2131231706.
   * Stepping ic_onboarding_alert_on_camera plus n for n from 0 to 6 visits them in the same
   * alphabetical order in which they are declared.
   */
  public static int ic_onboarding_alert_on_camera = 2131231700;

  public static int ic_onboarding_antitheft = 2131231701;

  public static int ic_onboarding_data_breach = 2131231702;

  public static int ic_onboarding_intruder = 2131231703;

  public static int ic_onboarding_land_page = 2131231704;

  public static int ic_onboarding_parental_control = 2131231705;

  public static int ic_onboarding_safe_pe = 2131231706;

  public static int ic_parental_control = 2131231710;

  public static int ic_parental_control_dash = 2131231711;

  public static int ic_parental_control_list = 2131231715;

  public static int ic_phone_boost_list = 2131231746;

  public static int ic_pocket_alarm = 2131231749;

  public static int ic_pocket_alarm_list = 2131231750;

  public static int ic_premium = 2131231752;

  public static int ic_premium_badge = 2131231754;

  public static int ic_privacy_advisor_dash = 2131231760;

  public static int ic_privacy_advisor_list = 2131231762;

  public static int ic_privacy_protection_dash = 2131231763;

  public static int ic_pro_badge = 2131231764;

  public static int ic_pro_bucket = 2131231765;

  public static int ic_product = 2131231766;

  public static int ic_product_type = 2131231767;

  public static int ic_qh_logo_new = 2131231776;

  public static int ic_quick_scan_dash = 2131231779;

  public static int ic_quick_scan_list = 2131231780;

  public static int ic_reg_help = 2131231787;

  public static int ic_right_arrow = 2131231792;

  public static int ic_right_arrow_orange = 2131231793;

  public static int ic_safe_charging_list = 2131231799;

  public static int ic_safe_pe = 2131231801;

  public static int ic_safe_pe_list = 2131231802;

  public static int ic_scan_list = 2131231816;

  public static int ic_schedule_scan_list = 2131231833;

  public static int ic_search = 2131231837;

  public static int ic_security_advisor_dash = 2131231840;

  public static int ic_security_advisor_list = 2131231841;

  public static int ic_settings = 2131231844;

  public static int ic_sheild_success = 2131231846;

  public static int ic_sheld_not_secure = 2131231847;

  public static int ic_sidebar_menu = 2131231848;

  public static int ic_star = 2131231853;

  public static int ic_star_outline = 2131231854;

  public static int ic_swip_backgroun = 2131231859;

  public static int ic_terrible_active = 2131231860;

  public static int ic_terrible_inactive = 2131231861;

  public static int ic_threat_report = 2131231865;

  public static int ic_uninstall = 2131231873;

  public static int ic_uninstall_prot = 2131231874;

  public static int ic_web_security_dash = 2131231879;

  public static int ic_web_security_list = 2131231880;

  public static int ic_wifi_security_list = 2131231891;

  /**
   * From ic_wifi_security_list at 2131231891 to img_motion_alarm_active at 2131231972 is a jump of
   * 81. The five img_ fields then run consecutively from 972 to 976.
   */
  public static int img_motion_alarm_active = 2131231972;

  public static int img_pocket_alarm_active = 2131231973;

  public static int img_splashscreen_free = 2131231974;

  public static int img_splashscreen_pro_ms = 2131231975;

  public static int img_splashscreen_pro_ts = 2131231976;

  /**
   * lg_boarding is 2131231990. The orange_ block starting on the next field begins at 2131232086,
   * 96 higher, so the range check "value between 2131231990 and 2131232086" contains no other
   * field of this class.
   */
  public static int lg_boarding = 2131231990;

  /**
   * The six orange_ fields hold consecutive values from 2131232086 to 2131232091.
   * phone_action_bar_button_bg_selector then resumes 21 higher at 2131232112.
   */
  public static int orange_border_round_corner = 2131232086;

  public static int orange_button_disable = 2131232087;

  public static int orange_button_enable = 2131232088;

  public static int orange_button_enable_round_corner = 2131232089;

  public static int orange_button_rounded_button = 2131232090;

  public static int orange_rounded_button_border = 2131232091;

  /**
   * The phone_ block spans 2131232112 to 2131232349 and is consecutive except for six single-value
   * skips: after phone_blue_progress_drawable, phone_checkbox_selector, phone_ic_blank,
   * phone_ic_data_security, phone_ic_error_msg and phone_ic_threats_sidebar_select.
   */
  public static int phone_action_bar_button_bg_selector = 2131232112;

  public static int phone_alert_patch = 2131232113;

  public static int phone_background_ontap = 2131232114;

  public static int phone_bg_edittext_selector = 2131232115;

  public static int phone_bg_enhanced_notification_item_selector = 2131232116;

  public static int phone_bg_header = 2131232117;

  /**
   * phone_blue_progress_drawable is 2131232118 and phone_btn_bar is 2131232120. This is the first
   * of the six one-value skips inside the phone_ block, so 2131232119 matches no field here.
   */
  public static int phone_blue_progress_drawable = 2131232118;

  public static int phone_btn_bar = 2131232120;

  public static int phone_btn_bar_dark = 2131232121;

  public static int phone_btn_bar_pressed = 2131232122;

  public static int phone_btn_dash = 2131232123;

  public static int phone_btn_dash_pressed = 2131232124;

  public static int phone_btn_regular = 2131232125;

  public static int phone_btn_regular_pressed = 2131232126;

  /**
   * The sim button values interleave by name rather than grouping by state: sim1 is 127,
   * sim1_disable is 128, sim2 is 129 and sim2_disable is 130. The disabled value is the plain one
   * plus 1 for each SIM.
   */
  public static int phone_btn_sim1 = 2131232127;

  public static int phone_btn_sim1_disable = 2131232128;

  public static int phone_btn_sim2 = 2131232129;

  public static int phone_btn_sim2_disable = 2131232130;

  public static int phone_button_dark_selector = 2131232131;

  public static int phone_button_light_selector = 2131232132;

  public static int phone_check = 2131232133;

  public static int phone_check_disable = 2131232134;

  public static int phone_check_ok = 2131232135;

  public static int phone_check_ok_disable = 2131232136;

  public static int phone_check_ontap = 2131232137;

  public static int phone_checkbox_selector = 2131232138;

  public static int phone_dash_button_light_selector = 2131232140;

  public static int phone_dash_status_btn_alert_selector = 2131232141;

  public static int phone_dash_status_btn_message_selector = 2131232142;

  public static int phone_dialog3_patch = 2131232143;

  public static int phone_dialog_btnbar = 2131232144;

  public static int phone_dialog_btnbar_ontap = 2131232145;

  public static int phone_dialog_patch = 2131232146;

  public static int phone_divider_horizontal = 2131232147;

  public static int phone_header_bar_button_normal = 2131232148;

  public static int phone_ic_about_sidebar = 2131232149;

  public static int phone_ic_about_sidebar_select = 2131232150;

  public static int phone_ic_access_accounts = 2131232151;

  public static int phone_ic_access_contacts = 2131232152;

  public static int phone_ic_access_identityinfo = 2131232153;

  public static int phone_ic_access_location = 2131232154;

  public static int phone_ic_access_messages = 2131232155;

  public static int phone_ic_access_network = 2131232156;

  public static int phone_ic_activity_sidebar = 2131232157;

  public static int phone_ic_activity_sidebar_select = 2131232158;

  public static int phone_ic_add = 2131232159;

  public static int phone_ic_add_disable = 2131232160;

  public static int phone_ic_android_app = 2131232161;

  public static int phone_ic_antitheft = 2131232162;

  public static int phone_ic_app_group = 2131232163;

  public static int phone_ic_arrow = 2131232164;

  public static int phone_ic_back = 2131232165;

  public static int phone_ic_battery = 2131232166;

  public static int phone_ic_battery_green = 2131232167;

  public static int phone_ic_battery_red = 2131232168;

  public static int phone_ic_battery_setting = 2131232169;

  /**
   * phone_ic_blank is 2131232170 and phone_ic_buy is 2131232172, the third one-value skip in the
   * phone_ block. Lookups by value should go through the named fields rather than assuming every
   * number in the span is used.
   */
  public static int phone_ic_blank = 2131232170;

  public static int phone_ic_buy = 2131232172;

  public static int phone_ic_calendar = 2131232173;

  public static int phone_ic_call = 2131232174;

  public static int phone_ic_call_block = 2131232175;

  public static int phone_ic_call_block_rep = 2131232176;

  public static int phone_ic_call_count = 2131232177;

  public static int phone_ic_call_dnd = 2131232178;

  public static int phone_ic_call_in_dnd = 2131232179;

  public static int phone_ic_call_missed_dnd = 2131232180;

  public static int phone_ic_call_out_dnd = 2131232181;

  public static int phone_ic_cancel = 2131232182;

  public static int phone_ic_check_dark = 2131232183;

  public static int phone_ic_check_dark_disbaled = 2131232184;

  public static int phone_ic_check_dark_unchecked = 2131232185;

  public static int phone_ic_chip_setting = 2131232186;

  public static int phone_ic_close = 2131232187;

  public static int phone_ic_comment = 2131232188;

  public static int phone_ic_contact = 2131232189;

  public static int phone_ic_contact_us_sidebar = 2131232190;

  public static int phone_ic_contact_us_sidebar_select = 2131232191;

  public static int phone_ic_correct = 2131232192;

  public static int phone_ic_count_call_phn = 2131232193;

  public static int phone_ic_cross = 2131232194;

  public static int phone_ic_data_security = 2131232195;

  public static int phone_ic_default_user = 2131232197;

  public static int phone_ic_download = 2131232198;

  public static int phone_ic_download_disable = 2131232199;

  public static int phone_ic_draft_message = 2131232200;

  public static int phone_ic_edit = 2131232201;

  public static int phone_ic_emailid = 2131232202;

  public static int phone_ic_enhanced_notification_boost = 2131232203;

  public static int phone_ic_enhanced_notification_message_center1 = 2131232204;

  public static int phone_ic_enhanced_notification_message_center2 = 2131232205;

  public static int phone_ic_enhanced_notification_scan = 2131232206;

  public static int phone_ic_error = 2131232207;

  public static int phone_ic_error_msg = 2131232208;

  public static int phone_ic_faqs_sidebar = 2131232210;

  public static int phone_ic_faqs_sidebar_select = 2131232211;

  public static int phone_ic_file = 2131232212;

  public static int phone_ic_filter = 2131232213;

  public static int phone_ic_folder = 2131232214;

  public static int phone_ic_go = 2131232215;

  public static int phone_ic_help_reg = 2131232216;

  public static int phone_ic_home_sidebar = 2131232217;

  public static int phone_ic_home_sidebar_select = 2131232218;

  public static int phone_ic_info = 2131232219;

  public static int phone_ic_locate = 2131232220;

  public static int phone_ic_logo = 2131232221;

  public static int phone_ic_logo_orange = 2131232222;

  public static int phone_ic_message = 2131232223;

  public static int phone_ic_message_sending_failed = 2131232224;

  public static int phone_ic_message_white = 2131232225;

  public static int phone_ic_messagebar_undo = 2131232226;

  public static int phone_ic_msg_count = 2131232227;

  public static int phone_ic_music = 2131232228;

  public static int phone_ic_network_active = 2131232229;

  public static int phone_ic_network_inactive = 2131232230;

  public static int phone_ic_network_monitor = 2131232231;

  public static int phone_ic_network_setting = 2131232232;

  public static int phone_ic_news_sidebar = 2131232233;

  public static int phone_ic_news_sidebar_select = 2131232234;

  public static int phone_ic_notification = 2131232235;

  public static int phone_ic_online_help = 2131232236;

  public static int phone_ic_optimize_dash = 2131232237;

  public static int phone_ic_pic = 2131232238;

  public static int phone_ic_privacy_dash = 2131232239;

  public static int phone_ic_remove = 2131232240;

  public static int phone_ic_report_trai = 2131232241;

  public static int phone_ic_report_trai_disabled = 2131232242;

  public static int phone_ic_right_mark = 2131232243;

  public static int phone_ic_safelist = 2131232244;

  public static int phone_ic_safepe_dash = 2131232245;

  public static int phone_ic_scan = 2131232246;

  public static int phone_ic_scan_dash = 2131232247;

  public static int phone_ic_scan_small = 2131232248;

  public static int phone_ic_sdcard = 2131232249;

  public static int phone_ic_search = 2131232250;

  public static int phone_ic_securedata_dash = 2131232251;

  public static int phone_ic_send_sms = 2131232252;

  public static int phone_ic_send_sms_disable = 2131232253;

  public static int phone_ic_setting = 2131232254;

  public static int phone_ic_setting_sidebar = 2131232255;

  public static int phone_ic_setting_sidebar_select = 2131232256;

  public static int phone_ic_share = 2131232257;

  public static int phone_ic_share_app_sidebar = 2131232258;

  public static int phone_ic_share_app_sidebar_select = 2131232259;

  public static int phone_ic_shield_at = 2131232260;

  public static int phone_ic_shield_main = 2131232261;

  public static int phone_ic_shield_main_threat = 2131232262;

  public static int phone_ic_sidebar = 2131232263;

  public static int phone_ic_sim = 2131232264;

  /**
   * The same interleaving as the sim buttons holds for the icons: phone_ic_sim1 is 2131232265 and
   * its _disable is 266, while phone_ic_sim2 is 267 and its _disable is 268. phone_ic_sim just
   * above sits at 264.
   */
  public static int phone_ic_sim1 = 2131232265;

  public static int phone_ic_sim1_disable = 2131232266;

  public static int phone_ic_sim2 = 2131232267;

  public static int phone_ic_sim2_disable = 2131232268;

  public static int phone_ic_slide_hand = 2131232269;

  public static int phone_ic_space_green = 2131232270;

  public static int phone_ic_space_red = 2131232271;

  public static int phone_ic_storage = 2131232272;

  public static int phone_ic_storage_setting = 2131232273;

  public static int phone_ic_success_msg = 2131232274;

  /**
   * The four switch fields run 2131232275 to 2131232278 in the order off, off_disabled, on,
   * on_disabled. So the on value is the off value plus 2, and each _disabled variant is its base
   * plus 1.
   */
  public static int phone_ic_switch_off = 2131232275;

  public static int phone_ic_switch_off_disabled = 2131232276;

  public static int phone_ic_switch_on = 2131232277;

  public static int phone_ic_switch_on_disabled = 2131232278;

  public static int phone_ic_threats_sidebar = 2131232279;

  public static int phone_ic_threats_sidebar_select = 2131232280;

  public static int phone_ic_uninstall_sidebar_select = 2131232282;

  public static int phone_ic_uninstalled_app = 2131232283;

  public static int phone_ic_update = 2131232284;

  public static int phone_ic_upload = 2131232285;

  public static int phone_ic_upload_disable = 2131232286;

  public static int phone_ic_vid = 2131232287;

  public static int phone_ic_web_security = 2131232288;

  public static int phone_ic_wifi_setting = 2131232289;

  public static int phone_image_button_light = 2131232290;

  public static int phone_input_active = 2131232291;

  public static int phone_input_disabled = 2131232292;

  public static int phone_input_normal = 2131232293;

  public static int phone_item_background_holo_dark = 2131232294;

  public static int phone_list_focused_holo = 2131232295;

  public static int phone_list_longpressed_holo = 2131232296;

  public static int phone_list_pressed_holo_dark = 2131232297;

  public static int phone_list_selector_background_transition_holo_dark = 2131232298;

  public static int phone_list_selector_disabled_holo_dark = 2131232299;

  public static int phone_message_patch = 2131232300;

  public static int phone_messagebar_background = 2131232301;

  public static int phone_messagebar_divider = 2131232302;

  public static int phone_navigation_drawer_background_selector = 2131232303;

  public static int phone_notification_status_alert_icon = 2131232304;

  public static int phone_notification_status_icon = 2131232305;

  public static int phone_picker_button_selector = 2131232306;

  public static int phone_progress_horizontal = 2131232307;

  public static int phone_progress_indeterminate_circular = 2131232308;

  public static int phone_progress_indeterminate_circular_48 = 2131232309;

  public static int phone_progress_indeterminate_horizontal = 2131232310;

  /**
   * The eight numbered holo frames carry consecutive values, so holo1 + (n − 1) yields holoN for n
   * from 1 to 8 while the values stay as written. For n = 5 that gives 2131232311 + 4 =
   * 2131232315, which is phone_progressbar_indeterminate_holo5.
   */
  public static int phone_progressbar_indeterminate_holo1 = 2131232311;

  public static int phone_progressbar_indeterminate_holo2 = 2131232312;

  public static int phone_progressbar_indeterminate_holo3 = 2131232313;

  public static int phone_progressbar_indeterminate_holo4 = 2131232314;

  public static int phone_progressbar_indeterminate_holo5 = 2131232315;

  public static int phone_progressbar_indeterminate_holo6 = 2131232316;

  public static int phone_progressbar_indeterminate_holo7 = 2131232317;

  public static int phone_progressbar_indeterminate_holo8 = 2131232318;

  /**
   * The seven phone_radio fields hold consecutive values from 2131232319 to 2131232325. The state
   * suffixes follow the same order as the phone_check group above, which runs from 2131232133 to
   * 2131232138.
   */
  public static int phone_radio = 2131232319;

  public static int phone_radio_disable = 2131232320;

  public static int phone_radio_ok = 2131232321;

  public static int phone_radio_ok_disable = 2131232322;

  public static int phone_radio_ontap = 2131232323;

  public static int phone_radio_uncheck_ontap = 2131232324;

  public static int phone_radiobutton_selector = 2131232325;

  public static int phone_scrubber_control_disabled_holo = 2131232326;

  public static int phone_scrubber_control_focused_holo = 2131232327;

  public static int phone_scrubber_control_normal_holo = 2131232328;

  public static int phone_scrubber_control_pressed_holo = 2131232329;

  public static int phone_scrubber_control_selector_holo_light = 2131232330;

  public static int phone_scrubber_primary_holo = 2131232331;

  public static int phone_scrubber_progress_horizontal_holo_light = 2131232332;

  public static int phone_scrubber_secondary_holo = 2131232333;

  public static int phone_scrubber_track_holo_light = 2131232334;

  public static int phone_settings_list_item_background_selector = 2131232335;

  public static int phone_small_btn_bar = 2131232336;

  public static int phone_small_button_selector = 2131232337;

  public static int phone_spinner = 2131232338;

  public static int phone_spinner_disabled = 2131232339;

  public static int phone_spinner_dropdown_background = 2131232340;

  public static int phone_spinner_dropdown_background_down = 2131232341;

  public static int phone_spinner_dropdown_background_up = 2131232342;

  public static int phone_spinner_ontap = 2131232343;

  public static int phone_spinner_row_selected = 2131232344;

  public static int phone_spinner_selector = 2131232345;

  public static int phone_tab_indicator_bottom_strip = 2131232346;

  public static int phone_tab_indicator_divider = 2131232347;

  public static int phone_tab_indicator_divider_full = 2131232348;

  public static int phone_uncheck_ontap = 2131232349;

  /**
   * After phone_uncheck_ontap at 2131232349 the values jump by 82 to rounded_border_orange at
   * 2131232431. rounded_border_white follows at 432.
   */
  public static int rounded_border_orange = 2131232431;

  public static int rounded_border_white = 2131232432;

  /**
   * scan_btn and scan_ellipse hold the consecutive values 2131232444 and 2131232445. start_icon is
   * 42 higher at 2131232487.
   */
  public static int scan_btn = 2131232444;

  public static int scan_ellipse = 2131232445;

  /**
   * The whole table spans 2131232526 − 2131231273 = 1253. So the difference between any two of
   * these values lies within ±1253 and cannot overflow an int.
   */
  public static int start_icon = 2131232487;

  /**
   * This is the last and largest value in the table, 2131232526, which closes the strictly
   * ascending sequence. A value above it matches no field declared in this class.
   */
  public static int unselected_week_background = 2131232526;
}
