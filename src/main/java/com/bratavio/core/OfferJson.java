/*
 * Plain data holder for one offer that Gson fills from JSON by reflection, matching each field to
 * the key in its SerializedName annotation. Nothing is validated or converted after parsing: the
 * getters return fields exactly as Gson set them, and toString renders all eighteen.
 */
package com.bratavio.core;
import com.google.gson.annotations.SerializedName;

public final class OfferJson {
    /**
     * A field with an empty-string initializer keeps "" when the JSON omits its key, because Gson
     * builds the object through the implicit no-arg constructor before setting fields. An explicit
     * JSON null still overwrites it with null.
     */
    @SerializedName("campaignName")
    private String campaignName = "";
    @SerializedName("couponCode")
    private String couponCode = "";
    /**
     * A field without an initializer, like this one, stays null when its key is absent.
     */
    @SerializedName("ctaLabel")
    private String ctaLabel;
    @SerializedName("ctaTargetLink")
    private String ctaTargetLink;
    @SerializedName("description")
    private String description;
    /**
     * Numbers are boxed, so discount, productPrice and the Integer fields are null when missing
     * and must be null-checked before unboxing.
     */
    @SerializedName("discount")
    private Float discount;
    @SerializedName("discountType")
    private String discountType;
    @SerializedName("expiryDate")
    private String expiryDate = "";
    /**
     * Read through getFormatType, and toString prints it as formatType, while the JSON key stays
     * formatTypeValue.
     */
    @SerializedName("formatTypeValue")
    private Integer formatTypeValue;
    @SerializedName("headLine")
    private String headLine;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image = "";
    @SerializedName("priorityType")
    private Integer priorityType;
    @SerializedName("productPrice")
    private Float productPrice;
    @SerializedName("purchaseId")
    private String purchaseId = "";
    @SerializedName("templateType")
    private Integer templateType;
    @SerializedName("text")
    private String text = "";
    @SerializedName("title")
    private String title;

    /**
     * Getters return the stored references directly, and none of them substitutes a default for
     * null.
     */
    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getCtaLabel() {
        return this.ctaLabel;
    }

    public final Float getDiscount() {
        return this.discount;
    }

    public final Integer getFormatType() {
        return this.formatTypeValue;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final String getHeadLine() {
        return this.headLine;
    }

    public final String getCtaTargetLink() {
        return this.ctaTargetLink;
    }

    public final String getText() {
        return this.text;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final String getDiscountType() {
        return this.discountType;
    }

    public final Integer getTemplateType() {
        return this.templateType;
    }

    public final Integer getPriorityType() {
        return this.priorityType;
    }

    public final String getPurchaseId() {
        return this.purchaseId;
    }

    public final Float getProductPrice() {
        return this.productPrice;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    @Override
    public String toString() {
        // Fields are copied into locals and then concatenated, so null fields print as the text
        // null. Only campaignName and productPrice are wrapped in single quotes.
        String campaignName = this.campaignName;
        String id = this.id;
        Integer templateType = this.templateType;
        String description = this.description;
        Integer priorityType = this.priorityType;
        String title = this.title;
        String headLine = this.headLine;
        String expiryDate = this.expiryDate;
        Float productPrice = this.productPrice;
        String discountType = this.discountType;
        Float discount = this.discount;
        String couponCode = this.couponCode;
        Integer formatTypeValue = this.formatTypeValue;
        String image = this.image;
        String text = this.text;
        String purchaseId = this.purchaseId;
        String ctaTargetLink = this.ctaTargetLink;
        String ctaLabel = this.ctaLabel;
        return "OfferJson(campaignName='" + campaignName + "', id=" + id + ", templateType=" + templateType + ", description=" + description + ", priorityType=" + priorityType + ", title=" + title + ", headLine=" + headLine + ", expiryDate=" + expiryDate + ", productPrice='" + productPrice + "',discountType=" + discountType + ", discount=" + discount + ", couponCode=" + couponCode + ", formatType=" + formatTypeValue + ", image=" + image + ", text=" + text + ", purchaseId=" + purchaseId + ", ctaTargetLink=" + ctaTargetLink + ", ctaLabel=" + ctaLabel + ")";
    }
}
