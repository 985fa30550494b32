/*
 * Deprecated contract for an asset that reports its name, with callbacks for a loaded instance and
 * for a click on a named asset.
 */
package com.bratavio.core;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public interface NativeAdAssets {
    @RecentlyNonNull
    public static final String ASSET_NAME_VIDEO = "_videoMediaView";
    
    @RecentlyNonNull
    String getAssetName();

    public interface OnAdLoadedListener {
        void onAdLoaded(@RecentlyNonNull NativeAdAssets assets);
    }

    public interface OnAssetClickListener {
        void onAssetClicked(@RecentlyNonNull NativeAdAssets assets, @RecentlyNonNull String assetName);
    }

}
