package com.bratavio.core;

import android.content.Context;

/**
 * Holds a context; the shared instance (getInstance) is the process-wide holder of settings shared across the app. Every value starts null except the
 * enabled flag, which starts true.
 */
public class ContextHolder {
    private static ContextHolder contextHolder;
    private Context mContext = null;
    private String mServerEndpoint = null;
    private String mAccountID = null;
    private String[] mPermissionList = null;
    private String mLocale = null;
    private boolean mIsEnabled = true;

    private ContextHolder() {
    }

    /** Holds the given context: a holder of one context, apart from the shared instance. */
    ContextHolder(Context context) {
        mContext = context;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ContextHolder getInstance() {
        if (contextHolder == null) {
            contextHolder = new ContextHolder();
        }
        return contextHolder;
    }

    public String getEndpoint() {
        return mServerEndpoint;
    }

    public String getAccountId() {
        return mAccountID;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it are seen by every other
     * reader.
     */
    public String[] getPermissions() {
        return mPermissionList;
    }

    public void setAccountId(String account) {
        this.mAccountID = account;
    }

    public Context getContext() {
        return mContext;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }

    public String getLocale() {
        return mLocale;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public void setPermissions(String[] permissions) {
        this.mPermissionList = permissions;
    }

    public void setEnabled(boolean enabled) {
        this.mIsEnabled = enabled;
    }

    public void setEndpoint(String server) {
        mServerEndpoint = server;
    }
}
