/*
 * Maps a permission category index from 0 to 9 to a localized title, a label and an icon, and
 * reads one boolean of an AppPermissionInfo for that index. It also offers name and position
 * comparators for those entries and starts removal of an app. The index is the shared key: the
 * switches in getPermissionTitle, getPermissionLabel, getPermissionIcon and appHasPermission are
 * laid out in the same index order, so renumbering a case in one of them breaks the match with the
 * others. Strings are read through ResourceUtils2 on every call and nothing is cached. The class
 * holds no mutable instance state and is reached through its single static instance.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import java.util.Comparator;

import kotlin.text.StringsKt;

public final class PrivacyAdvisorHelper {

    /**
     * Shared instance through which callers use the helper; it carries no fields of its own.
     */
    public static final PrivacyAdvisorHelper instance = new PrivacyAdvisorHelper();

    /**
     * Orders entries alphabetically by name, ignoring case; see compareByName for how a null name
     * is handled.
     */
    private static Comparator<AppPermissionInfo> byNameComparator = (obj1, obj2) -> compareByName(obj1, obj2);

    /**
     * Orders entries by descending position, so the entry with the highest position comes first.
     */
    private static Comparator<AppPermissionInfo> byLevelComparator = (obj1, obj2) -> compareByLevel(obj1, obj2);

    /**
     * Returns a negative, zero or positive value from a case-insensitive comparison of the two
     * names, so "maps" and "Maps" compare equal; the Intrinsics checks throw a
     * NullPointerException if either name is null, before compareTo runs.
     */
    private static final int compareByName(final AppPermissionInfo obj1,final AppPermissionInfo obj2) {
       String a = obj1.getName();
       Intrinsics.checkNotNullExpressionValue(a, "obj1.appName");
       String b = obj2.getName();
       Intrinsics.checkNotNullExpressionValue(b, "obj2.appName");
       return StringsKt.compareTo(a, b, true);
    }

    /**
     * Reverses the natural order: positions 7 and 3 give -1, which puts 7 before 3, while equal
     * positions give 0.
     */
    private static final int compareByLevel(final AppPermissionInfo obj1,final AppPermissionInfo obj2) {
      int a = obj1.getPosition();
      int b = obj2.getPosition();
      byte result;
      if (a == b) {
         result = 0;
      } else if (a > b) {
         result = -1;
      } else if (a < b) {
         result = 1;
      } else {
         result = 0;
      }

      return result;
   }

  
   /**
    * Returns the localized category title for indices 0 to 9; any other index yields the literal
    * "Wrong INDEX" instead of throwing, so a bad index cannot be detected by catching an
    * exception.
    */
   public final String getPermissionTitle(int index) {
      String result;
      String string;
      switch(index) {
         case 0: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_calls_n_sms);
            // Each case checks the looked-up string for null, so a missing resource fails here
            // instead of returning null to the caller.
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_calls_n_sms)");
            result = string;
            break;
         case 1: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_personal_data);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_personal_data)");
            result = string;
            break;
         case 2: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_accounts);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_accounts)");
            result = string;
            break;
         case 3: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_pictures);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_pictures)");
            result = string;
            break;
         case 4: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_location);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_location)");
            result = string;
            break;
         case 5: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_networks);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_networks)");
            result = string;
            break;
         case 6: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_identityinfo);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_identityinfo)");
            result = string;
            break;
         case 7: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_device_admin);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_device_admin)");
            result = string;
            break;
         case 8: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_other_permissions);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_other_permissions)");
            result = string;
            break;
         case 9: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_trusted_apps);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_trusted_apps)");
            result = string;
            break;
         default: 
            result = "Wrong INDEX";
      }

      return result;
   }

  
   /**
    * Returns the per-app label text for a category index; index 8 shares the default branch and
    * yields "Wrong INDEX", and index 9 returns the same title string as getPermissionTitle(9).
    */
   public final String getPermissionLabel(int index) {
      String result;
      String string;
      switch(index) {
         case 0: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_calls_n_sms);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_calls_n_sms)");
            result = string;
            break;
         case 1: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_personal_data);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_personal_data)");
            result = string;
            break;
         case 2: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_accounts);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_accounts)");
            result = string;
            break;
         case 3: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_pictures);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_pictures)");
            result = string;
            break;
         case 4: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_location);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_location)");
            result = string;
            break;
         case 5: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_networks);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_networks)");
            result = string;
            break;
         case 6: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_identityinfo);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_identityinfo)");
            result = string;
            break;
         case 7: 
            string = ResourceUtils2.getString2(ResourceIds.lbl_pa_app_device_admin);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_pa_app_device_admin)");
            result = string;
            break;
         case 8: 
         default: 
            result = "Wrong INDEX";
            break;
         case 9: 
            string = ResourceUtils2.getString2(ResourceIds.title_pa_trusted_apps);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_pa_trusted_apps)");
            result = string;
      }

      return result;
   }

   /**
    * Answers for one category by reading the single boolean accessor of the app that the index
    * selects, e.g. index 4 returns app.isPressed(); indices 8, 9 and any out-of-range value return
    * false, and a null app throws before the switch runs.
    */
   public final boolean appHasPermission(int index, AppPermissionInfo app) {
      Intrinsics.checkNotNullParameter(app, "app");
      boolean result;
      switch(index) {
         case 0: 
            result = app.isVisible();
            break;
         case 1: 
            result = app.isClickable();
            break;
         case 2: 
            result = app.isSelected();
            break;
         case 3: 
            result = app.isFocused();
            break;
         case 4: 
            result = app.isPressed();
            break;
         case 5: 
            result = app.isCheckable();
            break;
         case 6: 
            result = app.isScrollable();
            break;
         case 7: 
            result = app.isActivated();
            break;
         case 8: 
         default: 
            result = false;
      }

      return result;
   }

   /**
    * Opens the screen that lets the user remove the given package; a null name only logs and does
    * nothing more, and any exception while building or starting the intent is logged at level 5
    * and swallowed, so the caller gets no signal of failure.
    */
   public final void showAppUninstallation(String packageName) {
   
         Context context;
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("PRIVACY ADVISOR", 1, "PAUIHelper : showAppUninstallation() for package=" + packageName);
         }

         // The same message also goes to the deferred logger, so with logging on it is recorded
         // twice, through two separate paths.
         if (Logger2.loggingEnabled) {
            Logger2.logMessageDeferred("PRIVACY ADVISOR", 1, "PAUIHelper : showAppUninstallation() for package=" + packageName);
         }

         if (packageName != null) {
            try {
               context = AppController.getAppContext();

               // Device admin apps are sent to the device admin settings instead of the uninstaller
               Intent intent;
               if (AppInfoUtils.isAppDeviceAdmin(context, packageName)) {
                  // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an
                  // Activity, which Android otherwise rejects.
                  intent = IntentHelper.deviceAdminSettingsIntent(true, Intent.FLAG_ACTIVITY_NEW_TASK);
               } else {
                  intent = IntentHelper.uninstallPackageIntent(packageName, true, Intent.FLAG_ACTIVITY_NEW_TASK);
               }

               context.startActivity(intent);
            } catch (Exception exc) {
               if (Logger2.loggingEnabled) {
                  Logger2.logMessage("PRIVACY ADVISOR", 5, "PAUIHelper : showAppUninstallation() Exception:" + exc);
               }
            }
         }
      
   }

 
   /**
    * Returns the drawable id for a category index; indices 0 to 7 each have their own icon, while
    * 8, 9 and every other value share pa_permission_contact, so, unlike the title lookup, a bad
    * index still gives a real icon instead of an error marker.
    */
   public final int getPermissionIcon(int index) {
      int icon;
      switch(index) {
         case 0: 
            icon = DrawableIds.ic_permission_cost_money;
            break;
         case 1: 
            icon = DrawableIds.ic_permission_personal_data;
            break;
         case 2: 
            icon = DrawableIds.ic_permission_account_manager;
            break;
         case 3: 
            icon = DrawableIds.pa_permission_media;
            break;
         case 4: 
            icon = DrawableIds.ic_permission_location;
            break;
         case 5: 
            icon = DrawableIds.ic_permission_access_network;
            break;
         case 6: 
            icon = DrawableIds.ic_permission_identity_info;
            break;
         case 7: 
            icon = DrawableIds.ic_permission_device_admin;
            break;
         case 8: 
         default: 
            icon = DrawableIds.pa_permission_contact;
            break;
         case 9: 
            icon = DrawableIds.pa_permission_contact;
      }

      return icon;
   }


   // Only the device admin and location titles yield true
   public final boolean isDeviceAdminOrLocationTitle(String title) {
      // Matching is exact string equality against freshly loaded resource strings, so only the
      // titles produced by getPermissionTitle(4) or getPermissionTitle(7) in the current locale
      // match; a title from another locale or with different casing returns false.
      Intrinsics.checkNotNullParameter(title, "title");
      boolean result;
      // The networks title is tested first and returns false at once; e.g. getPermissionTitle(5)
      // ends here after loading just one string.
      if (!Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_networks))) {
         if (!Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_device_admin))
                 && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_location))) {
            // Either branch here sets false, so any title other than the location or device admin
            // one, known or unknown, returns false.
            if (!Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_pictures))
                    && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_identityinfo))
                    && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_other_permissions))
                    && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_accounts))
                    && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_personal_data))
                    && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_calls_n_sms))
                    && !Intrinsics.areEqual(title, ResourceUtils2.getString2(ResourceIds.title_pa_trusted_apps))) {
               result = false;
            } else {
               result = false;
            }
         } else {
            result = true;
         }
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Private, so no object of this class can exist besides instance.
    */
   private PrivacyAdvisorHelper() {}
}
