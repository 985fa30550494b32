package com.bratavio.platform.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of the classic phone screens: a spinner with a message.
 */
public class ProgressDialog2 extends ProgressDialog {

    public ProgressDialog2(Context context) {
        super(context);
    }
}
