/*
 * Dialog button listener that rejects its ConsentRequest with the fixed message "Operation denied
 * by user." on any click, whatever the button index.
 */
package com.bratavio.core;

import com.bratavio.java.license.models.ConsentRequest;

import android.content.DialogInterface;

final class DeniedClickListener implements DialogInterface.OnClickListener {

    final ConsentRequest owner;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        this.owner.reject("Operation denied by user.");
    }

    DeniedClickListener(ConsentRequest request) {
        this.owner = request;
    }
}
