/*
 * Value holder for one deletable item: fixed ids and header, plus mutable info text, presence flag
 * and result code. Equality and hash cover all seven fields, in the manner of a Kotlin data class.
 */
package com.bratavio.core;

import kotlin.jvm.internal.Intrinsics;
public final class DeleteItemsRecord {

    private final int deleteId;

    private final String dataHeader;
    private String dataInfo;
    private boolean isDataPresent;

    private final int imageId;

    private boolean isSupported;

    private int result;

    public DeleteItemsRecord(int deleteId, int imageId, final String dataHeader, String contact, boolean flag, boolean flag2, int result) {
        // dataHeader must be non-null, or checkNotNullParameter throws; contact may be null and is
        // stored as dataInfo.
        Intrinsics.checkNotNullParameter(dataHeader, "dataHeader");
        this.imageId = imageId;
        this.deleteId = deleteId;
        this.dataHeader = dataHeader;
        this.dataInfo = contact;
        this.isDataPresent = flag;
        this.isSupported = flag2;
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof DeleteItemsRecord))
            return false;
        DeleteItemsRecord deleteItemsRecord = (DeleteItemsRecord)o;
        // Because mutable fields take part, calling setDataInfo, setDataPresent or setResult
        // changes a record's equality and hash.
        return deleteId == deleteItemsRecord.deleteId && imageId == deleteItemsRecord.imageId && Intrinsics.areEqual(dataHeader, deleteItemsRecord.dataHeader) && Intrinsics.areEqual(dataInfo, deleteItemsRecord.dataInfo)  &&
               isDataPresent == deleteItemsRecord.isDataPresent && isSupported == deleteItemsRecord.isSupported && result == deleteItemsRecord.result;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order, with int overflow
        // wrapping; for example deleteId 1 and imageId 2 give 1*31+2 = 33, and the next step is
        // 33*31 plus the header's hash.
        int i = deleteId * 31 + imageId;
        i = i * 31 + dataHeader.hashCode();
        // A null dataInfo contributes 0, and each boolean contributes 1 or 0.
        int j = (dataInfo == null) ? 0 : dataInfo.hashCode();
        j = (i * 31 + j) * 31;
        int k = isDataPresent ? 1 : 0;
        k = (j + k) * 31;
        i = isSupported ? 1 : 0;
        return (k + i) * 31 + result;
    }

    public final int getResult() { return result; }

    public final int getId() { return deleteId; }

    public final boolean isDataPresent() { return isDataPresent; }

    public final void setDataPresent(boolean f){ isDataPresent = f; }

    public final String getDataHeader() { return dataHeader; }

    public final String getDataInfo() { return dataInfo; }

    public final void setResult(int r){ result = r; }

    public final int getImageId() { return imageId; }

    public final void setDataInfo(String s){ dataInfo = s; }

    public final boolean isSupported() { return isSupported; }

    @Override
    public String toString() {
        return "DeleteItems(id=" + deleteId + ", img=" + imageId + ", dataHeader=" + dataHeader + ", dataInfo=" + dataInfo + ", isDataPresent=" + isDataPresent + ", isSupported=" + isSupported +
               ", result=" + result + ')';
    }

}
