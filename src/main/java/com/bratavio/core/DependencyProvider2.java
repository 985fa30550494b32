/*
 * Obtains objects through a caller-supplied factory whose create method builds each instance.
 */
package com.bratavio.core;

public interface DependencyProvider2 {

    interface Factory<T> {
        T create();
    }

    <T> T provide(Factory<T> factory);
}
