package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the settings password screen (ScrGSValidateSecretCode). */
final class SettingsStrings {
    final String screenTitle;
    final String headingText;
    final String subtitleText;
    final String wrongPasswordMessage;

    SettingsStrings(Context context) {
        screenTitle = context.getString(R.string.title_general_settings);
        headingText = context.getString(R.string.password);
        subtitleText = context.getString(R.string.please_enter_password);
        wrongPasswordMessage = context.getString(R.string.msg_aa_invalid_password);
    }
}
