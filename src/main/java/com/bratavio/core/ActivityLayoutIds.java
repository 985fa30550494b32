package com.bratavio.core;

/**
 * Layout resource ids of the privacy advisor screens.
 */
public final class ActivityLayoutIds {
    public static int activity_privacy_advisor = R.layout.activity_privacy_advisor;
    public static int app_detail_list = R.layout.app_detail_list;
    public static int category_list = R.layout.category_list;
    public static int fragment_application_category = R.layout.fragment_application_category;
    public static int fragment_application_permission_details = R.layout.fragment_application_permission_details;
    public static int fragment_applications_info_page = R.layout.fragment_applications_info_page;
    public static int fragment_privacy_advisor = R.layout.fragment_privacy_advisor;
    public static int fragment_privacy_advisor_info = R.layout.fragment_privacy_advisor_info;
    public static int permission_card = R.layout.permission_card;
    public static int permission_detail = R.layout.permission_detail;
    public static int privacy_advisor_popup_dialog = R.layout.privacy_advisor_popup_dialog;

    private ActivityLayoutIds() {
    }
}
