/*
 * Pairs a name with a Bundle, both fixed at construction; only the name has a getter.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class NamedBundle {
    private final String name;
    private final Bundle bundle;

    public NamedBundle(String name, Bundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }

    public final String getName() {
        return this.name;
    }
}
