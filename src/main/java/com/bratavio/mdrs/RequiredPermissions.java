package com.bratavio.mdrs;

import android.Manifest;

/** The permissions a feature needs before it can run. */
public final class RequiredPermissions {
    /** Web security shows its block pages over the browser. */
    public static final String[] WEB_SECURITY_PERMISSIONS = {Manifest.permission.SYSTEM_ALERT_WINDOW};

    private RequiredPermissions() {
    }
}
