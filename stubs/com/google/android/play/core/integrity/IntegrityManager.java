// A stand-in for com.google.android.play.core.integrity.IntegrityManager (Play Integrity), not the
// real library. Without the Play Integrity service every token request fails.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IllegalStateException("Play Integrity service is not available"));
    }
}
