/*
 * Builds NativeAdHolder objects through the static create method, which passes its arguments to
 * the constructor in the same order. The Factory get method returns null, so asking the factory
 * itself yields no holder.
 */
package com.bratavio.core;

import android.view.View;

public final class ScreenPresenterFactory implements Factory<NativeAdHolder> {
    @Override // com.bratavio.core.Factory
    public NativeAdHolder get() {
        return null;
    }

    public static NativeAdHolder create(ServiceDependencies serviceDependencies, View nativeAdView, AdWebView adWebView, AdMediaContent adMediaContent, int adType, boolean isRewarded, boolean isAppInstall, ViewCallbacks viewCallbacks) {
        return new NativeAdHolder(serviceDependencies, nativeAdView, adWebView, adMediaContent, adType, isRewarded, isAppInstall, viewCallbacks);
    }
}
