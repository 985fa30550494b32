package com.bratavio.platform.antitheft;

/** The outcome of a remote wipe of the chosen folders. */
public enum WipeResult {
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILED,
    NOTHING_TO_WIPE,
    FAILED_EXTERNAL_STORAGE_UNMOUNTED,
    PARTIAL_SUCCESS_EXTERNAL_STORAGE_UNMOUNTED
}
