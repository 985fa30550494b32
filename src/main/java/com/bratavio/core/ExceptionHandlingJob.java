/*
 * A Unit coroutine that passes any exception its job fails with, along with its context, to
 * CoroutineExceptionHelper and reports it as handled.
 */
package com.bratavio.core;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

class ExceptionHandlingJob extends BaseCoroutine<Unit> {

    public ExceptionHandlingJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable cause) {
        CoroutineExceptionHelper.handleCoroutineException(getContext(), cause);
        return true;
    }

}
