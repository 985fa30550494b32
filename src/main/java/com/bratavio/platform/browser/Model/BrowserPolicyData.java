/*
 * Room entity for one browser policy row keyed by policyId, holding a name, a string value, a
 * group id, a status code and an enabled flag kept as an int; it has only getters and setters, so
 * any meaning of status or enabled is decided by its callers.
 */
package com.bratavio.platform.browser.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * This is the entity Model class responsible to maintain Browser Policy related details.
 */
@Entity (tableName = "browserPolicyData")
public class BrowserPolicyData {

    @ColumnInfo(name = "value")
    private String value;

    // With no @ColumnInfo, Room names this column enabled after the field; being a primitive it
    // reads 0 until set, and isEnabled returns that int rather than a boolean.
    private int enabled;

    @ColumnInfo(name = "policyGroupID")
    private Integer policyGroupId;

    // The column is named status while the field is policyStatus, so queries must use status.
    @ColumnInfo(name = "status")
    private Integer policyStatus;

    @PrimaryKey
    @ColumnInfo(name = "policyId")
    private Integer policyId;

    @ColumnInfo(name = "policyName")
    private String policyName;

    public Integer getPolicyGroupId() {
        return policyGroupId;
    }

    public int isEnabled() {
        return enabled;
    }

    public Integer getPolicyStatus() {
        return policyStatus;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public Integer getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public void setPolicyGroupId(Integer policyGroupId) {
        this.policyGroupId = policyGroupId;
    }

    public void setPolicyStatus(Integer policyStatus) {
        this.policyStatus = policyStatus;
    }
}
