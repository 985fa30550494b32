package com.bratavio.mdrs;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/** Display texts of the licence offers. */
public final class LicenseTextHelper {
    private LicenseTextHelper() {
    }

    /**
     * The name of an offer of the given purchase type (1 is a renewal) from its option code, the
     * offer's length in months, as the other renewal screen names its rows; null for a code that
     * gives no month count.
     */
    public static String getOptionName(int purchaseType, String code) {
        int months;
        try {
            months = Integer.parseInt(String.valueOf(code).trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (months <= 0) {
            return null;
        }
        return AppController.getAppContext().getResources().getQuantityString(R.plurals.phone_unit_month, months, months);
    }
}
