package com.bratavio.platform.offer.ui.model;

import java.io.Serializable;

/**
 * One entry of the notification centre: a stored campaign (survey 0, offer 1, news 2,
 * announcement 3) or a message-centre card (4). Passed to the offer screen as a Serializable.
 */
public class NotificationModel implements Serializable {
    /** Campaign id, or the source id of a message-centre card. */
    private final String id;
    /** Template type: 0 survey, 1 offer, 2 news, 3 announcement, 4 message-centre card. */
    private final int type;
    private final int iconRes;
    private final String link;
    private final String title;
    private final String message;
    /** Formatted time (today) or date. */
    private final String date;
    /** Time in milliseconds the list is sorted by, newest first. */
    private final long sortTime;
    private final String imageUrl;
    /** True for offer entries. */
    private final boolean offerEntry;
    private final boolean read;
    private Integer priority;
    private final Integer daysAgo;
    private final OfferNotificationModel offer;
    private final CampaignNotificationModel campaign;

    public NotificationModel(String id, int type, int iconRes, String link, String title, String message, String date, long sortTime, String imageUrl, boolean offerEntry, boolean read, Integer priority, Integer daysAgo, OfferNotificationModel offer, CampaignNotificationModel campaign) {
        this.id = id;
        this.type = type;
        this.iconRes = iconRes;
        this.link = link;
        this.title = title;
        this.message = message;
        this.date = date;
        this.sortTime = sortTime;
        this.imageUrl = imageUrl;
        this.offerEntry = offerEntry;
        this.read = read;
        this.priority = priority;
        this.daysAgo = daysAgo;
        this.offer = offer;
        this.campaign = campaign;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public long getSortTime() {
        return sortTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOfferEntry() {
        return offerEntry;
    }

    public boolean isRead() {
        return read;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getDaysAgo() {
        return daysAgo;
    }

    public OfferNotificationModel getOffer() {
        return offer;
    }

    public CampaignNotificationModel getCampaign() {
        return campaign;
    }
}
