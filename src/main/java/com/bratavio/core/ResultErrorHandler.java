/*
 * Declares a refreshable that exposes a result job and a boolean-returning error handler.
 */
package com.bratavio.core;

public interface ResultErrorHandler extends Refreshable2 {
    CoroutineJob getResult();

    boolean handleError(Throwable throwable);
}
