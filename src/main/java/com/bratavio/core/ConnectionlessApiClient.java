/*
 * Client whose constructor hands the base class a fixed message for unsupported calls and whose
 * overrides forward to the wrapped client. jjliiiijiijjjjiil passes its argument to
 * client.iiiliijjjiiijljij and returns the result. jijijijijijijilil returns
 * client.jjiillljjliiiiiji(), and liliilijijijijljl returns client.jijijijijijijilil(). The
 * listener method does nothing.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Looper;

/**
 * Client without a connection of its own that hands calls to the wrapped API; other
 * operations are not supported.
 */
public final class ConnectionlessApiClient extends UnsupportedApiClient {

    private final com.google.android.gms.common.api.jiijijliillliliil client;

    public ConnectionlessApiClient(com.google.android.gms.common.api.jiijijliillliliil client) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.client = client;
    }

    @Override
    public <A extends com.google.android.gms.common.api.ijijijljiijijliil.jiijijliillliliil, T extends com.google.android.gms.common.api.internal.jiijijliillliliil<? extends HasStatus, A>> T jjliiiijiijjjjiil(T t) {
        return client.iiiliijjjiiijljij(t);
    }

    @Override
    public void jjiill1l1ji1liii1(com.google.android.gms.common.api.internal.g listener) {}

    @Override
    public Context jijijijijijijilil() {
        return client.jjiillljjliiiiiji();
    }

    @Override
    public Looper liliilijijijijljl() {
        return client.jijijijijijijilil();
    }
}
