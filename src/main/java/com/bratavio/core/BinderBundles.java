/*
 * Reads and writes IBinder values in a Bundle under a string key. Both calls go through a nested
 * helper that calls the Bundle binder methods directly.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.IBinder;

public final class BinderBundles {
   public static IBinder getBinder(Bundle bundle, String key) {
      return Api18Impl.getBinder(bundle, key);
   }

   public static void putBinder(Bundle bundle, String key, IBinder binder) {
      Api18Impl.putBinder(bundle, key, binder);
   }

   /**
    * Bundle.getBinder and Bundle.putBinder are available from API level 18.
    */
   static class Api18Impl {
      static IBinder getBinder(Bundle bundle, String key) {
         return bundle.getBinder(key);
      }

      static void putBinder(Bundle bundle, String key, IBinder binder) {
         bundle.putBinder(key, binder);
      }
   }
}
