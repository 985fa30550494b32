package com.bratavio.core;

import android.text.TextUtils;

@Deprecated
public final class CsiRequestValidator {
    /**
     * Context is checked first, so a null context is reported even when afmaVersion is also empty.
     * The receiver is called only if both checks pass. Params and extras are not checked.
     */
    public static final void submitCsi(CsiReporter receiver, CsiConfig csiRequestConfig) {
        // Validate that context is not null
        if (csiRequestConfig.getContext() == null) {
            throw new IllegalArgumentException("Context can't be null. Please set up context in CsiConfiguration.");
        } 
        // Validate that afmaVersion is not null or empty
        else if (TextUtils.isEmpty(csiRequestConfig.getAfmaVersion())) {
            throw new IllegalArgumentException("AfmaVersion can't be null or empty. Please set up afmaVersion in CsiConfiguration.");
        }
         else {
            // Call receiver.submitCsi with the validated parameters
            receiver.submitCsi(
                csiRequestConfig.getContext(),
                csiRequestConfig.getAfmaVersion(),
                csiRequestConfig.getParams(),
                csiRequestConfig.getExtras()
            );
        }
    }
}
