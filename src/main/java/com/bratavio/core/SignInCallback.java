package com.bratavio.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Reports the outcome to the owner: true on success, false on failure.
 */
final class SignInCallback implements FutureCallback {

    final SessionHolder2 owner;

    /**
     * The result object is ignored; only success or failure reaches the owner, as true or false.
     */
    @Override
    public final void onSuccess(@NullableDecl Object obj) {
        owner.resultTarget.zzo(true);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        owner.resultTarget.zzo(false);
    }

    SignInCallback(SessionHolder2 cnfgctrl) {
        this.owner = cnfgctrl;
    }
}
