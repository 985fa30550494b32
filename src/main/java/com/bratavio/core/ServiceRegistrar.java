/*
 * Fluent registry: register binds a handler to a type and returns the registrar for chaining.
 */
package com.bratavio.core;

public interface ServiceRegistrar<T extends ServiceRegistrar<T>> {

   <U> T register(Class<U> type, ThrowingBiConsumer<? super U> handler);
}
