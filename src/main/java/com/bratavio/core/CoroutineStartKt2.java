/*
 * Starts a suspending block with a completion continuation. Each method first rejects null
 * arguments. It then passes the block, plus the receiver in the second method, together with the
 * completion through two helper calls to get a continuation. Finally it resumes that continuation
 * once with a successful Unit result, which starts the block running.
 */
package com.bratavio.core;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

public final class CoroutineStartKt2 {
   public static final <T> void startCoroutine(Function1<? super Continuation2<? super T>, ? extends Object> block, Continuation2<? super T> completion) {
      Intrinsics.checkNotNullParameter(block, "<this>");
      Intrinsics.checkNotNullParameter(completion, "completion");
      // The inner call combines block and completion, and the outer call turns the result into the
      // continuation resumed below.
      Continuation2 continuation = kotlin.coroutines.intrinsics.ijijijljiijijliil.iillliljiijijljji(kotlin.coroutines.intrinsics.ijijijljiijijliil.ijijijljiijijliil(block, completion));
      Result.ijijijljiijijliil resultCompanion = Result.ijijijljiijijliil;
      // Resuming with Unit supplies only the starting value; the block's own result goes to
      // completion.
      continuation.resumeWith(Result.ijijijljiijijliil(Unit.INSTANCE));
   }

   /**
    * Works like startCoroutine, except the block also receives receiver as its first argument.
    */
   public static final <R, T> void startCoroutineWithReceiver(TwoArgFunction<? super R, ? super Continuation2<? super T>, ? extends Object> block, R receiver, Continuation2<? super T> completion) {
      Intrinsics.checkNotNullParameter(block, "<this>");
      Intrinsics.checkNotNullParameter(completion, "completion");
      Continuation2 continuation = kotlin.coroutines.intrinsics.ijijijljiijijliil.iillliljiijijljji(kotlin.coroutines.intrinsics.ijijijljiijijliil.jiijijliillliliil(block, receiver, completion));
      Result.ijijijljiijijliil resultCompanion = Result.ijijijljiijijliil;
      continuation.resumeWith(Result.ijijijljiijijliil(Unit.INSTANCE));
   }
}
