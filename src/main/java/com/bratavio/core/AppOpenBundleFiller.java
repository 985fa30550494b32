/*
 * Adds app-open keys to a request Bundle, based on two flag-store values, an SDK version, a switch
 * flag and an optional int holder. Each key is decided on its own, and a key whose condition fails
 * is left out rather than cleared.
 */
package com.bratavio.core;

import android.os.BaseBundle;
import android.os.Bundle;

public final class AppOpenBundleFiller implements BundleContributor {
   private final IntValueParcel valueHolder;
   private final SdkVersionParcel versionInfo;
   private final boolean switchedFlag;

   /**
    * The argument must be a Bundle, or the cast throws ClassCastException.
    */
   public final void populate(Object obj) {
      BaseBundle bundle = (Bundle)obj;
      Flag2<Integer> a2 = ConfigKeys.A2;
      Integer minVersion = AdsComponents.getFlagStore().getValue(a2);
      // Example: with minorVersion 5 and flag A2 at 4, "app_open_version" is set to "2". With A2
      // at 6 the key is not written.
      if (this.versionInfo.minorVersion >= minVersion.intValue()) {
         bundle.putString("app_open_version", "2");
      }

      Flag2<Boolean> b2 = ConfigKeys.B2;
      // When flag B2 is false, "app_switched" is absent from the bundle, not set to false.
      if (AdsComponents.getFlagStore().getValue(b2).booleanValue()) {
         bundle.putBoolean("app_switched", this.switchedFlag);
      }

      // "avo" is only set for the values 1 ("p") and 2 ("l").
      IntValueParcel holder = this.valueHolder;
      // A null holder leaves "avo" unset, the same as any value other than 1 or 2.
      if (holder != null) {
         int value = holder.value;
         if (value == 1) {
            bundle.putString("avo", "p");
         } else if (value == 2) {
            bundle.putString("avo", "l");
         }
      }

   }

   public AppOpenBundleFiller(
         IntValueParcel valueHolder,
         SdkVersionParcel versionInfo,
         boolean switchedFlag
   ) {
      this.valueHolder = valueHolder;
      this.versionInfo = versionInfo;
      this.switchedFlag = switchedFlag;
   }
}
