/*
 * Contract for a permission component: setup with a Context, a boxed Boolean grant state, requests
 * and result reports through a BillingCallback, a rationale display, and per-key opt-in or revoke.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface PermissionGateway {
    void initialize(Context context);
    Boolean getGrantState();
    void requestAccess(Context context, String permission, String tag, PlayBillingManager.BillingCallback handler);
    void reportRequestResult(PlayBillingManager.BillingCallback handler, List<String> deniedPermissions);
    void showRationale(Activity activity, SchemeDetails scheme, OptimizeMarker marker);
    void setOptIn(String key, boolean enabled);
    void revoke(String key);
}
