package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the support list (ScrSupportHome) and its logging menu. */
final class SupportStrings {
	final String title;
	final String faqTitle;
	final String faqSummary;
	final String webSupportTitle;
	final String webSupportSummary;
	final String contactUsTitle;
	final String contactUsSummary;
	final String sendLogTitle;
	final String sendLogSummary;
	final String logMenuHeading;

	SupportStrings(Context context) {
		title = context.getString(R.string.menu_help_and_support);
		faqTitle = context.getString(R.string.title_support_visit_faq);
		faqSummary = context.getString(R.string.list_support_faq_desc);
		webSupportTitle = context.getString(R.string.title_support_web_support);
		webSupportSummary = context.getString(R.string.list_support_web_desc);
		contactUsTitle = context.getString(R.string.contact_support);
		contactUsSummary = context.getString(R.string.contact_us_info1);
		sendLogTitle = context.getString(R.string.msg_support_send_log);
		sendLogSummary = context.getString(R.string.list_support_send_log_desc);
		logMenuHeading = context.getString(R.string.list_support_log_menu);
	}
}
