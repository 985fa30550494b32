/*
 * Wraps a ResultCallback2 so that calls made on any thread are sent as messages to the main looper
 * and passed on to the wrapped listener there, in the order they were sent. Equality and hash code
 * both come from the wrapped listener, so a wrapper compares equal to another wrapper of the same
 * listener, or to that listener itself.
 */
package com.bratavio.sdk.antivirus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bratavio.core.ResultCallback2;
import com.bratavio.core.UpdateResult;

/**
 * Forwards callbacks to the wrapped listener on the main thread.
 */
final class MainThreadListener extends Handler implements ResultCallback2 {
   private ResultCallback2 listener;

   public MainThreadListener(ResultCallback2 listener) {
      // Binding to the main looper is what moves delivery onto the UI thread, whichever thread
      // calls the callback methods.
      super(Looper.getMainLooper());
      this.listener = listener;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof MainThreadListener) {
         MainThreadListener other = (MainThreadListener)obj;
         return this.listener.equals(other.listener);
      } else {
         // A bare ResultCallback2 is compared with the wrapped listener, so the listener itself
         // equals its wrapper.
         return obj instanceof ResultCallback2 ? this.listener.equals(obj) : super.equals(obj);
      }
   }

   @Override
   public void handleMessage(Message msg) {
      // Codes: 1 cancel, 2 status with the value in arg1, 3 result in obj; any other code is
      // ignored.
      switch(msg.what) {
         case 1:
            this.listener.onCancel();
            break;
         case 2:
            this.listener.onStatus(msg.arg1);
            break;
         case 3:
            // The result sent by onResult as Object is cast here, so it must be an UpdateResult.
            this.listener.onResult((UpdateResult)msg.obj);
      }

   }

   @Override
   public int hashCode() {
      return this.listener.hashCode();
   }

   @Override
   public void onResult(Object result) {
      this.sendMessage(this.obtainMessage(3, result));
   }

   @Override
   public void onCancel() {
      this.sendMessage(this.obtainMessage(1));
   }

   @Override
   public void onStatus(int type) {
      this.sendMessage(this.obtainMessage(2, type, 0));
   }
}
