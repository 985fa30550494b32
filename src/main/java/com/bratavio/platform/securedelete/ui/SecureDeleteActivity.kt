/*
 * Hosts the secure-delete navigation graph behind a PIN check. onCreate wires the toolbar to the
 * NavController, gets the view model, and then either navigates to the secure-delete screen or
 * leaves it to the PIN path. onResume shows the PIN dialog whenever deletion is blocked outside
 * the info page, and onPinVerified then finishes or navigates according to its flags. Back and up
 * both leave through onBackPressed, which finishes outright while a delete runs.
 */
package com.bratavio.platform.securedelete.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.FeatureInfo2
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.R
import com.bratavio.core.UiUtil
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.features.FeatureEvents
import com.bratavio.platform.securedelete.viewmodel.SecureDeleteViewModel

class SecureDeleteActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var secureDeleteViewModel: SecureDeleteViewModel

    /**
     * shouldFinish wins over canResumeOperation. If both are false, the activity stays on its
     * current destination. navController is fetched again from the host fragment here.
     */
    override fun onPinVerified(canResumeOperation: Boolean, shouldFinish: Boolean) {
        overridePendingTransition(R.anim.push_left, R.anim.push_left_out)
        if (shouldFinish) {
            finish()
        } else if (canResumeOperation) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.secure_delete_fragment) as NavHostFragment
            navController = navHostFragment.navController
            navController.navigate(R.id.nav_secure_delete_fragment)
        }
    }

    override fun onBackPressed() {
        // While a deletion is in progress, the activity finishes instead of popping the back
        // stack, so no earlier destination is shown mid-delete.
        if (secureDeleteViewModel.deleteInProgress) {
            finish()
            overridePendingTransition(R.anim.push_right, R.anim.push_right_out)

        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secure_delete)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.secure_delete_fragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        secureDeleteViewModel = ViewModelProvider(this).get(SecureDeleteViewModel::class.java)
        // This branch runs only when there is no active subscription, UiUtil.isAdsBlocked() is
        // true and the intent was not opened as the info page. Otherwise the view model just
        // receives the info-page flag.
        if (!secureDeleteViewModel.isSubscriptionActive() && UiUtil.isAdsBlocked() && !intent.getBooleanExtra(
                EXTRA_INFO_PAGE,
                false
            )
        ) {
            // Feature 12 enabled or not, the same screen is opened. Only the reported status
            // differs, true here and false below.
            if (FeatureChecker.isFeatureEnabled(12)) {
                navController.navigate(R.id.nav_secure_delete_fragment)
                FeatureEvents.reportFeatureStatus(
                    FeatureInfo2.getSecureDeleteFeature(),
                    true,
                    12
                )
            } else {
                if (secureDeleteViewModel.isDeletionBlocked()) {
                    // Calling onResume directly runs the PIN-dialog check during creation. The
                    // lifecycle's own onResume still follows later.
                    onResume()
                } else {
                    FeatureEvents.reportFeatureStatus(
                        FeatureInfo2.getSecureDeleteFeature(),
                        false,
                        12
                    )
                    navController.navigate(R.id.nav_secure_delete_fragment)
                }
            }
        } else {
            secureDeleteViewModel.updateInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the up arrow, is handled as back.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The info page skips the PIN check entirely.
        if (!intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {
            if (secureDeleteViewModel.isDeletionBlocked()) {
                val featureName = getString(R.string.secure_delete)
                PinDialogHelper.instance.show(this, this, featureName, true)
            }
        }
    }

    companion object {
        /**
         * Intent extra key. Every read defaults to false when it is absent.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
