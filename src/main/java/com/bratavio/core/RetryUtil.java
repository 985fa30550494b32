package com.bratavio.core;

public final class RetryUtil {
   // Runs the block, then lets the continuation choose the next input; stops on a null input or after maxRetries runs.
   public static final <TInput, TResult, TException extends Throwable> TResult retryWhile(int maxRetries, TInput input, ThrowingFunction<TInput, TResult, TException> block, TaskContinuation<TInput, TResult> continuation) throws TException {
      // Below 1, the block runs once and the continuation is never asked.
      if (maxRetries < 1) {
         return block.apply(input);
      } else {
         TResult result;
         do {
            result = block.apply(input);
            input = continuation.next(input, result);
            if (input == null) {
               return result;
            }
         } while(--maxRetries >= 1);

         return result;
      }
   }
}
