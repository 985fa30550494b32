package com.bratavio.core;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine whose block is created in the constructor and resumed when the job starts.
 */
final class LaunchCoroutine extends ExceptionHandlingJob {

	private final Continuation<Unit> continuation;

	public LaunchCoroutine(CoroutineContext context, TwoArgFunction<? super CoroutineContextProvider, ? super Continuation<? super Unit>, ? extends Object> f) {
		super(context, false);
		// The coroutine is created but not started. Its block first runs when onStartJob resumes
		// it.
		continuation = kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(f, this, this);

	}

	@Override
	protected void onStartJob() {
		CoroutineUtilsKt.resumeCoroutine(continuation, this);
	}

}
