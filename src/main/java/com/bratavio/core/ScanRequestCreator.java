/*
 * Rebuilds an AdEvent from a Parcel written as numbered fields. Each pass takes a value from
 * SafeParcelReader.ii11jjljjiill1lli and switches on the number ljljljililiililii derives from it,
 * keeping recognised fields in locals. The loop stops at the bound returned by liliilillijjiiili,
 * then liliilijijijijljl is called with that bound before the event is constructed.
 */
package com.bratavio.core;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScanRequestCreator implements Parcelable.Creator<AdEvent> {

    @Override
    public AdEvent createFromParcel(Parcel parcel) {
        // Loop bound: reading stops once parcel.dataPosition() reaches this value.
        int end = SafeParcelReader.liliilillijjiiili(parcel);
        // Defaults kept when a field number never appears; a parcel holding only fields 2 and 9
        // yields an event with just timestampMillis and sessionId set, every other int 0, boolean
        // false and object null.
        int subId = 0;
        long timestampMillis = 0;
        Bundle extras = null;
        int appId = 0;
        ArrayList<String> urls = null;
        boolean echoEnabled = false;
        int eventCode = 0;
        boolean availabilityFlag = false;
        String sessionId = null;
        ThreatId postToken = null;
        Location location = null;
        String advertisingId = null;
        Bundle requestMetadata = null;
        Bundle experimentConfig = null;
        ArrayList<String> testCodes = null;
        String exposureToken = null;
        String androidId = null;
        boolean companionFlag = false;
        AppInfo appInfo = null;
        int rngValue = 0;
        String extraParam = null;
        ArrayList<String> extraIds = null;
        int version = 0;
        // If a field number repeats, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int field = SafeParcelReader.ii11jjljjiill1lli(parcel);
            // Field numbers 1 to 23 follow the order of the AdEvent constructor arguments. Int
            // fields 1, 4, 7, 20 and 23 share one reader, as do the string fields 9, 12, 16, 17
            // and 21, the Bundle fields 3, 13 and 14, the list fields 5, 15 and 22, and the
            // boolean fields 6, 8 and 18.
            switch (SafeParcelReader.ljljljililiililii(field)) {
                case 1:
                    subId = SafeParcelReader.llijlijlli1iljjij(parcel, field);
                    break;
                case 2:
                    timestampMillis = SafeParcelReader.jijii1lllijlijl11(parcel, field);
                    break;
                case 3:
                    extras = SafeParcelReader.ijijijljiijijliil(parcel, field);
                    break;
                case 4:
                    appId = SafeParcelReader.llijlijlli1iljjij(parcel, field);
                    break;
                case 5:
                    urls = SafeParcelReader.jjiillljjliiiiiji(parcel, field);
                    break;
                case 6:
                    echoEnabled = SafeParcelReader.liijijiljljljilij(parcel, field);
                    break;
                case 7:
                    eventCode = SafeParcelReader.llijlijlli1iljjij(parcel, field);
                    break;
                case 8:
                    availabilityFlag = SafeParcelReader.liijijiljljljilij(parcel, field);
                    break;
                case 9:
                    sessionId = SafeParcelReader.ijiijjliiiliijiil(parcel, field);
                    break;
                case 10:
                    // Fields 10, 11 and 19 pass the CREATOR of the type they hold: ThreatId,
                    // Location and AppInfo.
                    postToken = SafeParcelReader.iiiliijjjiiijljij(parcel, field, ThreatId.CREATOR);
                    break;
                case 11:
                    location = SafeParcelReader.iiiliijjjiiijljij(parcel, field, Location.CREATOR);
                    break;
                case 12:
                    advertisingId = SafeParcelReader.ijiijjliiiliijiil(parcel, field);
                    break;
                case 13:
                    requestMetadata = SafeParcelReader.ijijijljiijijliil(parcel, field);
                    break;
                case 14:
                    experimentConfig = SafeParcelReader.ijijijljiijijliil(parcel, field);
                    break;
                case 15:
                    testCodes = SafeParcelReader.jjiillljjliiiiiji(parcel, field);
                    break;
                case 16:
                    exposureToken = SafeParcelReader.ijiijjliiiliijiil(parcel, field);
                    break;
                case 17:
                    androidId = SafeParcelReader.ijiijjliiiliijiil(parcel, field);
                    break;
                case 18:
                    companionFlag = SafeParcelReader.liijijiljljljilij(parcel, field);
                    break;
                case 19:
                    appInfo = SafeParcelReader.iiiliijjjiiijljij(parcel, field, AppInfo.CREATOR);
                    break;
                case 20:
                    rngValue = SafeParcelReader.llijlijlli1iljjij(parcel, field);
                    break;
                case 21:
                    extraParam = SafeParcelReader.ijiijjliiiliijiil(parcel, field);
                    break;
                case 22:
                    extraIds = SafeParcelReader.jjiillljjliiiiiji(parcel, field);
                    break;
                case 23:
                    version = SafeParcelReader.llijlijlli1iljjij(parcel, field);
                    break;
                default:
                    // Unrecognised numbers are handed to llijjiijjlij1llil rather than stored, and
                    // the loop continues.
                    SafeParcelReader.llijjiijjlij1llil(parcel, field);
            }
        }
        // Called with the same bound after the loop and before the event is built.
        SafeParcelReader.liliilijijijijljl(parcel, end);
        return new AdEvent(subId, timestampMillis, extras, appId, urls, echoEnabled, eventCode, availabilityFlag, sessionId, postToken, location, advertisingId,
                requestMetadata, experimentConfig, testCodes, exposureToken, androidId, companionFlag, appInfo, rngValue, extraParam, extraIds, version);
    }

    @Override
    public AdEvent[] newArray(int size) {
        // Returns an array of nulls of the given size, as Parcelable.Creator requires.
        return new AdEvent[size];
    }
}
