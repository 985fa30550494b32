/*
 * Static factory for ServiceClient instances; the one-argument form uses ApiIdentity.DEFAULT, and
 * both forms return a new ServiceClientImpl.
 */
package com.bratavio.core;

import android.content.Context;

public class ServiceFactory14 {
    public static ServiceClient create(Context context) {
        return create(context, ApiIdentity.DEFAULT);
    }

    public static ServiceClient create(Context context, ApiIdentity identity) {
        return new ServiceClientImpl(context, identity);
    }
}
