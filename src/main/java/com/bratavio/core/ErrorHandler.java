/*
 * Kotlin function taking a Throwable, with an abstract onError for subclasses to implement.
 */
package com.bratavio.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorHandler implements Function1<Throwable, Unit> {
    public abstract void onError(Throwable throwable);
}
