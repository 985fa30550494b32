/*
 * Holds named int identifiers as public static fields, one value per name with no value repeated.
 * The fields are not final, so they are not compile-time constants. They cannot serve as switch
 * case labels, each read fetches the current value, and an assignment anywhere changes what every
 * reader sees.
 */
package com.bratavio.core;

public final class WifiSecurityIds {
    public static int action_btn = 2131361871;
    public static int action_nav_fragment_wifi_security = 2131361931;
    /**
     * The two action_nav entries differ by one in value but are independent identifiers; neither
     * is derived from the other.
     */
    public static int action_nav_fragment_wifi_security_info = 2131361932;
    public static int arrow = 2131362091;
    public static int enable_wifi_security = 2131362470;
    public static int enable_wifi_security_text = 2131362471;
    public static int fragment_wifi_security = 2131362581;
    public static int fragment_wifi_security_info = 2131362582;
    public static int guideline = 2131362624;
    public static int header_text = 2131362629;
    public static int icon = 2131362662;
    public static int image = 2131362673;
    public static int linearLayout2 = 2131362776;
    public static int nativeAds = 2131362981;
    public static int positive_button = 2131363220;
    public static int proceed = 2131363243;
    public static int scan_complete = 2131363448;
    public static int secure_msg = 2131363506;
    public static int sub_text = 2131363617;
    public static int title_img = 2131363717;
    public static int toolbar = 2131363733;
    public static int toolbarInfo = 2131363734;
    public static int vgAds = 2131363846;
    public static int warning_img = 2131363883;
    public static int warning_text = 2131363885;
    public static int warning_text2 = 2131363886;
    public static int wifi_icon = 2131363906;
    public static int wifi_security = 2131363907;
    public static int wifi_security_alert = 2131363908;
    /**
     * wifi_security, wifi_security_alert, wifi_security_fragment and wifi_security_navigation are
     * four separate identifiers, so code must use the exact name it needs.
     */
    public static int wifi_security_fragment = 2131363909;
    public static int wifi_security_navigation = 2131363910;
    public static int wifi_setting_layout = 2131363911;

}
