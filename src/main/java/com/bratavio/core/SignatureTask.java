/*
 * Calls a static method reflectively with the application Context and reports the string it
 * returns, Base64-encoded. Results are stored per package name in a static SignatureCache shared
 * by all instances, so later tasks for the same package can reuse the first result instead of
 * invoking the method again.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.d0;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

public final class SignatureTask extends MethodInvokeTask {
   private static final SignatureCache<String> sPackageCache;
   private final Context context;

   static {
      sPackageCache = new SignatureCache<>();
   }

   public SignatureTask(
         TaskContext context,
         String className,
         String methodName,
         d0 logContainer,
         int threadId,
         int executionType,
         Context applicationContext
   ) {
      // The superclass receives two fixed string arguments, the log container, the thread id and
      // the constant 29. applicationContext is kept for the reflective call.
      super(
            context,
            "V7RbzNcQH9mmO13CLejXnEeLBww1fCswCmEYgCbR7fg0aaDM8vr+ky2aLbvCnh+x",
            "DtfbH9Wfu3mjs65hNYuog0nW6dBYb/642xmI9hs2Qf0=",
            logContainer,
            threadId,
            29
      );
      this.context = applicationContext;
   }

   @Override
   protected final void invokeTarget() throws IllegalAccessException, InvocationTargetException {
      this.reporter.A("E");
      // The result is computed once per package name and cached.
      AtomicReference<String> reference = sPackageCache.getReference(this.context.getPackageName());
      // Double-checked locking: the outer check skips the lock once a value is cached. The inner
      // check stops two threads that both saw null from invoking the method twice.
      if (reference.get() == null) {
         synchronized (reference) {
            if (reference.get() == null) {
               Method target = this.method;
               // The null receiver means the target must be a static method that takes a Context.
               // A result that is not a String makes the cast throw ClassCastException.
               Object result = target.invoke(null, this.context);
               reference.set((String)result);
            }
         }
      }

      // If the invoked method returned null, value is null and getBytes throws
      // NullPointerException. getBytes uses the platform default charset.
      String value = reference.get();
      // Locking on the reporter keeps this call from interleaving with other code that
      // synchronizes on the same reporter object.
      synchronized (this.reporter) {
         this.reporter.A(Base64Encoder2.encode(value.getBytes(), true));
      }
   }
}
