/*
 * Builds an AdSignals snapshot off the caller's thread. get() hands a callable to the injected
 * ListeningExecutor and returns its ResultFuture at once. The callable reads package-manager,
 * platform, application and DynamiteModule values from the stored Context and SdkVersionParcel.
 * Nothing is cached, so every get() call queues a fresh collection.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;
import com.google.android.gms.dynamite.DynamiteModule;

public final class AdSignalsProvider implements Provider2<AdSignals> {
    private final ListeningExecutor lightweightExecutor;
    private final Context context;
    private final SdkVersionParcel versionInfo;

    @Override
    public final ResultFuture<AdSignals> get() {
        return this.lightweightExecutor.submitCallable(() -> {
            PackageManagers from = PackageManagers.from(context);
            boolean isEnabled = from.isEnabled();
            AppContext.ensureInitialized();
            boolean contextCheck = jjiillljjliiiiiji.jjliiiijiijjjjiil(context);
            String str = versionInfo.versionName;
            AppContext.ensureReady();
            boolean isSystemUid = PlatformCompat.isSystemUid();
            AppContext.ensureInitialized();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // A null ApplicationInfo is reported as targetSdk 0 instead of being dereferenced.
            int targetSdk = applicationInfo == null ? 0 : applicationInfo.targetSdkVersion;
            // Both DynamiteModule calls query the same module name, and their results go, in this
            // order, into the sixth and seventh AdSignals arguments.
            int remoteVersion = DynamiteModule.iillliljiijijljji(context, "com.google.android.gms.ads.dynamite");
            int localVersion = DynamiteModule.ijijijljiijijliil(context, "com.google.android.gms.ads.dynamite");
            return new AdSignals(isEnabled, contextCheck, str, isSystemUid, targetSdk, remoteVersion, localVersion);
        });
    }

    public AdSignalsProvider(ListeningExecutor listeningExecutor, Context context, SdkVersionParcel sdkVersionParcel) {
        lightweightExecutor = listeningExecutor;
        this.context = context;
        versionInfo = sdkVersionParcel;
    }
}
