package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.core.HttpConstants;
import com.bratavio.platform.R;

/** The texts and text styles of the support contact screen, read once when it is created. */
final class ContactUsStrings {
    final String title;
    final String emailSupportText;
    final String emailButtonText;
    final String supportEmail;
    final String contactInfo1;
    final String contactInfo2;
    final String contactInfo2Alternate;
    final String contactInfo3;
    final String contactInfo4;
    /** Pairs of a heading and the number to dial under it. */
    final String[] phoneEntries;
    final int headingStyle = R.style.Phone_TextAppearance_Large;
    final int buttonStyle = R.style.Phone_TextAppearance_Medium;
    final int bodyStyle = R.style.Phone_TextAppearance_Small;

    ContactUsStrings(Context context, byte unused) {
        title = context.getString(R.string.contact_support);
        emailSupportText = context.getString(R.string.contact_us_email_support);
        emailButtonText = context.getString(R.string.contact_us_email_button);
        supportEmail = HttpConstants.getUserAgent();
        contactInfo1 = context.getString(R.string.contact_us_info1);
        contactInfo2 = context.getString(R.string.contact_us_info2);
        contactInfo2Alternate = context.getString(R.string.contact_us_info2_unregistered);
        contactInfo3 = context.getString(R.string.contact_us_info3);
        contactInfo4 = context.getString(R.string.contact_us_info4);
        phoneEntries = context.getResources().getStringArray(R.array.contact_us_phone_entries);
    }
}
