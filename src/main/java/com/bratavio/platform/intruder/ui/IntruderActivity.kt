/*
 * Hosts the intruder navigation graph behind a PIN-protected screen and picks its start
 * destination from intent extras and view-model state. onCreate must run first, because
 * onBackPressed and onResume read the lateinit view model it creates.
 */
package com.bratavio.platform.intruder.ui
import com.bratavio.core.FeatureFlags

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.ActivityIntruderBinding
import com.bratavio.core.AnimRes
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.R
import com.bratavio.core.StringResources
import com.bratavio.core.UiUtil
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel

class IntruderActivity : PinProtectedActivity() {

    private lateinit var navController: NavController

    private lateinit var binding: ActivityIntruderBinding

    private lateinit var intruderViewModel: IntruderViewModel

    /**
     * Only canRemoveIntruderSetting matters here; success is not read.
     */
    override fun onPinVerified(success: Boolean, canRemoveIntruderSetting: Boolean) {
        if (canRemoveIntruderSetting) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    override fun onBackPressed() {
        // If any of these four holds, the whole activity finishes instead of popping a fragment,
        // with the same slide-right transition either way.
        if (intruderViewModel.intruderHandled
            || intent.getBooleanExtra("calledForIntruderSetting", false)
            || intent.getBooleanExtra(EXTRA_INFO_PAGE, false)
            || intruderViewModel.isIntruderMonitoring()
        ) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        } else {
            super.onBackPressed()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntruderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.intruderFragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        // The !! relies on setSupportActionBar above having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


        // Scoped to this activity, so it survives configuration changes.
        intruderViewModel = ViewModelProvider(this)[IntruderViewModel::class.java]

        intruderViewModel.setInformationVisible(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))

        // Show intruder setting if it is called for settings and enabled
        // Show intruder signup if it was not disabled and it is not already signed up
        // Else open the intruder screen
        if (intruderViewModel.isPremiumUser() || !UiUtil.isAdsBlocked()) {
            // Branches are tested in order, so whenever this first condition holds the info page
            // opens whatever the extras below say.
            navController.navigate(R.id.nav_intruder_info)
        } else if (intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {
            navController.navigate(R.id.nav_intruder_info)
        } else if (intruderViewModel.isIntruderEnabled()
            && intent.getBooleanExtra("calledForIntruderSetting", false)
        ) {
            navController.navigate(R.id.nav_intruder_setting)
        } else if (intruderViewModel.getDeviceEmail() == null && !FeatureFlags.isDisabledB()) {
            // Reached only when no earlier branch matched, no device email is stored and the flag
            // check returns false.
            navController.navigate(R.id.nav_intruder_sign_up)
        } else {
            navController.navigate(R.id.nav_intruder)
        }

        NotificationReceiver.removeCard("intruderConfig")
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow and any menu item exit exactly as the back button does.
        onBackPressed()
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the dialog can reappear each time the activity returns to
        // the foreground.
        if (intruderViewModel.shouldShowIntruderTip()
            && !intent.getBooleanExtra(EXTRA_INFO_PAGE, false)
            && !intruderViewModel.isIntruderMonitoring()
        ) {
            val intruderString = getString(StringResources.intruder)
            PinDialogHelper.instance.show(this, this, intruderString, true)
        }
    }

    companion object {
        /**
         * Key of the boolean extra read in onCreate, onBackPressed and onResume.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
