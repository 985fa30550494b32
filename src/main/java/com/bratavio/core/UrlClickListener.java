/*
 * Dialog click listener: whichever button is pressed, it calls AppContext.initialize and then
 * passes the owner's context and a fixed web URI to jjiillljjliiiiiji.l11jliijijii1ljij.
 */
package com.bratavio.core;

import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;

final class UrlClickListener implements DialogInterface.OnClickListener {
    final DialogOwner owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Runs first, before the owner's context is used.
        AppContext.initialize();
        jjiillljjliiiiiji.l11jliijijii1ljij(this.owner.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }

    UrlClickListener(DialogOwner dialogOwner) {
        this.owner = dialogOwner;
    }
}
