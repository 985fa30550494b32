package com.bratavio.core;

import com.bratavio.platform.R;

/**
 * Drawable ids of the dashboard cards.
 */
public final class PrivacyAdvisorDrawables {
    public static int ic_privacy_advisor_dashboard_card = R.drawable.ic_privacy_advisor_dashboard_card;
}
