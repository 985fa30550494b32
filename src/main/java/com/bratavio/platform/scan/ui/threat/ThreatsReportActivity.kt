/*
 * Hosts the threat screens in a PIN-protected activity whose toolbar is wired to the navigation
 * controller. It creates the activity-scoped ThreatViewModel that its fragments reuse and seeds it
 * with the info-page extra from the launching intent. Three boolean extras are then checked in
 * order, and the first true one picks a threat list. That list opens directly only when protection
 * is inactive. Any options item acts as back.
 */
package com.bratavio.platform.scan.ui.threat

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ThreatListViewIds
import com.bratavio.core.R
import com.bratavio.platform.scan.viewmodel.ThreatViewModel

class ThreatsReportActivity : PinProtectedActivity() {

    private lateinit var navController: NavController

    private lateinit var threatViewModel: ThreatViewModel

    companion object {
        /**
         * Intent extra read as a boolean, defaulting to false, and handed to the view model as the
         * show-information flag.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
        /**
         * Bundle key under which the chosen threat category label is passed to the list
         * destination.
         */
        const val THREAT = "THREAT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_threats_report)

        val toolbar: Toolbar = findViewById(ThreatListViewIds.toolbar)

        setSupportActionBar(toolbar)

        val navHostFragment =
            supportFragmentManager.findFragmentById(ThreatListViewIds.threatFragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)
        // Forces the up arrow even at the start destination, where setupActionBarWithNavController
        // alone would not show it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // activity view model
        threatViewModel = ViewModelProvider(this).get(ThreatViewModel::class.java)
        threatViewModel.setShowInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))

        //It will check Threat start fragment is which and navigate to threat list with required parameter
        if (intent.getBooleanExtra("ThreatFragment", false)) {
            // When protection is active, the show-information flag is set again with the same
            // extra and no list is opened here.
            if (threatViewModel.isProtectionActive()) {
                threatViewModel.setShowInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
            } else {
                val bundle = Bundle()
                // For example, an intent with ThreatFragment true and protection off opens
                // nav_threat_list with THREAT set to "Vulnerable Threats".
                bundle.putString(THREAT, "Vulnerable Threats")
                navController.navigate(ThreatListViewIds.nav_threat_list, bundle)
                // Replaces all flags on the intent this activity holds; it does not relaunch
                // anything.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (intent.getBooleanExtra("ActiveThreatFragment", false)) {
            if (threatViewModel.isProtectionActive()) {
                threatViewModel.setShowInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
            } else {
                val bundle = Bundle()
                bundle.putString(THREAT, "Active Threats")
                navController.navigate(ThreatListViewIds.nav_threat_list, bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else if (intent.getBooleanExtra("ResolvedThreatFragment", false)) {
            if (threatViewModel.isProtectionActive()) {
                threatViewModel.setShowInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
            } else {
                val bundle = Bundle()
                bundle.putString(THREAT, "Resolved Threats")
                navController.navigate(ThreatListViewIds.nav_threat_list, bundle)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only home, triggers back, and the superclass result is still
        // returned.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
