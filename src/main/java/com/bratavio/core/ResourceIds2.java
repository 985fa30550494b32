/*
 * Table of view and navigation ids held as public static int literals, sorted by name with the ids
 * rising in the same order. The fields are not final, so a reassignment anywhere changes what
 * every later reader sees.
 */
package com.bratavio.core;

public final class ResourceIds2 {
    /**
     * The two action_ ids are consecutive, 2131361898 and 2131361899.
     */
    public static int action_nav_battery_saver_info_to_nav_battery_saver = 2131361898;
    public static int action_nav_battery_saver_to_nav_battery_saver_info = 2131361899;
    /**
     * b_first_text, b_second_text and b_seek_text take three consecutive ids, 2131362101 to
     * 2131362103.
     */
    public static int b_first_text = 2131362101;
    public static int b_second_text = 2131362102;
    public static int b_seek_text = 2131362103;
    public static int bar1 = 2131362110;
    /**
     * batteryCard through battery_saver_activity_nav take the seven consecutive ids 2131362115 to
     * 2131362121. Capital letters sort before the underscore, which gives this order.
     */
    public static int batteryCard = 2131362115;
    public static int batterySaverAdditionalSetting = 2131362116;
    public static int batterySaverFragment = 2131362117;
    public static int batterySaverNormalSetting = 2131362118;
    public static int batterySaverSeekLayout = 2131362119;
    public static int batterySaverToolbarInfo = 2131362120;
    public static int battery_saver_activity_nav = 2131362121;
    public static int blurLayout = 2131362140;
    public static int cancel_btn = 2131362216;
    public static int cardView = 2131362222;
    public static int checkbox = 2131362251;
    public static int constraintLayout3 = 2131362310;
    public static int enableBatterySaver = 2131362458;
    public static int enableBatterySaverText = 2131362459;
    public static int first_text = 2131362555;
    public static int gotItButton = 2131362612;
    public static int guideline = 2131362624;
    public static int header_text = 2131362629;
    public static int icon = 2131362662;
    public static int imageView = 2131362676;
    public static int infoSubText = 2131362705;
    public static int infoTitleText = 2131362707;
    public static int linearLayout2 = 2131362776;
    /**
     * The two nav_ ids are consecutive, 2131363003 and 2131363004.
     */
    public static int nav_battery_saver = 2131363003;
    public static int nav_battery_saver_info = 2131363004;
    public static int negativeButton = 2131363083;
    public static int numberPicker = 2131363126;
    public static int positiveButton = 2131363218;
    public static int proceed = 2131363243;
    public static int screenBrightnessSeekLayout = 2131363464;
    public static int scrollView = 2131363476;
    public static int second_text = 2131363499;
    public static int seekBar = 2131363509;
    public static int seekLayout = 2131363510;
    public static int settingData = 2131363529;
    public static int subTitle = 2131363615;
    public static int sub_text = 2131363617;
    /**
     * textView7 and textView8 are consecutive, 2131363672 and 2131363673.
     */
    public static int textView7 = 2131363672;
    public static int textView8 = 2131363673;
    public static int third_text = 2131363689;
    public static int title = 2131363712;
    public static int toolbar = 2131363733;
    public static int vgAds = 2131363846;
}
