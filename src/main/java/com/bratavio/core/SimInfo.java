/*
 * Holds the IMSI and display title of one SIM; both are set once in the constructor and are only
 * read afterwards.
 */
package com.bratavio.core;

public final class SimInfo {
    private String simImsi;
    private String simTitle;

    public SimInfo(String simImsi, String simTitle) {
        // A null for either argument throws before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simImsi, "simImsi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simTitle, "simTitle");
        this.simImsi = simImsi;
        this.simTitle = simTitle;
    }

    public final String getSimTitle() {
        return this.simTitle;
    }

    public final String getSimImsi() {
        return this.simImsi;
    }
}
