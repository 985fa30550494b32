/*
 * Abstract RequestFactory for AppOpenAdController. Subclasses build an AdRequest from a load
 * request, a component binder and a code holder.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdRequest;

public abstract class RequestFactory2 implements RequestFactory<AppOpenAdController> {
    public abstract AdRequest createRequest(AdLoadRequest adLoadRequest, ComponentBinder componentBinder, CodeHolder codeHolder);
}
