/*
 * Builds Android intents and reads device state through static methods that share no state.
 * Sharing runs as a chain: queryShareTargets lists and filters the activities, createShareIntents
 * turns each one into an explicit intent, and createChooserIntent wraps those intents in one
 * chooser. ShareInfo supplies the action, type, filters, extras and URIs for each step. The
 * settings and uninstall builders all finish in applyFlags, which either replaces or adds the
 * caller's flags.
 */
package com.bratavio.core;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.PowerManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IntentHelper {

    private static final String EG111 = "EG111";
    public static final String GMAIL_PACKAGE = "com.google.android.gm";
    private static final String GMAIL_VERSION = "4.5";
    public static final String MANUFACTURER_SONY = "SONY";
    private static final String MICROMAX = "MICROMAX";
    /**
     * Service name passed to getSystemService by collapseNotificationDrawer.
     */
    private static final String STATUS_BAR_SERVICE_NAME = "statusbar";
    public static final String TYPE_FORWARD = "vnd.android-dir/mms-sms";
    public static final String PACKAGE_NAME_QUICK_HEAL = "com.bratavio.";
    public static final String CONTENT_TYPE_IMAGE = "image/*";
    public static final String CONTENT_TYPE_VIDEO = "video/*";
    public static final String CONTENT_TYPE_TEXT = "text/plain";

    /**
     * The cast means any Drawable that is not a BitmapDrawable throws ClassCastException; the
     * whole compressed image is held in memory before the array is returned.
     */
    public static final byte[] drawableToBytes(Drawable drawable, Bitmap.CompressFormat format, int quality) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        return stream.toByteArray();
    }

    /**
     * Asks PackageManager for activities that handle info.action with info.contentType, then trims
     * that same returned list in place. Entries spared by the inclusive list skip any further
     * check; all other entries are tested against the exclusive list.
     */
    public static final List<ResolveInfo> queryShareTargets(Context context, ShareInfo info) {
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent(info.action);
        Uri dataUri = info.dataUri;
        // setType on its own would clear any data URI, so when a URI exists both are set together
        // with setDataAndType.
        if (dataUri != null) {
            intent.setDataAndType(dataUri, info.contentType);
        } else {
            intent.setType(info.contentType);
        }
        // Flag 0 puts no extra limit on which matching activities are returned.
        List<ResolveInfo> resolvedActivities = manager.queryIntentActivities(intent, 0);
        if (!resolvedActivities.isEmpty()) {
            Iterator<ResolveInfo> iterator = resolvedActivities.iterator();
            // Entries matched by the inclusive list are kept; otherwise entries matched by the exclusive list are removed.
            loop0: while (iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                String packageName = resolveInfo.activityInfo.packageName;
                if (info.inclusiveFilterList != null) {
                    boolean shouldRemove = false;
                    Iterator<String> it1 = info.inclusiveFilterList.iterator();
                    while (true) {
                        if (it1.hasNext()) {
                            String inclusiveTerm = it1.next();
                            // An inclusive term matches only the exact package name or the exact
                            // activity class name, with no prefix or substring test, unlike the
                            // exclusive check below.
                            if (packageName.equals(inclusiveTerm) || resolveInfo.activityInfo.name.equals(inclusiveTerm)) {
                                shouldRemove = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (shouldRemove) {
                        // Moves to the next entry, so an entry spared here stays in the result.
                        continue loop0;
                    }
                }
                // An entry not kept by the inclusive list is dropped if its package equals, starts
                // with or contains an exclusion term, or its activity class name equals it. For
                // example, the term "com.bratavio." drops every package under that prefix.
                if (info.exclusiveFilterList != null) {
                    Iterator<String> it = info.exclusiveFilterList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String exclusionTerm = it.next();
                            if (packageName.equals(exclusionTerm) || packageName.startsWith(exclusionTerm)) {
                                // Removing through the iterator avoids the
                                // ConcurrentModificationException that removing directly from the
                                // list would cause during this loop.
                                iterator.remove();
                                // Stops after one removal, because a second iterator.remove() for
                                // the same element would throw IllegalStateException.
                                break;
                            } else if (!packageName.contains(exclusionTerm) && !resolveInfo.activityInfo.name.equals(exclusionTerm)) {
                            } else {
                                iterator.remove();
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return resolvedActivities;
    }

    /**
     * Builds an uninstall request from a package URI; for example, "com.bratavio.platform" becomes
     * package:com.bratavio.platform before flags are applied.
     */
    public static final Intent uninstallPackageIntent(String packageName, boolean clearActivityStack, int... flags) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.UNINSTALL_PACKAGE");
        intent.setData(Uri.parse("package:" + packageName));
        return applyFlags(intent, clearActivityStack, flags);
    }

    /**
     * Calls StatusBarManager.collapsePanels by reflection, so no compile-time reference to that
     * class is needed. Any exception from the lookup or the call is caught, and it is logged only
     * when Logger2 logging is on.
     */
    public static final void collapseNotificationDrawer(Context context) {
        try {
            Object statusBarService = context.getSystemService(STATUS_BAR_SERVICE_NAME);
            Class<?> statusBarManagerClass = Class.forName("android.app.StatusBarManager");
            // An empty parameter-type array selects the collapsePanels overload that takes no
            // arguments.
            Method collapsePanelsMethod = statusBarManagerClass.getMethod("collapsePanels", new Class[0]);
            collapsePanelsMethod.setAccessible(true);
            collapsePanelsMethod.invoke(statusBarService, new Object[0]);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("UI_UTIL", 5, "closeNotificationDrawer:Error occurred while minimizing Status bar.", e);
            }
        }
    }

    /**
     * Returns the app's details page in Settings when some activity resolves it; otherwise it
     * falls back to the main Settings screen, with the same flags applied either way.
     */
    public static final Intent appDetailsSettingsIntent(Context context, String packageName, boolean clearActivityStack, int... flags) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
        if (context.getPackageManager().resolveActivity(intent, 65536) == null) {
            Intent intent2 = new Intent();
            intent2.setAction("android.settings.SETTINGS");
            return applyFlags(intent2, clearActivityStack, flags);
        }
        return applyFlags(intent, clearActivityStack, flags);
    }

    /**
     * PowerManager.isInteractive is true while the device is awake for the user; unlike
     * isScreenLocked, exceptions here are not caught.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService("power");
        boolean screenOn = pm.isInteractive();
        return screenOn;
    }

    /**
     * Names the Settings activity by explicit component; unlike appDetailsSettingsIntent, no
     * resolve check or fallback is made.
     */
    public static final Intent deviceAdminSettingsIntent(boolean clearActivityStack, int... flags) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings"));
        return applyFlags(intent, clearActivityStack, flags);
    }

    /**
     * Builds one intent per target left after filtering and addresses each by package and class,
     * so sharing goes straight to that activity. Subject, text, streams and recipients are added
     * only when they are set in info.
     */
    public static final List<Intent> createShareIntents(Context context, ShareInfo info) {
        List<Intent> intentList = new ArrayList<>();
        for (ResolveInfo visitingInfo : queryShareTargets(context, info)) {
            String packageName = visitingInfo.activityInfo.packageName;
            Intent intent = new Intent(info.action);
            // Only the type is copied; the dataUri used in the query is not put on these intents.
            intent.setType(info.contentType);
            if (info.subject != null) {
                intent.putExtra("android.intent.extra.SUBJECT", info.subject);
            }
            if (info.message != null) {
                intent.putExtra("android.intent.extra.TEXT", info.message);
            }
            // FLAG_ACTIVITY_NEW_TASK is required when starting from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(packageName);
            // Naming the class fixes the exact activity that was resolved, instead of letting the
            // system pick any matching activity in the package.
            intent.setClassName(packageName, visitingInfo.activityInfo.name);
            if (info.uriList != null) {
                // ACTION_SEND takes a single EXTRA_STREAM Uri, so only the first element is sent
                // and uriList must then be non-empty. Any other action gets the whole list.
                if ("android.intent.action.SEND".equals(info.action)) {
                    intent.putExtra("android.intent.extra.STREAM", info.uriList.get(0));
                } else {
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", info.uriList);
                }
            }
            // An empty recipient array is skipped, so EXTRA_EMAIL is set only when there is at
            // least one address.
            if (info.recipients != null && info.recipients.length > 0) {
                intent.putExtra("android.intent.extra.EMAIL", info.recipients);
            }
            intentList.add(intent);
        }
        return intentList;
    }

    /**
     * Returns null when no target is left. The first intent becomes the chooser's base target and
     * the rest go into EXTRA_INITIAL_INTENTS. For example, three targets give one base intent and
     * two initial intents.
     */
    public static final Intent createChooserIntent(Context context, ShareInfo info) {
        List<Intent> sendIntents = createShareIntents(context, info);
        if (sendIntents == null || sendIntents.isEmpty()) {
            return null;
        }
        // Taking the first intent out of the list keeps it from being offered twice, once as base
        // and once as an initial intent.
        Intent sendIntent = sendIntents.remove(0);
        Intent chooser = Intent.createChooser(sendIntent, info.title);
        if (sendIntents.size() > 0) {
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) sendIntents.toArray(new Parcelable[sendIntents.size()]));
        }
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }

    /**
     * Returns true while the keyguard is restricting input. Any exception, including a null
     * service reaching the cast call, is logged when enabled and the method returns false.
     */
    public static final boolean isScreenLocked(Context context) {
        boolean isLocked = false;
        try {
            isLocked = ((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("UI_UTIL", 5, "isScreenLocked:Exception while checking locked screen: ", e);
            }
        }
        return isLocked;
    }

    /**
     * With clearActivityStack, the flags are ORed together and set with setFlags, which replaces
     * any flags the intent already has; otherwise each flag is added to the existing ones. For
     * example, flags 0x1 and 0x4 on an intent holding 0x10 give 0x5 in the first mode and 0x15 in
     * the second. A null array returns the intent unchanged, while an empty array with
     * clearActivityStack sets its flags to 0.
     */
    public static final Intent applyFlags(Intent intent, boolean clearActivityStack, int... flags) {
        if (flags == null) {
            return intent;
        }
        if (clearActivityStack) {
            int allFlags = 0;
            for (int i = 0; i < flags.length; i++) {
                allFlags |= flags[i];
            }
            intent.setFlags(allFlags);
        } else {
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        return intent;
    }

    public static final String encodeBytes(byte[] bytes) {
        return ByteEncoder.encode(bytes);
    }
}
