package com.bratavio.core;

/**
 * Intruder detection settings and the captured intruder attempts. Kept by IntruderPreferences.
 */
public interface IntruderRepository {
    IntruderSummary getIntruderSummary();

    void deleteIntruder(IntruderAttemptItem data);

    void setFirstTimeOpen(boolean isFirstTimeOpen);

    void setUpgradeScreenShown(boolean isUpgradeScreenShown);

    void setIntruderEnabled(boolean intruderEnabled);

    boolean isIntruderEnabled();

    void setCallback(IntruderCallback callback);

    boolean isUpgradeScreenShown();

    boolean isFirstTimeOpen();
}
