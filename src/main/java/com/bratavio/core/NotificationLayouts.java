/*
 * Static int resource ids for notification screens, list items and item displays. The fields are
 * not final, so code can reassign them at runtime.
 */
package com.bratavio.core;

public final class NotificationLayouts {

    public static int fragment_all_notification = 2131558589;

    public static int fragment_announcement_notification = 2131558593;

    public static int activity_notification = 2131558451;

    public static int announcement_item_display = 2131558494;

    public static int fragment_notification = 2131558648;
    
    public static int fragment_news_notification = 2131558647;

    public static int fragment_survey_notification = 2131558694;

    public static int fragment_offer_notification = 2131558649;

    public static int notification_list_item = 2131558807;

    public static int offer_item_display = 2131558822;

}
