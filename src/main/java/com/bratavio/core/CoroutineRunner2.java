/*
 * Runs a coroutine whose body is a two-argument block. The constructor builds a stored job from
 * the block once, passing this runner in, and onStart resumes that job.
 */
package com.bratavio.core;
import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

final class CoroutineRunner2<T> extends AbstractCoroutine<T> {

    private final Continuation2<Unit> job;

    public CoroutineRunner2(CoroutineContext context, TwoArgFunction<? super CoroutineContextProvider, ? super Continuation2<? super T>, ? extends Object> block) {
        super(context, false);
        this.job = kotlin.coroutines.intrinsics.ijijijljiijijliil.jiijijliillliliil(block, this, this);
    }

    @Override
    protected void onStart() {
        // Starting resumes the stored job, passing this runner.
        CoroutineUtilsKt.resumeCoroutine(this.job, this);
    }
}
