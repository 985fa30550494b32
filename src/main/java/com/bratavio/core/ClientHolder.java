/*
 * Immutable holder for three values passed to the constructor, a client object, an int status code
 * and an options object, exposed as public final fields with no checks.
 */
package com.bratavio.core;

public final class ClientHolder {
    public final com.google.android.gms.common.api.internal.m client;
    public final int statusCode;
    public final com.google.android.gms.common.api.jiijijliillliliil apiOptions;

    public ClientHolder(com.google.android.gms.common.api.internal.m client, int statusCode,
            com.google.android.gms.common.api.jiijijliillliliil apiOptions) {
        this.client = client;
        this.statusCode = statusCode;
        this.apiOptions = apiOptions;
    }
}
