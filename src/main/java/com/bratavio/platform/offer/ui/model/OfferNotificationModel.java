package com.bratavio.platform.offer.ui.model;

import java.io.Serializable;

/**
 * Offer details of an offer entry.
 */
public class OfferNotificationModel implements Serializable {
    private final String campaignName;
    private final Integer templateType;
    private final String title;
    private final String couponCode;
    private final Float discountPercent;
    private final String imageUrl;
    private final Float price;
    private final String subtitle;
    private final String expiry;
    /** Call-to-action label shown on the entry. */
    private final String description;
    private final String actionUrl;
    private final String productId;
    private final Integer formatType;

    public OfferNotificationModel(String campaignName, Integer templateType, String title, String couponCode, Float discountPercent, String imageUrl, Float price, String subtitle, String expiry, String description, String actionUrl, String productId, Integer formatType) {
        this.campaignName = campaignName;
        this.templateType = templateType;
        this.title = title;
        this.couponCode = couponCode;
        this.discountPercent = discountPercent;
        this.imageUrl = imageUrl;
        this.price = price;
        this.subtitle = subtitle;
        this.expiry = expiry;
        this.description = description;
        this.actionUrl = actionUrl;
        this.productId = productId;
        this.formatType = formatType;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public String getTitle() {
        return title;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Float getDiscountPercent() {
        return discountPercent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Float getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getDescription() {
        return description;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getFormatType() {
        return formatType;
    }
}
