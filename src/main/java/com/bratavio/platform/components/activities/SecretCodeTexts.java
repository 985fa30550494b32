package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the secret code screen. */
class SecretCodeTexts {
    final String title;
    final String wrongCodeMessage;

    SecretCodeTexts(Context context) {
        title = context.getString(R.string.title_antitheft_settings);
        wrongCodeMessage = context.getString(R.string.msg_at_wrong_secret_code);
    }
}
