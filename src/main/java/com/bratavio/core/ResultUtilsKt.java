package com.bratavio.core;

import kotlin.Result;

public final class ResultUtilsKt {
	/**
	 * Converts a result into a completion state: a failure becomes a {@link FailureState},
	 * a success is wrapped together with the cancellation handler when one is given.
	 */
	public static final <T> Object toCompletionState(Object receiver, SingleArgFunction<? super Throwable, UnitValue> onCancellation) {
		Throwable exception = Result.iillliljiijijljji(receiver);
		if (exception == null) {
			// Without a handler the success value itself becomes the state, unwrapped.
			return onCancellation != null ? new ValueWithCancellation(receiver, onCancellation) : receiver;
		}
		return new FailureState(exception, false, 2, null);
	}

	/**
	 * Converts a completion state back into a result; a {@link FailureState} becomes a failed result.
	 */
	public static final <T> Object recoverResult(Object receiver, Continuation2<? super T> uCont) {
		Throwable exception;
		// Only a FailureState turns into a failed result. Any other object, including a
		// ValueWithCancellation, is wrapped as a success unchanged.
		if (receiver instanceof FailureState) {
			Result.Companion companion = Result.Companion;
			exception = ((FailureState) receiver).cause;
			receiver = Result.ijijijljiijijliil(ResultFailures.createFailure(exception));
		} else {
			receiver = Result.ijijijljiijijliil(receiver);
		}
		return receiver;
	}

	/**
	 * Gives the same mapping as toCompletionState with no cancellation handler.
	 */
	public static final <T> Object toFailureState(Object receiver, CancellableCallback<?> uCont) {
		Throwable exception = Result.iillliljiijijljji(receiver);
		return (Object) ((exception != null) ? new FailureState(exception, false, 2, null) : receiver);
	}

	// Bit 0 of the mask set means the caller left onCancellation at its default (null).
	public static Object toCompletionState$default(Object receiver, SingleArgFunction onCancellation, int mask, Object marker) {
		return toCompletionState(receiver, (mask & 1) != 0 ? null : onCancellation);
	}
}
