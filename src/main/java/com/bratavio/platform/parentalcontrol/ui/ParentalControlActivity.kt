/*
 * Hosts the parental-control navigation screens and picks the first screen when the activity is
 * created. The choice depends on the view model's registration and parental-control state, the
 * ads-blocked check and the launch extras. onCreate clears related notifications and cards, then
 * goes to settings or parental-control setup, or asks the view model to show information. onResume
 * can show a PIN dialog, and its callback closes the activity when asked. onBackPressed uses the
 * "calledForParentalSetting" extra and openedSettingsFirst, which onCreate sets, to choose between
 * finishing and a normal back.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.AppController
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.ParentalControlNotification
import com.bratavio.core.PinCallback
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.R
import com.bratavio.core.UiUtil
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel

/**
 * Implements PinCallback so the PIN dialog shown in onResume reports back through onPinVerified.
 */
class ParentalControlActivity : AppCompatActivity(), PinCallback {

    private lateinit var viewModel: ParentalControlViewModel
    private lateinit var navController: NavController
    /**
     * Kept per instance and set again in onCreate, so each activity decides back handling from
     * its own launch.
     */
    private var openedSettingsFirst: Boolean = false


    companion object {
        const val EXTRA_INFO_ICON_CLICKED: String = "EXTRA_INFO_ICON_CLICKED"
        const val EXTRA_INFO_PAGE: String = "INFO_PAGE"
        const val TEXT: String = "Text"
    }

    /**
     * The toolbar up arrow runs the same back logic as the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // This overwrites any value onCreate set. For example, with the extra true and
        // openedSettingsFirst false, isSyncing becomes true and the third branch does a normal
        // back.
        viewModel.isSyncing = intent.getBooleanExtra("calledForParentalSetting", false) && !openedSettingsFirst
        // Branch order matters: a linked account always finishes first. Otherwise, a launch
        // without the settings extra, or one that is syncing, does a normal back. The remaining
        // case, launched for settings with settings opened first, finishes.
        when {
            viewModel.isAccountLinked ->  {
                finish()
                overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
            }
            !intent.getBooleanExtra("calledForParentalSetting", false) ->  {
                super.onBackPressed()
                overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
            }
            viewModel.isSyncing -> {
                super.onBackPressed()
                overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
            }
            else -> {
                finish()
                overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parental_control)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val navHost = supportFragmentManager.findFragmentById(R.id.parentalControlFragment) as NavHostFragment
        navController = navHost.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        // Clear notification if present.
        NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), ParentalControlNotification())
        NotificationReceiver.removeCard("parentalControlConfig")
        // The `!!` relies on setSupportActionBar above having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Exceptions from these clearing calls are ignored, so creation goes on.
        try {
            //Clear notification if present.
            NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), ParentalControlNotification())
            NotificationReceiver.removeCard("parentalControlConfig")
        } catch (ex: Exception) {
            // Ignore if any issue.
        }


        // Must be set before onBackPressed or onResume read it.
        viewModel = ViewModelProvider(this)[ParentalControlViewModel::class.java]

        // Parental control is on: clear its notification.
        if(viewModel.isParentalControlOn)
        {
            NotificationHelper.getInstance()?.remove2(AppController.getAppContext(), ParentalControlNotification())

        }

        // Navigation happens only for an unregistered account with ads blocked and no info-page
        // request. Otherwise showInformation gets the info-page flag.
        if (!viewModel.isAccountRegistered && UiUtil.isAdsBlocked() && !intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {

            if (viewModel.isParentalControlOn && intent.getBooleanExtra("calledForParentalSetting", false)) {
                openedSettingsFirst = true
                // The null check stops a restored activity from navigating again and stacking a
                // second destination.
                if (savedInstanceState == null) navController.navigate(R.id.nav_settings)
            } else {
                openedSettingsFirst = false
                viewModel.isSyncing = true
                if (savedInstanceState == null) navController.navigate(R.id.nav_parental_control)
            }

        } else {
            viewModel.showInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE, false))
        }

        NotificationReceiver.removeCard("ConfigureParentalControl")
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the dialog can appear again after returning, unless the
        // activity was opened as an info page.
        if (viewModel.shouldShowPermissionPrompt && !intent.getBooleanExtra(EXTRA_INFO_PAGE, false)) {
            PinDialogHelper.instance.show(this, this, getString(R.string.parental_control_text), true)
        }
    }

    /**
     * createPin is not used; only close decides whether the activity finishes.
     */
    override fun onPinVerified(createPin: Boolean, close: Boolean) {
        if (close) {
            finish()
        }
    }
}
