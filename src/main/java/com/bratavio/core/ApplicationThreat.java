/*
 * Extends AppInfo with threat details: a virus name, a threat type, a time in milliseconds, an
 * action code and an untyped extra object. The two shorter constructors chain into the
 * six-argument one, which copies the AppInfo through super and sets every field. Action is the
 * only field that can change afterwards, through setAction.
 */
package com.bratavio.core;

import com.bratavio.sdk.antivirus.AppInfo;

public class ApplicationThreat extends AppInfo {

    private String virusName;
    private Object extra;
    private int threatType;
    private int action;
    private long timeMillis;

    public ApplicationThreat(AppInfo info) {
        // Wraps plain app info with no threat: null name and extra, and zero type, time and
        // action.
        this(info, null, 0, 0, null);
    }

    public ApplicationThreat(AppInfo info, String virusName, int threatType, long timeMillis, Object extra) {
        this(info, virusName, threatType, timeMillis, 0, extra);
    }

    public ApplicationThreat(AppInfo info, String virusName, int threatType, long timeMillis, int action, Object extra) {
        super(info);
        this.virusName = virusName;
        this.threatType = threatType;
        this.timeMillis = timeMillis;
        this.action = action;
        this.extra = extra;
    }

    // Getters
    public String getVirusName() { return virusName; }
    public Object getExtra() { return extra; }
    public int getThreatType() { return threatType; }
    public int getAction() { return action; }
    public long getTimeMillis() { return timeMillis; }

    // Setter for action
    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Leaves out the extra object and every AppInfo field.
        return "ApplicationThreat{" +
                "virus='" + virusName + '\'' +
                ", type=" + threatType +
                ", time=" + timeMillis +
                ", action=" + action +
                '}';
    }
}
