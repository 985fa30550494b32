/*
 * Hosts the notification screens inside a navigation host, within an activity that extends
 * PinProtectedActivity. onCreate sets up the toolbar with an up arrow and a title, then links the
 * action bar to the nav controller. Both the back button and any toolbar item go through
 * onBackPressed. It finishes the activity when the current destination id equals
 * notificationFragment, and otherwise uses the default back behaviour. Slide animations play on
 * entry and on exit.
 */
package com.bratavio.platform.offer.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.bratavio.core.ActivityNotificationBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.IdResources
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.StringResources2

class NotificationActivity : PinProtectedActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityNotificationBinding

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // navController must have been set in onCreate first, and the !! throws if the controller
        // has no current destination.
        val isOnCampaignFragment =
            navController.currentDestination!!.id == IdResources.notificationFragment
        if (isOnCampaignFragment) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        } else {
            super.onBackPressed()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        setSupportActionBar(findViewById(IdResources.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(StringResources2.notifications)
        // The cast throws if the fragment with this id is not a NavHostFragment. This lookup must
        // run before setupActionBarWithNavController, which needs the controller.
        navController =
            (supportFragmentManager.findFragmentById(IdResources.notificationFragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item, including the up arrow, first goes through the back handling above,
        // and then the superclass result is returned.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
