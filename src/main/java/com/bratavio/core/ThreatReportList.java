/*
 * Holds a report id and its threat count as an immutable value, with equality, hashing and text
 * form based on both fields.
 */
package com.bratavio.core;

public final class ThreatReportList {
    private final String reportId;
    private final int numberOfThreats;

    public ThreatReportList(String id, int numberOfThreats) {
        // checkNotNullParameter rejects a null id, which lets hashCode call reportId.hashCode
        // without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        this.reportId = id;
        this.numberOfThreats = numberOfThreats;
    }

    /**
     * Equal when Intrinsics.areEqual accepts the two ids and the threat counts match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreatReportList)) {
            return false;
        }
        ThreatReportList q = (ThreatReportList) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.reportId, q.reportId)) {
            return false;
        }
        return this.numberOfThreats == q.numberOfThreats;
    }

    @Override
    public int hashCode() {
        // Example: id "a" with 2 threats gives 97 * 31 + 2 = 3009; equal objects share both fields
        // and so share this hash.
        return (this.reportId.hashCode() * 31) + this.numberOfThreats;
    }

    @Override
    public String toString() {
        return "ThreatReportList(id=" + this.reportId + ", numberOfThreats=" + this.numberOfThreats + ")";
    }

    public final String getId() {
        return this.reportId;
    }

    public final int getNumberOfThreats() {
        return this.numberOfThreats;
    }
}
