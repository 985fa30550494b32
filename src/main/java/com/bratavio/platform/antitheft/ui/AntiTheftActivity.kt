/*
 * Hosts the anti-theft screens in a navigation graph and picks the first screen from the intent
 * extras and the view model's state. onCreate wires the toolbar to the NavController, clears the
 * anti-theft notification and card, creates the view model and navigates once. onResume and
 * onBackPressed use that view model, so they rely on onCreate having run first. A matched password
 * reported through onPinVerified closes the activity.
 */
package com.bratavio.platform.antitheft.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.ActivityAntiTheftBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AntiTheftNotificationConfig
import com.bratavio.core.AppController
import com.bratavio.core.DrawableRes
import com.bratavio.core.IdRes
import com.bratavio.core.Logger2
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.StringRes
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel

class AntiTheftActivity : PinProtectedActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityAntiTheftBinding
    private lateinit var antiTheftViewModel: AntiTheftViewModel

    /**
     * Only passwordMatched changes behaviour here: when it is true the activity finishes, while
     * userPin is only logged when logging is on.
     */
    override fun onPinVerified(userPin: Boolean, passwordMatched: Boolean) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP_PIN", 1, "AntitheftActivity onPinEntered  : $userPin")
        }
        if (passwordMatched) {
            finish()
        }
    }

    /**
     * Sends the toolbar Up arrow through onBackPressed, so Up and the system back button make the
     * same finish-or-pop decision.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAntiTheftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(IdRes.toolbar))
        val navHostFragment =
            supportFragmentManager.findFragmentById(IdRes.antiTheftFragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)

        NotificationHelper.getInstance()?.remove2(
            AppController.getAppContext(),
            AntiTheftNotificationConfig()
        )
        NotificationReceiver.removeCard("AntitheftConfig")

        // The !! relies on setSupportActionBar having been given the layout's toolbar above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        binding.toolbar.setBackgroundResource(DrawableRes.toolbar)

        antiTheftViewModel = ViewModelProvider(this).get(AntiTheftViewModel::class.java)

        // Choose the first screen to show
        val isInfoRequested = intent.getBooleanExtra(EXTRA_INFO_PAGE, false)
        // The checks run in order and the first match wins. With a license the info page opens
        // even when the settings extra is set, and with no allowed contacts and an inactive
        // account the sign-up screen is the fallback.
        if (antiTheftViewModel.hasLicense() || isInfoRequested) {
            navController.navigate(IdRes.nav_anti_theft_info)
            return
        }

        val calledForAntiTheftSetting = intent.getBooleanExtra("calledForAntiTheftSetting", false)
        if (antiTheftViewModel.isFeatureSupported() && calledForAntiTheftSetting) {
            navController.navigate(IdRes.nav_anti_theft_setting)
        } else if (antiTheftViewModel.isAccountActive()) {
            navController.navigate(IdRes.nav_anti_theft_sign_up)
        } else if (!antiTheftViewModel.getAllowedContacts().isNullOrEmpty()) {
            navController.navigate(IdRes.nav_anti_theft_feature)
        } else {
            navController.navigate(IdRes.nav_anti_theft_sign_up)
        }
    }

    override fun onResume() {
        super.onResume()
        val isInfoRequested = intent.getBooleanExtra(EXTRA_INFO_PAGE, false)
        // Runs on every resume, not only the first. It is skipped when the intent asked for the
        // info page, so that page opens without the PIN prompt.
        if (antiTheftViewModel.shouldShowPrompt() && !isInfoRequested) {
            PinDialogHelper.instance.show(this, this, getString(StringRes.anti_theft), true)
        }
    }

    override fun onBackPressed() {
        // While the view model reports loading, back closes the whole activity instead of popping
        // the navigation stack.
        if (antiTheftViewModel.isLoading()) {
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
            finish()
            return
        }

        val calledForAntiTheftSetting = intent.getBooleanExtra("calledForAntiTheftSetting", false)
        // When the activity was opened for settings and the feature is already enabled, back
        // leaves the activity rather than returning to earlier screens.
        if (calledForAntiTheftSetting && antiTheftViewModel.isFeatureEnabled()) {
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
            finish()
        } else {
            super.onBackPressed()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    companion object {
        /**
         * Key of a boolean intent extra that both onCreate and onResume read.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"

        const val CONTACT_NO = "ContactNo"
        const val CONTACT_NO_1 = "ContactNo1"
        const val CONTACT_NO_2 = "ContactNo2"
        const val IS_SINGLE_CONTACT = "IsSingleContact"
    }
}
