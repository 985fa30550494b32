/*
 * Factory whose get returns the shared immutable empty set from Collections, after a not-null
 * check.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements Factory {
    private final ValueSource valueSource;

    public EmptySetProvider(ValueSource valueSource) {
        this.valueSource = valueSource;
    }

    @Override
    public final Object get() {
        Set<Object> ret = Collections.emptySet();
        // The empty set is never null, so this check always passes; callers cannot add to the
        // returned set.
        Preconditions2.checkNotNullProvides(ret);
        return ret;
    }
}
