/*
 * Fluent holder for a callback and a context, where each setter returns this same builder.
 */
package com.bratavio.core;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ContextBuilder2 {
   Context appContext;
   BuilderCallback callback;
   WeakReference<Context> contextRef;

   public final ContextBuilder2 setCallback(BuilderCallback callback) {
      this.callback = callback;
      return this;
   }

   /**
    * Holds the given context weakly but its application context strongly, and falls back to the
    * given context when there is no application context.
    */
   public final ContextBuilder2 setContext(Context context) {
      this.contextRef = new WeakReference<>(context);
      if (context.getApplicationContext() != null) {
         context = context.getApplicationContext();
      }

      this.appContext = context;
      return this;
   }
}
