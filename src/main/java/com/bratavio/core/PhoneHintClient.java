/*
 * Activity-bound API client whose runTask builds a single task call, gives it the default phone
 * API features and a fixed method key, and submits it, returning the resulting task.
 */
package com.bratavio.core;

import android.app.Activity;

public final class PhoneHintClient extends BaseApiClient {
    @Override
    public final BaseTask3<Void> runTask() {
        return submitTask(com.google.android.gms.common.api.internal.TaskApiCall.builder().run(new com.google.android.gms.internal.auth_api_phone.jiijijliillliliil(this)).setFeatures(PhoneApiFeatures.DEFAULT_FEATURES).setMethodKey(1567).build());
    }

    public PhoneHintClient(Activity activity) {
        super(activity);
    }
}
