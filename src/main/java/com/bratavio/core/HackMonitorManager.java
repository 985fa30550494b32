/*
 * Sends a registration request for an email address, then polls for the response on a background
 * handler with a bounded retry schedule. sendRequestForDataBreach stores mailId, sets
 * requestInProgress, sends the request and, if it was sent, posts retryTask after 10 seconds; init
 * also posts it when a stored response exists. Each run of makeResponseTask makes one response
 * call and uses retryCount to choose the next delay. Call init, or all three setters, before
 * either entry point, because the getters throw while their fields are null.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class HackMonitorManager {
   public ResponseCallback eventHandler;
   public HackMonitorConfig hmConfig;
   public Context context;
   /**
    * Address from the last accepted sendRequestForDataBreach call, reused by every response poll.
    */
   private String mailId;
   /**
    * Retry stage: 1 while the first poll is pending, 2 while the poll after the first delay is
    * pending, and 0 for the last poll or when idle.
    */
   private int retryCount;
   /**
    * True from a sent request until the response succeeds, the request fails, or the last poll
    * starts, and it blocks new requests while set.
    */
   private boolean requestInProgress;
   /**
    * Kept as one instance so that the object posted by scheduleNextTry and makeResponseRequest is
    * the same one cancelRetry passes to removeCallbacks.
    */
   private final Runnable retryTask = () -> {
      makeResponseTask(this);
   };

   private final void scheduleNextTry(long delayMillis) {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager scheduleNextTry");
      }

      BackgroundHandler.getInstance().postDelayed(this.retryTask, delayMillis);
   }

   private static final void makeResponseTask(HackMonitorManager this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager _makeResponseReq task");
      }

      // Zero here means this run is the final poll, so new requests are allowed again even if this
      // poll fails.
      if (this$0.retryCount == 0) {
         this$0.requestInProgress = false;
      }

      // mailId is set only by sendRequestForDataBreach, so a poll scheduled by init alone
      // returns here without sending.
      if (this$0.mailId == null) {
         return;
      }

      HmCommunicationManager manager = HmCommunicationManager.INSTANCE;
      Context context = this$0.getContext();
      ResponseCallback eventHandler = this$0.getEventHandler();
      String mailId = this$0.mailId;
      Intrinsics.checkNotNull(mailId);
      HackMonitorConfig config = this$0.getHmConfig();
      // Trace with every call failing: the poll at 10 s sees count 1, schedules the next one after
      // the first delay and sets count 2; that poll schedules one after the second delay and
      // resets to 0; the third poll, at count 0, schedules nothing more.
      if (!manager.sendRegistrationResponse(context, eventHandler, mailId, config)) {
         // first failure retries after the first delay, second failure after the second delay
         int count = this$0.retryCount;
         if (count == 1) {
            long firstDelay = this$0.getHmConfig().getFirstRetryDelay();
            this$0.scheduleNextTry(firstDelay);
            this$0.retryCount++;
         } else if (count == 2) {
            long secondDelay = this$0.getHmConfig().getSecondRetryDelay();
            this$0.scheduleNextTry(secondDelay);
            this$0.retryCount = 0;
         }
      } else {
         // Success clears all state and drops any poll still queued for retryTask.
         this$0.requestInProgress = false;
         this$0.retryCount = 0;
         this$0.cancelRetry();
      }
   }

   private final void makeResponseRequest() {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager makeResponseRequest");
      }

      // The first poll always waits a fixed 10 seconds; only later polls use the configured
      // delays.
      BackgroundHandler.getInstance().postDelayed(this.retryTask, 10000L);
   }

   public final void init(Context context, ResponseCallback hackMonitorEvent, HackMonitorConfig hackMonitorConfig) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(hackMonitorConfig, "hackMonitorConfig");
      // A null handler is only logged here; checkNotNull below then throws, after context has
      // already been stored.
      if (hackMonitorEvent == null && Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager : init() Values are null ");
      }

      this.setContext(context);
      Intrinsics.checkNotNull(hackMonitorEvent);
      this.setEventHandler(hackMonitorEvent);
      this.setHmConfig(hackMonitorConfig);
      // Resets the retry stage so that a stored response starts again from the first poll.
      this.retryCount = 0;
      CharSequence storedResponse = HmCommunicationManager.INSTANCE.getStoredResponseCom(context);
      // Only a non-empty stored response schedules a poll, and it does so at stage 1.
      if (storedResponse != null && storedResponse.length() > 0) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager : init() ReSchedule response com ");
         }

         this.retryCount++;
         this.makeResponseRequest();
      }

      if (Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager : init() Successful ");
      }

   }

   public final void sendRequestForDataBreach(String mailId) {
      Intrinsics.checkNotNullParameter(mailId, "mailId");
      // Calls made while a request or its polls are pending are dropped, not queued.
      if (requestInProgress) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager : sendRequestForDataBreach() Is In Progress ");
         }
         return;
      }
      if (StringUtils3.isEmpty(mailId)) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager : sendRequestForDataBreach() MailId is null ");
         }
         return;
      }

      if (Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager : sendRequestForDataBreach ");
      }

      // Stored before sending so that the later polls reuse the same address.
      this.mailId = mailId;
      this.requestInProgress = true;
      HmCommunicationManager manager = HmCommunicationManager.INSTANCE;
      Context context = this.getContext();
      ResponseCallback eventHandler = this.getEventHandler();
      HackMonitorConfig config = this.getHmConfig();
      boolean sent = manager.sendRegistrationRequest(context, eventHandler, mailId, config);
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("HackMonitorSdk", 1, "HackMonitorManager sendRequestForDataBreach response " + sent);
      }

      // Only a sent request starts polling; a failed one just unblocks new requests.
      if (sent) {
         this.retryCount++;
         this.makeResponseRequest();
      } else {
         this.requestInProgress = false;
      }

   }

   public final void setHmConfig(HackMonitorConfig hmConfig) {
      Intrinsics.checkNotNullParameter(hmConfig, "<set-?>");
      this.hmConfig = hmConfig;
   }

   public final void setContext(Context context) {
      Intrinsics.checkNotNullParameter(context, "<set-?>");
      this.context = context;
   }

   public final void setEventHandler(ResponseCallback eventHandler) {
      Intrinsics.checkNotNullParameter(eventHandler, "<set-?>");
      this.eventHandler = eventHandler;
   }

   private final void cancelRetry() {
      BackgroundHandler.getInstance().removeCallbacks(this.retryTask);
   }

   public final HackMonitorConfig getHmConfig() {
      // Throws until init or setHmConfig has supplied a config.
      HackMonitorConfig config = this.hmConfig;
      if (config == null) {
         Intrinsics.throwUninitializedPropertyAccessException("hmConfig");
         config = null;
      }

      return config;
   }

   public final Context getContext() {
      // Throws until init or setContext has supplied a context.
      Context currentContext = this.context;
      if (currentContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         currentContext = null;
      }

      return currentContext;
   }

   public final ResponseCallback getEventHandler() {
      // Throws until init or setEventHandler has supplied a handler.
      ResponseCallback handler = this.eventHandler;
      if (handler == null) {
         Intrinsics.throwUninitializedPropertyAccessException("eventHandler");
         handler = null;
      }

      return handler;
   }
}
