package com.bratavio.mdrs;

import com.bratavio.core.Logger2;

/** Records a renewal the licence server failed, in the program's kept log. */
public final class RenewalErrorReporter {
    private RenewalErrorReporter() {
    }

    public static void reportServerError() {
        Logger2.logMessageDeferred("PLAY STORE", 5, "Renewal failed: licence server error");
    }
}
