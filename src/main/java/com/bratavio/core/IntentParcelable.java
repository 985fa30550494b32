/*
 * Serialises its one Intent as field 1 inside an object header, and uses IntentParcelCreator as
 * its creator.
 */
package com.bratavio.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// A Parcelable that wraps a single Intent.
public final class IntentParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcelable> CREATOR = new IntentParcelCreator();
    private Intent intent;

    public IntentParcelable(Intent intent2) {
        this.intent = intent2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here must be passed to finishObjectHeader once the field is
        // written, so that the header can be completed.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the id that the creator reads back.
        ParcelWriter.writeParcelable(parcel, 1, this.intent, i, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public final Intent getIntent() {
        return this.intent;
    }
}
