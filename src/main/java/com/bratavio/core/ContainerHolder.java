/*
 * Immutable wrapper around one zzafl instance, set at construction and readable only from inside
 * this package.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzafl;

public final class ContainerHolder {
    private final zzafl container;

    public ContainerHolder(zzafl container) {
        this.container = container;
    }

    final zzafl getContainer() {
        return this.container;
    }
}
