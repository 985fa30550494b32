/*
 * Keeps dashboard cards and system notifications for low security and privacy scores, and builds
 * the intents that open the upgrade, splash, main and home screens. Cards are stored as
 * DashboardStatus records through DashboardStatusDbController. The two score methods check the
 * score against a threshold, read the risk setting and look at a 12-hour timestamp in preferences.
 * From these they either show a notification and add a card, or remove both. Every method is
 * static, and the upgrade screen chosen depends on FeatureFlags.isDisabledF.
 */
package com.bratavio.mdrs;
import com.bratavio.core.FeatureFlags;
import com.bratavio.core.AltStringRes;
import com.bratavio.core.AppController;
import com.bratavio.core.CardActionListener;
import com.bratavio.core.DrawableIds6;
import com.bratavio.core.LicenseHelper2;
import com.bratavio.core.Logger2;
import com.bratavio.core.MiscDrawableIds;
import com.bratavio.core.NotificationItem;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.PrivacyScoreNotification;
import com.bratavio.core.StringResources;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.ResourceUtils2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bratavio.platform.mobile.data.DashboardStatus;
import com.bratavio.platform.mobile.database.DashboardStatusDbController;
import com.bratavio.platform.mobile.libservice.LibraryHolder;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.bratavio.platform.mobile.ui.upgradeToPremium.UpgradeActivity;
import com.bratavio.platform.mobile.ui.upgradeToPremium.UpgradeToPremiumActivity;
import com.bratavio.platform.offer.ui.NotificationActivity;

import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

public final class NotificationReceiver {
   /**
    * The single instance, created once in the static initializer at the end of the class.
    */
   public static final NotificationReceiver INSTANCE;
   public static final String PRODUCT_ID = "PriceId";
   public static final String PRODUCT_PRICE = "Price";
   public static final String WIFI_SCAN_SSID = "WIFI_SCAN_SSID";
   public static final String WIFI_SCAN_REASON = "WIFI_SCAN_REASON";

   private NotificationReceiver() {
   }

   // Falls back to card type 6 when bit 0x20 of the mask is set
   public static void addCard$default(String identifier, int iconID, String title, String description, boolean isDismissable, int type, int mask, Object marker) {
      if ((mask & 32) != 0) {
         type = 6;
      }

      // Other mask bits and the marker argument are ignored. With bit 0x20 clear the caller's type
      // passes through, so mask 0 with type 4 stores priority 4, and mask 32 with type 4 stores 6.
      addCard(identifier, iconID, title, description, isDismissable, type);
   }

   public static final Class<SplashScreenActivity> getSplashScreenActivityClass() {
      return SplashScreenActivity.class;
   }

   public static final Class<NotificationActivity> getNotificationActivityClass() {
      return NotificationActivity.class;
   }

   public static final Class<MainActivity> getMainActivityClass() {
      return MainActivity.class;
   }

   /**
    * Deletes the stored card whose identifier matches; the dashboard shows nothing more for it.
    */
   public static final void removeCard(String identifier) {
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      // Same guard as in addCard: while FeatureFlags.isDisabledB is false the ConfigMetaProtect
      // card can be neither added nor removed here.
      if (Intrinsics.areEqual(identifier, "ConfigMetaProtect") && !FeatureFlags.isDisabledB()) {
         return;
      }

      // A failed delete is swallowed. It is logged only when Logger2 logging is on, and the caller
      // never learns of it.
      try {
         DashboardStatusDbController.Companion.deleteDashboardStatusOnIdentifier(identifier);
      } catch (Exception e) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "DashboardUtil: dashboard card deleted = " + e);
         }
      }

   }

   // The form Kotlin callers use without the type: type 6, as addCard$default gives.
   public static final void addCard(String identifier, int iconID, String title, String description, boolean isDismissable) {
      addCard(identifier, iconID, title, description, isDismissable, 6);
   }

   public static final void addCard(String identifier, int iconID, String title, String description, boolean isDismissable, int type) {
      Intrinsics.checkNotNullParameter(identifier, "identifier");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      // When the guard returns, nothing is written and any existing ConfigMetaProtect card stays
      // as it was.
      if (!FeatureFlags.isDisabledB() && Intrinsics.areEqual(identifier, "ConfigMetaProtect")) {
         return;
      }

      // Each call builds a fresh record. Storing it replaces any card with the same identifier,
      // which is unique in the dashboard table.
      DashboardStatus dashboardStatus = new DashboardStatus();
      dashboardStatus.setIdentifier(identifier);
      dashboardStatus.setIcon(iconID);
      dashboardStatus.setTitle(title);
      dashboardStatus.setDescription(description);
      // isDismissable goes into the premium field and type into the priority. In the shown calls
      // that gives priority 4 for the score cards, 3 for the autostart card and 6 by default.
      dashboardStatus.setPremium(isDismissable);
      dashboardStatus.setPriority(type);
      DashboardStatusDbController.Companion.addDashboardStatus(dashboardStatus);

   }

   /**
    * Builds but does not start the upgrade intent; openUpgradeScreen picks the same activity by
    * the same flag and starts it at once.
    */
   public static final Intent getExpiryNotificationIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("NOTIFICATIONS", 1, "DashboardUtil:expiryNotificationIntent()");
      }

      Intent intent;
      // Flag F selects UpgradeActivity; otherwise UpgradeToPremiumActivity is used. Both branches
      // add the same two launch flags, so only the target class differs.
      if (FeatureFlags.isDisabledF()) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "DashboardUtil:expiryNotificationIntent():GPE");
         }

         intent = new Intent(context, UpgradeActivity.class);
         intent.addFlags(268435456);
         intent.addFlags(536870912);
      } else {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "DashboardUtil:expiryNotificationIntent():FDN");
         }

         intent = new Intent(context, UpgradeToPremiumActivity.class);
         intent.addFlags(268435456);
         intent.addFlags(536870912);
      }

      return intent;
   }

   /**
    * Reads straight from the library held by LibraryHolder. There is no null check or catch here,
    * so any failure there reaches the caller; the same holds for the two account getters below.
    */
   public static final boolean isSubscriptionActive() {
      return LibraryHolder.Companion.getLibrary().getSubscription().isActive();
   }

   public static final String getAccountId() {
      return LibraryHolder.Companion.getLibrary().getAccount().getId();
   }

   public static final String getAccountName() {
      return LibraryHolder.Companion.getLibrary().getAccount().getName();
   }

   /**
    * The flags are SINGLE_TOP, NEW_TASK, CLEAR_TOP and REORDER_TO_FRONT.
    * Request code 0 and the same component mean repeated calls match the same PendingIntent
    * record.
    */
   public static final PendingIntent getSplashPendingIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, SplashScreenActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      PendingIntent pendingIntent;
      // From API 29 the PendingIntent is created with FLAG_IMMUTABLE. Older versions pass no
      // flags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
         Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt…E\n            )\n        }");
      } else {
         pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
         Intrinsics.checkNotNullExpressionValue(pendingIntent, "{\n            PendingInt…0\n            )\n        }");
      }

      return pendingIntent;
   }

   /**
    * Starts the activity at once with the given context. This needs a context able to start
    * activities with these flags.
    */
   public static final void openUpgradeScreen(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent;
      if (FeatureFlags.isDisabledF()) {
         intent = new Intent(context, UpgradeActivity.class);
         intent.addFlags(268435456);
         intent.addFlags(536870912);
         context.startActivity(intent);
      } else {
         intent = new Intent(context, UpgradeToPremiumActivity.class);
         intent.addFlags(268435456);
         intent.addFlags(536870912);
         context.startActivity(intent);
      }

   }

   /**
    * Brings MainActivity forward and then, two seconds later, sends the user to the launcher home
    * screen, so the app ends up in the background.
    */
   public static final void openMainAndGoHome(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, MainActivity.class);
      // CLEAR_TOP on the next line drops any activities above an existing MainActivity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(intent);
      (new Handler(Looper.getMainLooper())).postDelayed(() -> openMainAndGoHome$goToHomeScreen(), 2000L);
   }

   public static final void showSecurityCard(int securityScore) {
      boolean isRisky;
      // If the settings cannot be read, the score counts as not risky, and the else branch removes
      // the notification and card.
      try {
         isRisky = AppController.getInstance().getSettings().isRisky();
      } catch (Exception e) {
         isRisky = false;
      }

      // The threshold is inclusive: a score of 250 with the risk setting on takes this branch, and
      // 251 does not.
      if (securityScore <= 250 && isRisky) {
         // The stored value is the time in milliseconds of the last card shown. The default 0
         // means it was never shown, which passes the check below at once.
         Long currentDatePref = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_SECURITY_CARD_12_HOUR", 0L);
         long newTime = System.currentTimeMillis();
         Intrinsics.checkNotNullExpressionValue(currentDatePref, "currentDatePref");
         long difference = newTime - currentDatePref.longValue();
         // toHours truncates. A gap of 11 h 59 min gives 11 and shows nothing, while 12 h gives 12
         // and shows. If the clock moved back, the difference is negative and nothing shows until
         // 12 hours past the stored time.
         if (currentDatePref.equals(0L) || TimeUnit.MILLISECONDS.toHours(difference) >= 12L) {
            NotificationItem notificationItem = AppController.getInstance().getSettings();
            // The notification is skipped only when the flag is set and the product is expired or locked
            boolean skipNotification = false;
            if (FeatureFlags.isDisabledB()) {
               Boolean isExpired = LicenseHelper2.isLicenseExpired();
               Intrinsics.checkNotNullExpressionValue(isExpired, "isExpired()");
               skipNotification = isExpired || notificationItem.isLocked();
            }

            if (!skipNotification) {
               NotificationHelper notificationHelper = NotificationHelper.Companion.getInstance();
               if (notificationHelper != null) {
                  Context appContext = AppController.getAppContext();
                  Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
                  notificationHelper.show2(appContext, new CardActionListener());
               }
            }

            // The card identifier is the text of a string resource, so adding and removing must
            // use the same resource for the identifiers to match.
            String cardIdentifier = ResourceUtils2.getString2(StringResources.low_security_score);
            Intrinsics.checkNotNullExpressionValue(cardIdentifier, "getString(com.bratavio.…tring.low_security_score)");
            int cardIcon = DrawableIds6.dash_card_ps;
            String cardTitle = ResourceUtils2.getString2(StringResources.security_score);
            Intrinsics.checkNotNullExpressionValue(cardTitle, "getString(com.bratavio.….R.string.security_score)");
            String cardDescription = ResourceUtils2.getString2(StringResources.security_score_is_low);
            Intrinsics.checkNotNullExpressionValue(cardDescription, "getString(com.bratavio.…ng.security_score_is_low)");
            addCard(cardIdentifier, cardIcon, cardTitle, cardDescription, false, 4);
            // The timestamp is written even when the notification was skipped, because the card is
            // still added. The next attempt therefore waits another 12 hours either way.
            PreferenceStore.putLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_SECURITY_CARD_12_HOUR", System.currentTimeMillis());
         }
      } else {
         // Reached when the score is above 250 or the setting is not risky. Clearing runs on every
         // such call, with no throttle.
         NotificationHelper notificationHelper = NotificationHelper.Companion.getInstance();
         if (notificationHelper != null) {
            Context appContext = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
            notificationHelper.remove2(appContext, new CardActionListener());
         }

         String cardIdentifier = ResourceUtils2.getString2(StringResources.low_security_score);
         Intrinsics.checkNotNullExpressionValue(cardIdentifier, "getString(com.bratavio.…tring.low_security_score)");
         removeCard(cardIdentifier);
      }

   }

   /**
    * Works like showSecurityCard with its own preference key, string resources and
    * PrivacyScoreNotification, so the two timers and cards are independent.
    */
   public static final void showPrivacyCard(int privacyScore) {
      boolean isRisky;
      try {
         isRisky = AppController.getInstance().getSettings().isRisky();
      } catch (Exception e) {
         isRisky = false;
      }

      if (privacyScore <= 250 && isRisky) {
         // A separate key from the security card, so showing one does not delay the other.
         Long currentDatePref = PreferenceStore.getLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_PRIVACY_CARD_12_HOUR", 0L);
         long newTime = System.currentTimeMillis();
         Intrinsics.checkNotNullExpressionValue(currentDatePref, "currentDatePref");
         long difference = newTime - currentDatePref.longValue();
         if (currentDatePref.equals(0L) || TimeUnit.MILLISECONDS.toHours(difference) >= 12L) {
            NotificationItem notificationItem = AppController.getInstance().getSettings();
            // The notification is skipped only when the flag is set and the product is expired or locked
            boolean skipNotification = false;
            if (FeatureFlags.isDisabledB()) {
               Boolean isExpired = LicenseHelper2.isLicenseExpired();
               Intrinsics.checkNotNullExpressionValue(isExpired, "isExpired()");
               skipNotification = isExpired || notificationItem.isLocked();
            }

            if (!skipNotification) {
               NotificationHelper notificationHelper = NotificationHelper.Companion.getInstance();
               if (notificationHelper != null) {
                  Context appContext = AppController.getAppContext();
                  Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
                  notificationHelper.show2(appContext, new PrivacyScoreNotification());
               }
            }

            String cardIdentifier = ResourceUtils2.getString2(StringResources.low_privacy_score);
            Intrinsics.checkNotNullExpressionValue(cardIdentifier, "getString(com.bratavio.…string.low_privacy_score)");
            int cardIcon = DrawableIds6.dash_card_ps;
            String cardTitle = ResourceUtils2.getString2(StringResources.privacy_score);
            Intrinsics.checkNotNullExpressionValue(cardTitle, "getString(com.bratavio.…m.R.string.privacy_score)");
            String cardDescription = ResourceUtils2.getString2(StringResources.privacy_score_is_low);
            Intrinsics.checkNotNullExpressionValue(cardDescription, "getString(com.bratavio.…ing.privacy_score_is_low)");
            addCard(cardIdentifier, cardIcon, cardTitle, cardDescription, false, 4);
            PreferenceStore.putLong2(AppController.getAppContext(), "Mobsec", "PREF_SHOW_PRIVACY_CARD_12_HOUR", System.currentTimeMillis());
         }
      } else {
         // Clears the privacy notification and card whenever the score is above 250 or the risk
         // setting is off or unreadable.
         NotificationHelper notificationHelper = NotificationHelper.Companion.getInstance();
         if (notificationHelper != null) {
            Context appContext = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getContext()");
            notificationHelper.remove2(appContext, new PrivacyScoreNotification());
         }

         String cardIdentifier = ResourceUtils2.getString2(StringResources.low_privacy_score);
         Intrinsics.checkNotNullExpressionValue(cardIdentifier, "getString(com.bratavio.…string.low_privacy_score)");
         removeCard(cardIdentifier);
      }

   }

   /**
    * Adds the autostart permission card only on the listed manufacturers.
    */
   public static final void showAutostartCard() {
      String manu = Build.MANUFACTURER;
      // The manufacturer is compared ignoring case against each name, so "Xiaomi" and "XIAOMI"
      // both match.
      if (StringsKt.equals("xiaomi", manu, true) || StringsKt.equals("oppo", manu, true) || StringsKt.equals("vivo", manu, true) || StringsKt.equals("Letv", manu, true) || StringsKt.equals("Honor", manu, true)) {
         int icon = MiscDrawableIds.dash_card_auto_start;
         String permissionTitle = ResourceUtils2.getString2(AltStringRes.dlg_title_attention);
         Intrinsics.checkNotNullExpressionValue(permissionTitle, "getString(com.bratavio.…ring.dlg_title_attention)");
         String permissionDesc = ResourceUtils2.getString2(AltStringRes.dlg_desc_perm_autostart);
         Intrinsics.checkNotNullExpressionValue(permissionDesc, "getString(com.bratavio.….dlg_desc_perm_autostart)");
         // The fixed identifier "AUTOBOOT" is used with no timestamp check, so each call rewrites
         // the same card.
         addCard("AUTOBOOT", icon, permissionTitle, permissionDesc, false, 3);
      }

   }

   /**
    * Opens the launcher home screen from the application context; NEW_TASK is needed when starting
    * an activity from a non-activity context.
    */
   private static final void openMainAndGoHome$goToHomeScreen() {
      Intent startMain = new Intent(Intent.ACTION_MAIN);
      startMain.addCategory(Intent.CATEGORY_HOME);
      // setFlags replaces any earlier flags, and the two addFlags calls then add to it, so all
      // three flags end up set.
      startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      AppController.getAppContext().startActivity(startMain);
   }

   static {
      // Runs once when the class is loaded, creating the instance through the private constructor.
      NotificationReceiver instance = new NotificationReceiver();
      INSTANCE = instance;
   }
}
