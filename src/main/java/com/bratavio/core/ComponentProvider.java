/*
 * Lookup contract returning an instance, a set, or a provider of either, keyed by the requested
 * class.
 */
package com.bratavio.core;

import java.util.Set;

public interface ComponentProvider {

    <T> T get3(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> InstanceProvider<T> providerOf(Class<T> type);

    <T> InstanceProvider<Set<T>> setProviderOf(Class<T> type);
}
