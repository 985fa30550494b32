/*
 * Provider2 whose load builds a ResultFuture of PackageNameSignal from the stored package name
 * using the y7 helpers. Both the mapping step and the Throwable fallback run on the supplied
 * executor.
 */
package com.bratavio.core;

import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.y7;

import java.util.concurrent.Executor;

public final class PackageInfoSignalSource implements Provider2<PackageNameSignal> {
    private final AdIdSource contextProvider;
    /**
     * Runs the PackageNameSignal construction and the fallback step in load.
     */
    private final Executor executor;
    private final PackageInfo packageInfo;
    private final String packageName;

    public PackageInfoSignalSource(AdIdSource contextProvider, Executor executor, String packageName, PackageInfo packageInfo, int i, byte[] bytes) {
        this.contextProvider = contextProvider;
        this.executor = executor;
        this.packageName = packageName;
        this.packageInfo = packageInfo;
    }

    @Override
    public final ResultFuture<PackageNameSignal> load() {
        // Wrap the package name; on any failure fall back to a signal built from the same name
        return y7.ijiijjliiiliijiil(y7.ijijijijjiillljij(y7.ijijijljiijijliil(this.packageName), PackageNameSignal::new,
                this.executor), Throwable.class, e -> y7.ijijijljiijijliil(new PackageNameSignal(this.packageName)),
                this.executor);
    }
}
