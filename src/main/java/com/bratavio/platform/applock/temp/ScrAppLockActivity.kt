/*
 * Shows a lock screen over a locked app and unlocks it through a scrambled keypad PIN, a drawn
 * pattern or a biometric prompt. onCreate reads the target package from the "packageName" extra,
 * then initViews wires the keypad, pattern pad and options menu and tints the screen from that
 * app's icon. The biometric prompt starts once, on the first window focus gain. Every successful
 * check ends in successFullyPassed, which removes the lock entry and closes the task. Menu choices
 * call exitToHome before they launch another screen. mLockAppPackageName is shared by all these
 * paths.
 */
package com.bratavio.platform.applock.temp

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bratavio.core.AaResourceIds
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AppController
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.BiometricAuth
import com.bratavio.core.EventListener3
import com.bratavio.core.IdRes
import com.bratavio.core.IntruderStrings
import com.bratavio.core.LayoutIds
import com.bratavio.core.LockConfig
import com.bratavio.core.Logger2
import com.bratavio.core.MenuIds
import com.bratavio.core.LicenseHelper
import com.bratavio.core.Palette
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.RString
import com.bratavio.core.StringResources
import com.bratavio.core.StringUtils3
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIds3
import com.bratavio.core.AppAccessPrefs
import com.bratavio.core.PreferenceBinder
import com.bratavio.platform.applock.settings.AppLockController
import com.bratavio.platform.applock.ui.AppLockActivity
import com.bratavio.platform.biometriclib.AuthStateFlow
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.mobile.ui.common.apppin.ForgotPinActivity
import com.bratavio.platform.mobile.ui.common.apppin.pattern.QhPatternLock
import com.bratavio.platform.mobile.ui.common.scrambledkeyboard.QhKeyboard

class ScrAppLockActivity : AppCompatActivity(), QhKeyboard.ValueChangedListener, EventListener3,
    PopupMenu.OnMenuItemClickListener {

    private var lockActive: Boolean = false
    /**
     * Inflated from MenuIds.menu_options; updatePopupMenu switches items by position (index 1 and
     * 2), so the menu's item order matters.
     */
    private lateinit var patternPopUpMenu: PopupMenu
    private var homeFinish = false
    /**
     * Together with flagFingerPrintCancel, this gates onWindowFocusChanged so the prompt is shown
     * at most once per activity; onDestroy resets both.
     */
    private var fingerPrintStarted = false
    private var flagFingerPrintCancel = false
    private lateinit var monPassword: EditText
    /**
     * Set from the intent extra in onCreate and possibly replaced by
     * AppLockController.getLockedPackageName; read by successFullyPassed, exitToHome and
     * startAppAccessActivity.
     */
    private var mLockAppPackageName: String? = null
    private var ivAppIcon: ImageView? = null
    private lateinit var ivCenterIcon: ImageView
    private lateinit var layoutParent: View
    private lateinit var tvAppName: TextView
    private lateinit var scrambledKeyboard: QhKeyboard
    private lateinit var mainHandler: Handler
    private lateinit var flAds: FrameLayout

    private lateinit var llQhPattern: View

    fun getMonPassword(): EditText {
        return monPassword
    }

    fun setMonPassword(monPassword: EditText) {
        this.monPassword = monPassword
    }

    /**
     * Sets the cancel flag before it branches, so later focus changes never reopen the prompt.
     * Only success unlocks and only UNSUPPORTED shows a dialog; every other state leaves the PIN
     * or pattern entry in place.
     */
    private fun onAuthFinished(status: AuthStateFlow) {
        flagFingerPrintCancel = true
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "Authentication callback state : $status")
        }
        when (status) {
            AuthStateFlow.AUTH_SUCCESSFUL -> {
                successFullyPassed()
            }

            AuthStateFlow.UNSUPPORTED -> {
                showFingerError(getString(RString.unsuported))
            }

            else -> {
                // no-op for other states
            }
        }
    }

    /**
     * The field is assigned before the empty check, so an empty name is still stored, and the
     * early return leaves the icon and background untouched.
     */
    private fun loadAppIconAndName(context: Context, packageName: String) {
        mLockAppPackageName = packageName
        if (StringUtils3.isEmpty(packageName)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("APP ACCESS", 5, "Load Icon & Name fail : Package empty")
            }
            return
        }

        try {
            if (AppLockController.isAppLocked(packageName)) {
                mLockAppPackageName = AppLockController.getLockedPackageName(context, packageName)
            }
        } catch (e: Exception) {
            // swallow
        }

        try {
            if (AppLockController.isAppLocked(packageName)) {
                mLockAppPackageName = AppLockController.getLockedPackageName(context, packageName)
            }

            // A package that can't be resolved throws here. The catch only logs it, so the icon,
            // colour and visibility steps below are all skipped.
            val info = packageManager.getApplicationInfo(mLockAppPackageName!!, PackageManager.GET_META_DATA)
            var icon = info.loadIcon(packageManager)
            ivCenterIcon.setImageDrawable(icon)
            // -1 means no usable palette colour. -1 is also opaque white, but a darkened colour
            // can never be white, so the check below is unambiguous.
            val i = dominantColor(icon)
            getMonPassword().setTextColor(i)
            if (-1 != i) {
                layoutParent.setBackgroundColor(i)
            } else {
                layoutParent.setBackgroundColor(resources.getColor(AaResourceIds.aa_overlay_background))
            }
            ivAppIcon?.setImageResource(UiUtil.getAppIcon())
            ivCenterIcon.visibility = View.VISIBLE
            LicenseHelper.isNotBlocked()
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("APP ACCESS", 5,
                    "setLockAppPackageName() Exception for : $mLockAppPackageName", e)
            }
        }
    }

    /**
     * Null or empty messages are dropped. No dialog is shown while the activity is finishing, so
     * nothing is attached to a departing window. Both buttons only dismiss, and the dialog can't
     * be cancelled by tapping outside.
     */
    private fun showFingerError(message: String?) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "Fingerprint show error")
        }
        if (message == null || message.isEmpty()) return

        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setTitle(getString(RString.alert_title))
                .setMessage(message)
                .setNegativeButton(getString(IntruderStrings.cancel)) { dialog, which ->
                    onCancelClicked(dialog, which)
                }
                .setPositiveButton(getString(RString.ok_cta)) { dialog, which ->
                    onOkClicked(dialog, which)
                }
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }
    }

    private fun onOkClicked(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun onCancelClicked(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    /**
     * Built from the application context, which is not an activity, so NEW_TASK is needed. With
     * CLEAR_TASK, AppLockActivity starts in a fresh task. The fragmentType travels as "KEY_TYPE"
     * inside the "fragmentarguments" bundle. Callers pass 2, 4 or 5. Failures are only logged.
     */
    private fun startAppAccessActivity(fragmentType: Int) {
        try {
            val intent = Intent(
                AppController.getAppContext(),
                AppLockActivity::class.java
            )

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", fragmentType)
            bundle.putString("package_name", mLockAppPackageName)

            intent.putExtra("fragmentarguments", bundle)

            startActivity(intent)
        } catch (e: Exception) {
            Logger2.logMessage("APP ACCESS", 1, "startAppAccess " + e.toString())
        }
    }

    /**
     * The isAutoLockActive preference chooses the input. When it is true, the pattern pad shows
     * and menu item 2 replaces item 1. When it is false, the keypad shows with item 1. It must run
     * after the menu is inflated.
     */
    private fun updatePopupMenu() {
        if (PreferenceBinder.getInstance().isAutoLockActive()) {
            scrambledKeyboard.visibility = View.GONE
            llQhPattern.visibility = View.VISIBLE
            patternPopUpMenu.menu.getItem(1).isVisible = false
            patternPopUpMenu.menu.getItem(2).isVisible = true
        } else {
            llQhPattern.visibility = View.GONE
            scrambledKeyboard.visibility = View.VISIBLE
            patternPopUpMenu.menu.getItem(1).isVisible = true
            patternPopUpMenu.menu.getItem(2).isVisible = false
        }
    }

    /**
     * Compares against LockConfig.config.password(). Only an exact match unlocks. Empty or wrong
     * input shows a toast when showToast is set: a long activity toast on Android R and later,
     * otherwise a short toast through UiUtil.
     */
    private fun verifyPassword(password: String?, showToast: Boolean, shouldUnlock: Boolean) {
        if (StringUtils3.isEmpty(password)) {
            if (showToast) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(this, RString.msg_aa_invalid_password, Toast.LENGTH_LONG).show()
                } else {
                    UiUtil.showToastResId(RString.msg_aa_invalid_password, Toast.LENGTH_SHORT)
                }
            }
        } else if (password == LockConfig.config.password()) {
            successFullyPassed()
        } else if (showToast) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(this, RString.msg_aa_invalid_password, Toast.LENGTH_LONG).show()
            } else {
                UiUtil.showToastResId(RString.msg_aa_invalid_password, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Returns 3 by default. Event type 126 returns 2 and clears lockActive.
     */
    override fun onEvent(eventType: Int, eventObject: Any): Int {
        var status = 3
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("BACKUP", 1, "Lock Screen eventNotify(): ")
        }
        if (eventType == 126) {
            status = 2
            lockActive = false
        }
        return status
    }

    /**
     * Checks silently once the typed length reaches maxLength. With a maxLength of 4, "123" is not
     * checked and "1234" is, with no toast on a mismatch while typing.
     */
    override fun onTextChanged(password: String?) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "onValueChanged()")
        }
        if (!StringUtils3.isEmpty(password)) {
            if (LockConfig.config.maxLength()!! <= password?.length!!) {
                verifyPassword(password, false, false)
            }
        }
    }

    /**
     * Removes the app from the locked set before finishAffinity closes this activity and the ones
     * below it in the task with the same affinity.
     */
    private fun successFullyPassed() {
        val packageName = mLockAppPackageName
        if (packageName != null) {
            AppLockController.removeLockedApp(packageName)
        }
        finishAffinity()
    }

    /**
     * The prompt is requested from a new thread, not from the caller's thread.
     */
    fun startFingerprintListener() {
        Thread {
            BiometricAuth.showAuthPrompt(supportFragmentManager) { state -> onAuthFinished(state) }
        }.start()
    }

    /**
     * Both branches verify with a toast, so pressing enter always reports a wrong or empty entry.
     * Input shorter than maxLength can still unlock if it equals the stored password.
     */
    override fun onSubmit(password: String?) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "onEnterClicked()")
        }
        if (!StringUtils3.isEmpty(password)) {
            if (LockConfig.config.maxLength()!! <= password?.length!!) {
                verifyPassword(password, true, true)
                return
            }
        }
        verifyPassword(password, true, false)
    }

    /**
     * Resets the prompt flags before teardown.
     */
    protected override fun onDestroy() {
        fingerPrintStarted = false
        flagFingerPrintCancel = false
        super.onDestroy()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "ScrEmptyOverlayLockActivity: onDestroy() finishing...")
        }
    }

    /**
     * Every handled item first calls exitToHome, which finishes this screen, drops the lock entry
     * and opens the launcher, and then starts the target screen. A null or unknown item returns
     * false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item != null && item.itemId == ViewIds3.menu_unlock) {
            exitToHome()
            startAppAccessActivity(2)
            return true
        } else if (item != null && item.itemId == ViewIds3.menu_forgot_pswd) {
            // The PIN-required flag is set before ForgotPinActivity starts. The launch also marks
            // the call as coming from app lock and passes the app lock title.
            AppPinUtil.INSTANCE.setPinRequiredFlag(true)
            exitToHome()
            try {
                val intent = Intent(
                    AppController.getAppContext(),
                    ForgotPinActivity::class.java
                )

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                intent.putExtra(PinProtectedActivity.titleKey(), getString(RString.app_lock))

                intent.putExtra(ForgotPinActivity.companion.getKEY_IS_CALLED_FROM_APP_LOCK(), true)
                startActivity(intent)
            } catch (e: Exception) {
                Logger2.logMessage("APP ACCESS", 1, "startAppAccess " + e.toString())
            }
            return true
        } else if (item != null && item.itemId == ViewIds3.menu_settings) {
            exitToHome()
            startAppAccessActivity(4)
            return true
        } else if (item != null && item.itemId == ViewIds3.menu_forgot_pattern) {
            exitToHome()
            startAppAccessActivity(5)
            return true
        }
        return false
    }

    /**
     * Order matters here. The menu is inflated before updatePopupMenu indexes its items. The
     * password field set in onCreate exists before loadAppIconAndName colours it. The package name
     * from the extra must already be non-null for the !! below.
     */
    @SuppressLint("StringFormatInvalid")
    private fun initViews() {
        ivAppIcon = findViewById(ViewIds3.iv_app_icon)
        ivCenterIcon = findViewById(ViewIds3.ivCenterIcon)
        layoutParent = findViewById(ViewIds3.rlParent)

        tvAppName = findViewById(ViewIds3.tvAppName)
        tvAppName.setText(UiUtil.getAppName())
        val imPopup = findViewById<ImageView>(ViewIds3.ivMore)
        patternPopUpMenu = PopupMenu(this, imPopup)
        patternPopUpMenu.setGravity(Gravity.END)
        patternPopUpMenu.setOnMenuItemClickListener(this)
        val inflater = patternPopUpMenu.getMenuInflater()
        inflater.inflate(MenuIds.menu_options, patternPopUpMenu.getMenu())
        val activity = this

        imPopup.setOnClickListener {
            // Showing the popup is skipped while the activity is finishing.
            if (patternPopUpMenu != null && !activity.isFinishing()) {
                patternPopUpMenu.show()
            }
        }
        scrambledKeyboard = findViewById(ViewIds3.QhKeyBoard)
        scrambledKeyboard.setScrammbledKeyboardKeyboard(AppAccessPrefs.INSTANCE.isShowScrambleKeyboard())
        scrambledKeyboard.setMaxInputLength(LockConfig.config.maxLength()!!)
        scrambledKeyboard.mValueChangedListener = this
        llQhPattern = findViewById(ViewIds3.QhPatternParent)
        val qhPatternLock = findViewById<QhPatternLock>(ViewIds3.QhPatternPad)
        // The stored pattern is read once here, so a pattern changed later is not seen until the
        // activity is recreated.
        val appLockPattern = PreferenceBinder.getInstance().getStoredPassword()
        qhPatternLock.setListener(object : QhPatternLock.PatternCallback {
            override fun onPatternDetected(password: String) {
                if (password.equals(appLockPattern)) {
                    successFullyPassed()
                } else {
                    showInvalidPatternMessage()
                }
            }
        })
        updatePopupMenu()
        mainHandler = Handler(Looper.getMainLooper())
        flAds = findViewById(ViewIds3.flAds)
        loadAppIconAndName(this, mLockAppPackageName!!)
        LicenseHelper.isNotBlocked()
    }

    fun onSuccessNativeAds(nativeAds: View?) {
    }

    /**
     * The banner loads only when LicenseHelper.isNotBlocked() returns true. Otherwise the ad
     * container is hidden.
     */
    fun loadAds() {
        val vgAds = findViewById<RelativeLayout>(ViewIds3.vgAds)
        if (LicenseHelper.isNotBlocked()) {
            val adManager = AdLoaderFacade(this, AdEventLogger())
            vgAds.setVisibility(View.VISIBLE)
            adManager.loadAdaptiveBanner(getString(StringResources.ads_id_app_lock_screen_banner), vgAds, AuthenticatorMapper(10))
        } else {
            vgAds.setVisibility(View.GONE)
        }
    }

    private fun generatePalette(bitmap: Bitmap): Palette {
        return Palette.from(bitmap).generate()
    }

    /**
     * Uses the same version split as verifyPassword: a long toast on R and later, a short UiUtil
     * toast below.
     */
    fun showInvalidPatternMessage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(this, RString.aa_msg_invalid_pattern, Toast.LENGTH_LONG).show()
        } else {
            UiUtil.showToastResId(RString.aa_msg_invalid_pattern, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Finishes first, then drops the lock entry for the current package if one is set. It then
     * sends a HOME intent with NEW_TASK, so the launcher comes to the front.
     */
    private fun exitToHome() {
        finish()
        lockActive = false
        homeFinish = true
        mLockAppPackageName?.let { AppLockController.removeLockedApp(it) }
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(startMain)
    }

    companion object ColorHelper {
        /**
         * A BitmapDrawable's own bitmap is returned as-is. Any other drawable is drawn onto a new
         * ARGB_8888 bitmap at its intrinsic size. Drawables that report no size, such as a width
         * of -1, get a 1x1 bitmap, and their bounds are set to the canvas so they fill it.
         */
        private fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                val bitmapDrawable = drawable as BitmapDrawable
                if (bitmapDrawable.bitmap != null) {
                    return bitmapDrawable.bitmap as Bitmap
                }
            }
            val bitmap: Bitmap =
                if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
                } else {
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                }
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Scales each channel by alpha and returns an opaque colour. For alpha 128 and red 200,
         * the scale is 128/255, about 0.502, so red becomes 100.
         */
        private fun premultiplyAlpha(color: Int): Int {
            val alpha = (Color.alpha(color) / 255f)
            val red = (Color.red(color) * alpha).toInt()
            val green = (Color.green(color) * alpha).toInt()
            val blue = (Color.blue(color) * alpha).toInt()
            return Color.rgb(red, green, blue)
        }

        /**
         * Lowers HSV value by 0.25. Color.HSVToColor pins out-of-range values, so a value of 0.2
         * becomes 0, which is black. Pure red drops from value 1.0 to 0.75, about rgb(191, 0, 0),
         * with full alpha.
         */
        private fun darkenColor(color: Int): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            hsv[2] -= 0.25f
            return Color.HSVToColor(hsv)
        }
    }

    /**
     * Tries the vibrant swatch first and the dominant swatch second, with -1 as the "missing"
     * default. The result is premultiplied and then darkened, which caps its brightness at 0.75,
     * so a real result never equals -1.
     */
    private fun dominantColor(drawable: Drawable): Int {
        val bitmap = ColorHelper.drawableToBitmap(drawable)
        val palette = generatePalette(bitmap)
        var vibrant = palette.getVibrantColor(-1)
        if (vibrant == -1) {
            // fall back to the second palette colour when the first one is missing
            vibrant = palette.getDominantColor(-1)
        }
        if (vibrant == -1) return -1
        return ColorHelper.darkenColor(ColorHelper.premultiplyAlpha(vibrant))
    }

    /**
     * The overlay-shown flag is cleared first. The password field and package extra are stored
     * before initViews, which reads both. Portrait is locked on every API level except exactly
     * Build.VERSION_CODES.O.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.temp_overlay_app_lock_screen)
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP ACCESS", 1, "ScrEmptyOverlayLockActivity: onCreate()")
        }
        AppLockController.setOverlayShown(false)
        val mPassword = findViewById<EditText>(IdRes.edPassword)
        setMonPassword(mPassword)
        val extras = intent.extras
        if (extras != null) {
            mLockAppPackageName = extras.getString("packageName")
        }


        /** prevent the lockscreen from rotating  */
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        /** Initialize all views  */
        initViews()
        loadAds()
    }

    /**
     * The prompt starts only on a focus gain before any auth result and before a previous start.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !flagFingerPrintCancel && !fingerPrintStarted) {
            fingerPrintStarted = true
            startFingerprintListener()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * After the default back handling, exitToHome also drops the lock entry and brings up the
     * launcher.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitToHome()
    }
}
