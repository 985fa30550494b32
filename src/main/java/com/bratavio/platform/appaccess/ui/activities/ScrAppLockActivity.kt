/*
 * Shows a full-screen lock over another app and lets the user through with a PIN keypad, a pattern
 * pad or a fingerprint, with a popup menu for related screens and a native ad area. onCreate reads
 * the "packageName" extra, and then initViews wires the views and calls setLockedPackage, which
 * shows the locked app's icon, tints the background and starts an ad load that adLoadedListener
 * finishes. onResume starts fingerprint authentication each time the screen returns. A correct
 * PIN, a correct pattern or a fingerprint match all reach exitApp, while the back key and the menu
 * items that leave go through dismissToHome to the launcher's home screen. The flags
 * fingerprintStopped and finishing decide whether stopFingerprintAuth really stops the sensor, and
 * each exit path sets them before calling it.
 */
package com.bratavio.platform.appaccess.ui.activities
import kotlin.jvm.internal.Intrinsics

import android.content.Context
import android.content.Intent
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
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.formats.NativeAppInstallAd
import com.google.android.gms.ads.formats.NativeAppInstallAdView
import com.bratavio.java.notifier.LockEventListener
import com.bratavio.mdrs.AdsManager
import com.bratavio.mdrs.AppAccessManager
import com.bratavio.mdrs.AppAccessSettings
import com.bratavio.mdrs.AppLockFragment
import com.bratavio.mdrs.AppLog
import com.bratavio.mdrs.AppSettingsFragment
import com.bratavio.mdrs.Analytics
import com.bratavio.mdrs.BackupLauncher
import com.bratavio.mdrs.FingerprintManager
import com.bratavio.mdrs.NativeAdLoader
import com.bratavio.mdrs.Palette
import com.bratavio.mdrs.R
import com.bratavio.mdrs.StringUtils
import com.bratavio.platform.AppContextProvider
import com.bratavio.platform.fragments.BaseFragment
import com.bratavio.platform.appaccess.ui.views.QhKeyboard
import com.bratavio.platform.appaccess.ui.views.QhPatternLock
import com.bratavio.platform.utils.AppInfo2

/**
 * One instance receives keypad input, notifier events, fingerprint results and popup menu clicks,
 * so all of these callbacks share the fields below.
 */
class ScrAppLockActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener, QhKeyboard.KeyboardListener, LockEventListener, FingerprintManager.FingerprintCallback {
    /**
     * Created on the first onResume that finds fingerprint hardware, then reused for every later
     * authenticate call.
     */
    private var fingerprintManager: FingerprintManager? = null
    /**
     * Copied from forceStop in onFingerprintError, and while true stopFingerprintAuth does not
     * call stopAuthentication. Each deliberate stop path resets it to false first, so that its own
     * stop call goes through.
     */
    private var fingerprintStopped = false
    /**
     * Set only by dismissToHome after it has already stopped fingerprint authentication, so that
     * onDestroy does not stop it a second time.
     */
    private var finishing = false
    private var adsContainer: FrameLayout? = null
    private var adsView: NativeAppInstallAdView? = null
    private var appIcon: ImageView? = null
    private lateinit var appNameView: TextView
    private var keyboard: QhKeyboard? = null
    private var patternParent: View? = null
    private var rootLayout: View? = null
    private var centerIcon: ImageView? = null
    private var interstitialAd: NativeAdLoader? = null
    /**
     * Starts as the intent extra and may be replaced by a mapped package in setLockedPackage. It
     * is later reported to onLockScreenClosed and passed as KEY_PACKAGE to the access screen.
     */
    private var lockedPackage: String? = null
    private var moreMenu: PopupMenu? = null

    /**
     * Binds one loaded install ad into adsView. Each asset is registered and filled only when both
     * the ad value and its view exist, so an ad without a body, for example, leaves bodyView
     * unset.
     */
    private val adLoadedListener = object : NativeAppInstallAd.OnAppInstallAdLoadedListener {
        override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd?) {
            // A null ad changes nothing, so the locked app's icon stays in the center, as
            // setLockedPackage left it.
            if (nativeAppInstallAd == null) return
            if (adsView != null) {
                if (AppLog.DEBUG) AppLog.log(
                    "APP ACCESS",
                    3,
                    "onAppInstallAdLoaded()"
                )

                adsView!!.visibility = View.VISIBLE
                val headline = adsView!!.findViewById<View>(R.id.tvAppName)
                val body = adsView!!.findViewById<View>(R.id.tvAppDesc)
                val cta = adsView!!.findViewById<View>(R.id.btnAction)
                val iicon = adsView!!.findViewById<View>(R.id.ivAppIcon)
                val ibody = adsView!!.findViewById<View>(R.id.ivBody) as ImageView

                if (nativeAppInstallAd.jjiiijliillliliil() != null && headline != null) {
                    adsView!!.headlineView = headline
                    (headline as TextView)
                        .setText(nativeAppInstallAd.jjiiijliillliliil()!!.toString())
                }

                if (nativeAppInstallAd.jiijijliillliliil() != null && body != null) {
                    adsView!!.bodyView = body
                    (body as TextView).text = nativeAppInstallAd.jiijijliillliliil()!!.toString()
                }

                if (nativeAppInstallAd.iillliljiijijljji() != null && cta != null) {
                    adsView!!.callToActionView = cta
                    (cta as Button).text = nativeAppInstallAd.iillliljiijijljji()!!.toString()
                }

                if (null != nativeAppInstallAd.icon) {
                    val icon = nativeAppInstallAd.icon
                    val iconDrawable = icon.drawable
                    if (iconDrawable != null && iicon != null) {
                        adsView!!.iconView = iicon
                        (iicon as ImageView).setImageDrawable(nativeAppInstallAd.icon.drawable)
                    }
                }

                if (ibody != null) {
                    adsView!!.imageView = ibody

                    val image = nativeAppInstallAd.images
                    if (image != null && image.size > 0) {
                        // Only the first image of the ad is used. On Jelly Bean and later it
                        // becomes the view's background, and on older versions it becomes the
                        // image drawable.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) ibody.background =
                            image[0].drawable else ibody.setImageDrawable(image[0].drawable)
                    }
                }

                // Assign native ad object to the native view.
                adsView!!.setNativeAd(nativeAppInstallAd)
                // Once the ad shows, the center icon is hidden and its drawable, which is the
                // locked app's icon, takes the small appIcon slot in place of the logo that
                // setLockedPackage put there.
                centerIcon!!.visibility = View.INVISIBLE
                appIcon!!.setImageDrawable(centerIcon!!.drawable)
            }
        }
    }

    /**
     * Enter always compares and always allows a wrong-input toast. The third flag is true only
     * when the input has reached the PIN length: with a length of 4, "12" gives
     * validatePassword("12", true, false) and "1234" gives validatePassword("1234", true, true).
     */
    override fun onEnterClicked(pattern: String) {
        if (AppLog.DEBUG) AppLog.log("APP ACCESS", 1, "onEnterClicked()")
        if (!StringUtils.isEmpty(pattern) && BackupLauncher
                .getPinLength() <= pattern.length
        ) {
            validatePassword(pattern, true, true)
        } else {
            validatePassword(pattern, true, false)
        }
    }

    /**
     * Intrinsics silently once the input reaches the PIN length, so a correct PIN unlocks without
     * Enter. With a PIN length of 4, "123" is never compared and "1234" is.
     */
    override fun onValueChanged(value: String) {
        if (AppLog.DEBUG) AppLog.log("APP ACCESS", 1, "onValueChanged()")
        if (!StringUtils.isEmpty(value) && BackupLauncher
                .getPinLength() <= value.length
        ) {
            // A false bUserClicked means that a full-length wrong entry fails silently while the
            // user keeps typing, and no toast appears.
            validatePassword(value, false, false)
        }
    }

    private fun generatePalette(bitmap: Bitmap): Palette {
        return Palette.from(bitmap).generate()
    }

    /**
     * Only records whether the manager stopped on its own. The screen stays up, and the PIN or
     * pattern stays usable.
     */
    override fun onFingerprintError(
        errorCode: Int,
        errorSubCode: Int,
        errorMessage: CharSequence?,
        forceStop: Boolean
    ) {
        fingerprintStopped = forceStop
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS",
            1,
            "onFingerprintError() $errorMessage"
        )
        return
    }

    /**
     * A fingerprint match unlocks the same way as a correct PIN or pattern.
     */
    override fun onFingerprintAuthenticated() {
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS",
            1,
            " onFingerprintAuthenticated()"
        )
        exitApp()
    }

    override fun onBackPressed() {
        // super finishes the activity, and dismissToHome then opens the home screen, so the back
        // key never reveals the locked app.
        super.onBackPressed()
        dismissToHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.overlay_app_lock_screen)
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS",
            1,
            "ScrEmptyOverlayLockActivity: onCreate()"
        )
        // lockedPackage must be set before initViews, because initViews passes it to
        // setLockedPackage with a non-null assertion.
        val bundle = intent.extras
        if (bundle != null) lockedPackage = bundle.getString("packageName")
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS",
            1,
            "ScrEmptyOverlayLockActivity: onDestroy() finishing..."
        )
        // Cleared so that the stop below is not skipped after a forced fingerprint error. It is
        // skipped when dismissToHome has already stopped authentication.
        fingerprintStopped = false
        if (!finishing) stopFingerprintAuth()
        // Releases any ad loader that setLockedPackage started.
        interstitialAd?.destroy()
    }

    /**
     * The unlock, forgot-password and settings items close the lock screen first and then open
     * another screen. Unlock passes KEY_TYPE 2 and forgot-password passes 3. Switch-pin keeps the
     * screen open and switches it to PIN mode. Other items return false and are not handled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_unlock) {
            dismissToHome()
            Analytics.getInstance().trackEvent(
                "App_Access", "Functionality",
                getString(R.string.aa_analytics_menu_unlock_app),
                null
            )
            launchAppAccessFragment(2)
            return true
        } else if (item.itemId == R.id.menu_forgot_pswd) {
            dismissToHome()
            Analytics.getInstance().trackEvent(
                "App_Access", "Functionality",
                getString(R.string.aa_analytics_menu_forgot_pswd),
                null
            )
            launchAppAccessFragment(3)
            return true
        } else if (item.itemId == R.id.menu_settings) {
            dismissToHome()
            Analytics.getInstance().trackEvent(
                "App_Access", "Functionality",
                getString(R.string.aa_analytics_menu_settings),
                null
            )
            launchSettingsFragment()
            return true
        } else if (item.itemId == R.id.menu_switch_pin) {
            if (AppLog.DEBUG) AppLog.log(
                "APP ACCESS",
                1,
                "onMenuItemClick():menu_switch_pin"
            )
            Analytics.getInstance().trackEvent(
                "App_Access", "Functionality",
                getString(R.string.aa_analytics_menu_switch),
                null
            )
            // The setting is stored before updateLockMode reads it back, so the keypad appears and
            // the menu items swap.
            AppAccessSettings.setPatternLock(false)
            updateLockMode()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so authentication restarts after the activity is
        // paused.
        startFingerprintAuth()
    }

    /**
     * Another ad path that adds a ready-made view into the flAds container, rather than filling
     * adsView the way adLoadedListener does.
     */
    fun onSuccessNativeAds(adView: View?) {
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS",
            1,
            "OptimizationHelperonSuccessNativeAds() "
        )
        adsContainer!!.addView(adView)
        adsContainer!!.visibility = View.VISIBLE
        centerIcon!!.visibility = View.INVISIBLE
    }


    /**
     * Only event type 126 is acted on: it closes the lock screen through AppAccessManager, stops
     * fingerprint authentication and returns 2. Every other type returns 3 and changes nothing.
     */
    override fun eventNotify(eventType: Int, obj1: Any): Int {
        if (AppLog.DEBUG) AppLog.log(
            "BACKUP",
            1,
            "Lock Screen eventNotify(): "
        )
        when (eventType) {
            126 -> {
                AppAccessManager.closeLockScreen(this)
                fingerprintStopped = false
                stopFingerprintAuth()
                return 2
            }
            else -> return 3
        }
    }

    /**
     * Dismisses the lock screen and sends the user to their launcher home.
     */
    private fun dismissToHome() {
        finish()
        fingerprintStopped = false
        // Tells onDestroy that fingerprint authentication has already been stopped on this path.
        finishing = true
        stopFingerprintAuth()
        if (lockedPackage != null) {
            AppAccessManager.onLockScreenClosed(lockedPackage!!)
        }
        // A HOME-category MAIN intent opens the launcher's home screen, so the user leaves without
        // reaching the locked app.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
    }

    /**
     * The unlock path. It reports the package as closed, then finishes this activity and the
     * activities beneath it in the task that share its affinity. Unlike dismissToHome, it starts
     * no home screen.
     */
    private fun exitApp() {
        if (lockedPackage != null) {
            AppAccessManager.onLockScreenClosed(lockedPackage!!)
        }
        finishAffinity()
    }

    /**
     * The order here matters. keyboard, patternParent and moreMenu must all exist before
     * updateLockMode, and appIcon, centerIcon, rootLayout and adsView must exist before
     * setLockedPackage, since both use them with non-null assertions.
     */
    private fun initViews() {
        appIcon = findViewById<View>(R.id.iv_app_icon) as ImageView
        centerIcon = findViewById<View>(R.id.ivCenterIcon) as ImageView
        rootLayout = findViewById(R.id.rlParent)
        adsView = findViewById<View>(R.id.adsView) as NativeAppInstallAdView
        appNameView = findViewById<View>(R.id.tvAppName) as TextView
        appNameView!!.text =
            getString(R.string.app_name, AppInfo2.getAppName())

        val morebutton = findViewById<View>(R.id.ivMore) as ImageView
        moreMenu = PopupMenu(this, morebutton)
        // PopupMenu.setGravity exists only from API 23, so older versions keep the default anchor
        // gravity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            moreMenu!!.gravity = Gravity.END
        moreMenu!!.setOnMenuItemClickListener(this)
        moreMenu!!.menuInflater.inflate(R.menu.menu_options, moreMenu!!.menu)
        morebutton.setOnClickListener {
            if (moreMenu != null)
                moreMenu!!.show()
        }

        keyboard = findViewById<View>(R.id.QhKeyBoard) as QhKeyboard
        keyboard!!.setShuffleKeyboard(AppAccessSettings.isShuffleKeyboard())
        keyboard!!.setMaxInputLength(BackupLauncher.getPinLength())
        keyboard!!.setKeyboardListener(this)

        patternParent = findViewById(R.id.QhPatternParent)
        val patternView = findViewById<View>(R.id.QhPatternPad) as QhPatternLock
        // The stored pattern is read once, when the views are set up. A pattern unlocks only when
        // its string is exactly equal to that value, and anything else shows the invalid-pattern
        // toast.
        val correctPassword = AppAccessSettings.getPattern()
        patternView.setListener(object : QhPatternLock.PatternListener {
            override fun onPatternEntered(pattern: String) {
                if (pattern == correctPassword) {
                    exitApp()
                } else {
                    showInvalidPattern()
                }
            }
        })
        updateLockMode()
        val handler = Handler(Looper.getMainLooper())
        adsContainer = findViewById<View>(R.id.flAds) as FrameLayout

        setLockedPackage(this, lockedPackage!!)
        AdsManager.isAdsEnabled()
    }

    /**
     * Opens ScrAppAccess hosting AppLockFragment, with the locked package and the access type in
     * the arguments bundle. CLEAR_TASK together with NEW_TASK starts it in a cleared task, and
     * EXCLUDE_FROM_RECENTS keeps it out of the recents list. Any exception is only logged.
     */
    private fun launchAppAccessFragment(aacessType : Int) {
        try {
            val intent = Intent(AppContextProvider.getContext(), ScrAppAccess::class.java)
            intent.putExtra("fragmentclass", AppLockFragment::class.java.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            val mFragmentArguments = Bundle()
            mFragmentArguments.putString("KEY_PACKAGE", lockedPackage)
            mFragmentArguments.putInt("KEY_TYPE", aacessType)
            intent.putExtra("fragmentarguments", mFragmentArguments)
            startActivity(intent)
        } catch (e: Exception) {
            AppLog.log(
                "APP ACCESS",
                1,
                "startAppAccess " + e
            )
        }

    }

    private fun stopFingerprintAuth() {
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS", 1,
            "ScrAppLockActivity::stopFingerprintAuthentication: forceCall: $fingerprintStopped"
        )
        // Stops only when the manager exists and did not already stop itself through a forced
        // error.
        if (!fingerprintStopped && null != fingerprintManager) fingerprintManager!!.stopAuthentication()
    }

    /**
     * Shows the locked app's icon and background color, and loads an ad when ads are enabled.
     * @param packageName package of the locked app
     */
    fun setLockedPackage(context: Context, packageName: String) {
        // The name is stored before the empty check, so an empty name is still kept, but then no
        // icon is loaded and no ad is requested.
        lockedPackage = packageName
        if (StringUtils.isEmpty(packageName)) {
            if (AppLog.DEBUG) AppLog.log(
                "APP ACCESS", 5,
                "Load Icon & Name fail : Package empty"
            )
            return
        }
        try {
            if (AppAccessManager.isMappedPackage(packageName)) {
                lockedPackage = AppAccessManager.getMappedPackage(context, packageName)
            }
        } catch (e: Exception) {
        }
        // Any failure from here on, such as an unknown package in getApplicationInfo, is caught
        // and logged only in debug builds, and the views keep their layout defaults.
        try {
            if (AppAccessManager.isMappedPackage(packageName)) {
                lockedPackage = AppAccessManager.getMappedPackage(context, packageName)
            }
            val packageManager = packageManager
            val appInfo1 = packageManager.getApplicationInfo(lockedPackage!!, PackageManager.GET_META_DATA)
            val icon = appInfo1.loadIcon(packageManager)
            centerIcon!!.setImageDrawable(icon)
            val dominantColor = getDominantColor(icon)
            // White is the value getDominantColor returns when it finds no usable color, so a
            // white result falls back to the aa_overlay_background resource color.
            if (Color.WHITE != dominantColor) {
                rootLayout!!.setBackgroundColor(dominantColor)
            } else {
                rootLayout!!.setBackgroundColor(
                    resources.getColor(
                        R.color.aa_overlay_background
                    )
                )
            }
            // This is the state before an ad arrives: the logo is shown small, adsView is hidden
            // and the app icon sits in the center. adLoadedListener reverses this once an ad
            // loads.
            appIcon!!.setImageResource(R.drawable.ic_aa_logo)
            adsView!!.visibility = View.GONE
            centerIcon!!.visibility = View.VISIBLE
            // Destroys the previous loader before a new one is created, so that a repeated call
            // leaves only one loader.
            if (null != interstitialAd) {
                interstitialAd!!.destroy()
            }
            if (AdsManager.isAdsEnabled()) {
                //set the ad unit ID
                interstitialAd = NativeAdLoader("ca-app-pub-0000000000000000/0000000000", null)
                interstitialAd!!.loadAd(
                    this,
                    adLoadedListener,
                    null
                )
            }
        } catch (e: Exception) {
            if (AppLog.DEBUG) AppLog.logException(
                "APP ACCESS", 5,
                "setLockAppPackageName() Exception for : $lockedPackage", e
            )
        }
    }

    fun showInvalidPattern() {
        // On Android R and later the activity shows a long toast itself, while older versions go
        // through AppInfo2.showToast with a short length.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(this, R.string.aa_msg_invalid_pattern, Toast.LENGTH_LONG).show()
        } else {
            AppInfo2.showToast(R.string.aa_msg_invalid_pattern, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Menu items are addressed by position in menu_options, so reordering that menu changes which
     * items show. Pattern mode hides item 1 and shows item 2, and PIN mode does the reverse.
     */
    private fun updateLockMode() {
        if (AppAccessSettings.isPatternLock()) {
            keyboard!!.setVisibility(View.GONE)
            patternParent!!.setVisibility(View.VISIBLE)
            moreMenu!!.menu.getItem(1).isVisible = false
            moreMenu!!.menu.getItem(2).isVisible = true
        } else {
            patternParent!!.setVisibility(View.GONE)
            keyboard!!.setVisibility(View.VISIBLE)
            moreMenu!!.menu.getItem(1).isVisible = true
            moreMenu!!.menu.getItem(2).isVisible = false
        }
    }

    /**
     * Validate password; unlocks when it matches the stored PIN.
     * @param passwordTxt entered password
     * @param bUserClicked whether to show a message for a wrong password
     * @param bExitApp unused
     */
    private fun validatePassword(
        passwordTxt: String,
        bUserClicked: Boolean,
        bExitApp: Boolean
    ) {
        // Empty input is never compared with the stored PIN. Only a user-driven call shows the
        // invalid-password toast.
        if (StringUtils.isEmpty(passwordTxt)) {
            if (bUserClicked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(this, R.string.msg_aa_invalid_password, Toast.LENGTH_LONG).show()
                } else {
                    AppInfo2.showToast(R.string.msg_aa_invalid_password, Toast.LENGTH_SHORT)
                }
            }
            return
        } else if (passwordTxt == BackupLauncher.getPin()) {
            exitApp()
        } else {
            if (bUserClicked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(this, R.string.msg_aa_invalid_password, Toast.LENGTH_LONG).show()
                } else {
                    AppInfo2.showToast(R.string.msg_aa_invalid_password, Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Launch App Access Fragment Activity for the settings screen
     */
    fun launchSettingsFragment() {
        // Built like launchAppAccessFragment, but for AppSettingsFragment, with
        // KEY_FROM_LOCK_SCREEN set to true and without the exclude-from-recents flag.
        try {
            var intent: Intent? = null
            intent = Intent(AppContextProvider.getContext(), ScrAppAccess::class.java)
            intent.putExtra("fragmentclass", AppSettingsFragment::class.java.name)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val mFragmentArguments = Bundle()
            mFragmentArguments.putBoolean(BaseFragment.KEY_FROM_LOCK_SCREEN, true)
            intent.putExtra("fragmentarguments", mFragmentArguments)
            startActivity(intent)
        } catch (e: Exception) {
            AppLog.log(
                "APP ACCESS",
                1,
                "startAppAccess " + e
            )
        }

    }

    fun startFingerprintAuth() {
        if (AppLog.DEBUG) AppLog.log(
            "APP ACCESS",
            1,
            "startFingerPrint() : " + System.currentTimeMillis()
        )
        // Fingerprint is skipped below Android M and on devices where
        // FingerprintManager.isFingerprintAvailable is false. The manager is initialized once,
        // while authenticate runs on every call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (FingerprintManager.isFingerprintAvailable(this)) {
            if (fingerprintManager == null) {
                fingerprintManager = FingerprintManager.getInstance(this)
                fingerprintManager!!.initialize(
                    this, null, null,
                    this, false
                )
            }
            fingerprintManager!!.authenticate(
                this, this,
                this, AppInfo2.getAppName()
            )
        }
    }

    /**
     * If the first palette call returns its white default, a second palette call is tried with the
     * same default. A result other than white is then made opaque and darkened.
     */
    private fun getDominantColor(drawable: Drawable): Int {
        // The icon is first turned into a bitmap by ColorHelper.bitmapOf, and Palette then picks
        // its colors from that bitmap.
        val palette = generatePalette(ColorHelper.bitmapOf(drawable))
        val dominantColor = palette.jjliiiijiijjjjiil(Color.WHITE)
        val vibrantColor =
            if (dominantColor == Color.WHITE) palette.jijijijijijijilil(Color.WHITE) else dominantColor
        // When both palette calls return white, the result is white, and setLockedPackage then
        // uses its resource background instead.
        if (vibrantColor == Color.WHITE) return Color.WHITE
        // For example, 0x80FF8040 premultiplies with an alpha of 128/255 ≈ 0.502 to rgb(128, 64,
        // 32). That color has hue 20, saturation 0.75 and value ≈ 0.502, and darkening lowers the
        // value to ≈ 0.252, about rgb(64, 32, 16).
        val withActiveAlpha = ColorHelper.premultiplyAlpha(vibrantColor)
        val withLowerValue = ColorHelper.darkenColor(withActiveAlpha)
        return withLowerValue
    }

    companion object ColorHelper {
        /**
         * A BitmapDrawable hands back its own bitmap. Other drawables are drawn at their intrinsic
         * size onto a new ARGB_8888 bitmap, or onto a 1×1 bitmap when they report no positive
         * size. setBounds changes the drawable's bounds as a side effect.
         */
        private fun bitmapOf(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                return drawable.bitmap
            }
            val bitmap: Bitmap
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                val size = 1
                bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            } else {
                bitmap = Bitmap.createBitmap(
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

        private fun darkenColor(color: Int): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Lowers the HSV value by a fixed 0.25 and leaves hue and saturation as they were.
            hsv[2] -= 0.25f
            return Color.HSVToColor(hsv)
        }

        @ColorInt
        private fun premultiplyAlpha(@ColorInt color: Int): Int {
            // Each channel is scaled by alpha/255 and truncated, and Color.rgb returns the result
            // fully opaque. A fully transparent input therefore comes out black, and an opaque
            // input comes out unchanged.
            val alpha = Color.alpha(color).toFloat() / 255f
            val red = (Color.red(color).toFloat() * alpha).toInt()
            val green = (Color.green(color).toFloat() * alpha).toInt()
            val blue = (Color.blue(color).toFloat() * alpha).toInt()
            return Color.rgb(red, green, blue)
        }
    }
}
