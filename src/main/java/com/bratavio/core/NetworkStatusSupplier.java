/*
 * Each get call builds a new AdEventIds from three ad request event constants: request made,
 * response received and request failed. getInstance returns one shared instance.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzui;

public final class NetworkStatusSupplier implements ValueSource2 {
   @Override
   public final Object get() {
      return new AdEventIds(zzui.REQUEST_WILL_MAKE_NETWORK_REQUEST, zzui.REQUEST_DID_RECEIVE_NETWORK_RESPONSE, zzui.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST);
   }

   public static NetworkStatusSupplier getInstance() {
      return NetworkStatusSupplierHolder.instance;
   }
}
