/*
 * Adapts a held ads adapter to the Component contract: initialize sets immersive mode from the
 * flag, then pauses with the given context, turning the adapter's exception into the one the
 * interface declares.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzccw;
import com.google.android.gms.internal.ads.zzdrl;

final class AdsComponent2 implements Component {
  private final AdAdapterHolder adapterHolder;


  @Override
  public final void initialize(boolean forcePause, Context context) throws zzccw {
    AdAdapterHolder queuingPresenter = adapterHolder;
    // The adapter field is cast to AdsWrapper on each call, so a holder with any other adapter
    // type fails with ClassCastException.
    try {
      ((AdsWrapper) queuingPresenter.adapter).setImmersiveMode(forcePause);
      ((AdsWrapper) queuingPresenter.adapter).pause((context));
    } catch (zzdrl adsException) {
      // Passes on the cause of the caught exception, not the exception itself.
      throw new zzccw(adsException.getCause());
    }
  }

  AdsComponent2(AdAdapterHolder adapterHolder) {
    this.adapterHolder = adapterHolder;
  }
}
