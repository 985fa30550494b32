package com.bratavio.platform.activation;

import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.core.registration.RegistrationOption;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.UiHelper;

/**
 * The extras the activation screens hand each other (activation mode, activation type, step,
 * product key, renewal options) and the error message of a failed licence request.
 */
public final class ActivationUtils {
    private static final String EXTRA_MODE = "activation_mode";
    private static final String EXTRA_TYPE = "activation_type";
    private static final String EXTRA_STEP = "activation_step";
    private static final String EXTRA_PRODUCT_KEY = "product_key";

    private ActivationUtils() {
    }

    /** The activation mode: 1 new key, 2 renewal, 3 free trial. */
    public static void setActivationType(Intent intent, int mode) {
        intent.putExtra(EXTRA_MODE, mode);
    }

    public static void putMode(Intent intent, int mode) {
        setActivationType(intent, mode);
    }

    public static void setMode(Intent intent, int mode) {
        setActivationType(intent, mode);
    }

    public static int getMode(Intent intent) {
        return intent.getIntExtra(EXTRA_MODE, 0);
    }

    /** How the details are sent: 1 by SMS, 2 over the internet. */
    public static void putType(Intent intent, int type) {
        intent.putExtra(EXTRA_TYPE, type);
    }

    public static int getType(Intent intent) {
        return intent.getIntExtra(EXTRA_TYPE, 0);
    }

    public static void setActivationStep(Intent intent, int step) {
        intent.putExtra(EXTRA_STEP, step);
    }

    public static void setStep(Intent intent, int step) {
        setActivationStep(intent, step);
    }

    public static void setActivationKey(Intent intent, String productKey) {
        intent.putExtra(EXTRA_PRODUCT_KEY, productKey);
    }

    public static void putProductKey(Intent intent, String productKey) {
        setActivationKey(intent, productKey);
    }

    /** The options as the three parallel arrays ScrPlayStoreRenewal reads. */
    public static void putOptions(Intent intent, RegistrationOption[] options) {
        int count = options.length;
        String[] identifiers = new String[count];
        String[] titles = new String[count];
        String[] descriptions = new String[count];
        for (int i = 0; i < count; i++) {
            identifiers[i] = options[i].getIdentifier();
            titles[i] = options[i].getTitle();
            descriptions[i] = options[i].getDescription();
        }
        intent.putExtra("registration_options_identifier", identifiers);
        intent.putExtra("registration_options_title", titles);
        intent.putExtra("registration_options_description", descriptions);
    }

    /**
     * Shows the message of a failed request for the given service code: the server's message, or
     * the plain registration-failed text when it gave none.
     */
    public static void showError(ActivationResult result, int serviceCode) {
        String message = result == null ? null : result.getMessage();
        if (message == null || message.length() == 0) {
            message = AppController.getAppContext().getString(R.string.phone_msg_registration_failed);
        }
        UiHelper.showToast(message, 1);
    }

    /** The licence details the server returned, as shown in the result dialog. */
    public static String formatResult(String details) {
        return details == null ? "" : details.trim();
    }
}
