package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of ScrAtInvalidAnswers: the answers were wrong, try again or use the recovery code. */
final class AntiTheftInfoModel {
    final String title;
    final String info;
    final String enableText;
    final String cancelText;

    AntiTheftInfoModel(Context context) {
        title = context.getString(R.string.title_answer_security_questions);
        info = context.getString(R.string.lbl_forgot_answers_of_sec_quest);
        enableText = context.getString(R.string.lbl_try_again);
        cancelText = context.getString(R.string.lbl_enter_recovery_code);
    }
}
