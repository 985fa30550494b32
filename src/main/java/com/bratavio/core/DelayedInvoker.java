/*
 * A Task that, when run, schedules scheduler.dispatch(request, callback) through postDelayed on
 * jjiillljjliiiiiji.ijijijljiijijliil, so run returns at once and the dispatch happens 10000 ms
 * later.
 */
package com.bratavio.core;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;

final class DelayedInvoker implements Task {
   private final JsEngineHolder scheduler;
   private final ConnectionState request;
   private final JsValue callback;

   @Override
   public final void run() {
      // The fields are copied into locals, and the lambda captures those locals.
      JsEngineHolder scheduler = this.scheduler;
      ConnectionState request = this.request;
      JsValue callback = this.callback;
      jjiillljjliiiiiji.ijijijljiijijliil.postDelayed(() -> {
         scheduler.dispatch(request, callback);
      }, (long)10000);
   }

   DelayedInvoker(JsEngineHolder scheduler, ConnectionState request, JsValue callback) {
      this.scheduler = scheduler;
      this.request = request;
      this.callback = callback;
   }

}
