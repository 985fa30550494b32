/*
 * Hosts the WiFi security screens behind a PIN check, using a navigation host and an
 * activity-scoped view model. onCreate reads the launch extras, wires the toolbar to the nav
 * controller and gets the view model. When WiFi is not secure and the launch is not for the info
 * page, it moves to the security fragment. Back and up presses both go through onBackPressed. That
 * method finishes the activity when the view model reports that info is shown. Each resume may
 * post a security notification.
 */
package com.bratavio.platform.wifisecurity.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.AnimRes
import com.bratavio.core.GeneratedBinding2
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.R
import com.bratavio.core.SecurityNotifier
import com.bratavio.platform.wifisecurity.viewmodel.WiFiSecurityViewModel

class WiFiSecurityActivity : PinProtectedActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: GeneratedBinding2
    private lateinit var wifiSecurityViewModel: WiFiSecurityViewModel
    private val isInfoPageKey = "IS_INFO_PAGE"

    companion object {
        const val IS_CALLED_FROM_DASHBOARD = "IS_CALLED_FROM_DASHBOARD"
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }

    private var isCallForPermission = false

    /**
     * isVerified is ignored. Only shouldFinish decides whether the activity closes, and it closes
     * with the push-right transition.
     */
    override fun onPinVerified(isVerified: Boolean, shouldFinish: Boolean) {
        if (shouldFinish) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    /**
     * While info is shown, the whole activity finishes instead of popping the navigation back
     * stack. Both paths use the same exit transition.
     */
    override fun onBackPressed() {
        if (wifiSecurityViewModel.isInfoShown)
        {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
        else {
            super.onBackPressed()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras may be null. The empty fallback Bundle returns null for the nested bundle, so
        // isCallForPermission stays false.
        val bundle = intent.extras ?: Bundle()
        val fragmentArgs = bundle.getBundle("fragmentarguments")
        if (fragmentArgs != null) {
            isCallForPermission = fragmentArgs.getBoolean("IS_CALL_FOR_PERMISSION", false)
        }

        // The layout must be set before the toolbar and nav host lookups below, since both views
        // come from this inflated layout.
        binding = GeneratedBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Setup Navigation

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.wifi_security_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // This must follow setSupportActionBar. Without it, supportActionBar would be null and the
        // !! calls below would throw.
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Scoped to this activity, so the instance survives configuration changes and can be
        // shared with the hosted fragments.
        wifiSecurityViewModel = ViewModelProvider(this)[WiFiSecurityViewModel::class.java]
        // Navigation happens only when WiFi is not secure and EXTRA_INFO_PAGE is false or absent.
        // With INFO_PAGE=true, the graph stays on its start destination.
        if (!wifiSecurityViewModel.isWifiSecure) {
            if (!intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {
                if (intent.getBooleanExtra(IS_CALLED_FROM_DASHBOARD, false)) {
                    wifiSecurityViewModel.isSecurityEnabled = wifiSecurityViewModel.isSecurityEnabled
                }
                navController.navigate(R.id.fragment_wifi_security)
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed through onBackPressed, so the info-page finish logic
        // applies to it too.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // No notification is shown for the info page. Otherwise it is posted on every resume while
        // isWifiSecurityNeeded is true, so returning to the activity repeats it.
        if (!intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {
            if (wifiSecurityViewModel.isWifiSecurityNeeded)
            {
                val title = getString(R.string.wifi_security)
                SecurityNotifier.showNotification(this, this, title,isInfo = true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
