/*
 * View-bound offer display contract: attach a view, show an offer or an error, check readiness,
 * release.
 */
package com.bratavio.core;

import android.view.View;

import java.util.Map;

public interface OfferRenderer {

    boolean isReady();

    void release();

    void attachView(View view);

    void showOffer(String offerId, Map<String, String> params, int position);

    void showError(String error);

    CardSettings getOfferData();
}
