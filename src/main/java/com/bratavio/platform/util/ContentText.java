package com.bratavio.platform.util;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;

/**
 * Texts and links the support screens show.
 */
public class ContentText {
    public static String getFaqUrl() {
        return AppController.getAppContext().getString(R.string.faqs_link);
    }

    /** The support page that tells how to get the anti-theft recovery code (ScrAntiTheftSupport). */
    public static String getUrl() {
        return AppController.getAppContext().getString(R.string.url_support_web_support);
    }

    /** The link line under the recovery code field; it opens that page. */
    public static String getRecoveryCodeInfo() {
        return AppController.getAppContext().getString(R.string.title_support_web_support);
    }
}
