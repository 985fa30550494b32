package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;

class HandlerUtils {
   // Falls back to the main looper when the calling thread has none.
   static Handler createHandler() {
      // new Handler() throws on a thread without a looper, which is why the check comes first.
      return Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
   }
}
