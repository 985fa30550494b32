/*
 * Declares a view contract that joins AdsViewBase, ViewProvider and AnalyticsSink and adds
 * accessors for its size, context, activity, pages, tabs and ad-loading collaborators. Pages are
 * stored under a string key and looked up by id. The page index, tab mode and the page and
 * offscreen limits each have their own setter, and the ad request info can be read back and
 * replaced.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.zzbhb;

public interface AdsViewContract extends AdsViewBase, ViewProvider, AnalyticsSink {

    int getPageIndex();

    void setPageIndex(int pageIndex);

    AbstractEventBridge findPage(String pageId);

    int getWidth();

    int getHeight();

    Context getContext();

    ScopeNode getAdSizeInfo();

    JsEventLogger getAdManager();

    void setTabMode(int count);

    Activity getActivity();

    zzbhb getAdRequestInfo();

    int getTabCount();

    SdkVersionParcel getPageAdapter();

    AdLoadController getAdLoader();

    void putPage(String key, AbstractEventBridge page);

    void setAdRequestInfo(zzbhb adRequestInfo);

    void setPageLimit(int limit);

    void setOffscreenLimit(int limit);

    SessionTracker getPager();

    void refreshPages();

    int getCurrentTab();

    void setRefreshing(boolean isRefreshing, long time);

    void setBackgroundColor(int color);

    void zzg(boolean state);

    void zzl();


    String zzm();

    String zzn();
}
