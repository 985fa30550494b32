package com.bratavio.core;

import java.io.IOException;

/**
 * An operation that accepts two arguments, returns no result
 * and may throw an {@link IOException}.
 * */
public interface ThrowingBiConsumer<T> {
    /**
     * Callers must handle or pass on the checked IOException this may throw.
     */
    void accept(Object t, Object u) throws IOException;
}
