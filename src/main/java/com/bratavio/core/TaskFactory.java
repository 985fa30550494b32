/*
 * Declares one method that turns a ScanResultParcel into a bm7 of AdRequest6.
 */
package com.bratavio.core;

public interface TaskFactory {
    bm7<AdRequest6> provide(ScanResultParcel parcel);
}
