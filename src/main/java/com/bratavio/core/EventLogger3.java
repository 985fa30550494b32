/*
 * Serializes event maps and passes each to Logger4, also queuing it on the executor when this
 * instance is sampled.
 */
package com.bratavio.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventLogger3 {

   private final MapSerializer serializer;
   protected final Map<String, String> parameters;
   protected final Executor executor;
   protected final EventUploader uploader;
   protected final boolean sampled;
   protected final String sessionId;

   /**
    * Sampling is decided once here, so every event from one logger is either queued or not.
    */
   protected EventLogger3(Executor executor, EventUploader uploader, MapSerializer serializer) {
      this.sessionId = LogFlags.SESSION_ID.get();
      this.parameters = new HashMap();
      this.executor = executor;
      this.uploader = uploader;
      Flag2<Boolean> flag = AdsFlags.SAMPLING_OVERRIDE_ENABLED;
      // When the override flag is on, its value decides sampling outright and the sample rate is
      // ignored.
      if (AdsComponents.flagReader().read(flag)) {
         flag = AdsFlags.SAMPLING_OVERRIDE_VALUE;
         this.sampled = (AdsComponents.flagReader().read(flag));
      } else {
         // nextFloat returns a value in [0, 1), so a rate of 0.25 samples about one logger in
         // four, and a rate of 1.0 samples every logger.
         Double sampleRate = LogFlags.SAMPLE_RATE.get();
         this.sampled = (AppGlobals.getRandom().nextFloat()
               <= sampleRate.doubleValue());
      }

      this.serializer = serializer;
   }

   public final void logEvent(Map<String, String> map) {
      String logMessage = this.serialize(map);
      // Hand the event to the executor only when sampled.
      if (this.sampled) {
         this.executor.execute(new PendingCallRunnable(this, logMessage));
      }
      // Always pass the event to the logger.
      Logger4.log(logMessage);
   }

   protected final String serialize(Map<String, String> map) {
      return this.serializer.serialize(map);
   }

}
