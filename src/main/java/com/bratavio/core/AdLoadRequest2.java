/*
 * Pairs an AdFormat with a Bundle of extras, both fixed in the constructor as final fields and not
 * exposed by any accessor.
 */
package com.bratavio.core;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdFormat;

public class AdLoadRequest2 {
    private final Bundle bundle;
    private final AdFormat adFormat;

    public AdLoadRequest2(@RecentlyNonNull AdFormat adFormat, @RecentlyNonNull Bundle bundle) {
        this.adFormat = adFormat;
        this.bundle = bundle;
    }
}
