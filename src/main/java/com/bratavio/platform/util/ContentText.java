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
}
