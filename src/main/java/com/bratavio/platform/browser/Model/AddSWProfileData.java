/*
 * Holds one profile record that Room stores as a row of the addSWProfileData table and that Gson
 * can also read from or write to JSON. The id field is the primary key, so two records with the
 * same id cannot be kept as separate rows. The bws object is not a type Room can store directly,
 * so it goes into a single text column as JSON through SWBrowserDataTypeConverter.
 */
package com.bratavio.platform.browser.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.SerializedName;
import com.bratavio.core.BrowserData;
import com.google.gson.annotations.Expose;

/**
 * This is the entity Model to maintain and hold data add SW Profile API.
 */
@Entity (tableName = "addSWProfileData")
public class AddSWProfileData {

    // Room calls the converter's two static methods for this field; a null object is written by
    // Gson as the text null and comes back as null when read.
    @ColumnInfo(name = "bws")
    @SerializedName(value = "bws")
    @TypeConverters(SWBrowserDataTypeConverter.class)
    private BrowserData bwsData;

    // Each ColumnInfo name matches its SerializedName value, so a field keeps the same key in the
    // table and in its alternate name.
    @ColumnInfo(name = "ver")
    @SerializedName(value = "ver")
    private Integer version;

    // Boxed Integer, so an unset id stays null rather than becoming 0.
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName(value = "id")
    private Integer profileId;

    // This is the only field with @Expose; it changes nothing unless a Gson instance is built to
    // exclude fields without it, in which case this would be the only field read or written.
    @Expose
    @ColumnInfo(name = "apiResponseStatus")
    @SerializedName(value = "apiResponseStatus")
    private String apiResponseStatus;

    @ColumnInfo(name = "swpn")
    @SerializedName(value = "swpn")
    private String swPackageName;

    public Integer getVersion() {
        return version;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setApiResponseStatus(String apiResponseStatus) {
        this.apiResponseStatus = apiResponseStatus;
    }

    public void setSwPackageName(String swPackageName) {
        this.swPackageName = swPackageName;
    }

    public String getApiResponseStatus() {
        return apiResponseStatus;
    }

    public BrowserData getBwsData() {
        return bwsData;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getSwPackageName() {
        return swPackageName;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setBwsData(BrowserData bwsData) {
        this.bwsData = bwsData;
    }

    // Values are labelled with their JSON and column keys, not the field names, for example id=7
    // for profileId and swpn for swPackageName.
    @Override
    public String toString() {
        return "AddSWProfileData{" +
                "apiResponseStatus='" + apiResponseStatus + '\'' +
                ", id=" + profileId +
                ", swpn='" + swPackageName + '\'' +
                ", ver=" + version +
                ", bws=" + bwsData +
                '}';
    }
}
