/*
 * A BaseAdRequest subtype that adds no state or behaviour; its constructor passes all ten
 * arguments, in the same order, straight to BaseAdRequest.
 */
package com.bratavio.core;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

public class AdRequestInfo3 extends BaseAdRequest {
    public AdRequestInfo3(@RecentlyNonNull Context context, @RecentlyNonNull String str, @RecentlyNonNull Bundle bundle, @RecentlyNonNull Bundle bundle2, boolean z, Location location, int i, int i2, String str2, @RecentlyNonNull String str3) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
