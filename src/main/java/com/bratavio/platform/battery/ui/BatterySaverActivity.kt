/*
 * Hosts the battery saver screens in a navigation host inside a PIN-protected activity, with the
 * toolbar acting as the action bar and showing Up. It creates the activity-scoped
 * BatterySaverViewModel that its fragments share, passes it the EXTRA_INFO_PAGE flag from the
 * launching intent, then resets its settings.
 */
package com.bratavio.platform.battery.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.ActivityBatterySaverBinding
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ResourceIds2
import com.bratavio.platform.battery.viewmodel.BatterySaverViewModel

class BatterySaverActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var binding: ActivityBatterySaverBinding
    private lateinit var batterySaverViewModel: BatterySaverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatterySaverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds2.batterySaverFragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        // The !! calls depend on setSupportActionBar having run above; without it they throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Scoped to the activity, so fragments using activityViewModels() get this same instance.
        batterySaverViewModel = ViewModelProvider(this)[BatterySaverViewModel::class.java]
        // A missing extra gives false.
        val showInformation = intent.getBooleanExtra(EXTRA_INFO_PAGE, false)
        batterySaverViewModel.setShowInformation(showInformation)
        // Runs on every onCreate, including when the activity is recreated.
        batterySaverViewModel.resetSettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, Up included, acts as Back; the superclass result is still returned.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_INFO_PAGE: String = "INFO_PAGE"
    }
}
