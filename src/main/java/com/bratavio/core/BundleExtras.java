/*
 * Null-checks the bundle and the key with Kotlin intrinsics, which throw on null, then stores the
 * binder under that key; the binder itself may be null.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.IBinder;

final class BundleExtras {
    public static final BundleExtras INSTANCE = new BundleExtras();

    private BundleExtras() {
    }


   public static final void putBinder(Bundle bundle, String key, IBinder value) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      Intrinsics.checkNotNullParameter(key, "key");
      bundle.putBinder(key, value);
   }
}
