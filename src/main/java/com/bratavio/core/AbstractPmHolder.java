/*
 * Abstract base that fixes the load-callback result type to LoadedAd for its subclasses.
 */
package com.bratavio.core;

public abstract class AbstractPmHolder extends AdLoadCallback2<LoadedAd> {}
