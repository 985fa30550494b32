package com.bratavio.platform.offer.ui.model;

import java.io.Serializable;

/**
 * Campaign details of a survey, news or announcement entry.
 */
public class CampaignNotificationModel implements Serializable {
    private final String campaignName;
    private final Integer templateType;
    private final Integer formatType;
    /** Call-to-action label shown on the entry. */
    private final String title;
    private final Integer priority;
    private final String expiry;
    /** Call-to-action target. */
    private final String url;

    public CampaignNotificationModel(String campaignName, Integer templateType, Integer formatType, String title, Integer priority, String expiry, String url) {
        this.campaignName = campaignName;
        this.templateType = templateType;
        this.formatType = formatType;
        this.title = title;
        this.priority = priority;
        this.expiry = expiry;
        this.url = url;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public Integer getFormatType() {
        return formatType;
    }

    public String getTitle() {
        return title;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getUrl() {
        return url;
    }
}
