/*
 * Receives either a loaded ad of type AdT or a failure signal.
 */
package com.bratavio.core;

public interface LoadCallback<AdT> {

    public void onLoaded(AdT loadedAd);

    public void onFailure();
}
