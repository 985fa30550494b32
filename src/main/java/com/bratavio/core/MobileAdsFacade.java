package com.bratavio.core;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.jjliiiijiijjjjiil;

public class MobileAdsFacade {
    @RecentlyNonNull
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /**
     * Same call as the listener overload, with null passed for the listener.
     */
    public static void initialize(@RecentlyNonNull Context context) {
        jjliiiijiijjjjiil.ijijijljiijijliil().jiijijliillliliil(context, null, null);
    }

    public static void setAppMuted(boolean z) {
        jjliiiijiijjjjiil.ijijijljiijijliil().jjiiijliillliliil(z);
    }

    public static void initialize(@RecentlyNonNull Context context, @RecentlyNonNull InitializationListener listener) {
        jjliiiijiijjjjiil.ijijijljiijijliil().jiijijliillliliil(context, null, listener);
    }

    public static void setAppVolume(float f) {
        jjliiiijiijjjjiil.ijijijljiijijliil().iillliljiijijljji(f);
    }
}
