package com.bratavio.mdrs;

import android.content.Context;

import com.bratavio.core.AppController;

/**
 * The security adviser's status message: the advice that applies when it is built.
 */
public class StatusMessage {
    static final String IDENTIFIER = "security_adviser_status";

    public MessageCenterItem build() {
        Context context = AppController.getAppContext();
        StringBuilder text = new StringBuilder();
        for (int id : SecurityAdviser.findIssues(context)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(context.getString(id));
        }
        return MessageCenterItem.withIdentifier(IDENTIFIER, context.getString(R.string.security_adviser_status_title),
                text.length() > 0 ? text.toString() : context.getString(R.string.security_adviser_no_issues));
    }
}
