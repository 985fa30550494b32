package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

/**
 * Singleton function that ignores its input and returns {@code y7.ijijijljiijijliil(null)}.
 */
final class InputStreamConverter implements RemoteFunction {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    static final RemoteFunction INSTANCE = new InputStreamConverter();

    private InputStreamConverter() {
    }

    @Override
    public final AdsFuture apply(Object input) {
        // The input is ignored, and every call makes the same call with null.
        return y7.ijijijljiijijliil(null);
    }
}
