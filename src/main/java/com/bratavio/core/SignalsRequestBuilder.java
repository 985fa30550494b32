/*
 * Collects signals into a Bundle and combines them with a token future and fixed app details into
 * a ScanResultParcel future. collectSignals dispatches a fresh Bundle through bundleSupplier and
 * wraps the result as a SIGNALS task on executor. buildRequestParcel starts one collection and
 * passes it, together with the token future, to executor.jiijijliillliliil under REQUEST_PARCEL.
 * The callback then reads both values with get() and builds the parcel from them and the stored
 * fields. The stored fields are all final and set only in the constructor, so one builder can
 * serve repeated calls.
 */
package com.bratavio.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.zzduy;

import java.util.List;

public final class SignalsRequestBuilder {
    private final h5 executor;
    private final AsyncEventDispatcher<Bundle> bundleSupplier;
    private final String adUnitId;
    /**
     * get is called twice in buildRequestParcel, once for the step's inputs and once inside the
     * callback. The parcel carries the token from the listed future only if both calls return the
     * same future.
     */
    private final ValueSupplier<ListenableFuture<String>> tokenSupplier;
    private final PackageInfo packageInfo;
    private final List<String> permissionNames;
    private final String packageName;
    private final ApplicationInfo applicationInfo;
    private final SdkVersionParcel signalsProvider;

    public final ListenableFuture<ScanResultParcel> buildRequestParcel() {
        // The local keeps the callback reading the same future that was passed as input, instead
        // of starting a second collection.
        ListenableFuture<Bundle> collected = collectSignals();
        return executor.jiijijliillliliil(zzduy.REQUEST_PARCEL, collected, tokenSupplier.get())
            .ijijijljiijijliil(
                () -> {
                    // Arguments are positional: the collected Bundle comes first, adUnitId is
                    // eighth, and the last two are null.
                    return new ScanResultParcel(
                        collected.get(),
                        signalsProvider,
                        applicationInfo,
                        packageName,
                        permissionNames,
                        packageInfo,
                        tokenSupplier.get().get(),
                        adUnitId,
                        null,
                        null);
                })
            .ijijijijjiillljij();
    }

    public final ListenableFuture<Bundle> collectSignals() {
        return TaskFactory3.createTaskFromCallable(
                bundleSupplier.dispatch(new Bundle()),
                zzduy.SIGNALS,
                executor)
            .ijijijijjiillljij();
    }

    public SignalsRequestBuilder(
            h5 executor,
            SdkVersionParcel signalsProvider,
            ApplicationInfo applicationInfo,
            String packageName,
            List<String> permissionNames,
            PackageInfo packageInfo,
            ValueSupplier<ListenableFuture<String>> tokenSupplier,
            SessionStore2 config,
            String adUnitId,
            AsyncEventDispatcher<Bundle> bundleSupplier) {
        this.executor = executor;
        this.signalsProvider = signalsProvider;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.permissionNames = permissionNames;
        this.packageInfo = packageInfo;
        this.tokenSupplier = tokenSupplier;
        this.adUnitId = adUnitId;
        this.bundleSupplier = bundleSupplier;
    }
}
