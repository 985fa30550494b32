package com.bratavio.platform.components.activities;

import android.content.Context;

import com.bratavio.platform.R;

/** The texts of the call-us screen and the support numbers it offers to dial. */
final class CallUsLabels {
    final String title;
    final String mainInfo;
    final String info;
    final String[] phoneNumbers;

    CallUsLabels(Context context) {
        title = context.getString(R.string.lbl_call_us);
        mainInfo = context.getString(R.string.please_call_our_support_center);
        info = context.getString(R.string.lbl_call_us_subheading);
        // The support list pairs a heading with its number; only the numbers are dialled here.
        String[] entries = context.getResources().getStringArray(R.array.contact_us_phone_entries);
        phoneNumbers = new String[entries.length / 2];
        for (int i = 0; i < phoneNumbers.length; i++) {
            phoneNumbers[i] = entries[2 * i + 1];
        }
    }
}
