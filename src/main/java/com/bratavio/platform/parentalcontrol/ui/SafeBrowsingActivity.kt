/*
 * Hosts the safe browsing navigation graph in a PIN-protected activity and ties its action bar to
 * the NavController. On creation it removes the configure-safe-browsing notification and card. It
 * then leaves the graph's start destination only when protection is off and the INFO_PAGE extra is
 * absent or false. The back key and the home button share one path, and both use the same
 * right-push transition.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.ActivitySafeBrowsingBinding
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.ConfigureNotification
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ResourceIds5

class SafeBrowsingActivity : PinProtectedActivity() {

    private lateinit var binding: ActivitySafeBrowsingBinding
    private lateinit var safeBrowsingViewModel: com.bratavio.platform.parentalcontrol.viewmodel.SafeBrowsingViewModel
    private lateinit var navController: NavController

    override fun onBackPressed() {
        // When the view model reports the information page is shown, the whole activity closes
        // instead of popping the back stack.
        if (safeBrowsingViewModel.isInformationShown()) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        } else {
            super.onBackPressed()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySafeBrowsingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(ResourceIds5.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // getInstance may return null, in which case the notification removal is skipped.
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), ConfigureNotification())
        NotificationReceiver.removeCard("ConfigureSafeBrowsing")

        // Setup NavController
        val navHostFragment = supportFragmentManager
            .findFragmentById(ResourceIds5.safe_browsing_fragment) as NavHostFragment
        // The cast above throws if the container does not hold a NavHostFragment.
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)

        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        safeBrowsingViewModel = ViewModelProvider(this)[com.bratavio.platform.parentalcontrol.viewmodel.SafeBrowsingViewModel::class.java]

        // Example: protection off with no extra navigates to the safe browsing fragment;
        // protection on, or the extra set to true, keeps the start destination.
        if (!safeBrowsingViewModel.isProtectionEnabled() && !intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {
            navController.navigate(ResourceIds5.fragment_safe_browsing)
        }
        NotificationReceiver.removeCard("ConfigureSafeBrowsing")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Routes home through onBackPressed so it gets the same finish-or-pop choice and
            // transition.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Key of the boolean extra read in onCreate.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
