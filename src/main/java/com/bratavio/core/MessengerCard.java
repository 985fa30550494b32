/*
 * Notification card whose constructor posts itself. It calls NotificationReceiver.addCard with
 * IDENTIFIER, DrawableIds7.dash_card_news, the title and the subtitle, and sets CommonUtil's
 * new-notification flag. Its getters return the title and subtitle twice each (getTitle/getTitle2
 * and getSubtitle/getDescription), along with card type 16.
 */
package com.bratavio.core;


import com.bratavio.mdrs.NotificationReceiver;
import android.app.PendingIntent;
import android.content.Context;

public class MessengerCard implements NotificationElement {


    public static final String IDENTIFIER = "com.bratavio.platform.messenger2";

    private String title;
    private String subtitle;

    public MessengerCard(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        // Each construction adds another card, so creating a card only to read its getters still
        // posts it.
        NotificationReceiver.addCard(IDENTIFIER, DrawableIds7.dash_card_news, title, subtitle, false, 7);
        CommonUtil.setIsNewNotification(true);
    }

    @Override
    public String getIdentifier() {
        return IDENTIFIER;
    }

    @Override
    public int getCardType() {
        return 16;
    }

    @Override
    public PendingIntent getPendingIntent(Context context) {
        return buildIntent();
    }

    private PendingIntent buildIntent() {
        return null;
    }

    /**
     * @return the timestamp associated with this card
     */
    @Override
    public long getTimestamp() {
        // Returns the time of each call, not of construction, so two calls on one card can differ.
        return System.currentTimeMillis();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return title;
    }

    @Override
    public CharSequence getSubtitle(Context context) {
        return subtitle;
    }

    // The message center lists the card under its title and the update text.
    @Override
    public CharSequence getTitle2(Context context) {
        return title;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return subtitle;
    }

}
