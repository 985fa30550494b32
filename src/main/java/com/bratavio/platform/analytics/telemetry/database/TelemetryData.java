package com.bratavio.platform.analytics.telemetry.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored telemetry record: a component's status, its error code and the time (epoch
 * milliseconds as text). Rows wait in TelemetryDb until they are sent.
 */
@Entity
public class TelemetryData {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String componentName;
    private Boolean status;
    private String errorCode;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
