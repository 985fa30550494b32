/*
 * Value source whose get always returns Collections.emptySet(), passed through
 * Preconditions5.checkNotNullProvides first.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class EmptySetFactory2 implements ValueSource2 {
    private final ValueSource provider;

    public EmptySetFactory2(ValueSource provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The set from Collections.emptySet is immutable, so callers cannot add to it.
        Set set = Collections.emptySet();
        Preconditions5.checkNotNullProvides(set);
        return set;
    }
}
