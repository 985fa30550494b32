/*
 * Hosts the antispyware navigation graph: it inflates the layout, installs the toolbar as the
 * action bar and links it to the nav host's controller so the up arrow follows navigation. It also
 * seeds the view model's information flag from the launch intent, and fragments using
 * activityViewModels share that same view model.
 */
package com.bratavio.platform.antispyware.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.AntispywareActivityBinding
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ViewIds
import com.bratavio.platform.antispyware.viewmodel.AntispywareViewModel

class AntispywareActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var binding: AntispywareActivityBinding
    private lateinit var antispywareViewModel: AntispywareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AntispywareActivityBinding.inflateDefault(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.antispywareFragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)

        // The non-null assertion relies on setSupportActionBar above having already installed the
        // toolbar; moving these calls earlier would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        antispywareViewModel =
            ViewModelProvider(this)[AntispywareViewModel::class.java]

        // Set the information visibility if the activity is launched with intent extra "INFO_PAGE"
        antispywareViewModel.setShowInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
    }

    /**
     * Every menu item, not just home, triggers back navigation before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * A launch intent without this extra yields false.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
