package com.bratavio.core;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Starts the Google sign-in of an account (play-services-auth); the sign-in itself runs in the
 * host's Play services and answers the host activity.
 */
public final class GoogleAuthHelper {
    public static final int REQUEST_SIGN_IN = 9001;

    private GoogleAuthHelper() {
    }

    /** Signs in the account {@code email}, asking for {@code scope} too unless it is empty. */
    public static void authenticate(Context context, String email, String scope, Activity host, Object listener) {
        GoogleSignInOptions.Builder options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().setAccountName(email);
        if (scope != null && scope.length() > 0) {
            options.requestScopes(new Scope(scope));
        }
        host.startActivityForResult(GoogleSignIn.getClient(context, options.build()).getSignInIntent(), REQUEST_SIGN_IN);
    }
}
