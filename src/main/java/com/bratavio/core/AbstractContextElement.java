/*
 * Base coroutine context element that keeps one fixed key and hands fold, get, minusKey and plus
 * to the Kotlin default element implementations. A subclass only has to pass its key to the
 * constructor. getKey returns that key, and the default get and minusKey compare against it.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return CoroutineContext.Element.DefaultImpls.fold(this, r, function2);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public AbstractContextElement(CoroutineContext.Key<?> key) {
        // A null key is rejected here, before the element can be added to a context.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }
}
