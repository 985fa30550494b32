/*
 * Takes an AdLoader8 listener and starts loads from an AdConfig4, each returning an AdFuture.
 */
package com.bratavio.core;

public interface AdLoader3<AdT extends Ad> {
    void setAdListener(final AdLoader8<AdT> adLoader8);

    AdFuture<AdLoader8<AdT>> loadAd(final AdConfig4 adConfig4);
}
