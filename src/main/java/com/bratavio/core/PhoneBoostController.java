package com.bratavio.core;

/**
 * Phone boost: the first-open flag and the boost run that reports its results to a callback.
 * Kept by platform.phoneboost.PhoneBoostService.
 */
public interface PhoneBoostController {
    boolean isFirstTimeOpen();

    void setFirstTimeOpen(boolean value);

    void startBoost(ResultCallback20 callback);
}
