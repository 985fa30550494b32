/*
 * Sends Firebase Analytics events for actions and screens through a lazily created shared
 * instance. Both tracking methods first check isAnalyticsEnabled(), prefix the event name with a
 * tag chosen by feature flags, and put the label under "Action" in a Bundle before logging it. The
 * Firebase handle is fetched in the constructor, and every failure is logged rather than thrown.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsManager {
   private static final String COLLECT_GOOGLE_ANALYTICS = "allow_google_analytics_data";
   private static final String LOG_TAG = "AnalyticsManager: ";
   private static AnalyticsManager instance;
   public static final AnalyticsManager.Companion Companion = new AnalyticsManager.Companion();
   private final String fpPrefix = "FP_";
   private final String hwPrefix = "HW_";
   private FirebaseAnalytics firebaseAnalytics;
   private final String msPrefix = "MS_";
   private final String tsPrefix = "TS_";

   /**
    * Replaces the shared instance; setting null makes the next getInstance() build a new one.
    */
   public static final void setInstance(AnalyticsManager manager) {
      instance = manager;
   }

   /**
    * Returns true only when SupervisionFacade.isRestricted() holds and the
    * "allow_google_analytics_data" preference is true. The preference counts as true when it has
    * never been set.
    */
   private final boolean isAnalyticsEnabled() {
      boolean restricted = SupervisionFacade.isRestricted();
      boolean analyticsDataAllowed = PreferenceManager.getDefaultSharedPreferences(AppController.getAppContext())
              .getBoolean("allow_google_analytics_data", true);
      return restricted && analyticsDataAllowed;
   }

   /**
    * Fetches the Firebase handle once; later calls keep the existing one.
    */
   private final void initFirebase() {
      if (this.firebaseAnalytics == null) {
         this.firebaseAnalytics = FirebaseAnalytics.getInstance(AppController.getAppContext());
      }

   }

   /**
    * An event named "Home" under the FP policy is sent as "FP_Home", with eventLabel as its
    * "Action" parameter.
    */
   public final void trackEvent(String eventCategory, String eventLabel) {
      if (this.isAnalyticsEnabled()) {
         try {
            String screenPrefix = this.getScreenPrefix();
            if (screenPrefix != null) {
               eventCategory = screenPrefix + eventCategory;
            }

            if (Logger2.loggingEnabled) {
               Logger2.logMessage("ANALYTICS", 5, "Event: " + eventCategory);
            }

            Bundle bundle = new Bundle();
            bundle.putString("Action", eventLabel);
            if (Logger2.loggingEnabled) {
               Logger2.logMessage("ANALYTICS", 1, "AnalyticsManager: ScreenEvent: " + eventCategory + " ScreenName: " + eventLabel);
            }

            // This is null when Firebase setup failed in the constructor, and the event is then
            // dropped silently.
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics != null) {
               analytics.logEvent(eventCategory, bundle);
            }
         } catch (Exception e) {
            if (Logger2.loggingEnabled) {
               Logger2.logWithThrowable("ANALYTICS", 5, "Error while sending analytics event: ", e);
            }
         }

      }
   }

   /**
    * Follows the same path as trackEvent, except that a blank screenName skips the call entirely.
    */
   public final void trackScreen(String event, String screenName) {
      if (this.isAnalyticsEnabled()) {
         if (!StringUtils.isBlank(screenName)) {
            try {
               String screenPrefix = this.getScreenPrefix();
               if (screenPrefix != null) {
                  event = screenPrefix + event;
               }

               Bundle bundle = new Bundle();
               bundle.putString("Action", screenName);
               if (Logger2.loggingEnabled) {
                  Logger2.logMessage("ANALYTICS", 1, "AnalyticsManager: ScreenEvent: " + event + " ScreeName: " + screenName);
               }

               FirebaseAnalytics analytics = this.firebaseAnalytics;
               if (analytics != null) {
                  analytics.logEvent(event, bundle);
               }
            } catch (Exception e) {
               if (Logger2.loggingEnabled) {
                  Logger2.logWithThrowable("ANALYTICS", 5, "Error while sending screen view: " + screenName, e);
               }
            }
         }

      }
   }

   /**
    * A setup failure leaves firebaseAnalytics null, which turns both tracking methods into no-ops.
    */
   private AnalyticsManager() {
      try {
         this.initFirebase();
      } catch (Exception e) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANALYTICS", 5, "Error while initiating Analytics");
         }
      }

   }

   /**
    * Picks TS_ when FeatureFlags.isDisabledF() holds, and otherwise FP_ or MS_ depending on
    * isFpPolicy(). It never returns null, so callers always add a prefix.
    */
   private final String getScreenPrefix() {
      String prefix;
      if (FeatureFlags.isDisabledF()) {
         prefix = this.tsPrefix;
      } else {
         prefix = FeatureFlags.isFpPolicy() ? this.fpPrefix : this.msPrefix;
      }

      return prefix;
   }

   public static final AnalyticsManager getInstance() {
      // Kotlin callers reach this method, not Companion.getInstance(), so it creates the instance too.
      if (instance == null) {
         instance = new AnalyticsManager();
      }
      return instance;
   }

   /**
    * Kotlin-style companion holder; its getInstance() ends up returning the same shared instance
    * as the static method.
    */
   public static final class Companion {
      public final AnalyticsManager getInstance() {
         if (AnalyticsManager.getInstance() == null) {
            AnalyticsManager.setInstance(new AnalyticsManager());
         }

         return AnalyticsManager.getInstance();
      }

      private Companion() {
      }
   }
}
