package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;

/**
 * Keeps the browser's context, set when the browser screen pauses, and builds the e-mail intents
 * for mailto: links opened in the browser.
 */
public class MailIntentHelper {
    private static Context appContext;

    public static synchronized void setAppContext(Context context) {
        appContext = context;
    }

    public static synchronized Context getAppContext() {
        return appContext;
    }

    /**
     * True once the browser screen has handed its context over.
     */
    public static synchronized boolean isInitialized() {
        return appContext != null;
    }

    /**
     * An intent that opens a mail app with the address, subject and body of the mailto: URL.
     */
    public static Intent createMailIntent(String mailtoUrl) {
        MailTo mailTo = MailTo.parse(mailtoUrl);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (mailTo.getTo() != null ? mailTo.getTo() : "")));
        if (mailTo.getSubject() != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        }
        if (mailTo.getBody() != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        }
        if (mailTo.getCc() != null) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{mailTo.getCc()});
        }
        return intent;
    }
}
