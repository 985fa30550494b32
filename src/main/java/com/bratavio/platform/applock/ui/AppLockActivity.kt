/*
 * Hosts the app-lock screens in a navigation host and picks the first screen from launch extras
 * and the view model's state. onCreate copies a nested "fragmentarguments" bundle into fields and
 * the view model, starts AppLockService, then routes to the settings, info or app-list
 * destination. After a verified PIN, onPinVerified relaunches this activity with
 * IS_CALLED_FROM_PIN_FLOW set, and the new onCreate forwards that flag to the app list. Back and
 * Up close either this activity or the whole task, depending on keyType and view model flags.
 */
package com.bratavio.platform.applock.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.ActivityAppLockBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppLockService
import com.bratavio.core.Logger2
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.RString
import com.bratavio.core.ViewIds3
import com.bratavio.platform.applock.viewmodel.AppLockViewModel
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.AppPinUtil
import com.bratavio.platform.mobile.ui.common.apppin.ForgotPinActivity

class AppLockActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var binding: ActivityAppLockBinding
    private lateinit var viewModel: AppLockViewModel
    private var packageName: String? = null
    private var isCalledFromPinFlow = false
    /**
     * Stays -1 unless the arguments carry KEY_TYPE; Up ends the task for values above 1, and Back
     * does so for 2 through 5.
     */
    private var keyType = -1

    /**
     * Runs the full Back logic first. It then ends the task for any keyType above 1, so a value
     * such as 6 closes the task on Up but not on Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        if (keyType > 1) {
            finishAffinity()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
        return super.onSupportNavigateUp()
    }

    /**
     * forceExit wins over pinVerified. If starting the new instance throws, finish() is skipped,
     * so this screen stays open and the error is only logged when logging is enabled.
     */
    override fun onPinVerified(pinVerified: Boolean, forceExit: Boolean) {
        if (forceExit) {
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
            finish()
            return
        }
        if (pinVerified) {
            try {
                val intent = Intent(this@AppLockActivity, AppLockActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val bundle = Bundle()
                bundle.putBoolean("IS_CALLED_FROM_PIN_FLOW", true)
                // Nested under this key because onCreate reads its extras only from the inner
                // bundle.
                intent.putExtra("fragmentarguments", bundle)
                startActivity(intent)
                finish()
            } catch (exception: Exception) {
                if (Logger2.loggingEnabled) Logger2.logMessage(
                    "App_Lock",
                    1,
                    "App Lock : onCorrectPinEntered case exception = $exception"
                )
            }
        }
    }

    override fun onBackPressed() {
        // finishAffinity does not return, so the branches below still run afterwards.
        if (keyType == 2 || keyType == 3 || keyType == 4 || keyType == 5) finishAffinity()
        // Checked in order: information already shown, then protection active, then a settings
        // launch with lockOnExit. The first match decides.
        if (viewModel.informationDisplayed) {
            finish()
        } else if (viewModel.isProtectionActive()) {
            finish()
        } else if (intent.getBooleanExtra("calledForAppLockSetting", false) && viewModel.lockOnExit) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
            // Returns after applying its own transition, so the shared one at the end is skipped.
            return
        } else if (!intent.getBooleanExtra("INFO_PAGE", false)) super.onBackPressed()
        else finish()
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Obtained before the arguments are read, because pageIndex and queryText are written into
        // it.
        viewModel = ViewModelProvider(this)[AppLockViewModel::class.java]
        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // Missing extras become an empty bundle, so the lookup below yields null instead of
        // failing.
        val arguments = intent.extras ?: Bundle()
        val fragmentArguments = arguments.getBundle("fragmentarguments")
        if (fragmentArguments != null) {
            // The containsKey checks keep the defaults (-1, null, false) when a key is absent.
            if (fragmentArguments.containsKey("KEY_TYPE")) {
                keyType = fragmentArguments.getInt("KEY_TYPE", -1)
                viewModel.pageIndex = keyType
            }
            if (fragmentArguments.containsKey("package_name")) {
                packageName = fragmentArguments.getString("package_name", "")
                viewModel.queryText = packageName
            }
            if (fragmentArguments.containsKey("IS_CALLED_FROM_PIN_FLOW")) isCalledFromPinFlow =
                fragmentArguments.getBoolean("IS_CALLED_FROM_PIN_FLOW", false)
        }
        // Starts on every creation, including the relaunch after PIN verification.
        AppLockService().start()
        binding = ActivityAppLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(ViewIds3.toolbar))
        // The cast requires appLockFragment to be a NavHostFragment. The action bar must already
        // be set for the next line to attach to it.
        navController = (supportFragmentManager.findFragmentById(ViewIds3.appLockFragment)
                as NavHostFragment).navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        if (intent.getBooleanExtra("calledForAppLockSetting", false)) {
            viewModel.lockEnabled = true
            // With protection active, the info page opens with the original arguments; otherwise
            // the settings screen opens.
            if (viewModel.isProtectionActive()) {
                viewModel.showInformation(true)
                viewModel.informationDisplayed = false
                navController.navigate(ViewIds3.nav_app_lock_info, fragmentArguments)
            } else {
                navController.navigate(ViewIds3.nav_app_lock_setting)
            }
        } else {
            viewModel.lockEnabled = false
            if (!viewModel.isProtectionActive() && !intent.getBooleanExtra("INFO_PAGE", false)) {
                // Page index 3 opens the app list, marks a PIN as required and launches
                // ForgotPinActivity on top with the lock title.
                if (viewModel.pageIndex == 3) {
                    navController.navigate(ViewIds3.nav_app_lock_app_list)
                    AppPinUtil.INSTANCE.setPinRequiredFlag(true)
                    val intent = Intent(this@AppLockActivity, ForgotPinActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(PinProtectedActivity.titleKey(), getString(RString.lbl_app_lock_title))
                    startActivity(intent)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_CALLED_FROM_PIN_FLOW", isCalledFromPinFlow)
                    // The list opens whenever the feature check passes; otherwise it opens only
                    // when select-all is off.
                    if (FeatureChecker.isEnabled(3)) navController.navigate(
                        ViewIds3.nav_app_lock_app_list,
                        bundle
                    // With select-all enabled the notifier is left to the lifecycle's onResume.
                    ) else if (!viewModel.isSelectAllEnabled())
                        navController.navigate(ViewIds3.nav_app_lock_app_list, bundle)
                }
            } else {
                // Reached when protection is active or INFO_PAGE was requested.
                viewModel.showInformation(true)
                viewModel.informationDisplayed = false
                navController.navigate(ViewIds3.nav_app_lock_info, fragmentArguments)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the same INFO_PAGE test as onCreate, so the dialog appears only on launches that
        // did not ask for the info page.
        if (viewModel.isSelectAllEnabled() && !intent.getBooleanExtra("INFO_PAGE", false)) {
            val statusMessage = getString(RString.app_lock)
            PinDialogHelper.instance.show(this, this, statusMessage, true)
        }
    }

    companion object {
        /**
         * The value matches the literal key that onCreate, onBackPressed and onResume read.
         */
        const val EXTRA_IS_CALLED_FROM_INFO_ICON = "IS_CALLED_FROM_INFO_ICON"
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
