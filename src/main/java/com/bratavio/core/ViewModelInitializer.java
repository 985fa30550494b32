package com.bratavio.core;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

/**
 * Pairs a {@link ViewModel} class with the function that creates it.
 *
 * @param <T> the type created by {@link #getInitializer}.
 */
public final class ViewModelInitializer <T extends ViewModel> {
    /**
     * The class of the view model created by {@link #getInitializer}.
     */
    private final Class<T> clazz;
    private final Function1<AttributeMap, T> initializer;

    public final Class<T> getClazz() {
        return clazz;
    }

    public final Function1<AttributeMap, T> getInitializer() {
        return initializer;
    }

    public ViewModelInitializer(Class<T> clazz, Function1<? super AttributeMap, ? extends T> initializer) {
        super();
        // Both arguments are checked for null before any field is assigned.
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        this.clazz = clazz;
        // The double cast narrows the wildcard function type. It is unchecked, but any result the
        // function returns is still a T.
        this.initializer = (Function1<AttributeMap, T>) (Function1) initializer;
    }
}
