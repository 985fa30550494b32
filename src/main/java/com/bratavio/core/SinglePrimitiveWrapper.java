package com.bratavio.core;

import java.util.Collections;
import java.util.Set;

/**
 * Container that holds a single {@link KeyHandler} and exposes it through
 * the {@link KeyHandlerContainer} interface.
 */
final class SinglePrimitiveWrapper implements KeyHandlerContainer {

    /**
     * The handler being wrapped.
     */
    final KeyHandler wrapped;

    /**
     * Returns the wrapped handler if it serves the requested primitive class.
     *
     * @param primitiveClazz the class of the primitive to retrieve
     * @return the wrapped handler
     * @throws InternalError if the requested class does not match the wrapped handler's primitive class
     */
    @Override
    public <P> KeyHandler<P> getPrimitive(Class<P> primitiveClazz) {
        Class<?> wrappedPrimitiveClass = wrapped.getPrimitiveClass();
        if (!wrappedPrimitiveClass.equals(primitiveClazz)) {
            // Callers must check getSupportedPrimitives first. A mismatched class is treated as a
            // programming error, so an unchecked InternalError is thrown.
            throw new InternalError(
                    "This should never be called, as we always first check supportedPrimitives.");
        }
        // wrapped has a raw type, so this cast is unchecked. The class comparison above keeps it
        // correct.
        return wrapped;
    }

    /**
     * Returns a singleton set containing only the wrapped handler's primitive class.
     */
    @Override
    public Set<Class<?>> getSupportedPrimitives() {
        // The set holds exactly one class, the only one getPrimitive accepts.
        return Collections.<Class<?>>singleton(wrapped.getPrimitiveClass());
    }

    @Override
    public KeyHandler<?> getKeyManager() {
        return wrapped;
    }

    /**
     * Returns the class of the wrapped handler.
     */
    @Override
    public Class<?> getWrapperClass() {
        return wrapped.getClass();
    }

    /**
     * Always null for a single wrapped handler.
     */
    @Override
    public Class<?> getKeyClass() {
        return null;
    }

    /**
     * wrapped is not null-checked. A null handler fails on the first call to getPrimitive,
     * getSupportedPrimitives or getWrapperClass.
     */
    SinglePrimitiveWrapper(KeyHandler wrapped) {
        this.wrapped = wrapped;
    }
}
