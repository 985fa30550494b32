/*
 * ValueSource2 whose get returns the immutable empty set from Collections.emptySet. It passes that
 * set through Preconditions5.checkNotNullProvides before returning it.
 */
package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider2 implements ValueSource2 {
    private final ValueSource source;

    @Override // com.bratavio.core.ValueSource2
    public final Object get() {
        Set set = Collections.emptySet();
        Preconditions5.checkNotNullProvides(set);
        return set;
    }

    public EmptySetProvider2(ValueSource valueSource) {
        this.source = valueSource;
    }
}
