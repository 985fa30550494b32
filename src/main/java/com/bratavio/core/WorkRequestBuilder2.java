/*
 * A mutable set of work-request settings tied to one ComponentName. It holds a network type, an
 * initial delay and a repeat interval that each carry their own TimeUnit, flex and expedited
 * flags, and a worker class name. The constructor sets non-null defaults: no network requirement
 * and milliseconds for both units. The delays start at zero and the flags start false.
 */
package com.bratavio.core;

import android.content.ComponentName;

import androidx.work.NetworkType;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class WorkRequestBuilder2 {

    private NetworkType networkType;
    private long repeatInterval;
    private long initialDelay;
    /**
     * Holds an androidx.work.Data object.
     */
    private androidx.work.Data backoffPolicy;
    private TimeUnit repeatIntervalUnit;
    private TimeUnit initialDelayUnit;
    private boolean flexEnabled;
    private String workerClassName;
    private boolean expedited;
    private UUID id;
    private ComponentName component;

    public WorkRequestBuilder2(ComponentName service) {
        super();
        // The component must be non-null and is fixed for the object's lifetime, since no setter
        // replaces it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        this.component = service;
        // These defaults mean the network type and both unit getters return non-null values even
        // before any setter runs.
        this.networkType = NetworkType.NOT_REQUIRED;
        this.initialDelayUnit = TimeUnit.MILLISECONDS;
        this.repeatIntervalUnit = TimeUnit.MILLISECONDS;
    }

    /**
     * The value and its unit are stored together, so the interval is read in its own unit. For
     * example, 15 with MINUTES means fifteen minutes. No conversion or range check is done, so
     * zero or negative values are stored as given.
     */
    public final void setRepeatInterval(long interval, TimeUnit repeatIntervalTimeUnit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repeatIntervalTimeUnit, "repeatIntervalTimeUnit");
        this.repeatInterval = interval;
        this.repeatIntervalUnit = repeatIntervalTimeUnit;
    }

    public final void setNetworkType(NetworkType networkType) {
        // A null network type throws, so getNetworkType keeps returning a non-null value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkType, "<set-?>");
        this.networkType = networkType;
    }

    /**
     * Works the same way as setRepeatInterval. The pair (500, MILLISECONDS) means half a second,
     * and the value is stored unconverted and unchecked.
     */
    public final void setInitialDelay(long delay, TimeUnit initialDelayUnit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initialDelayUnit, "initialDelayUnit");
        this.initialDelay = delay;
        this.initialDelayUnit = initialDelayUnit;
    }

    public final TimeUnit getRepeatIntervalUnit() {
        return this.repeatIntervalUnit;
    }

    public final androidx.work.Data getBackoffPolicy() {
        return this.backoffPolicy;
    }

    public final NetworkType getNetworkType() {
        return this.networkType;
    }

    public final UUID getId() {
        return this.id;
    }

    public final long getInitialDelay() {
        return this.initialDelay;
    }

    public final TimeUnit getInitialDelayUnit() {
        return this.initialDelayUnit;
    }

    public final boolean isExpedited() {
        return this.expedited;
    }

    public final long getRepeatInterval() {
        return this.repeatInterval;
    }

    /**
     * Unlike the other object setters, this one accepts null, so getWorkerClassName may return
     * null.
     */
    public final void setWorkerClassName(String workerClassName) {
        this.workerClassName = workerClassName;
    }

    public final String getWorkerClassName() {
        return this.workerClassName;
    }

    public final ComponentName getComponent() {
        return this.component;
    }

    public final void setFlexEnabled(boolean flexEnabled) {
        this.flexEnabled = flexEnabled;
    }

    /**
     * A plain flag with no link to the other settings. Setting it leaves the delays and the
     * network type unchanged.
     */
    public final void setExpedited(boolean expedited) {
        this.expedited = expedited;
    }

    public final boolean isFlexEnabled() {
        return this.flexEnabled;
    }
}
