/*
 * Holds one wm event. On accept it casts the listener to AdEventListener4 and passes it the event,
 * so any other listener type throws ClassCastException.
 */
package com.bratavio.core;

final class WmConsumer implements Consumer3 {
  private final com.google.android.gms.internal.ads.wm target;

  WmConsumer(com.google.android.gms.internal.ads.wm event) {
    this.target = event;
  }

  @Override
  public final void accept(Object listener) {
    com.google.android.gms.internal.ads.wm target = this.target;
      ((AdEventListener4)listener).onAdEvent(target);
  }
}
