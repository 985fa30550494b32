/*
 * Shows a full-screen animated splash, then picks the next screen after a fixed delay. onCreate
 * starts the animation and calls routeFromSplash. That method runs device checks that can finish
 * the activity at once, then registers receivers, sends a broadcast and clears the first-run flag.
 * If hasConflictingPackages finds a match, it posts a non-cancelable alert whose button finishes
 * the activity, and no route is scheduled. Otherwise a Runnable on splashHandler runs after
 * splashTimeInMillis, reads license and preference flags in a main-thread coroutine, and starts
 * the result, main, OTP registration or welcome screen.
 */
package com.bratavio.platform.mobile.ui.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bratavio.core.AppController
import com.bratavio.core.DrawableRes
import com.bratavio.core.FeatureGate
import com.bratavio.core.IdRes
import com.bratavio.core.LayoutIds2
import com.bratavio.core.LicenseHelper2
import com.bratavio.core.Logger2
import com.bratavio.core.PackageChangeEvent
import com.bratavio.core.PackageConfig
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.PreferenceStore
import com.bratavio.core.RangeStrings
import com.bratavio.core.ReceiverRegistrar
import com.bratavio.core.SplashScreenBinding
import com.bratavio.core.StringRes
import com.bratavio.platform.Main
import com.bratavio.platform.datastore.DataStoreController
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.ui.common.SuccessFailResultActivity
import com.bratavio.platform.mobile.ui.main.MainActivity
import com.bratavio.platform.receivers.DummyBroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Routing state lives in splashHandler and splashTimeInMillis, and the decision itself is made in
 * routeFromSplash.
 */
@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : PinProtectedActivity() {

    /**
     * Assigned in onCreate before any use, so reading it earlier throws because it is lateinit.
     */
    lateinit var binding: SplashScreenBinding
    private val package1 = "package"

    /**
     * Delay before routing, 3000 ms, handed to postDelayed as fDelay.
     */
    private var splashTimeInMillis = 3000L

    /**
     * Bound to the main looper, so the delayed routing Runnable runs on the UI thread; onDestroy
     * empties its queue.
     */
    private val splashHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val settings = AppController.getInstance().settings


        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fullscreen flag is applied to the window after the content view is set.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


             // Playback and routing start in the same pass, so the delay counts from here and not
             // from the end of the animation; the listener below has only empty callbacks and does
             // not affect routing.
             binding.splashAnimation.playAnimation()
             routeFromSplash(this)

        binding.splashAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }



    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed routing
        // Runnable, so a destroyed activity never starts the next screen.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun routeFromSplash(activity: Activity) {

        // Defaults to true when the key is absent, so a fresh install counts as a first run; the
        // flag is cleared further down only if both device checks pass.
        val isFirstRun = PreferenceStore.getBooleanValue(Main.appContext, "Mobsec", "PREF_IS_FIRST_LOAD", true)

        if (isFirstRun) {
            ReceiverRegistrar.registerFirstRunReceivers()
        }


        // Both conditions must hold to finish here; if the permission check fails, the emulator
        // check is not evaluated because && short-circuits.
        if (FeatureChecker.hasPermission(Manifest.permission.READ_PHONE_STATE) &&
            FeatureGate.isRunningOnEmulator(AppController.getAppContext())
        ) {
            finish()
            return
        }

        // Finishes without routing or registering the remaining receivers when ScanUtil reports
        // isDeviceProtected.
        if (ScanUtil.isDeviceProtected) {
            finish()
            return
        }

        ReceiverRegistrar.registerReceivers()

        // The component is enabled after the receivers are registered and before the broadcast
        // below is sent.
        DummyBroadcastReceiver.enableComponent()

        val intent = Intent("com.bratavio.platform.ACTION_DUMMY")
        // The !! throws if Main.appContext is still null at this point.
        Main.appContext!!.sendBroadcast(intent)

        // Written before the package check, so the next launch is not treated as a first run even
        // when the conflict alert stops routing.
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_IS_FIRST_LOAD", false)
        val hasPackageAlert = hasConflictingPackages()
        // On a conflict, the alert is already posted and no delayed route is scheduled, so the
        // activity waits for the alert's button.
        if (hasPackageAlert) return


        val fDelay: Long = splashTimeInMillis
        val activitycontext: Activity = this

        splashHandler.postDelayed({

            // The library session is closed before any license flags are read.
            LibraryHolder.library.session.close()

            CoroutineScope(Dispatchers.Main).launch {

                val settings = AppController.getInstance().settings
                // If settings is null, all three flags start false; piracy and expiry then come
                // only from LicenseHelper2, and isActivated stays false.
                var isPirated: Boolean = false;
                var isActivated: Boolean = false;
                var isAlreadyExpired: Boolean = false;
                if (settings != null) {
                    isPirated = settings.isLocked
                    isActivated = settings.isRisky
                    isAlreadyExpired = settings.isEnabledForUser
                }

                // The LicenseHelper2 check runs only when settings did not already report true.
                if (!isPirated) {
                    isPirated = LicenseHelper2.isLicensePirated()
                }

                if (!isAlreadyExpired) {
                    isAlreadyExpired = LicenseHelper2.isLicenseExpired()
                }

                // Nullable; a missing value acts like false because the checks below compare with
                // == true.
                val isAgreementAccepted: Boolean? =
                    DataStoreController.getBoolean(AppController.getAppContext(), "PREF_LICENSE_AGREED")


                val isMobileVerificationDone: Boolean? = DataStoreController.getBoolean(
                    AppController.getAppContext(), DataStoreController.mobileVerifyKey
                )


                Logger2.logMessage("LICENSE_MANAGER", 1,
                    ("SplashScreenActivity : loadSplashScreen: isPirated: " + isPirated + " isActivated:" + isActivated + " isAlreadyExpired:" + isAlreadyExpired + " isAgreementAccepted:" + isAgreementAccepted + " isMobileVerificationDone:" + isMobileVerificationDone))

                // Defaults to false. Once the agreement is accepted, it takes precedence over
                // piracy, expiry and verification.
                val isDeactivated = PreferenceStore.getBooleanValue(
                    AppController.getAppContext(),
                    "Mobsec",
                    "isDeactivated",
                    false
                )
                if (isDeactivated)
                    Logger2.logMessage(
                        "ACTIVATION",
                        1,
                        "MainActivity:deactivate():forceDeactivate"
                    )

                // Example: if the agreement is accepted, the app is not deactivated or pirated,
                // verification is done, isActivated is true and isAlreadyExpired is false,
                // MainActivity opens; with both isActivated and isAlreadyExpired true, the fail
                // result screen opens instead.
                if (isAgreementAccepted == true) {
                    if (isDeactivated) {
                        launchSuccessResultScreen()
                    } else if (isPirated) {
                        launchPendingResultScreen()

                    } else if (isMobileVerificationDone == true) {

                        if (isActivated && isAlreadyExpired) {
                            launchFailResultScreen()

                        } else {

                            // When settings.isRisky is false, the stored key and the session user
                            // are reset before MainActivity starts.
                            if (!AppController.getInstance().settings.isRisky){
                                LibraryHolder.library.store.setKey("")
                                LibraryHolder.library.session.setUser(null)
                            }

                            val intent = Intent(
                                AppController.getAppContext(),
                                MainActivity::class.java
                            )
                            activitycontext.startActivity(intent)
                        }
                    } else {

                            val intent = Intent(
                                AppController.getAppContext(),
                                RegistrationViaOtpActivity::class.java
                            )
                            activitycontext.startActivity(intent)
                        }

                } else {
                    val intent = Intent(
                        AppController.getAppContext(),
                        WelcomeActivity::class.java
                    )
                    activitycontext.startActivity(intent)
                }
            }
            // launch returns without waiting for the coroutine, so finish() is requested before
            // the chosen screen is started from activitycontext.
            activitycontext.finish()
        }, fDelay)

    }



    /**
     * Looks up each of the eleven PackageConfig entries and treats any non-null result as a
     * conflict; every lookup runs, even after an earlier one has matched, because all of them
     * happen before the condition.
     */
    fun hasConflictingPackages(): Boolean {
        val package_default =
            PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_DEFAULT)
        val package_lava = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_LAVA)
        val package_ts4 = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_TS4)

        val package_mdm = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_MDM)
        val package_mdm2 = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_MDM2)
        val package_fonetasticBasic =
            PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_FONETASTIC_BASIC)
        val package_mdm3 = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_MDM3)
        val package_mdm4 = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_MDM4)
        val package_mdm5 = PackageChangeEvent.getInstalledPackages(PackageConfig.PACK_MDM5)
        val package_antifraud =
            PackageChangeEvent.getInstalledPackages(PackageConfig.PACKAGE_ANTIFRAUD)
        val package_mslite = PackageChangeEvent.getInstalledPackages(PackageConfig.PACKAGE_MSLITE)


        if (
                package_default != null ||
                package_lava != null ||
                package_ts4 != null ||

                package_mdm != null ||
                package_mdm2 != null ||
                package_fonetasticBasic != null ||
                package_mdm3 != null ||
                package_mdm4 != null ||
                package_mdm5 != null ||
                package_antifraud != null ||

                package_mslite != null

        ) {
            // Posting to UI thread
            Handler(Looper.getMainLooper()).post {
                // Posted to the main looper, so the dialog is built after this method has already
                // returned true to routeFromSplash.
                showMultiAppAlert(this@SplashScreenActivity)
            }

            return true
        }
        return false
    }


    /**
     * Inflates the secondary popup layout and fills its title, description and button texts from
     * resources; the button's click listener is the only way the dialog closes.
     */
    private fun showMultiAppAlert(activity: SplashScreenActivity) {
        val builder =
            AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(LayoutIds2.secondary_popup, null)
        builder.setView(dialogView)
        val titleText = dialogView.findViewById<TextView>(IdRes.titleText)
        titleText.text = activity.getString(RangeStrings.phone_msg_alert)
        val descriptionText = dialogView.findViewById<TextView>(IdRes.descriptionText)
        descriptionText.text = activity.getString(RangeStrings.phone_msg_multi_app)
        val button = dialogView.findViewById<Button>(IdRes.button)
        button.text = activity.getString(StringRes.cancel)
        // Not cancelable, so the back key and outside taps leave the dialog open.
        builder.setCancelable(false)

        val dialog = builder.create()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(DrawableRes.popup_background)
        }
        button.setOnClickListener { clickedView: View ->
            dismissAlertAndFinish(
                dialog,
                activity,
                clickedView
            )
        }

        // Skips show() when the dialog is already showing or the activity is finishing.
        if (!dialog.isShowing && !activity.isFinishing) {
            dialog.show()
        }
    }

    private fun dismissAlertAndFinish(alert: AlertDialog?, activity: SplashScreenActivity, view: View?) {
        // Dismissing and finishing happen only together; if the dialog is not showing or the
        // activity is already finishing, a click does nothing.
        if (alert != null && alert.isShowing && !activity.isFinishing) {

            alert.dismiss()
            activity.finish()
        }
    }

    fun launchSuccessResultScreen(){
        // Passes the pair fail, deactivate under the key result, both as an intent extra and
        // inside the bundle given to startActivity as its options.
        val result = arrayOf(
            SuccessFailResultActivity.fail,SuccessFailResultActivity.deactivate)
        val bundle = bundleOf("result" to result)
        val intent = Intent(this, SuccessFailResultActivity::class.java)
        intent.putExtra("result", result)
        startActivity(intent,bundle)
    }

    // Expired product result screen
    fun launchFailResultScreen(){
        // Passes the pair fail, productExpired the same way, as an extra and in the options
        // bundle.
        val result = arrayOf(
            SuccessFailResultActivity.fail, SuccessFailResultActivity.productExpired)
        val bundle = bundleOf("result" to result)
        val intent = Intent(this, SuccessFailResultActivity::class.java)
        intent.putExtra("result", result)
        startActivity(intent,bundle)
    }

    // Pirated product detection
    fun launchPendingResultScreen(){
        // Passes the pair fail, pirated the same way, as an extra and in the options bundle.
        val result = arrayOf(
            SuccessFailResultActivity.fail, SuccessFailResultActivity.pirated)
        val bundle = bundleOf("result" to result)
        val intent = Intent(this, SuccessFailResultActivity::class.java)
        intent.putExtra("result", result)
        startActivity(intent,bundle)
    }
}
