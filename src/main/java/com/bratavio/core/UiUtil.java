/*
 * Static helpers for the UI layer. They cover toasts shown on the application context, time and
 * timezone conversions, an input filter that rejects whitespace, a network check that warns with a
 * toast, URL opening and the launch intent. A group of checks combines FeatureFlags values with
 * the ScanModel settings from AppController. These checks pick the app icon, name and notification
 * icon, and decide ad, prefetch and prewarm behaviour. Apart from the shared whitespaceFilter the
 * class keeps no state, and every call reads flags and settings afresh.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.widget.EditText;
import android.widget.Toast;

import com.bratavio.platform.features.WebsecurityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtil {
   /**
    * Shared by every EditText passed to addWhitespaceFilter. Under the InputFilter contract,
    * returning null accepts the inserted text as it is and returning an empty string drops it. So
    * if any character in source[start, end) is whitespace, the whole insertion is rejected:
    * pasting "ab c" inserts nothing rather than "abc".
    */
   public static InputFilter whitespaceFilter = new InputFilter() {
      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
         for(; start < end; ++start) {
            if (Character.isWhitespace(source.charAt(start))) {
               return "";
            }
         }

         return null;
      }
   };

   /**
    * Uses the application context, so no Activity is needed. duration goes straight to
    * Toast.makeText, where 0 is LENGTH_SHORT and 1 is LENGTH_LONG; the same holds for every toast
    * helper here.
    */
   public static void showToastMessage(String message, int duration) {
      Toast.makeText(AppController.getAppContext(), message, duration).show();
   }

   /**
    * Resolves the text through ResourceUtils2 before showing it. showResToast and
    * showErrorResToast do the same.
    */
   public static void showToastResId(int resId, int duration) {
      String message = ResourceUtils2.getString2(resId);
      Toast.makeText(AppController.getAppContext(), message, duration).show();
   }

   /** Makes the toast and shows it; the toast is returned so that a caller can cancel it. */
   public static Toast makeToast(String message, int duration) {
      Toast toast = Toast.makeText(AppController.getAppContext(), message, duration);
      toast.show();
      return toast;
   }

   public static void showLongToast(String message, int duration) {
      Toast.makeText(AppController.getAppContext(), message, duration).show();
   }

   public static void showInfoToast(String message, int duration) {
      Toast.makeText(AppController.getAppContext(), message, duration).show();
   }

   /**
    * Hands the resource id to Toast.makeText, which resolves the text itself.
    */
   public static void showIntToast(int resId, int duration) {
      Toast.makeText(AppController.getAppContext(), resId, duration).show();
   }

   public static void showErrorToast(String message, int duration) {
      Toast.makeText(AppController.getAppContext(), message, duration).show();
   }

   public static void showResToast(int resId, int duration) {
      Toast.makeText(AppController.getAppContext(), ResourceUtils2.getString2(resId), duration).show();
   }

   public static void showErrorResToast(int resId, int duration) {
      Toast.makeText(AppController.getAppContext(), ResourceUtils2.getString2(resId), duration).show();
   }

   /**
    * The resource-id form of makeToast: the toast is shown and also returned.
    */
   public static Toast makeResToast(int resId, int duration) {
      Toast toast = Toast.makeText(AppController.getAppContext(), resId, duration);
      toast.show();
      return toast;
   }

   /**
    * The flag order sets priority. isDisabledB's icon wins even when isDisabledD also holds, and
    * with neither flag the third icon is used.
    */
   public static int getAppIcon() {
      if (FeatureFlags.isDisabledB()) {
         return MiscDrawableIds.ic_mobismart;
      } else {
         return FeatureFlags.isDisabledD() ? MiscDrawableIds.ic_mobismart_pro : MiscDrawableIds.ic_qh_icon_fdn;
      }
   }

   /**
    * Checked in order: isDisabledD first; then, when B is off and isPrewarmFeatureEnabled is true,
    * the sub-title name; then the B name. Any other case gets the sub-title name from the final
    * branch.
    */
   public static String getAppName() {
      if (FeatureFlags.isDisabledD()) {
         return ResourceUtils2.getString2(StringRes2.app_name_mobismartpro);
      } else if (!FeatureFlags.isDisabledB() && isPrewarmFeatureEnabled()) {
         return ResourceUtils2.getString2(StringRes2.app_name_sub_title_ts);
      } else if (FeatureFlags.isDisabledB()) {
         return ResourceUtils2.getString2(StringRes2.app_name_mslite);
      } else {
         return FeatureFlags.isDisabledD() ? ResourceUtils2.getString2(StringRes2.app_name_sub_title_ms) : ResourceUtils2.getString2(StringRes2.app_name_sub_title_ms);
      }
   }

   /**
    * The tint of the app's notifications: its primary colour.
    */
   public static int getNotificationColor() {
      return androidx.core.content.ContextCompat.getColor(AppController.getAppContext(), R.color.colorPrimary);
   }

   /**
    * Same flag priority as getAppIcon: B before D, otherwise the launcher notification icon.
    */
   public static int getNotificationIcon() {
      if (FeatureFlags.isDisabledB()) {
         return MiscDrawableIds.ic_notification_mobismart;
      } else {
         return FeatureFlags.isDisabledD() ? MiscDrawableIds.ic_notification_mobismart_pro : MiscDrawableIds.ic_launcher_bratavio;
      }
   }

   /**
    * Follows the device's 12/24-hour setting. In 12-hour mode the hour is not padded: (13, 5)
    * gives "1:05 PM", (0, 30) gives "12:30 AM" and (12, 0) gives "12:00 PM". In 24-hour mode the
    * hour is padded to two digits, so (7, 5) gives "07:05". Minutes 0 to 59 always print as two
    * digits. No range check is made, so out-of-range values are printed as given.
    */
   public static String formatTime(int hour, int minute) {
      StringBuilder hourText = new StringBuilder();
      StringBuilder result = new StringBuilder();
      String suffix = "";
      boolean is24Hour = DateFormat.is24HourFormat(AppController.getInstance().getContext());
      if (!is24Hour) {
         boolean beforeNoon;
         if (hour < 12) {
            beforeNoon = true;
         } else {
            beforeNoon = false;
         }

         if (beforeNoon) {
            suffix = " AM";
         } else {
            suffix = " PM";
         }

         // Runs after the suffix is fixed, so 12 keeps PM and 0 becomes 12 with AM.
         if (hour > 12) {
            hour -= 12;
         } else if (hour == 0) {
            hour = 12;
         }
      }

      if (!is24Hour) {
         hourText.append(hour);
      } else if (hour == 0) {
         hourText.append("00");
      } else if (hour < 10) {
         hourText.append("0").append(hour);
      } else {
         hourText.append(hour);
      }

      String minuteText;
      if (minute == 0) {
         minuteText = "00";
      } else if (minute < 10) {
         minuteText = "0" + minute;
      } else {
         minuteText = "" + minute;
      }

      if (is24Hour) {
         result.append(hourText.toString()).append(":").append(minuteText);
      } else {
         result.append(hourText.toString()).append(":").append(minuteText).append(suffix);
      }

      return result.toString();
   }

   /**
    * Converts through convertToUtc. When Logger2 logging is on, it also logs the input, the result
    * and the result shifted back by getDateWithOffset for comparison.
    */
   public static long convertToUtcLogged(long localTime) {
      long utcTime = convertToUtc(localTime);
      Date utcDate = new Date(utcTime);
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("GENERAL", 1, "Local Timestamp =  " + localTime + "UTC Timestamp = " + utcTime + "Reconverted local timestamp = " + getDateWithOffset(utcDate));
      }

      return utcTime;
   }

   /**
    * Shifts the instant by the local zone offset. It prints time as UTC wall-clock text, then
    * parses that same text as local time. In a UTC+2 zone, 12:00:00 UTC prints as "12:00:00" and
    * parses as 12:00 local, which is 10:00 UTC, so the result is time minus 7,200,000 ms.
    * Milliseconds are lost because the pattern stops at seconds. Both formats use the default
    * locale for the month name, so the text parses back.
    */
   public static Long convertToUtc(long time) {
      SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");
      utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      java.text.DateFormat localFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss");

      Date date;
      try {
         date = localFormat.parse(utcFormat.format(time));
      } catch (ParseException e) {
         e.printStackTrace();
         System.out.println(e.getMessage());
         date = null;
      }

      return date.getTime();
   }

   /**
    * With no connection it shows a long toast and returns true. When connected, it returns true
    * and shows a different long toast only if getConnectionCode(context, 1) is non-zero. It
    * returns false only for a connection whose code is 0.
    */
   public static boolean checkNetworkAndWarn() {
      if (NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
         boolean warned;
         if (NetworkUtils.getConnectionCode(AppController.getAppContext(), 1) != 0) {
            warned = true;
         } else {
            warned = false;
         }

         if (warned) {
            AppController controller = AppController.getInstance();
            Context context = controller.getContext();
            String message = context.getString(StringRes2.phone_msg_updt_network_mobile_wifi_desc);
            makeToast(message, 1);
         }

         return warned;
      } else {
         AppController controller = AppController.getInstance();
         Context context = controller.getContext();
         String message = context.getString(StringRes2.phone_msg_updt_network_none_desc);
         makeToast(message, 1);
         return true;
      }
   }

   /**
    * getLaunchIntentForPackage returns null when the package has no launcher activity, and that
    * null is passed back unchanged. FLAG_ACTIVITY_NEW_TASK lets the intent start from a
    * non-Activity context. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and clears
    * the activities above it.
    */
   public static Intent getLaunchIntent(Context context) {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
      if (launchIntent != null) {
         launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      }

      return launchIntent;
   }

   /**
    * Adds the default zone's offset at that instant to the epoch millis. In a UTC+2 zone, 10:00
    * UTC comes back as the millis of 12:00 UTC, which undoes convertToUtc's shift in the log line.
    */
   public static Long getDateWithOffset(Date date) {
      TimeZone currentZone = Calendar.getInstance().getTimeZone();
      String zoneId = currentZone.getID();
      long time = date.getTime();
      TimeZone zone = TimeZone.getTimeZone(zoneId);
      long offsetBase = date.getTime();
      long offset = zone.getOffset(offsetBase);
      return (new Date(time + offset)).getTime();
   }

   /**
    * Appends rather than replaces, so existing filters keep working. Each call adds
    * whitespaceFilter once more.
    */
   public static void addWhitespaceFilter(EditText editText) {
      InputFilter[] filters = editText.getFilters();
      InputFilter[] newFilters = new InputFilter[filters.length + 1];
      System.arraycopy(filters, 0, newFilters, 0, filters.length);
      InputFilter filter = whitespaceFilter;
      newFilters[filters.length] = filter;
      editText.setFilters(newFilters);
   }

   /**
    * Returns true when any of isUnsupported, isFpPolicy, isDisabledB or isDisabledD holds.
    * Otherwise it returns true only if settings exist and are dismissed, and false when
    * getSettings returns null.
    */
   public static Boolean isAdFeatureEnabled() {
      if (!FeatureFlags.isUnsupported() && !FeatureFlags.isFpPolicy() && !FeatureFlags.isDisabledB() && !FeatureFlags.isDisabledD()) {
         ScanModel settings = AppController.getInstance().getSettings();
         boolean dismissed;
         if (settings != null && settings.isDismissed()) {
            dismissed = true;
         } else {
            dismissed = false;
         }

         return dismissed;
      } else {
         return true;
      }
   }

   /**
    * The pattern is compiled on each call. Inside the brackets ^ is literal because it is not
    * first, and \\: is an escaped colon. find() succeeds on the first match anywhere, so "ab-c"
    * matches on '-'. The class has no backslash, so that character is checked with contains
    * instead.
    */
   public static Boolean containsSpecialChars(String text) {
      Pattern pattern = Pattern.compile("[\\:^//'\";,.!@#$%&*()_+=|<>?{}\\[\\]~-]");
      Matcher matcher = pattern.matcher(text);
      boolean found = matcher.find();
      if (!found) {
         found = text.contains("\\");
      }

      return found;
   }

   /**
    * Does nothing for an empty url. When checkNetwork is set and there is no connection, it shows
    * a short toast instead. Otherwise the url goes to BrowserShortcutHelper when
    * isWebSecurityEnabled() is true, or to an ACTION_VIEW intent. Only SecurityException is
    * caught, logged at level 5 when logging is on; other runtime exceptions from startActivity
    * reach the caller.
    */
   public static void openUrl(Context context, String url, boolean checkNetwork) {
      boolean empty = StringUtils3.isEmpty(url);
      if (!empty) {
         if (checkNetwork && !NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
            String message = ResourceUtils2.getString2(StringRes2.internet_connectivity);
            showInfoToast(message, 0);
         } else {
            try {
               if (WebsecurityUtil.isWebSecurityEnabled()) {
                  BrowserShortcutHelper.openInBrowser(context, url);
               } else {
                  Intent viewIntent = new Intent("android.intent.action.VIEW");
                  Uri uri = Uri.parse(url);
                  Intent intent = viewIntent.setData(uri);
                  context.startActivity(intent);
               }
            } catch (SecurityException e) {
               if (Logger2.loggingEnabled) {
                  Logger2.logMessage("GENERAL", 5, "UiUtil::openUrl():SecurityException " + e);
               }
            }
         }
      }

   }

   /**
    * Three checks, and the first that matches returns true. First, isFpMode with settings
    * dismissed and marked as a system app. Second, isDisabledF or isDisabledB with settings ready.
    * Third, isFpMode plus isFpPolicy with settings ready. Otherwise it returns false, which is
    * always the result when getSettings returns null.
    */
   public static Boolean isPrefetchEligible() {
      AppController controller = AppController.getInstance();
      ScanModel settings = controller.getSettings();
      boolean notFdnMode = FeatureFlags.isFpMode();
      if (notFdnMode) {
         boolean dismissed;
         if (settings != null && settings.isDismissed()) {
            dismissed = true;
         } else {
            dismissed = false;
         }

         // dismissed can only be true when settings is non-null, so isSystemApp is never called on
         // null.
         if (dismissed && settings.isSystemApp()) {
            return true;
         }
      }

      boolean fdnDisabled;
      if (FeatureFlags.isDisabledF()) {
         fdnDisabled = true;
      } else {
         fdnDisabled = false;
      }

      boolean ready;
      if (!fdnDisabled && !FeatureFlags.isDisabledB()) {
         ready = false;
      } else {
         ready = true;
      }

      if (ready && settings != null) {
         if (settings.isReady()) {
            ready = true;
         } else {
            ready = false;
         }

         if (ready) {
            return true;
         }
      }

      boolean fpReady;
      // Breaking out of the labelled block keeps fpReady true. Every other path falls through to
      // the line that sets it false.
      fpCheck: {
         if (FeatureFlags.isFpMode()) {
            boolean fpPolicy = true;
            if (!FeatureFlags.isFpPolicy()) {
               fpPolicy = false;
            }

            if (fpPolicy && settings != null) {
               fpReady = true;
               if (settings.isReady()) {
                  break fpCheck;
               }
            }
         }

         fpReady = false;
      }

      return fpReady;
   }

   /**
    * Returns true when any of isUnsupported, isFpPolicy, isDisabledF or isDisabledFlag holds, or
    * when settings exist and are dismissed. In every other case, including null settings, it
    * returns false.
    */
   public static Boolean isPrewarmFeatureEnabled() {
      ScanModel settings = AppController.getInstance().getSettings();
      if (!FeatureFlags.isUnsupported() && !FeatureFlags.isFpPolicy() && !FeatureFlags.isDisabledF() && !FeatureFlags.isDisabledFlag()
            && (settings == null || !settings.isDismissed())) {
         if (settings != null && settings.isDismissed() && !settings.isSystemApp() && 1 != settings.getLevel()) {
            return true;
         }

         return false;
      }

      return true;
   }

   /**
    * The result is true unless one of four rules clears it. The rules are: isFpMode with settings
    * present and either not dismissed or a system app; isDisabledF with settings ready; isFpMode
    * plus isFpPolicy with settings ready; and isDisabledB with settings ready. For example,
    * isFpMode with settings not dismissed gives false. Null settings always give true.
    */
   public static Boolean isAdsBlocked() {
      ScanModel settings = AppController.getInstance().getSettings();
      boolean notFdnMode = FeatureFlags.isFpMode();
      if (notFdnMode && settings != null && (!settings.isDismissed() || settings.isSystemApp())) {
         return false;
      } else if (FeatureFlags.isDisabledF() && settings != null && settings.isReady()) {
         return false;
      } else {
         return FeatureFlags.isFpMode() && FeatureFlags.isFpPolicy() && settings != null && settings.isReady() ? false : !FeatureFlags.isDisabledB() || settings == null || !settings.isReady();
      }
   }

   /**
    * True while a paid licence is active.
    */
   public static Boolean isPaid() {
      return LicenseHelper.isPaidLicenseActive();
   }
}
