/*
 * Hosts a navigation graph inside a PIN-protected activity and ties the toolbar's up button to its
 * NavController. It also seeds an activity-scoped view model from the launch intent and the
 * ad-blocking state. The up button clears the view model's filter before navigating back.
 */
package com.bratavio.platform.safepe.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.UiUtil
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.SafePeActivityBinding
import com.bratavio.core.ViewIds
import com.bratavio.platform.safepe.viewmodel.SafePeViewModel

class SafePeActivity : PinProtectedActivity() {

    private lateinit var binding: SafePeActivityBinding
    private lateinit var navController : NavController
    private lateinit var safePeViewModel: SafePeViewModel
    companion object {
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set before the nav host fragment can be looked up.
        binding = SafePeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.safePeFragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)

        // The view model is scoped to this activity, so it survives rotation, and the calls below
        // re-run on each recreate.
        safePeViewModel = ViewModelProvider(this)[SafePeViewModel::class.java]

        // If the extra is absent, the information page is not shown.
        safePeViewModel.updateShowInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
        // When ads are blocked, setSafePeEnabled is skipped, and the view model keeps whatever
        // value it already held.
        if (!UiUtil.isAdsBlocked())
            safePeViewModel.setSafePeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
             // Clears the filter so it does not persist after leaving the screen via up.
             safePeViewModel.setFilterString("")
             onBackPressed()
             return true
        }
        return super.onOptionsItemSelected(item)
    }
}
