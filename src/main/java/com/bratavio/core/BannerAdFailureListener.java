/*
 * Callback contract that reports a mediation banner adapter failing to load, giving both the
 * adapter and the error code.
 */
package com.bratavio.core;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.AdRequest;
import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerAdFailureListener {
  void onAdFailedToLoad(@RecentlyNonNull MediationBannerAdapter<?, ?> adapter, @RecentlyNonNull AdRequest.ErrorCode errorCode);
}
