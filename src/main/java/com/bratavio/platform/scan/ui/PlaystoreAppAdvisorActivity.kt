/*
 * Hosts the advisor's navigation graph behind a PIN-protected screen, with the toolbar acting as
 * the action bar for the NavController. On creation it clears the advisor notification and its
 * card, then passes the INFO_PAGE extra to the activity-scoped view model that the hosted
 * fragments share.
 */
package com.bratavio.platform.scan.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.AppController
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.PlayStoreAdvisorNotification
import com.bratavio.core.R
import com.bratavio.core.ThreatListViewIds
import androidx.navigation.ui.setupActionBarWithNavController
import com.bratavio.platform.playstoreappadvisor.viewmodel.PlaystoreAppAdvisorViewModel

/**
 * Activity for displaying Playstore APP ADVISOR screen.
 */
class PlaystoreAppAdvisorActivity : PinProtectedActivity() {

    private lateinit var playstoreAppAdvisorViewModel: PlaystoreAppAdvisorViewModel
    private lateinit var navController: NavController

    companion object {
        /**
         * Intent extra key read in onCreate; when absent, showInformation receives false.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playstore_app_advisor)

        val toolbar = findViewById<Toolbar>(ThreatListViewIds.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast throws if the container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(
            ThreatListViewIds.playstore_app_advisor_fragment
        ) as NavHostFragment

        navController = navHostFragment.navController
        // Toolbar title and Up arrow then follow the current destination.
        setupActionBarWithNavController(navController)

        // remove the Play Store App Advisor notification
        val notificationHelper = NotificationHelper.getInstance()
        // getInstance can return null, in which case the safe call skips removal.
        notificationHelper?.remove2(AppController.getAppContext(), PlayStoreAdvisorNotification())
        NotificationReceiver.removeCard("ConfigurePlayStoreAppAdvisor")

        playstoreAppAdvisorViewModel = ViewModelProvider(this).get(PlaystoreAppAdvisorViewModel::class.java)
        playstoreAppAdvisorViewModel.showInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
        NotificationReceiver.removeCard("ConfigurePlayStoreAppAdvisor")
    }

    /**
     * Any selected item, not only Up, triggers a back press before super's result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

}
