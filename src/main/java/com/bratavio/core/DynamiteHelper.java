/*
 * Loads the ads DynamiteModule and then either instantiates a named remote creator, converting its
 * binder with the supplied function, or returns the module's context. Failures during loading,
 * instantiation or conversion are rethrown wrapped in zzbbn.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zzbbn;

public final class DynamiteHelper {
    private static DynamiteModule loadDynamiteModule(Context context) throws zzbbn {
        try {
            return DynamiteModule.load(
                    context,
                    DynamiteModule.ijijijljiijijliil_11,
                    "com.google.android.gms.ads.dynamite");
        } catch (Exception e) {
            throw new zzbbn(e);
        }
    }

    public static <T> T getRemoteCreator(Context context, String creatorClassName, BinderFunction<IBinder, T> caster) throws zzbbn {
        try {
            return caster.apply(loadDynamiteModule(context).instantiate(creatorClassName));
        } catch (Exception e) {
            throw new zzbbn(e);
        }
    }

    public static Context getRemoteContext(Context context) throws zzbbn {
        // Only loading is wrapped here; getModuleContext is called outside any try block.
        return loadDynamiteModule(context).getModuleContext();
    }
}
