/*
 * Builds the sign-in client object from the given context, looper, settings and callbacks, passing
 * true and a value computed from the settings.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Looper;

final class SignInClientFactory extends com.google.android.gms.common.api.ijijijljiijijliil.ijijijljiijijliil_2 {
    @Override
    public final com.google.android.gms.common.api.ijijijljiijijliil.ijiijjliiiliijiil iillliljiijijljji(Context context, Looper looper,
            ClientSettings clientSettings, Object options,
            com.google.android.gms.common.api.iillliljiijijljji.jiijijliillliliil connectionCallbacks,
            com.google.android.gms.common.api.iillliljiijijljji.iillliljiijijljji_2 onConnectionFailedListener) {
        // options must be a SignInMode or null; any other type makes this cast throw
        // ClassCastException.
        SignInMode signInMode = (SignInMode) options;
        return new com.google.android.gms.signin.internal.ijijijljiijijliil(context, looper, true, clientSettings,
                com.google.android.gms.signin.internal.ijijijljiijijliil.z(clientSettings), connectionCallbacks, onConnectionFailedListener);
    }
}
