/*
 * Integer style resource ids for notification text appearances and compat widget styles. The
 * fields are public static and not final, so any code can reassign them at run time.
 */
package com.bratavio.core;

public final class StyleResources2 {
    public static int TextAppearance_Compat_Notification = 2132083536;
    public static int TextAppearance_Compat_Notification_Info = 2132083537;
    public static int TextAppearance_Compat_Notification_Line2 = 2132083539;
    public static int TextAppearance_Compat_Notification_Time = 2132083542;
    public static int TextAppearance_Compat_Notification_Title = 2132083544;
    public static int Widget_Compat_NotificationActionContainer = 2132083895;
    public static int Widget_Compat_NotificationActionText = 2132083896;
    public static int Widget_Support_CoordinatorLayout = 2132084181;
}
