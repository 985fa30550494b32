/*
 * Hosts the screen-time navigation graph inside a PIN-protected activity. It wires the toolbar to
 * the nav controller and passes the launch intent's info-page flag into the activity-scoped view
 * model that its fragments share. Back and up both finish the activity from the screen-time
 * destination and otherwise pop the nav stack, and both end with the push-right exit animation.
 */
package com.bratavio.platform.screentime.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.AnimRes
import com.bratavio.core.R
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ViewIds11
import com.bratavio.platform.screentime.viewmodel.ScreenTimeViewModel

class ScreenTimeActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var viewModel: ScreenTimeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_screen_time)
        setSupportActionBar(findViewById(ViewIds11.toolbar))
        // The nav host is looked up under ViewIds11.intruderFragment, and the cast throws if the
        // layout holds no NavHostFragment with that id.
        val navHost = supportFragmentManager.findFragmentById(ViewIds11.intruderFragment) as NavHostFragment
        navController = navHost.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        viewModel = ViewModelProvider(this)[ScreenTimeViewModel::class.java]
        // A missing extra defaults to false, so the fragments treat a plain launch as not being
        // the info page.
        viewModel.setInfoPage(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
    }

    /**
     * Only gotoDashboard is acted on here, and the verified flag is ignored.
     */
    override fun onPinVerified(verified: Boolean, gotoDashboard: Boolean) {
        if (gotoDashboard) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        
        // On the screen-time destination the activity finishes instead of popping; from any other
        // destination the default back handling runs.
        if (currentDestination != null && currentDestination.id == ViewIds11.nav_screen_time) {
            finish()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only home/up, is treated as back, and the superclass result is
        // still returned.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
