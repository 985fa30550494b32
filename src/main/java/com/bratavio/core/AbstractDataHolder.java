/*
 * Abstract base type with no members of its own that implements CoroutineContextProvider.
 */
package com.bratavio.core;

public abstract class AbstractDataHolder implements CoroutineContextProvider {
}
