/*
 * A handler attached to a job that, when invoked, reads the job's final state and resumes a
 * waiting continuation. A failed state becomes a failure result built from its cause; any other
 * state is unboxed and delivered as the success value.
 */
package com.bratavio.core;
import kotlin.Unit;

import kotlin.Result;

final class ContinuationResumer<T> extends ParentComponent {
    private final CancellableContinuationImpl<T> continuation;
    public ContinuationResumer(CancellableContinuationImpl<? super T> continuation) {
        // The cast lets the wildcard-typed continuation be stored and resumed as T.
        this.continuation = (CancellableContinuationImpl) continuation;
    }

    @Override public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return Unit.INSTANCE;
    }

    // Resumes the waiting continuation with the job's failure or with its final value.
    @Override public void onCancellation(Throwable th) {
        // The outcome comes from the job's state, not from the throwable argument.
        Object state = getJob().getState();
        if (state instanceof FailedState) {
            CancellableContinuationImpl<T> cancellableContinuationImpl = this.continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuationImpl.resumeWith(Result.constructorImpl(FailureFactory.createFailure(((FailedState) state).cause)));
        } else {
            CancellableContinuationImpl<T> cancellableContinuationImpl2 = this.continuation;
            Result.Companion companion2 = Result.Companion;
            cancellableContinuationImpl2.resumeWith(Result.constructorImpl(JobStateUtils.unboxState(state)));
        }
    }
}
