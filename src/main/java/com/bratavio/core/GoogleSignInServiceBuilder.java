package com.bratavio.core;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

final class GoogleSignInServiceBuilder extends com.google.android.gms.common.api.ijijijljiijijliil.ijijijljiijijliil_2 {
    @Override
    public final com.google.android.gms.common.api.ijijijljiijijliil.ijiijjliiiliijiil iillliljiijijljji(Context context, Looper looper, t10 clientSettings, Object obj, com.google.android.gms.common.api.iillliljiijijljji.jiijijliillliliil connectionCallbacks, com.google.android.gms.common.api.iillliljiijijljji.iillliljiijijljji_2 connectionFailedListener) {
        // obj must be GoogleSignInOptions or null; any other type throws ClassCastException.
        return new com.google.android.gms.auth.api.signin.internal.ijijijljiijijliil(context, looper, clientSettings, (GoogleSignInOptions) obj, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final List ijijijljiijijliil(Object obj) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        // Null options give an immutable empty list rather than null.
        return googleSignInOptions == null ? Collections.emptyList() : googleSignInOptions.ljljljjjijijijjjl();
    }
}
