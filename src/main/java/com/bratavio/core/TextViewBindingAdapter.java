/*
 * Sets a TextView's text only when the new value differs from the current one. Plain values are
 * compared character by character in isDifferent, while Spanned values use their own equals.
 */
package com.bratavio.core;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private static final String TAG = "TextViewBindingAdapters";

    private static boolean isDifferent(CharSequence charSequence, CharSequence charSequence2) {
        // Exactly one null means the values differ; two nulls are equal.
        if ((charSequence == null) != (charSequence2 == null)) {
            return true;
        }
        if (charSequence == null) {
            return false;
        }
        int length2 = charSequence.length();
        // Different lengths settle the result without scanning; otherwise the first differing
        // character returns true.
        if (length2 != charSequence2.length()) {
            return true;
        }
        for (int i = 0; i < length2; i++) {
            if (charSequence.charAt(i) != charSequence2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        CharSequence text = textView.getText();
        // Nothing happens when the two are the same reference, or when the new value is null and
        // the current text is empty. For example, null over "" makes no setText call.
        if (charSequence != text && (charSequence != null || text.length() != 0)) {
            if (!(charSequence instanceof Spanned)) {
                // For plain text only the characters count, so a String "abc" over an Editable
                // "abc" causes no call.
                if (!isDifferent(charSequence, text)) {
                    return;
                }
            } else if (charSequence.equals(text)) {
                return;
            }
            textView.setText(charSequence);
        }
    }
}
