package com.bratavio.lib.util.ui;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bratavio.lib.logger.QhErrorLog;
import com.bratavio.lib.util.codec.QhBase64;
import com.bratavio.lib.util.format.QhVersion;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.bratavio.core.ShareInfo;

/**
 * Utility Class for UI
 */
public class QhUiUtils {

    public static final String PACKAGE_NAME_QUICK_HEAL      = "com.bratavio";

    public static final String GMAIL_PACKAGE                = "com.google.android.gm";

    /**
     * Minimum version accepted by checkGmailSupport. It is also used as a raw string when version
     * parsing fails.
     */
    private static final String GMAIL_VERSION               = "4.5";

    /**
     * Compared with Build.DEVICE together with MICROMAX against Build.MANUFACTURER to choose the
     * general settings screen.
     */
    private static final String EG111                       = "EG111";

    private static final String MICROMAX                    = "MICROMAX";

    public static final String MANUFACTURER_SONY            = "SONY";


    public static final String CONTENT_TYPE_TEXT            = "text/plain";

    public static final String CONTENT_TYPE_IMAGE           = "image/*";

    public static final String CONTENT_TYPE_VIDEO           = "video/*";

    /**
     * Scroll type values read by the four-argument getGridCount.
     */
    public static final int SCROLL_TYPE_HORIZONTAL          = 0;

    public static final int SCROLL_TYPE_VERTICAL            = 1;

    /**
     * MIME type for the pre-4.4 SMS view intent in getForwardMessageIntent.
     */
    public static final String TYPE_FORWARD                 = "vnd.android-dir/mms-sms";

    /**
     * Constants
     */
    private static final String STATUS_BAR_SERVICE_NAME     = "statusbar";

    private static final int TWO_SEVENTY_DEGREE             = 270;

    private static final int NINETY_DEGREE                  = 90;

    private static final int ONE_EIGHTY_DEGREE              = 180;

    /**
     * All members are static; the class is not meant to be instantiated.
     */
    private QhUiUtils() {
    }

    /**
     * Returns screen width in pixels.
     *
     * @param aContext
     *            Context for this application.
     * @return The screen width in pixels.
     */
    public static final int getScreenWidth(final Context aContext) {
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        // getMetrics on the default display reports the app-usable area in the current
        // orientation, which can exclude system bars.
        WindowManager windowManager =
                (WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }

    /**
     *
     * @param aContext
     *            Context for this application.
     * @return The screen height in pixels.
     */
    public static final int getScreenHeight(final Context aContext) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager =
                (WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }

    /**
     * This method return the intent to share the text.
     *
     * @param aContext
     * @param aShareInfo
     * @return
     */
    public static final Intent getShareTextIntent(final Context aContext,
            final ShareInfo aShareInfo) {
        // This overwrites the caller's action, so the same ShareInfo carries ACTION_SEND
        // afterwards and every targeted intent below is built for a single item.
        aShareInfo.action = Intent.ACTION_SEND;

        Intent lRetIntent = null;
        final List<Intent> lTargetedShareIntentList =
                getTargetedShareIntentList(aContext, aShareInfo);

        if (lTargetedShareIntentList != null && lTargetedShareIntentList.size() > 0) {
            // The first targeted intent becomes the chooser's main target. The rest are offered
            // through EXTRA_INITIAL_INTENTS, so each app appears once with its own explicit
            // component. Returns null when no app matched.
            lRetIntent = Intent.createChooser(lTargetedShareIntentList.remove(0), aShareInfo.title);

            if (lTargetedShareIntentList.size() > 0) {
                // add the rest of targeted share options
                lRetIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        lTargetedShareIntentList.toArray(new Parcelable[lTargetedShareIntentList
                                .size()]));
            }

            // Lets the chooser be started from a non-activity context such as a service or
            // application context.
            lRetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return lRetIntent;
    }

    /**
     * This method return the intent to share the file.
     *
     * @param aContext
     *            Context
     * @param aShareInfo
     *            share info
     * @return share intent
     */
    public static final Intent getShareFileIntent(final Context aContext,
            final ShareInfo aShareInfo) {
        // Unlike the text variant, the action is taken from aShareInfo as given. ACTION_SEND
        // attaches one URI, and any other action attaches the whole list.
        Intent lRetIntent = null;
        final List<Intent> lTargetedShareIntentList =
                getTargetedShareIntentList(aContext, aShareInfo);
        if (lTargetedShareIntentList != null && !lTargetedShareIntentList.isEmpty()) {
            lRetIntent = Intent.createChooser(lTargetedShareIntentList.remove(0), aShareInfo.title);
            if (lTargetedShareIntentList.size() > 0) {
                lRetIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        lTargetedShareIntentList.toArray(new Parcelable[lTargetedShareIntentList
                                .size()]));
            }
            lRetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return lRetIntent;
    }

    /**
     * This method return the targeted intent list for share
     *
     * @param aContext
     * @param aShareInfo
     * @return targeted intent list for share
     */
    public static final List<Intent> getTargetedShareIntentList(final Context aContext,
            final ShareInfo aShareInfo) {
        // Never returns null; no matching apps gives an empty list.
        final List<Intent> lRetTargetedIntentList = new ArrayList<Intent>();

        final List<ResolveInfo> lShareAppList = getShareAppList(aContext, aShareInfo);

        for (final ResolveInfo lResolveInfo : lShareAppList) {
            final String lPackageName = lResolveInfo.activityInfo.packageName;

            final Intent lTargetedShareIntent = new Intent(aShareInfo.action);
            lTargetedShareIntent.setType(aShareInfo.contentType);

            if (aShareInfo.subject != null) {
                lTargetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, aShareInfo.subject);
            }
            if (aShareInfo.message != null) {
                lTargetedShareIntent.putExtra(Intent.EXTRA_TEXT, aShareInfo.message);
            }
            lTargetedShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lTargetedShareIntent.setPackage(lPackageName);
            // Each intent names its package and activity explicitly, so the chooser starts exactly
            // the activity that was resolved.
            lTargetedShareIntent.setClassName(lPackageName, lResolveInfo.activityInfo.name);

            if (aShareInfo.uriList != null) {
                // With ACTION_SEND only the first URI is attached and any others are dropped. In
                // that case uris must hold at least one entry, or get(0) throws.
                if (Intent.ACTION_SEND.equals(aShareInfo.action)) {
                    lTargetedShareIntent.putExtra(Intent.EXTRA_STREAM, aShareInfo.uriList.get(0));
                } else {
                    lTargetedShareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                            aShareInfo.uriList);
                }
            }

            // if Recipients given, set it
            if (aShareInfo.recipients != null && aShareInfo.recipients.length > 0) {
                lTargetedShareIntent.putExtra(Intent.EXTRA_EMAIL, aShareInfo.recipients);
            }

            lRetTargetedIntentList.add(lTargetedShareIntent);
        }
        return lRetTargetedIntentList;
    }

    /**
     * This method return the app list for share
     *
     * @param aContext
     * @param aShareInfo
     * @return app list for share
     */
    public static final List<ResolveInfo> getShareAppList(final Context aContext,
            final ShareInfo aShareInfo) {
        final Intent lifilter = new Intent(aShareInfo.action);

        // A data URI narrows resolution to apps whose filters accept that URI together with the
        // MIME type. Without one, only the type is matched.
        if (aShareInfo.dataUri != null) {
            lifilter.setDataAndType(aShareInfo.dataUri, aShareInfo.contentType);
        } else {
            lifilter.setType(aShareInfo.contentType);
        }

        final PackageManager lPackageManager = aContext.getPackageManager();
        final List<ResolveInfo> lRetShareApplist = lPackageManager.queryIntentActivities(lifilter, 0);

        if (!lRetShareApplist.isEmpty()) {
            // filter the list if inclusive/Exclusive list provided
            final Iterator<ResolveInfo> lShareAppListIterator = lRetShareApplist.iterator();
            while (lShareAppListIterator.hasNext()) {
                final ResolveInfo lResolveInfo = lShareAppListIterator.next();
                final String lPackageName = lResolveInfo.activityInfo.packageName;

                // The inclusive list only protects matching apps from the exclusive filter below.
                // Apps not on it are not removed for that reason, and a null inclusive list means
                // nothing is protected.
                if (aShareInfo.inclusiveFilterList != null) {
                    boolean lFound = false;
                    for (String lFilterItem : aShareInfo.inclusiveFilterList) {
                        if (lPackageName.equals(lFilterItem)
                                || (lResolveInfo.activityInfo.name.equals(lFilterItem))) {
                            lFound = true;
                            break;
                        }
                    }
                    if (lFound) {
                        continue;
                    }
                }

                if (aShareInfo.exclusiveFilterList != null) {
                    // An exclusive entry removes an app when the package name contains the entry,
                    // which also covers the equals and startsWith tests. An exact activity name
                    // match also removes it. For example "mail" removes "com.example.mail.app"
                    // unless that app matched the inclusive list.
                    for (final String lFilterItem : aShareInfo.exclusiveFilterList) {
                        if (lPackageName.equals(lFilterItem) || lPackageName
                                .startsWith(lFilterItem)
                                || lPackageName.contains(lFilterItem)
                                || (lResolveInfo.activityInfo.name.equals(lFilterItem))) {
                            // Removal goes through the iterator so the list returned by
                            // queryIntentActivities can be pruned in place while it is being
                            // walked.
                            lShareAppListIterator.remove();
                            break;
                        }
                    }
                }
            }
        }

        return lRetShareApplist;
    }

    /**
     * This method hides a visible keyboard
     *
     * @param aContext
     * @param aView
     */
    public static final void hideKeyboard(final Context aContext, final View aView) {
        // A null context or view makes this a no-op. The window token is taken from the view, so
        // the view should be attached.
        if (aContext != null && aView != null) {
            InputMethodManager lInputMgr =
                    (InputMethodManager) aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (lInputMgr != null) {
                lInputMgr.hideSoftInputFromWindow(aView.getWindowToken(), 0);
            }
        }
        return;
    }

    /**
     * This method shows hidden soft keyboard.
     *
     * @param aContext
     *            context
     * @param aView
     *            View element which requires soft keyboard display
     */
    public static final void showKeyboard(final Context aContext, final View aView) {
        if (aContext != null && aView != null) {
            InputMethodManager lInputMgr =
                    (InputMethodManager) aContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (lInputMgr != null) {
                lInputMgr.showSoftInput(aView, 0);
            }
        }
    }

    /**
     * This method ensures that user cannot copy/paste/cut text from the provided edit text.
     *
     * @param aEditText
     *            EditText whose selection should be disabled
     */
    @SuppressWarnings("deprecation")
    public static final void disableSelection(final EditText aEditText) {

        // Older platforms offer copy and paste through the long-press context menu, so emptying it
        // hides those actions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // The following code is needed for older APIs.
            aEditText.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

                @Override
                public void onCreateContextMenu(final ContextMenu menu,
                        final View v, final ContextMenu.ContextMenuInfo menuInfo) {
                    menu.clear();
                }
            });
        } else {
            aEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(final ActionMode mode) {

                }

                // Returning false here stops the selection action mode from starting, so no cut,
                // copy or paste bar appears.
                @Override
                public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                    return false;
                }
            });
        }
    }

    /**
     * Returns byte array for given drawable. Uses
     * {@link android.graphics.Bitmap.CompressFormat CompressFormat} & quality one may want to use
     * while compressing the drawable data.
     *
     * @param aDrawable
     *            The drawable for which the bytes are returned.
     * @param aCompressionFormat
     *            A {@link android.graphics.Bitmap.CompressFormat CompressFormat} value.
     * @param aQuality
     *            Hint to the compressor, 0-100
     * @return Returns byte array of drawable.
     */
    public static final byte[] getByteArrayFromDrawable(final Drawable aDrawable,
            final Bitmap.CompressFormat aCompressionFormat,
            final int aQuality) {
        // Only BitmapDrawable is accepted; any other drawable type throws ClassCastException at
        // this cast. Quality is ignored by lossless formats such as PNG.
        Bitmap lBitmap = ((BitmapDrawable) aDrawable).getBitmap();
        ByteArrayOutputStream lByteArrayOutputStream = new ByteArrayOutputStream();
        lBitmap.compress(aCompressionFormat, aQuality, lByteArrayOutputStream);
        return lByteArrayOutputStream.toByteArray();
    }

    /**
     * Returns byte array for given drawable. Uses
     * {@link android.graphics.Bitmap.CompressFormat#JPEG} & quality as 100 while compressing
     * drawable.
     *
     * @param aDrawable
     * @return Returns byte array for given drawable.
     */
    public static final byte[] getByteArrayFromDrawable(final Drawable aDrawable) {
        // Always JPEG at quality 100, so any transparency in the bitmap is lost.
        Bitmap lBitmap = ((BitmapDrawable) aDrawable).getBitmap();
        ByteArrayOutputStream lByteArrayOutputStream = new ByteArrayOutputStream();
        lBitmap.compress(Bitmap.CompressFormat.JPEG, 100, lByteArrayOutputStream);
        return lByteArrayOutputStream.toByteArray();
    }

    /**
     * Returns encoded string for given byte array.
     *
     * @param aBytes
     *            Byte array which needs to be encoded.
     * @return Encoded string for byte array.
     */
    public static final String getEncodedStringFromByteArray(final byte[] aBytes) {
        return QhBase64.encode(aBytes);
    }

    /**
     * Get drawable from respective resource android version. Use this method to get drawable
     *
     * @param aResId
     *            resource id of drawable
     * @param aContext
     *            context
     * @return drawable
     *
     **/
    @SuppressWarnings("deprecation")
    public static final Drawable getDrawable(final Context aContext, final int aResId) {
        Drawable lDrawable = null;
        try {
            // Newer builds use the overload that takes a theme, passing null so no theme
            // attributes are applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                lDrawable = aContext.getResources().getDrawable(aResId, null);
            } else {
                lDrawable = aContext.getResources().getDrawable(aResId);
            }
        } catch (Resources.NotFoundException aException) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN,
                    "Error occurred while getting drawable", aException);
        }
        return lDrawable;
    }

    /**
     * Use this method only to close notification drawer.
     *
     * @param aContext
     *            context
     */
    public static final void closeNotificationDrawer(final Context aContext) {

        try {

            // STATUS_BAR_SERVICE_NAME is the name of a system service that has no public Context
            // constant, so the literal is used.
            Object lStatusBarService = aContext.getSystemService(STATUS_BAR_SERVICE_NAME);

            Class<?> lStatusbarManager = Class.forName("android.app.StatusBarManager");

            Method lCollapse;
            // The hidden collapse method is named "collapse" up to JELLY_BEAN and "collapsePanels"
            // after it. Picking the wrong one makes getMethod throw.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                lCollapse = lStatusbarManager.getMethod("collapse");
            } else {
                lCollapse = lStatusbarManager.getMethod("collapsePanels");
            }
            lCollapse.setAccessible(true);
            lCollapse.invoke(lStatusBarService);
        } catch (Exception e) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN,
                    "Error occurred while minimizing Status bar.", e);
        }
    }

    /**
     * Method that calculates size of drawable in bytes.
     *
     * @param aDrawable
     *            for which size needs to be calculated.
     * @return size of drawable in bytes.
     */
    @SuppressLint("NewApi")
    public static int sizeOfDrawable(final Drawable aDrawable) {
        int lDrawableSize = 0;
        if (aDrawable instanceof BitmapDrawable) {
            Bitmap lBitmap = ((BitmapDrawable) aDrawable).getBitmap();
            // getAllocationByteCount (KITKAT and up) can exceed getByteCount for a reused, larger
            // allocation. Before HONEYCOMB the size is rows times bytes per row.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                lDrawableSize = lBitmap.getAllocationByteCount();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                lDrawableSize = lBitmap.getByteCount();
            } else {
                lDrawableSize = lBitmap.getRowBytes() * lBitmap.getHeight();
            }
        } else {
            // Following code calculate drawable size assumed drawable is ARGB_8888 drawable
            lDrawableSize =
                    aDrawable.getIntrinsicHeight() * aDrawable.getIntrinsicWidth() * 4
                            * 2;
        }
        return lDrawableSize;
    }

    /**
     * @param aIntent
     * @param aIsSetFlags
     *            set/add flags decision
     * @param aAllFlags
     *            add or set flags
     * @return intent value your requirement
     */
    public static final Intent setOrAddFlags(Intent aIntent, final boolean aIsSetFlags,
            int... aAllFlags) {
        // An explicit null array leaves the intent untouched. An empty array with aIsSetFlags true
        // still calls setFlags(0), which clears every flag already on the intent.
        if (aAllFlags != null) {
            // Set mode replaces all existing flags with the OR of the given ones, so
            // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP yield exactly those two. Add mode
            // keeps whatever flags the intent already had. The same intent object is changed and
            // returned.
            if (aIsSetFlags) {
                int lFlag = 0;
                for (int lCounter = 0; lCounter < aAllFlags.length; lCounter++) {
                    lFlag |= aAllFlags[lCounter];
                }
                aIntent.setFlags(lFlag);
            } else {
                for (int lCounter = 0; lCounter < aAllFlags.length; lCounter++) {
                    aIntent.addFlags(aAllFlags[lCounter]);
                }
            }
        }
        return aIntent;
    }

    /**
     * Call this method to get intent for system's "Backup and reset" screen
     *
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to open "Backup and Reset" screen
     */
    public static final Intent getSystemBackupResetIntent(final boolean aIsSetFlags,
            final int... aAllFlags) {
        Intent lIntent = null;
        try {
            // Micromax EG111 gets the general settings screen instead
            if (EG111.equals(Build.DEVICE) && MICROMAX.equals(Build.MANUFACTURER)) {
                lIntent = new Intent(Settings.ACTION_SETTINGS);
            } else {
                lIntent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
            }
            setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        } catch (Exception aException) {
            // returning NULL Intent is fine... Just log the exception.
            QhErrorLog.addEntry("UI_UTIL", Log.WARN,"Error getting intent for  system's \"Backup and "
                    + "reset\" screen. Manufacturer- " + Build.MANUFACTURER,
                    aException);
            lIntent = null;
        }

        return lIntent;
    }



    /**
     * Call this to open mobile data settings screen
     *
     * @param aContext
     *            context
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to mobile data settings screen
     */
    public static final Intent getSystemMobileDataScreenIntent(final Context aContext,
            final boolean aIsSetFlags, final int... aAllFlags) {

        Intent lIntent = new Intent();
        lIntent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings$DataUsageSummaryActivity"));
        // 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY, so only activities accepting
        // CATEGORY_DEFAULT count. If the explicit settings component is absent, the general
        // settings screen is used instead.
        if (aContext.getPackageManager().resolveActivity(lIntent, 65536) == null) {
            lIntent = new Intent();
            lIntent.setAction(Settings.ACTION_SETTINGS);
        }
        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Get total number of grid columns
     *
     * @param aContext
     *            Context of activity
     * @param aGridItemHeight
     *            ImageView's height
     * @param aHeight
     *            Total Height taken by Layouts other than gridview
     * @return calculate number of grid columns can be displayed
     */
    public static final int getGridCount(final Context aContext, final int aGridItemHeight,
            final int aHeight) {
        Display lDisplay = ((WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics lMetrics = new DisplayMetrics();
        lDisplay.getMetrics(lMetrics);
        float lDescr = aContext.getResources().getDisplayMetrics().density;
        // Pixels are converted to dp, so aHeight and aGridItemHeight must be in dp. Example: 1920
        // px at density 3.0 is 640 dp, minus 160 gives 480, and 480 / 120 gives 4. The division is
        // in float, so an item height of 0 does not throw.
        return Math.round((lMetrics.heightPixels / lDescr - aHeight) / aGridItemHeight);
    }

    /**
     * changeOrientation
     *
     * @param aBitmap
     * @param aAngle
     * @return Bitmap
     */
    public static final Bitmap changeOrientation(Bitmap aBitmap, final int aAngle) {
        // Only exact right-angle turns rotate. 0, 360 or negative angles return the input bitmap
        // unchanged.
        if (aAngle == TWO_SEVENTY_DEGREE || aAngle == ONE_EIGHTY_DEGREE
                || aAngle == NINETY_DEGREE) {
            try {
                Matrix lMatrix = new Matrix();
                lMatrix.postRotate(aAngle);
                // Returns a new bitmap and leaves the source as it was. Filtering is on so the
                // rotated pixels are smoothed. OutOfMemoryError is an Error and is not caught
                // below.
                aBitmap =
                        Bitmap.createBitmap(aBitmap, 0, 0, aBitmap.getWidth(), aBitmap.getHeight(),
                                lMatrix, true);
            } catch (Exception e) {
                QhErrorLog.addEntry("UI_UTIL", Log.WARN,"changeOrientation", e);
            }
        }
        return aBitmap;
    }

    /**
     * @param aContext
     *            Context of activity
     * @param aItemScreenLen
     *            Screen length taken by Layout Item
     * @param aSuppressScreenLen
     *            Total Screen length taken by Layouts other than gridview
     * @param aScrollType
     *            Scroll type used by Gridview
     * @return calculate number of grid columns can be displayed based on scroll type
     */
    public static final int getGridCount(final Context aContext,
            final int aItemScreenLen,
            final int aSuppressScreenLen, final int aScrollType) {
        Display lDisplay =
                ((WindowManager) aContext.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
        DisplayMetrics lMetrics = new DisplayMetrics();
        lDisplay.getMetrics(lMetrics);
        float lDescr = aContext.getResources().getDisplayMetrics().density;
        float lDifference = 0;
        // Horizontal scrolling counts cells along the screen height, and vertical scrolling counts
        // them along the width. Any other scroll type leaves the difference at 0 and returns 0.
        if (aScrollType == SCROLL_TYPE_HORIZONTAL) {
            lDifference = (lMetrics.heightPixels / lDescr) - aSuppressScreenLen;
        } else if (SCROLL_TYPE_VERTICAL == aScrollType) {
            lDifference = (lMetrics.widthPixels / lDescr) - aSuppressScreenLen;
        }

        // Math.round rounds halves up, so 4.5 cells of room reports 5.
        return Math.round(lDifference / aItemScreenLen);
    }

    /**
     * An intent to uninstall the given package.
     *
     * @param aPackageName
     *            Name of package to be uninstalled
     * @param aIsSetFlags
     *            flag to being set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return An Intent to uninstall package
     */
    public static final Intent getUninstallIntent(final String aPackageName,
            final boolean aIsSetFlags,
            final int... aAllFlags) {
        Intent lIntent = new Intent();
        // ACTION_UNINSTALL_PACKAGE exists from ICE_CREAM_SANDWICH. Older builds use ACTION_DELETE
        // with the same "package:" data URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            lIntent.setAction(Intent.ACTION_UNINSTALL_PACKAGE);
        } else {
            lIntent.setAction(Intent.ACTION_DELETE);
        }

        lIntent.setData(Uri.parse("package:" + aPackageName));
        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Call this method to get if screen is on or off
     *
     * @param aContext
     *            instance
     */
    public static boolean isDeviceScreenOn(final Context aContext) {
        PowerManager lPm = (PowerManager) aContext.getSystemService(Context.POWER_SERVICE);

        boolean lIsDeviceScreenOn = false;
        // isInteractive replaces isScreenOn from KITKAT_WATCH onward. Both report whether the
        // device is awake for user interaction.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            lIsDeviceScreenOn = lPm.isScreenOn();
        } else {
            lIsDeviceScreenOn = lPm.isInteractive();

        }
        if (lIsDeviceScreenOn) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to get ID of a resource from its name and resource type via resource identifier
     * mechanism
     *
     * @param aContext
     *            Context
     * @param aResName
     *            Name of the resource whose id is required
     * @param aResType
     *            Type of the resource
     * @return R.id for resource name, if resource id found else 0
     */
    public static final int getResourceId(final Context aContext, final String aResName,
            final String aResType) {
        // Looks up names only in this app's own package. An unknown name or type gives 0, not an
        // exception.
        return aContext.getResources().getIdentifier(aResName, aResType, aContext.getPackageName());
    }

    /**
     * This method tells u whether user is in keyguard restricted mode or not (which means it tells
     * u about lock screen)
     *
     * @param aContext
     * @return boolean
     */
    public static final boolean isScreenLocked(final Context aContext) {
        boolean lIsScreenLocked = false;
        try {
            KeyguardManager myKM = (KeyguardManager) aContext.getSystemService(Context.KEYGUARD_SERVICE);
            // True while the keyguard is showing or input is restricted by it. Any exception is
            // logged and reported as unlocked.
            lIsScreenLocked = myKM.inKeyguardRestrictedInputMode();
        } catch (Exception aE) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN,"Exception while checking locked screen: ", aE);
        }
        return lIsScreenLocked;

    }

    /**
     * Call this to open App specific info Screen.
     *
     * @param aContext
     *            context
     * @param aPackageName
     *            String package of the app
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to System App details
     */
    public static final Intent getAppInfoScreenIntent(final Context aContext,
            final String aPackageName,
            final boolean aIsSetFlags,

            final int... aAllFlags) {
        // Builds a "package:" URI for the app details screen. When that screen does not resolve,
        // the general settings screen is returned instead.
        Intent lIntent =
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts(
                        "package", aPackageName, null));

        if (aContext.getPackageManager().resolveActivity(lIntent, 65536) == null) {
            lIntent = new Intent();
            lIntent.setAction(Settings.ACTION_SETTINGS);
        }

        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);

        return lIntent;
    }

    /**
     * Call this to open system volume settings screen.
     *
     * @param aContext
     *            context
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent Intent to System sound screen
     */
    public static final Intent getSystemVolumeScreenIntent(final Context aContext,
            final boolean aIsSetFlags, final int... aAllFlags) {

        QhErrorLog.addEntry("UI_UTIL", 1, "get intent for  system volume settings screen");

        Intent lIntent = new Intent(Settings.ACTION_SOUND_SETTINGS);

        if (aContext.getPackageManager().resolveActivity(lIntent, 65536) == null) {
            lIntent = new Intent();
            lIntent.setAction(Settings.ACTION_SETTINGS);
        }

        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Call this to open system brightness settings screen.
     *
     * @param aContext
     *            context
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to System display screen
     */
    public static final Intent getSystemBrightnessScreenIntent(final Context aContext,
            final boolean aIsSetFlags, final int... aAllFlags) {
        QhErrorLog.addEntry("UI_UTIL", 1, "get intent  for system brightness settings screen");
        Intent lIntent;
        lIntent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);

        if (aContext.getPackageManager().resolveActivity(lIntent, 65536) == null) {
            lIntent = new Intent();
            lIntent.setAction(Settings.ACTION_SETTINGS);
        }

        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Call this to open BlueTooth settings screen
     *
     * @param aContext
     *            context
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to System bluetooth screen
     */
    public static final Intent getSystemBluetoothScreenIntent(final Context aContext,
            final boolean aIsSetFlags, final int... aAllFlags) {

        Intent lIntent = new Intent();
        lIntent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.bluetooth.BluetoothSettings"));

        if (aContext.getPackageManager().resolveActivity(lIntent, 65536) == null) {
            lIntent = new Intent();
            lIntent.setAction(Settings.ACTION_SETTINGS);
        }

        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Call this to open system WIFI settings screen
     *
     * @param aContext
     *            context
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to System wifi screen
     */
    public static final Intent getSystemWifiScreenIntent(final Context aContext,
            final boolean aIsSetFlags, final int... aAllFlags) {
        Intent lIntent;
        QhErrorLog.addEntry("UI_UTIL", 1, "get intent for system wifi settings screen");

        lIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);

        if (aContext.getPackageManager().resolveActivity(lIntent, 65536) == null) {
            lIntent = new Intent();
            lIntent.setAction(Settings.ACTION_SETTINGS);
        }

        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Call this to get intent to open Google Store App if Available Otherwise Browser
     *
     * @param aContext
     *            context
     * @param aPackageName
     *            PackageName for App View
     * @param aUrl
     *            url of app
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent to open App in Browser or Google Store
     */
    public static final Intent getAppInGooglePlayStoreIntent(final Context aContext,
            final String aPackageName,
            final String aUrl,
            final boolean aIsSetFlags,
            final int... aAllFlags) {
        final Intent lIntentGooglePlay =
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + aPackageName));
        Intent lIntentBrowser = null;

        // Falls back to a browser view of aUrl only when no app handles the market scheme. The
        // fallback also gets the caller's flags, and a null aUrl returns null.
        if (aContext.getPackageManager().resolveActivity(lIntentGooglePlay, 65536) == null) {
            if (aUrl == null) {
                return null;
            } else {
                // note: no direct way to open with browser. if any app can handle web url, it will
                // be
                // picked.
                lIntentBrowser = new Intent(Intent.ACTION_VIEW);
                lIntentBrowser.setData(Uri.parse(aUrl));
                setOrAddFlags(lIntentBrowser, aIsSetFlags, aAllFlags);
                return lIntentBrowser;
            }
        } else {
            setOrAddFlags(lIntentGooglePlay, aIsSetFlags, aAllFlags);
            return lIntentGooglePlay;
        }
    }

    /**
     * To get Intent to open screen where one can clear cache for all apps
     *
     * @param aIsSetFlags
     *            boolean flag
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return intent to open cached data screen
     */
    public static final Intent getCachedDataScreenIntent(final boolean aIsSetFlags,
            final int... aAllFlags) {
        // This intent and the device admin one below are not checked for resolution. Starting them
        // may throw ActivityNotFoundException.
        Intent lIntent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Get intent to add contact in android address book application.
     *
     * @param aPhoneNo
     *            String
     * @param aIsSetFlags
     *            boolean flag
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return Intent open android address book for adding contact
     */
    public static final Intent getAddContactToAddressBookIntent(final String aPhoneNo,
            final boolean aIsSetFlags,
            final int... aAllFlags) {
        // Any exception while building the intent is logged and null is returned.
        Intent lIntent = null;
        try {
            lIntent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            lIntent.putExtra(ContactsContract.Intents.Insert.PHONE, aPhoneNo);
            setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        } catch (Exception aException) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN, "getAddContactToAddressBookIntent", aException);
            lIntent = null;
        }

        return lIntent;
    }

    /**
     * Get device admin intent
     *
     * @param aIsSetFlags
     *            flag for add or set
     * @param aAllFlags
     *            >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_TASK_ON_HOME
     * @return DeviceAdmin intent
     */
    public static final Intent getDeviceAdminIntent(final boolean aIsSetFlags,
            final int... aAllFlags) {
        Intent lIntent = new Intent();
        lIntent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.DeviceAdminSettings"));
        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Call this to open system NFC settings screen.
     *
     * @param aIsSetFlags
     *            boolean if set flags
     * @param aAllFlags
     *            {@link Intent} constants. eg: >> FLAG_ACTIVITY_CLEAR_TOTOP FLAG_ACTIVITY_NEW_TASK
     *            FLAG_ACTIVITY_TASK_ON_HOME
     *
     * @return Intent
     */
    public static final Intent getSystemNFCScreenIntent(final boolean aIsSetFlags,
            final int... aAllFlags) {
        QhErrorLog.addEntry("UI_UTIL", 1, " get intent for system NFC settings screen");
        Intent lIntent;
        // ACTION_NFC_SETTINGS is used from JELLY_BEAN. Older builds open wireless settings
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            lIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
        } else {
            lIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }

        setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        return lIntent;
    }

    /**
     * Checks whether given device support GmailApp
     *
     * @param aContext
     *            context
     * @return TRUE if it supports gmailApp Else FALSE.
     */
    public static final boolean checkGmailSupport(Context aContext) {
        // Returns true only when the installed version of GMAIL_PACKAGE is at least GMAIL_VERSION.
        // Every failure path returns false.
        QhVersion lMinVersionToVerifyWith = null;
        String lGmailVersion = "";
        boolean lLGMailSupport = false;
        QhErrorLog.addEntry("UI_UTIL", 3, "checkGmailSupport()");
        PackageManager lPackageManager = aContext.getPackageManager();
        try {

            // The app's versionName can be null. toCharArray then throws inside the inner try and
            // sets the parse error flag. The string fallback then throws too, the outer catch
            // handles it, and the method returns false.
            lGmailVersion = lPackageManager.getPackageInfo(GMAIL_PACKAGE, 0).versionName;

            QhErrorLog.addEntry("UI_UTIL", 1, "GMAIL current version: " + lGmailVersion);

            boolean lVersionParsingError = false;

            QhVersion lCurGmailVersion = null;
            try {
                QhErrorLog.addEntry("UI_UTIL", Log.DEBUG,
                        " Trying version compare with QHVersion");
                String lCurVersionWithJustNumbers = "";

                // this loop populates current gmailVersion by ignoring any alphabetic information.
                for (final char lVersionChar : lGmailVersion.toCharArray()) {
                    if ('.' == lVersionChar || Character.isDigit(lVersionChar)) {
                        lCurVersionWithJustNumbers += lVersionChar;
                    } else {
                        break;
                    }
                }

                // A cut that leaves a trailing dot, as in "5.x" becoming "5.", is padded to "5.0"
                // before it is handed to QhVersion.
                if (lCurVersionWithJustNumbers.endsWith(".")) {
                    lCurVersionWithJustNumbers += "0";
                }
                QhErrorLog.addEntry("UI_UTIL", 1, "subVersion used: "
                        + lCurVersionWithJustNumbers);

                lCurGmailVersion = new QhVersion(lCurVersionWithJustNumbers);
                lMinVersionToVerifyWith = new QhVersion(GMAIL_VERSION);
            } catch (IllegalArgumentException aIllegalAaEx) {
                lVersionParsingError = true;
                QhErrorLog.addEntry("UI_UTIL", Log.WARN, 
                        "checkGmailSupport(): IllegalArgumentException occurred while parsing "
                                + "gmail version: " + aIllegalAaEx);
            } catch (Exception aException) {
                lVersionParsingError = true;
                QhErrorLog.addEntry("UI_UTIL", Log.WARN, 
                        "checkGmailSupport(): Exception occurred while parsing gmail "
                        + "version: " + aException);
            }

            if (!lVersionParsingError) {
                QhErrorLog.addEntry("UI_UTIL", 3, " Comparing with QHVersion");

                // The fallback below compares the raw strings character by character, not
                // numerically. So "10.0" sorts below GMAIL_VERSION "4.5" because '1' < '4'. A
                // parse failure can therefore report no support for a newer build.
                if (lCurGmailVersion.compareTo(lMinVersionToVerifyWith) >= 0) {
                    lLGMailSupport = true;
                }
            } else {
                QhErrorLog.addEntry("UI_UTIL", Log.DEBUG,
                        " Comparing with default comparator");
                if (lGmailVersion.compareTo(GMAIL_VERSION) >= 0) {
                    lLGMailSupport = true;
                }
            }

        } catch (PackageManager.NameNotFoundException aE1) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN, " checkGmailSupport():"
                    + " NameNotFoundException: " + aE1);
        } catch (Exception aE2) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN, "checkGmailSupport():"
                    + " Exception: " + aE2);
        }
        QhErrorLog.addEntry("UI_UTIL", 1, "checkGmailSupport(): returning " + lLGMailSupport);
        return lLGMailSupport;
    }

    /**
     * This method will take an url and open it in whichever supports it
     *
     * @param aContext
     *            to be used to access context services
     * @param aUrl
     *            url string to be opened
     * @param aHiddenBrowserToBeOpened
     *            To be used when once used to open url but user does not want that URL in any of
     *            the browsers
     * @param aIsSetFlag
     *            value which enables the flag against which the intent is to be sought. Can be true
     *            or false
     * @param aAllFlags
     *            the flag for which intent will be created by this method
     * @return intent ready to be launched
     */
    public static final Intent getBrowserIntent(final Context aContext,
            final String aUrl, final ComponentName aHiddenBrowserToBeOpened,
            final boolean aIsSetFlag,
            final int... aAllFlags) {

        QhErrorLog.addEntry("UI_UTIL", Log.DEBUG, " getBrowserIntent()");

        // A null, empty or whitespace-only URL returns null before any intent is built.
        if ((aUrl == null) || (aUrl.trim().equals(""))) {
            return null;
        }

        Intent lOpenDeviceSavedBrowser = null;

        lOpenDeviceSavedBrowser = new Intent(android.content.Intent.ACTION_VIEW);
        lOpenDeviceSavedBrowser.setData(Uri.parse(aUrl));
        lOpenDeviceSavedBrowser.addCategory(Intent.CATEGORY_BROWSABLE);

        lOpenDeviceSavedBrowser.setComponent(aHiddenBrowserToBeOpened);
        // Sets the browser's application id extra to the component's package, so repeated launches
        // for the same id can reuse one browser window. aHiddenBrowserToBeOpened must not be null
        // here.
        lOpenDeviceSavedBrowser.putExtra("com.android.browser.application_id",
                aHiddenBrowserToBeOpened.getPackageName());

        try {
            // Check if there is an app that can really do the intent
            if (lOpenDeviceSavedBrowser.resolveActivity(aContext.getPackageManager()) != null) {
                setOrAddFlags(lOpenDeviceSavedBrowser, aIsSetFlag, aAllFlags);
                return lOpenDeviceSavedBrowser;
            }
        } catch (Exception aE) {
            QhErrorLog.addEntry("UI_UTIL", Log.WARN, " getBrowserIntent() : ", aE);
        }

        return null;
    }
    
    /**
     * This method return the default message app.
     *
     * @param aContext
     * @param aMessage
     * @return
     */
    public static final Intent getForwardMessageIntent(final Context aContext, final String aMessage,
                                                       final boolean aIsSetFlags, final int... aAllFlags) {
        Intent lIntent = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            lIntent = new Intent(Intent.ACTION_SEND);
            lIntent.setType("text/plain");
            lIntent.putExtra(Intent.EXTRA_TEXT,aMessage);

            //Get the default message app package name.
            final String defaultMessageApp = Telephony.Sms.getDefaultSmsPackage(aContext);
            if(defaultMessageApp != null){
                lIntent.setPackage(defaultMessageApp);
            }
        }else {
                // For android version < 4.4
                if (MANUFACTURER_SONY.equalsIgnoreCase(Build.MANUFACTURER)) {
                    lIntent = new Intent(Intent.ACTION_SEND);
                    lIntent.putExtra(Intent.EXTRA_TEXT, aMessage);
                    lIntent.setType("text/plain");
                } else {
                    lIntent = new Intent(Intent.ACTION_VIEW);
                    lIntent.putExtra("sms_body", aMessage);
                    lIntent.setType(TYPE_FORWARD);
                }
        }
        // Flags are applied only when some activity resolves. The intent is returned either way,
        // and it is null only if building it threw.
        if (lIntent.resolveActivity(aContext.getPackageManager()) != null) {
            setOrAddFlags(lIntent, aIsSetFlags, aAllFlags);
        }
    } catch (Exception aException) {
        QhErrorLog.addEntry("UI_UTIL", Log.WARN, " getForwardMessageIntent() : ", aException);
    }
        return lIntent;
}
}
