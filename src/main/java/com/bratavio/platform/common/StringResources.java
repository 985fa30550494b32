package com.bratavio.platform.common;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/**
 * The legacy anti-theft screens' texts, read from the app's resources by id.
 */
public final class StringResources {

    private StringResources() {
    }

    public static String getString(int id) {
        return AppController.getAppContext().getString(id);
    }

    public static String resolve(int id) {
        return getString(id);
    }

    public static String get(int id) {
        return getString(id);
    }

    public static String getText(int id) {
        return getString(id);
    }

    /** The security questions a user picks two of; the stored indexes point into this list. */
    public static String[] getSecurityQuestions() {
        return AppController.getAppContext().getResources().getStringArray(R.array.at_security_questions);
    }

    public static String[] getQuestions() {
        return getSecurityQuestions();
    }
}
