/*
 * Holds Android string resource IDs for offline notification and opt-in texts, plus seven entries
 * named s1 to s7.
 */
package com.bratavio.core;

public final class OfflineStringResourceIds {
   /**
    * These fields are static but not final. Any code can reassign them at runtime, and they are
    * not compile-time constants.
    */
   public static int offline_notification_text = 2132019069;
   public static int offline_notification_title = 2132019070;
   public static int offline_opt_in_confirm = 2132019071;
   public static int offline_opt_in_confirmation = 2132019072;
   public static int offline_opt_in_decline = 2132019073;
   public static int offline_opt_in_message = 2132019074;
   public static int offline_opt_in_title = 2132019075;
   public static int s1 = 2132019738;
   public static int s2 = 2132019739;
   public static int s3 = 2132019740;
   public static int s4 = 2132019741;
   public static int s5 = 2132019742;
   public static int s6 = 2132019743;
   public static int s7 = 2132019744;
}
