/*
 * Wraps an IObjectWrapper in a Runnable. When run, the task passes the wrapper to the
 * WrapperDispatcher singleton's handleObjectWrapper, which can then happen on whatever thread
 * executes it.
 */
package com.bratavio.core;

import com.google.android.gms.dynamic.IObjectWrapper;

final class ObjectWrapperTask implements Runnable {
   private final IObjectWrapper wrapper;

   @Override
   public final void run() {
      WrapperDispatcher.getInstance().handleObjectWrapper(this.wrapper);
   }

   ObjectWrapperTask(IObjectWrapper wrapper) {
      super();
      this.wrapper = wrapper;
   }
}
