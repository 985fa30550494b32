/*
 * Carries one offer's data as read from JSON, with each field tied to a key by JsonField, getters
 * that only read, and a toString listing every field. campaignName, image and text start as empty
 * strings, while the other fields stay null unless filled, so their getters may return null.
 */
package com.bratavio.core;

public final class OfferJson2 {
    @JsonField("campaignName")
    private String campaignName = "";

    @JsonField("id")
    private String offerId;

    @JsonField("templateType")
    private Integer templateType;

    @JsonField("description")
    private String description;

    @JsonField("priorityType")
    private Integer priorityType;

    @JsonField("title")
    private String title;

    @JsonField("ctaLabel")
    private String ctaLabel;

    @JsonField("ctaTargetLink")
    private  String ctaTargetLink;

    @JsonField("formatTypeValue")
    private Integer formatType;

    @JsonField("image")
    private String image = "";

    @JsonField("text")
    private String text = "";

    @Override
    public String toString() {
        return "OfferJson(campaignName='" + this.campaignName + "', id=" + this.offerId + ", templateType=" + this.templateType + ", description=" + description + ", priorityType=" + priorityType + ", title=" + this.title + ", ctaLabel='" + this.ctaLabel + "',ctaTargetLink=" +ctaTargetLink + ", formatType=" + formatType +
                ", image=" + this.image + ", text=" + this.text + ')';
    }
    public final Integer getFormatType() {
        return this.formatType;
    }

    public final String getCtaTargetLink() {
        return this.ctaTargetLink;
    }


    public final String getOfferId() {
        return this.offerId;
    }

    public final Integer getTemplateType() {
        return this.templateType;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final String getCtaLabel() {
        return this.ctaLabel;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getPriorityType() {
        return this.priorityType;
    }

    public final String getImage() {
        return this.image;
    }
}
