/*
 * Handles an httpTrack message for an ad container by taking the URL from the "u" entry. It either
 * dispatches that URL directly or wraps it in a LogEvent for the event sink.
 */
package com.bratavio.core;

import java.util.Map;

final class HttpTrackListener implements ActionListener {
   private final AsyncDispatcher dispatcher;
   private final com.google.android.gms.internal.ads.o2 eventSink;

   @Override
   public final void onAction(Object obj, Map map) {
      AsyncDispatcher urlDispatcher = this.dispatcher;
      com.google.android.gms.internal.ads.o2 sink = this.eventSink;
      AdContainer container = (AdContainer) obj;
      String url = (String) map.get("u");
      if (url == null) {
         Logger3.warn("URL missing from httpTrack GMSG.");
         return;
      }
      // With useEventLog off, the URL goes straight to the dispatcher. Otherwise the session id
      // from the container's result is sent with the URL, which requires the container to also be
      // a ResultSupplier3.
      if (!container.getConfig().useEventLog) {
         urlDispatcher.dispatch(url);
         return;
      }
      sink.liijijiljljljilij(new LogEvent(AppController.getInstance().getContext(),
              ((ResultSupplier3) container).getResult().sessionId, url, 2));
   }

   HttpTrackListener(AsyncDispatcher dispatcher, com.google.android.gms.internal.ads.o2 eventSink) {
      this.dispatcher = dispatcher;
      this.eventSink = eventSink;
   }
}
