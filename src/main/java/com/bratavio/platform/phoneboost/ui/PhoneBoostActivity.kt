/*
 * Hosts the phone boost screens in a navigation host and makes the action bar follow the current
 * destination. It creates the activity-scoped PhoneBoostViewModel that its fragments share, and
 * passes it the launch flag from the intent. Opening the screen also clears the pending boost
 * notification and card. The system Back button and the toolbar Up button use the same table of
 * destinations, which decides whether to close the screen, move to the results page or do nothing.
 */
package com.bratavio.platform.phoneboost.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActivityPhoneBoostBinding
import com.bratavio.core.AnimRes.push_right
import com.bratavio.core.AnimRes.push_right_out
import com.bratavio.core.AppController
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.BoostNowFeature
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.MemoryCleanIds.nav_alright_fragment
import com.bratavio.core.MemoryCleanIds.nav_boost_info
import com.bratavio.core.MemoryCleanIds.nav_boost_junk
import com.bratavio.core.MemoryCleanIds.nav_boost_results
import com.bratavio.core.MemoryCleanIds.nav_junk_clear
import com.bratavio.core.MemoryCleanIds.phoneBoostFragment
import com.bratavio.core.MemoryCleanIds.toolbar
import com.bratavio.core.PinProtectedActivity
import androidx.navigation.ui.setupActionBarWithNavController
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel

class PhoneBoostActivity : PinProtectedActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityPhoneBoostBinding
    private lateinit var phoneBoostViewModel: PhoneBoostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBoostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must become the support action bar before setupActionBarWithNavController
        // runs; otherwise supportActionBar is null and the !! calls below throw.
        setSupportActionBar(findViewById(toolbar))

        val navHostFragment =
            supportFragmentManager.findFragmentById(phoneBoostFragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)

        // Set up the Up button to navigate back
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Scoping the ViewModel to this activity gives fragments that use activityViewModels(),
        // such as PhoneBoostClearedMessageFragment, the same instance.
        phoneBoostViewModel = ViewModelProvider(this)[PhoneBoostViewModel::class.java]
        // A launch without the extra counts as false.
        val startBoost = intent.getBooleanExtra(EXTRA_BOOST_PAGE, false)
        phoneBoostViewModel.showInformation(startBoost)

        // getInstance() may return null, and the safe call then skips the removal.
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), BoostNowFeature())
        NotificationReceiver.removeCard("com.bratavio.platform.BoostNow")

    }

    /**
     * Start destination: nothing happens. Results, junk clear or alright page: the screen closes
     * and slides right. Boost junk page: it moves forward to results instead of popping. Info
     * page: it closes with no custom animation. Any other destination: nothing happens, because
     * super is never called.
     */
    override fun onBackPressed() {
        // Leaves the screen or steps back depending on the current destination
        if (navController.currentDestination?.id == phoneBoostFragment) {
            // Back press is ignored on the start destination
        } else if (navController.currentDestination?.id == nav_boost_results) {
            // The transition is set just before finish() so that it applies to this exit.
            overridePendingTransition(push_right, push_right_out)
            finish()
        } else if (navController.currentDestination?.id == nav_junk_clear || navController.currentDestination?.id == nav_alright_fragment) {
            overridePendingTransition(push_right, push_right_out)
            finish()
        } else if (navController.currentDestination?.id == nav_boost_junk) {
            overridePendingTransition(push_right, push_right_out)
            navController.navigate(nav_boost_results)
        } else if (navController.currentDestination?.id == nav_boost_info) {
            finish()
        }
    }

    /**
     * Up follows the same destination table as onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item presses on the action bar
        if (navController.currentDestination?.id == phoneBoostFragment) {
            // Nothing to do on the start destination
        } else if (navController.currentDestination?.id == nav_boost_results) {
            overridePendingTransition(push_right, push_right_out)
            finish()
        } else if (navController.currentDestination?.id == nav_junk_clear || navController.currentDestination?.id == nav_alright_fragment) {
            overridePendingTransition(push_right, push_right_out)
            finish()
        } else if (navController.currentDestination?.id == nav_boost_junk) {
            overridePendingTransition(push_right, push_right_out)
            navController.navigate(nav_boost_results)
        } else if (navController.currentDestination?.id == nav_boost_info) {
            finish()
        }
        // super's result is returned whichever branch ran, including after finish().
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * This is the intent extra key that callers set to choose the value passed to
         * showInformation.
         */
        const val EXTRA_BOOST_PAGE: String = "BOOST"
    }
}
