/*
 * Holds public static int resource ids. The fields from applicationNotification through vgAds are
 * literal numbers that stay fixed unless edited here, while the last six copy R.id values and so
 * follow the generated resource table. None of the fields is final, so any code can reassign them
 * at runtime, and every reader sees the change because the values are shared statically.
 */
package com.bratavio.core;

public final class ViewIds5 {
    public static int applicationNotification = 2131362082;
    public static int applicationStatistics = 2131362083;
    public static int arrow = 2131362091;
    public static int disableResetPin = 2131362411;
    public static int divider = 2131362416;
    public static int featureSetting = 2131362520;
    public static int generalSettings = 2131362601;
    public static int generalSettingsCard = 2131362602;
    public static int general_setting_fragment = 2131362603;
    public static int global_setting_recycler_view = 2131362606;
    public static int global_settings_fragment = 2131362607;
    public static int global_settings_navigation = 2131362608;
    public static int global_settings_to_general_settings = 2131362609;
    public static int guideline = 2131362624;
    public static int headerText = 2131362628;
    public static int horizontalLine1 = 2131362650;
    public static int icon = 2131362662;
    public static int nativeAds = 2131362981;
    public static int resetPin = 2131363371;
    public static int settingCard = 2131363528;
    public static int statusSwitch = 2131363599;
    public static int subText = 2131363612;
    public static int toolbar = 2131363733;
    public static int uninstall = 2131363817;
    public static int vgAds = 2131363846;
    /**
     * These are copied from R.id when ViewIds5 is first initialized.
     */
    public static int top_layout = R.id.top_layout;
    public static int title_img = R.id.title_img;
    public static int header_text = R.id.header_text;
    public static int warning_text = R.id.warning_text;
    public static int sub_text = R.id.sub_text;
    public static int positiveButton = R.id.positiveButton;
}
