package com.bratavio.core;

import android.os.Bundle;
import android.os.IBinder;

final class BundleExtras {
    public static final BundleExtras INSTANCE = new BundleExtras();

    private BundleExtras() {
    }


   /**
    * Bundle and key must be non-null; value is stored as given, even when null.
    */
   public static final void putBinder(Bundle bundle, String key, IBinder value) {
      NullChecks.checkNotNullParameter(bundle, "bundle");
      NullChecks.checkNotNullParameter(key, "key");
      bundle.putBinder(key, value);
   }
}
