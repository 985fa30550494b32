/*
 * Rebuilds an ActionInfo from a Parcel by walking header-tagged fields until the parcel reaches
 * the bound position returned by the first call. Field ids 1 and 2 fill the first and second int
 * values, and id 3 fills an Intent read with Intent.CREATOR. Any other id is handed to the call
 * below the labeled block.
 */
package com.bratavio.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.liliilillijjiiili(parcel);
        int firstValue = 0;
        int secondValue = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.ii11jjljjiill1lli(parcel);
            final int fieldId = SafeParcelReader.ljljljililiililii(header);
            // Ids 1 to 3 store their value and continue the loop; any other id breaks out of this
            // block to the call after it. Example: a field with id 7 leaves all three values
            // untouched.
            skipField:
            {
                if (fieldId != 1) {
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            break skipField;
                        }
                        intent = SafeParcelReader.iiiliijjjiiijljij(parcel, header, Intent.CREATOR);
                    }
                    else {
                        secondValue = SafeParcelReader.llijlijlli1iljjij(parcel, header);
                    }
                    continue;
                }
                firstValue = SafeParcelReader.llijlijlli1iljjij(parcel, header);
                continue;
            }
            SafeParcelReader.llijjiijjlij1llil(parcel, header);
        }
        SafeParcelReader.liliilijijijijljl(parcel, end);
        // Fields that never appear keep their defaults of 0, 0 and a null Intent.
        return new ActionInfo(firstValue, secondValue, intent);
    }
    
    @Override
    public final Object[] newArray(final int size) {
        return new ActionInfo[size];
    }
}
