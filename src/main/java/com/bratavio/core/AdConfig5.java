/*
 * Holds one ad format's preload settings as a parcelable value: format, two capacities, a refresh
 * interval, an ad unit id, a sort mode and a retry count. forFormat builds it from flag-store
 * values through the private constructor, which maps the sort-mode string to a code. writeToParcel
 * writes seven numbered fields. The public constructor takes the same seven values in field-number
 * order and derives format and sortMode by array lookup. Only forFormat supplies a Context, and
 * the Context is never parcelled, so an instance built from ints has a null context.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzdsv;

public final class AdConfig5 extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdConfig5> CREATOR = new AdConfig5Creator();
    /**
     * Indexed by formatOrdinal in the public constructor, so an ordinal outside the enum's range
     * throws ArrayIndexOutOfBoundsException.
     */
    private final zzdsv[] formats = zzdsv.values();
    /**
     * Lookup table for the public constructor: sortMode is read from it at sortModeIndex.
     */
    private final int[] sortModeCodes = ValueTriples.getDefaultValues();
    /**
     * retryCount is used as an index into this array, so it must be in range or construction
     * throws.
     */
    private final int[] evictionModeCodes = IntArrayFactory.oneElementArray();
    /**
     * formatOrdinal, sortModeIndex and retryCount are the forms that get parcelled; format and
     * sortMode are derived from the first two.
     */
    private final int formatOrdinal;
    private final int sortModeIndex;
    private final int retryCount;
    /**
     * Set only by the private constructor that forFormat uses; null otherwise.
     */
    public final Context context;
    public final zzdsv format;
    public final int primaryCapacity;
    public final int secondaryCapacity;
    public final int refreshSeconds;
    public final String adUnitId;
    public final int sortMode;

    /**
     * Rebuilds a config from plain values, in the order writeToParcel numbers them.
     */
    public AdConfig5(int formatOrdinal, int primaryCapacity, int secondaryCapacity, int refreshSeconds, String adUnitId, int sortModeIndex, int retryCount) {
        this.context = null;
        this.formatOrdinal = formatOrdinal;
        this.format = this.formats[formatOrdinal];
        this.primaryCapacity = primaryCapacity;
        this.secondaryCapacity = secondaryCapacity;
        this.refreshSeconds = refreshSeconds;
        this.adUnitId = adUnitId;
        this.sortModeIndex = sortModeIndex;
        this.sortMode = this.sortModeCodes[sortModeIndex];
        this.retryCount = retryCount;
        int evictionModeCode = this.evictionModeCodes[retryCount];
    }

    /**
     * Builds from raw flag values, turning the sort-mode string into a code from 1 to 3.
     */
    private AdConfig5(Context context, zzdsv format, int primaryCapacity, int secondaryCapacity, int refreshSeconds, String adUnitId, String sortMode, String evictionMode) {
        int sortModeCode;
        this.context = context;
        this.formatOrdinal = format.ordinal();
        this.format = format;
        this.primaryCapacity = primaryCapacity;
        this.secondaryCapacity = secondaryCapacity;
        this.refreshSeconds = refreshSeconds;
        this.adUnitId = adUnitId;
        // Unrecognised sort modes fall back to the same code as "lru".
        if ("oldest".equals(sortMode)) {
            sortModeCode = 1;
        } else if ("lru".equals(sortMode) || !"lfu".equals(sortMode)) {
            sortModeCode = 2;
        } else {
            sortModeCode = 3;
        }
        this.sortMode = sortModeCode;
        // The parcelled index is one below the code: "oldest" gives sortMode 1 and index 0, and
        // "lfu" gives sortMode 3 and index 2.
        sortModeCode--;
        this.sortModeIndex = sortModeCode;
        // The result is ignored; the index is always 0.
        "onAdClosed".equals(evictionMode);
        this.retryCount = 0;
    }

    /**
     * Reads six flag values for Rewarded, Interstitial or AppOpen and returns null for any other
     * format, so callers must check the result.
     */
    public static AdConfig5 forFormat(zzdsv format, Context context) {
        if (format == zzdsv.Rewarded) {
            int primaryCapacity = AdsComponents.getFlagStore().getValue(ConfigKeys.REWARDED_PRIMARY_CAPACITY).intValue();
            int secondaryCapacity = AdsComponents.getFlagStore().getValue(ConfigKeys.REWARDED_SECONDARY_CAPACITY).intValue();
            int refreshSeconds = AdsComponents.getFlagStore().getValue(ConfigKeys.REWARDED_REFRESH_SECONDS).intValue();
            String adUnitId = AdsComponents.getFlagStore().getValue(ConfigKeys.REWARDED_AD_UNIT_ID);
            String sortMode = AdsComponents.getFlagStore().getValue(ConfigKeys.REWARDED_SORT_MODE);
            String evictionMode = AdsComponents.getFlagStore().getValue(ConfigKeys.REWARDED_EVICTION_MODE);
            return new AdConfig5(context, format, primaryCapacity, secondaryCapacity, refreshSeconds, adUnitId, sortMode, evictionMode);
        }
        if (format == zzdsv.Interstitial) {
            int primaryCapacity = AdsComponents.getFlagStore().getValue(ConfigKeys.INTERSTITIAL_PRIMARY_CAPACITY).intValue();
            int secondaryCapacity = AdsComponents.getFlagStore().getValue(ConfigKeys.INTERSTITIAL_SECONDARY_CAPACITY).intValue();
            int refreshSeconds = AdsComponents.getFlagStore().getValue(ConfigKeys.INTERSTITIAL_REFRESH_SECONDS).intValue();
            String adUnitId = AdsComponents.getFlagStore().getValue(ConfigKeys.INTERSTITIAL_AD_UNIT_ID);
            String sortMode = AdsComponents.getFlagStore().getValue(ConfigKeys.INTERSTITIAL_SORT_MODE);
            String evictionMode = AdsComponents.getFlagStore().getValue(ConfigKeys.INTERSTITIAL_EVICTION_MODE);
            return new AdConfig5(context, format, primaryCapacity, secondaryCapacity, refreshSeconds, adUnitId, sortMode, evictionMode);
        }
        if (format == zzdsv.AppOpen) {
            int primaryCapacity = AdsComponents.getFlagStore().getValue(ConfigKeys.APP_OPEN_PRIMARY_CAPACITY).intValue();
            int secondaryCapacity = AdsComponents.getFlagStore().getValue(ConfigKeys.APP_OPEN_SECONDARY_CAPACITY).intValue();
            int refreshSeconds = AdsComponents.getFlagStore().getValue(ConfigKeys.APP_OPEN_REFRESH_SECONDS).intValue();
            String adUnitId = AdsComponents.getFlagStore().getValue(ConfigKeys.APP_OPEN_AD_UNIT_ID);
            String sortMode = AdsComponents.getFlagStore().getValue(ConfigKeys.APP_OPEN_SORT_MODE);
            String evictionMode = AdsComponents.getFlagStore().getValue(ConfigKeys.APP_OPEN_EVICTION_MODE);
            return new AdConfig5(context, format, primaryCapacity, secondaryCapacity, refreshSeconds, adUnitId, sortMode, evictionMode);
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position must be passed to finishObjectHeader after every field is written,
        // which brackets the seven fields as one object.
        int objectHeader = ParcelWriter.beginObjectHeader(out);
        // Context, format and sortMode are not written; a reader rebuilds format and sortMode from
        // the ordinal and the index.
        ParcelWriter.writeInt(out, 1, this.formatOrdinal);
        ParcelWriter.writeInt(out, 2, this.primaryCapacity);
        ParcelWriter.writeInt(out, 3, this.secondaryCapacity);
        ParcelWriter.writeInt(out, 4, this.refreshSeconds);
        ParcelWriter.writeString(out, 5, this.adUnitId, false);
        ParcelWriter.writeInt(out, 6, this.sortModeIndex);
        ParcelWriter.writeInt(out, 7, this.retryCount);
        ParcelWriter.finishObjectHeader(out, objectHeader);
    }
}
