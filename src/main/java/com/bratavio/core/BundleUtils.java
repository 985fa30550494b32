/*
 * Static helpers that store a Size or SizeF in a Bundle under a key, rejecting a null bundle or
 * key through Kotlin's parameter checks before delegating to Bundle.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

final class BundleUtils {

    public static final BundleUtils instance = new BundleUtils();

    /**
     * The size value itself is not checked and is passed through as given.
     */
    public static final void putSize(Bundle bundle, String key, Size size) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putSize(key, size);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF sizeF) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putSizeF(key, sizeF);
    }

    private BundleUtils() {}
}
