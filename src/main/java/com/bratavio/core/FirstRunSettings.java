package com.bratavio.core;

/**
 * First-run and Play Store app advisor settings. Kept by FirstRunPreferencesImpl.
 */
public interface FirstRunSettings {
    boolean isFirstTimeUser();

    void setFirstTimeUser(boolean firstTimeUser);

    boolean isScanEnabled();

    void setPlaystoreAppAdvisor(boolean enable);
}
