/*
 * Rebuilds a TotalScanResult from a Parcel written in the SafeParcel field format of Google Play
 * services. The static reader walks the parcel from the object header to its end position and
 * reads one tagged field at a time. Each field goes into a local that starts at a default value,
 * and once the end is reached every local is passed to the TotalScanResult constructor. The
 * Parcelable.Creator methods delegate to that reader, so Android can recreate TotalScanResult
 * objects, and arrays of them, when they cross a Parcel.
 */
package com.bratavio.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;


/**
 * Declared against the raw Parcelable.Creator type, so both methods return Object and callers must
 * cast the result to TotalScanResult.
 */
public final class ParcelCreator3 implements Parcelable.Creator {
    // Reads every known field id of a TotalScanResult; unknown ids are skipped.
    public static final TotalScanResult readFromParcel(Parcel parcel) {
        // Reads and checks the object header and returns the absolute data position where this
        // object's fields end. A malformed header throws here, before any field is read.
        int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        // Each local holds its field's default until the matching id is read: 0, false and 0.0F
        // for primitives, null for objects. A field absent from the parcel reaches the constructor
        // with that default.
        int intField1 = 0;
        int intField13 = 0;
        boolean boolField16 = false;
        int intField18 = 0;
        int intField19 = 0;
        boolean boolField40 = false;
        int intField35 = 0;
        int intField36 = 0;
        boolean boolField37 = false;
        boolean boolField42 = false;
        int intField43 = 0;
        boolean boolField47 = false;
        boolean boolField52 = false;
        int intField56 = 0;
        boolean boolField57 = false;
        boolean boolField58 = false;
        boolean boolField59 = false;
        Bundle bundleField2 = null;
        RequestDetailsParcel requestField3 = null;
        LayoutDetailsParcel layoutField4 = null;
        String stringField5 = null;
        ApplicationInfo appInfoField6 = null;
        PackageInfo packageInfoField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        VersionDetailsParcel versionField11 = null;
        Bundle bundleField12 = null;
        ArrayList<String> listField14 = null;
        Bundle bundleField15 = null;
        String stringField21 = null;
        String stringField26 = null;
        ArrayList<String> listField27 = null;
        String stringField28 = null;
        OptionsDetailsParcel optionsField29 = null;
        ArrayList<String> listField30 = null;
        String stringField33 = null;
        String stringField39 = null;
        String stringField41 = null;
        Bundle bundleField44 = null;
        String stringField45 = null;
        SettingsDetailsParcel settingsField46 = null;
        Bundle bundleField48 = null;
        String stringField49 = null;
        String stringField50 = null;
        String stringField51 = null;
        ArrayList<Integer> intListField53 = null;
        String stringField54 = null;
        ArrayList<String> listField55 = null;
        ArrayList<String> listField60 = null;
        String stringField61 = null;
        ExtraDetailsParcel extraField63 = null;
        String stringField64 = null;
        Bundle bundleField65 = null;
        // Floats and longs are declared last but are read in the same loop as the rest, so their
        // place among the declarations has no effect on parsing.
        float floatField20 = 0.0F;
        float floatField34 = 0.0F;
        long longField25 = 0L;
        long longField31 = 0L;

        // The loop runs by position rather than by a field count, so fields may arrive in any
        // order, and a repeated id overwrites the earlier value with the later one.
        while (parcel.dataPosition() < endPosition) {
            // Each field starts with a header int that packs the field id together with the
            // field's length.
            int header = SafeParcelReader.readHeader(parcel);
            // Only the id part of the header selects the case; the typed reader then receives the
            // whole header to read that field's payload.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    bundleField2 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    // Nested objects are decoded by handing their CREATOR to createParcelable,
                    // which reads the field's bytes and calls that creator.
                    requestField3 = SafeParcelReader.createParcelable(parcel, header, RequestDetailsParcel.CREATOR);
                    break;
                case 4:
                    layoutField4 = SafeParcelReader.createParcelable(parcel, header, LayoutDetailsParcel.CREATOR);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // ApplicationInfo and PackageInfo are rebuilt with the platform's own CREATOR,
                    // while the other nested objects use the CREATOR of their own parcel class.
                    appInfoField6 = SafeParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfoField7 = SafeParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    versionField11 = SafeParcelReader.createParcelable(parcel, header, VersionDetailsParcel.CREATOR);
                    break;
                case 12:
                    bundleField12 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 13:
                    intField13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    // String lists are built as new ArrayList objects from the field and stay null
                    // when the id is absent.
                    listField14 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    bundleField15 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 16:
                    boolField16 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // No case exists for id 17, so such a field goes to the default branch and is
                // skipped.
                case 18:
                    intField18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    intField19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    floatField20 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 21:
                    stringField21 = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids 22 to 24 have no case either, and ids 32, 38 and 62 below are likewise
                // skipped when present.
                case 25:
                    longField25 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 26:
                    stringField26 = SafeParcelReader.createString(parcel, header);
                    break;
                case 27:
                    listField27 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 28:
                    stringField28 = SafeParcelReader.createString(parcel, header);
                    break;
                case 29:
                    optionsField29 = SafeParcelReader.createParcelable(parcel, header, OptionsDetailsParcel.CREATOR);
                    break;
                case 30:
                    listField30 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    longField31 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 33:
                    stringField33 = SafeParcelReader.createString(parcel, header);
                    break;
                case 34:
                    floatField34 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 35:
                    intField35 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    intField36 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    boolField37 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    stringField39 = SafeParcelReader.createString(parcel, header);
                    break;
                case 40:
                    boolField40 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 41:
                    stringField41 = SafeParcelReader.createString(parcel, header);
                    break;
                case 42:
                    boolField42 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    intField43 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 44:
                    bundleField44 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 45:
                    stringField45 = SafeParcelReader.createString(parcel, header);
                    break;
                case 46:
                    settingsField46 = SafeParcelReader.createParcelable(parcel, header, SettingsDetailsParcel.CREATOR);
                    break;
                case 47:
                    boolField47 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 48:
                    bundleField48 = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 49:
                    stringField49 = SafeParcelReader.createString(parcel, header);
                    break;
                case 50:
                    stringField50 = SafeParcelReader.createString(parcel, header);
                    break;
                case 51:
                    stringField51 = SafeParcelReader.createString(parcel, header);
                    break;
                case 52:
                    boolField52 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 53:
                    // Builds an ArrayList of Integer from the field. It stays null when id 53 is
                    // absent, unlike the int fields, which default to 0.
                    intListField53 = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 54:
                    stringField54 = SafeParcelReader.createString(parcel, header);
                    break;
                case 55:
                    listField55 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 56:
                    intField56 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 57:
                    boolField57 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 58:
                    boolField58 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 59:
                    boolField59 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 60:
                    listField60 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 61:
                    stringField61 = SafeParcelReader.createString(parcel, header);
                    break;
                case 63:
                    extraField63 = SafeParcelReader.createParcelable(parcel, header, ExtraDetailsParcel.CREATOR);
                    break;
                case 64:
                    stringField64 = SafeParcelReader.createString(parcel, header);
                    break;
                case 65:
                    bundleField65 = SafeParcelReader.createBundle(parcel, header);
                    break;
                // Unrecognised ids are skipped by their encoded length, so a parcel carrying extra
                // fields still reads without failing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails when the loop stopped anywhere but exactly at the end position, for example when
        // the last field's length ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        // Arguments follow the constructor's parameter order, not field id order. boolField40 is
        // passed before intField35, intField36 and boolField37, so any reordering of this call
        // must still match that constructor.
        return new TotalScanResult(intField1, bundleField2, requestField3, layoutField4, stringField5, appInfoField6,
                packageInfoField7, stringField8, stringField9, stringField10, versionField11, bundleField12, intField13,
                listField14, bundleField15, boolField16, intField18, intField19, floatField20, stringField21,
                longField25, stringField26, listField27, stringField28, optionsField29, listField30, longField31,
                stringField33, floatField34, boolField40, intField35, intField36, boolField37, stringField39,
                stringField41, boolField42, intField43, bundleField44, stringField45, settingsField46, boolField47,
                bundleField48, stringField49, stringField50, stringField51, boolField52, intListField53, stringField54,
                listField55, intField56, boolField57, boolField58, boolField59, listField60, stringField61,
                extraField63, stringField64, bundleField65);
    }

    /**
     * Android calls this to recreate an object from a Parcel, and all the work is delegated to
     * readFromParcel.
     */
    @Override
    public final Object createFromParcel(Parcel p0) {
        return readFromParcel(p0);
    }

    /**
     * Returns an array of the given length whose slots are all null; Android fills them when it
     * unparcels an array of TotalScanResult.
     */
    @Override
    public final Object[] newArray(int p0) {
        return new TotalScanResult[p0];
    }
}
