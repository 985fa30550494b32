/*
 * Hands a stored payload to a service client when accept is called, then completes the task with a
 * null result.
 */
package com.bratavio.core;

import com.google.android.gms.common.internal.service.zai;

public final class ServiceCallback implements ClientTaskCall {
    public final ServicePayload client;

    /**
     * Both arguments must be of the cast types, or a ClassCastException is thrown before the
     * result is set.
     */
    @Override
    public final void accept(Object serviceClient, Object completion) {
        ServicePayload payload = this.client;
        int feature = ServiceFeatures.currentFeature;
        ((zai) ((com.google.android.gms.common.internal.service.ijijijljiijijliil) serviceClient).ll11illjijijilli1()).zae(payload);
        ((TaskCompletion) completion).setResult(null);
    }

    public ServiceCallback(ServicePayload payload) {
        this.client = payload;
    }
}
