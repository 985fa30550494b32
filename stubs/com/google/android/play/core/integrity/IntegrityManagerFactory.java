// A stand-in for com.google.android.play.core.integrity.IntegrityManagerFactory (Play Integrity),
// not the real library: it hands out a manager that cannot reach the Play Integrity service.
package com.google.android.play.core.integrity;

import android.content.Context;

public class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}
