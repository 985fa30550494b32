/*
 * Lets the Google API client framework build a sign-in client and report its scopes; both methods
 * read the opaque options object as GoogleSignInOptions.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

final class GoogleSignInServiceBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object obj, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument must be a GoogleSignInOptions or null, otherwise the cast throws
        // ClassCastException.
        return new com.google.android.gms.auth.api.signin.internal.zbe(context, looper, clientSettings, (GoogleSignInOptions) obj, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final List getImpliedScopes(Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // A null options object yields an empty scope list rather than an exception.
        return googleSignInOptions == null ? Collections.emptyList() : googleSignInOptions.getScopes();
    }
}
