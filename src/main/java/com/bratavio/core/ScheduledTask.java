/*
 * Holds the settings of one scheduled task, keyed by a slot id and a target component: a rank,
 * timing values, an extras bundle, a data URI and four boolean states. Numeric fields start at -1,
 * which marks them as unset, so that value is distinct from a real zero; active starts true and
 * the other booleans start false. Setters only store what they are given and check nothing.
 */
package com.bratavio.core;

import android.content.ComponentName;
import android.net.Uri;
import android.os.BaseBundle;

public class ScheduledTask {
    private int slotId;
    private ComponentName component;
    private Uri dataUri;
    /**
     * A rank of -1 means unset; setRank accepts any int, negative values included.
     */
    private int rank = -1;
    private BaseBundle extras;
    private long interval = -1;
    private long timeMillis = -1;

    private long durationMillis = -1;

    /**
     * Unlike the other flags, active defaults to true, so a new task counts as active until
     * setActive(false) is called.
     */
    private boolean active = true;

    private boolean enabled;

    private boolean visible;

    private boolean flagSet;

    /**
     * deadline also uses -1 for unset; setDeadline stores any long without comparing it to
     * interval or the other times.
     */
    private long deadline = -1;

    private long lastUpdated = -1;


    /**
     * Only the slot id and component are needed; every other field keeps its default until its
     * setter runs.
     */
    public ScheduledTask(int slotId, ComponentName component) {
        this.slotId = slotId;
        this.component = component;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public int getRank() {
        return rank;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }


    public BaseBundle getExtras() {
        return extras;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }


    public Uri getDataUri() {
        return dataUri;
    }


    public long getInterval() {
        return interval;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }


    public long getDeadline() {
        return deadline;
    }


    public ComponentName getComponent() {
        return component;
    }


    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }


    public void setInterval(long interval) {
        this.interval = interval;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    public boolean isFlagSet() {
        return flagSet;
    }


    public boolean isVisible() {
        return visible;
    }


    public boolean isActive() {
        return active;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public void setFlagSet(boolean flagSet) {
        this.flagSet = flagSet;
    }
}
