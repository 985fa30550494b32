package com.bratavio.platform.offer.backend.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored campaign (survey, offer, news or announcement) as received from the campaign service;
 * templateType tells which. Rows are written by OfferHelper and read through CampaignDao.
 */
@Entity(tableName = "CampaignData")
public class CampaignData {
    @PrimaryKey(autoGenerate = true)
    private int primaryKey;
    private String campaignName;
    private String id;
    private Integer templateType;
    private String description;
    private Integer priorityType;
    private String title;
    private String headLine;
    private String expiryDate;
    private Float productPrice;
    private String discountType;
    private Float discount;
    private String couponCode;
    private Integer formatType;
    private String image;
    private String text;
    private String ctaLabel;
    private String ctaTargetLink;
    private String currentDate;
    private Boolean isSeen;
    private Long time;
    private String purchaseId;

    public CampaignData() {
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getPriorityType() {
        return priorityType;
    }

    public void setPriorityType(Integer priorityType) {
        this.priorityType = priorityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadLine() {
        return headLine;
    }

    public void setHeadLine(String headLine) {
        this.headLine = headLine;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Float productPrice) {
        this.productPrice = productPrice;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public Float getDiscount() {
        return discount;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getFormatType() {
        return formatType;
    }

    public void setFormatType(Integer formatType) {
        this.formatType = formatType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public String getCtaTargetLink() {
        return ctaTargetLink;
    }

    public void setCtaTargetLink(String ctaTargetLink) {
        this.ctaTargetLink = ctaTargetLink;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public Boolean isSeen() {
        return isSeen;
    }

    public void setSeen(Boolean isSeen) {
        this.isSeen = isSeen;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }
}
