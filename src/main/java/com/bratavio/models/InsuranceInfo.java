/*
 * Holds invoice, store and personal details for one insurance record that BasicInfo nests under
 * insuranceInfo, each field mapped by Gson to a short key. All values are strings except
 * insuranceState, which is stored as a boxed Integer but exposed through int accessors.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InsuranceInfo {
    @Expose
    @SerializedName("BD")
    private String birthDate;

    @Expose
    @SerializedName("FN")
    private String fatherName;

    /**
     * The key INSIMEI keeps this value apart from BasicInfo's IMEI key and value.
     */
    @Expose
    @SerializedName("INSIMEI")
    private String imei;

    @Expose
    @SerializedName("INSCTY")
    private String insuranceCity;

    /**
     * Boxed, so a missing ISTT decodes to null rather than 0.
     */
    @Expose
    @SerializedName("ISTT")
    private Integer insuranceState;

    @Expose
    @SerializedName("IVD")
    private String invoiceDate;

    /**
     * Invoice, sale and date values stay strings, so whatever format the JSON uses passes through
     * unchanged.
     */
    @Expose
    @SerializedName("IVN")
    private String invoiceNumber;

    @Expose
    @SerializedName("NSL")
    private String netSale;

    @Expose
    @SerializedName("OD3")
    private String otherDetails;

    /**
     * Deprecated does not affect Gson, so RT is still read and written like the other fields.
     */
    @Expose
    @SerializedName("RT")
    @Deprecated
    private String rate;

    @Expose
    @SerializedName("SID")
    private String storeId;

    /**
     * As with rate, the Deprecated mark leaves TXA mapped by Gson.
     */
    @Expose
    @SerializedName("TXA")
    @Deprecated
    private String taxAmount;

    public String getBirthDate() {
        return birthDate;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getImei() {
        return imei;
    }

    public String getInsuranceCity() {
        return insuranceCity;
    }

    /**
     * Unboxes the field: an ISTT of 2 returns 2, but when ISTT was absent the null unboxes into a
     * NullPointerException.
     */
    public int getInsuranceState() {
        return insuranceState;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getNetSale() {
        return netSale;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public String getRate() {
        return rate;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInsuranceCity(String insuranceCity) {
        this.insuranceCity = insuranceCity;
    }

    /**
     * The int is autoboxed, so a value set here can never be null.
     */
    public void setInsuranceState(int insuranceState) {
        this.insuranceState = insuranceState;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setNetSale(String netSale) {
        this.netSale = netSale;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
