package com.bratavio.platform.ui;

import android.content.pm.PackageManager;

import com.bratavio.core.AppController;

/**
 * Checks of the activation forms: whether the device can send the activation by SMS.
 */
public final class AnswerValidator {
    private static final AnswerValidator INSTANCE = new AnswerValidator();

    private AnswerValidator() {
    }

    public static AnswerValidator getInstance() {
        return INSTANCE;
    }

    /** A security answer needs some text that is not blank. */
    public static CodeValidationResult validate(String answer) {
        if (answer == null || answer.length() == 0) {
            return CodeValidationResult.INVALID_LENGTH;
        }
        return answer.trim().length() == 0 ? CodeValidationResult.INVALID_INPUT : CodeValidationResult.NONE;
    }

    /** SMS needs a telephony device that can send messages. */
    public static boolean isSmsSupported() {
        return AppController.getAppContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING);
    }
}
