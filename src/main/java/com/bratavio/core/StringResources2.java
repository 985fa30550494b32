/*
 * Maps names of notification, announcement, offer, survey, news and purchase texts to fixed
 * integer string resource IDs. The fields are static but not final, so every read takes the
 * current value instead of a constant inlined at compile time. Reassigning a field changes it for
 * all later readers. The numbers are opaque resource identifiers and carry no meaning beyond
 * identifying each string.
 */
package com.bratavio.core;

public final class StringResources2 {
    public static int all = 2132017358;
    public static int announcement = 2132017449;
    public static int btn_details = 2132017652;
    public static int celebration_deal = 2132017691;
    public static int coupon_code = 2132017785;
    public static int error_fail_purchase = 2132017952;
    public static int get_the_offer = 2132018140;
    public static int news = 2132019032;
    public static int no_announcement_notification = 2132019036;
    public static int no_news_notification = 2132019041;
    public static int no_notification = 2132019042;
    public static int no_offer_notification = 2132019043;
    public static int no_survey_notification = 2132019047;
    public static int notifications = 2132019060;
    public static int offer = 2132019063;
    public static int offer_discount_msg = 2132019064;
    public static int offer_expire_msg = 2132019065;
    public static int offer_expires_details = 2132019066;
    public static int offer_expiry = 2132019067;
    public static int offer_price = 2132019068;
    public static int previous_notification = 2132019588;
    public static int price_new = 2132019589;
    public static int price_old = 2132019590;
    public static int purchase = 2132019638;
    public static int renew_now = 2132019708;
    public static int survey = 2132020036;
    public static int today = 2132020117;
    public static int update_now = 2132020181;
    public static int view_report = 2132020214;
}
