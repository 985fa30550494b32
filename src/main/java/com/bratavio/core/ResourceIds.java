/*
 * Mirrors string resource ids as public static int fields. Most hold literal values, with trailing
 * comments that repeat them in hexadecimal; the last two copy theirs from R.string when the class
 * is initialized. The literal values rise in the same order as the names sort alphabetically, so a
 * name's position gives a rough place to look for its number. No field is final, so none is a
 * compile-time constant: callers read the current value at run time, any assignment changes it for
 * every reader, and the fields can't serve as switch case labels.
 */
package com.bratavio.core;

public final class ResourceIds {
    /**
     * Nineteen analytics ids run without gaps from 2132017389 to 2132017407, one per line, so each
     * is its predecessor plus one. The high, low and medium range1 to range3 entries sit inside
     * this run in name order.
     */
    public static int analytics_privacy_advisor_app_details_list = 2132017389; //0x7f1400ed
    public static int analytics_privacy_advisor_app_uninstall = 2132017390; //0x7f1400ee
    public static int analytics_privacy_advisor_applist = 2132017391; //0x7f1400ef
    public static int analytics_privacy_advisor_applist_suffix = 2132017392; //0x7f1400f0
    public static int analytics_privacy_advisor_disabled = 2132017393; //0x7f1400f1
    public static int analytics_privacy_advisor_enabled = 2132017394; //0x7f1400f2
    public static int analytics_privacy_advisor_high_range1 = 2132017395; //0x7f1400f3
    public static int analytics_privacy_advisor_high_range2 = 2132017396; //0x7f1400f4
    public static int analytics_privacy_advisor_high_range3 = 2132017397; //0x7f1400f5
    public static int analytics_privacy_advisor_launch_revoke = 2132017398; //0x7f1400f6
    public static int analytics_privacy_advisor_low_range1 = 2132017399; //0x7f1400f7
    public static int analytics_privacy_advisor_low_range2 = 2132017400; //0x7f1400f8
    public static int analytics_privacy_advisor_low_range3 = 2132017401; //0x7f1400f9
    public static int analytics_privacy_advisor_medium_range1 = 2132017402; //0x7f1400fa
    public static int analytics_privacy_advisor_medium_range2 = 2132017403; //0x7f1400fb
    public static int analytics_privacy_advisor_medium_range3 = 2132017404; //0x7f1400fc
    public static int analytics_privacy_advisor_trust = 2132017405; //0x7f1400fd
    public static int analytics_privacy_advisor_trusted_applist = 2132017406; //0x7f1400fe
    public static int analytics_privacy_advisor_untrust = 2132017407; //0x7f1400ff
    /**
     * From here on the values still rise but with gaps: application_name 2132017548 to
     * application_permissions 2132017550 skips 2132017549, so neighbouring ids can't be assumed to
     * differ by one.
     */
    public static int application_name = 2132017548; //0x7f14018c
    public static int application_permissions = 2132017550; //0x7f14018e
    public static int applications = 2132017553; //0x7f140191
    public static int apps_risk_level = 2132017568; //0x7f1401a0
    /**
     * The trust and untrust button ids are adjacent, 2132017661 and 2132017662.
     */
    public static int btn_pa_trust = 2132017661; //0x7f1401fd
    public static int btn_pa_untrust = 2132017662; //0x7f1401fe
    public static int do_you_agree_with_all_permissions_requested_by_this_app = 2132017887; //0x7f1402df
    public static int don_t_want_to_provide_the_app_with_these_permissions = 2132017889; //0x7f1402e1
    /**
     * dont_trust_app, its button and its title form a consecutive trio, 2132017891 to 2132017893.
     */
    public static int dont_trust_app = 2132017891; //0x7f1402e3
    public static int dont_trust_app_button = 2132017892; //0x7f1402e4
    public static int dont_trust_app_title = 2132017893; //0x7f1402e5
    public static int empty_state_text = 2132017915; //0x7f1402fb
    public static int follow_below_path = 2132018031; //0x7f14036f
    public static int hello_blank_fragment = 2132018217; //0x7f140429
    /**
     * high through high_risk_apps_info are six consecutive ids, 2132018222 to 2132018227;
     * applications sorts before apps, so the applications pair comes first.
     */
    public static int high = 2132018222; //0x7f14042e
    public static int high_risk = 2132018223; //0x7f14042f
    public static int high_risk_applications = 2132018224; //0x7f140430
    public static int high_risk_applications_info = 2132018225; //0x7f140431
    public static int high_risk_apps = 2132018226; //0x7f140432
    public static int high_risk_apps_info = 2132018227; //0x7f140433
    /**
     * The eighteen lbl_pa_ ids, 2132018505 to 2132018522, have no gaps. The eight lbl_pa_app_
     * entries take the first eight numbers, and lbl_pa_trusted takes the last.
     */
    public static int lbl_pa_app_accounts = 2132018505; //0x7f140549
    public static int lbl_pa_app_calls_n_sms = 2132018506; //0x7f14054a
    public static int lbl_pa_app_device_admin = 2132018507; //0x7f14054b
    public static int lbl_pa_app_identityinfo = 2132018508; //0x7f14054c
    public static int lbl_pa_app_location = 2132018509; //0x7f14054d
    public static int lbl_pa_app_networks = 2132018510; //0x7f14054e
    public static int lbl_pa_app_personal_data = 2132018511; //0x7f14054f
    public static int lbl_pa_app_pictures = 2132018512; //0x7f140550
    public static int lbl_pa_confirm_trust = 2132018513; //0x7f140551
    public static int lbl_pa_confirm_untrust = 2132018514; //0x7f140552
    public static int lbl_pa_high_risk_app = 2132018515; //0x7f140553
    public static int lbl_pa_highrisk = 2132018516; //0x7f140554
    public static int lbl_pa_low_risk_app = 2132018517; //0x7f140555
    public static int lbl_pa_lowrisk = 2132018518; //0x7f140556
    public static int lbl_pa_medium_risk_app = 2132018519; //0x7f140557
    public static int lbl_pa_mediumrisk = 2132018520; //0x7f140558
    public static int lbl_pa_title = 2132018521; //0x7f140559
    public static int lbl_pa_trusted = 2132018522; //0x7f14055a
    public static int low_risk_applications = 2132018723; //0x7f140623
    public static int low_risk_applications_info = 2132018724; //0x7f140624
    public static int manage_app_permissions = 2132018748; //0x7f14063c
    /**
     * medium and the three medium_risk_applications ids are consecutive, 2132018773 to 2132018776;
     * the _mslite variant sorts after _info and so takes the last number.
     */
    public static int medium = 2132018773; //0x7f140655
    public static int medium_risk_applications = 2132018774; //0x7f140656
    public static int medium_risk_applications_info = 2132018775; //0x7f140657
    public static int medium_risk_applications_info_mslite = 2132018776; //0x7f140658
    /**
     * Seventeen msg_pa_ ids run unbroken from 2132018880 to 2132018896, ending with rescanning and
     * then scanning.
     */
    public static int msg_pa_app_details_desc = 2132018880; //0x7f1406c0
    public static int msg_pa_app_not_found = 2132018881; //0x7f1406c1
    public static int msg_pa_app_trusted = 2132018882; //0x7f1406c2
    public static int msg_pa_app_untrusted = 2132018883; //0x7f1406c3
    public static int msg_pa_confirm_trust = 2132018884; //0x7f1406c4
    public static int msg_pa_confirm_untrust = 2132018885; //0x7f1406c5
    public static int msg_pa_device_admin = 2132018886; //0x7f1406c6
    public static int msg_pa_feature_disabled = 2132018887; //0x7f1406c7
    public static int msg_pa_feature_info = 2132018888; //0x7f1406c8
    public static int msg_pa_manage_app_info = 2132018889; //0x7f1406c9
    public static int msg_pa_no_apps_found = 2132018890; //0x7f1406ca
    public static int msg_pa_no_permissions = 2132018891; //0x7f1406cb
    public static int msg_pa_notify_audit_text_generic = 2132018892; //0x7f1406cc
    public static int msg_pa_notify_audit_ticker = 2132018893; //0x7f1406cd
    public static int msg_pa_notify_audit_title = 2132018894; //0x7f1406ce
    public static int msg_pa_rescanning = 2132018895; //0x7f1406cf
    public static int msg_pa_scanning = 2132018896; //0x7f1406d0
    public static int okay = 2132019077; //0x7f140785
    /**
     * The eight pa_ ids, 2132019102 to 2132019109, pair an _application or _app entry with its
     * _desc entry for each of high, low, medium and trusted.
     */
    public static int pa_high_risk_application = 2132019102; //0x7f14079e
    public static int pa_high_risk_desc = 2132019103; //0x7f14079f
    public static int pa_low_risk_application = 2132019104; //0x7f1407a0
    public static int pa_low_risk_desc = 2132019105; //0x7f1407a1
    public static int pa_medium_risk_application = 2132019106; //0x7f1407a2
    public static int pa_medium_risk_desc = 2132019107; //0x7f1407a3
    public static int pa_trusted_app = 2132019108; //0x7f1407a4
    public static int pa_trusted_desc = 2132019109; //0x7f1407a5
    /**
     * Three permission ids are consecutive, 2132019163 to 2132019165; the device_admin variant is
     * the base id plus one.
     */
    public static int permissions_select_permission_don_t_allow_permission = 2132019163; //0x7f1407db
    public static int permissions_select_permission_don_t_allow_permission_for_device_admin = 2132019164; //0x7f1407dc
    public static int permissions_size = 2132019165; //0x7f1407dd
    /**
     * phone_btn_ cancel and no are adjacent, but yes is six higher at 2132019189, so the three
     * don't form one contiguous block.
     */
    public static int phone_btn_cancel = 2132019182; //0x7f1407ee
    public static int phone_btn_no = 2132019183; //0x7f1407ef
    public static int phone_btn_yes = 2132019189; //0x7f1407f5
    public static int phone_dlg_title_confirmation = 2132019202; //0x7f140802
    public static int pie_chart_centre_text = 2132019538; //0x7f140952
    /**
     * privacy_advisor and its three suffixed forms take four consecutive ids, 2132019592 to
     * 2132019595.
     */
    public static int privacy_advisor = 2132019592; //0x7f140988
    public static int privacy_advisor_card_desc = 2132019593; //0x7f140989
    public static int privacy_advisor_desc = 2132019594; //0x7f14098a
    public static int privacy_advisor_info = 2132019595; //0x7f14098b
    public static int privacy_permissions = 2132019613; //0x7f14099d
    public static int risk = 2132019729; //0x7f140a11
    /**
     * Eleven title_pa_ ids run unbroken from 2132020084 to 2132020094.
     */
    public static int title_pa_accounts = 2132020084; //0x7f140b74
    public static int title_pa_calls_n_sms = 2132020085; //0x7f140b75
    public static int title_pa_device_admin = 2132020086; //0x7f140b76
    public static int title_pa_identityinfo = 2132020087; //0x7f140b77
    public static int title_pa_location = 2132020088; //0x7f140b78
    public static int title_pa_networks = 2132020089; //0x7f140b79
    public static int title_pa_other_permissions = 2132020090; //0x7f140b7a
    public static int title_pa_personal_data = 2132020091; //0x7f140b7b
    public static int title_pa_pictures = 2132020092; //0x7f140b7c
    public static int title_pa_trusted_applist = 2132020093; //0x7f140b7d
    public static int title_pa_trusted_apps = 2132020094; //0x7f140b7e
    public static int total_permissions = 2132020125; //0x7f140b9d
    public static int trust_app = 2132020134; //0x7f140ba6
    /**
     * trusted and trusted_applications are one apart, 2132020136 and 2132020137, while trust_app
     * sits two below trusted.
     */
    public static int trusted = 2132020136; //0x7f140ba8
    public static int trusted_applications = 2132020137; //0x7f140ba9
    public static int trusted_applications_info = 2132020138; //0x7f140baa
    public static int uninstall_app = 2132020152; //0x7f140bb8
    /**
     * This is the highest literal value in the class; the hexadecimal comment 0x7f140c46 is the
     * same number as 2132020294.
     */
    public static int you_will_be_redirected_to_settings = 2132020294; //0x7f140c46
    /**
     * These two fields skip the literal-plus-comment form and copy R.string values during class
     * initialization, so they follow R.string and stay outside the sorted numeric sequence.
     */
    public static int phone_msg_notif_stacked_desc = R.string.phone_msg_notif_stacked_desc;
    public static int phone_msg_notif_stacked_title = R.string.phone_msg_notif_stacked_title;
}
