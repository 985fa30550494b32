/*
 * Hosts the data breach screens. onCreate inflates the layout, draws the window edge to edge,
 * connects the toolbar to the navigation graph of the hosted NavHostFragment, and removes the
 * pending data breach cards and notification. It then passes the info-page intent flag to the
 * DataBreachViewModel, which is scoped to this activity and so shared with its fragments. The
 * toolbar's home button goes back with a slide-right transition.
 */
package com.bratavio.platform.databreach.ui

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.AppController
import com.bratavio.core.BaseBinding6
import com.bratavio.core.ContentHeightAdjuster
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.DataBreachAlertNotification
import com.bratavio.core.Logger2
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.R
import com.bratavio.platform.databreach.viewmodel.DataBreachViewModel

class DataBreachActivity : AppCompatActivity() {
    private lateinit var binding: BaseBinding6
    private lateinit var navController: NavController
    private lateinit var viewModel: DataBreachViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseBinding6.inflate(layoutInflater)
        setContentView(binding.root)

        // Both sizes come from separate getScreenRectF() calls. Only the height picks a path; the
        // width is only logged.
        val dataBreachPageFragmentWidth = this.getScreenRectF().width()
        val dataBreachPageFragmentHeight = this.getScreenRectF().height()
        val dataBreachPageFragmentContext = this as Activity

        // Only screens at most 720 tall get the adjuster: a height of 720f qualifies, 721f does
        // not. The instance is not kept, so creating it is the whole effect here.
        if (dataBreachPageFragmentHeight <= 720f) {
            ContentHeightAdjuster(dataBreachPageFragmentContext)
        }

        Logger2.logMessage("DATA_BREACH", 1,
            "HMSAds:  physical screen width: $dataBreachPageFragmentWidth , height: $dataBreachPageFragmentHeight")

        // setDecorFitsSystemWindows exists only from API 30 (R), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }

        val window = window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.show()
        // The cast throws if the view with this id is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.data_breach_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // This must run after navController is assigned, because lateinit throws if read before
        // then.
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        // Dismiss the data breach dashboard cards and the pending notification
        NotificationReceiver.removeCard("dataBreachConfig")
        NotificationReceiver.removeCard("ConfigureDataBreach")
        NotificationReceiver.removeCard("DataBreachDetected")
        // getInstance() may return null, and then the notification removal is skipped.
        val notificationManager = NotificationHelper.getInstance()
        notificationManager?.remove2(AppController.getAppContext(), DataBreachAlertNotification())
        // ViewModelProvider(this) uses the activity's store, so fragments that use
        // activityViewModels() get this same instance and read the flag set below.
        viewModel = ViewModelProvider(this).get(DataBreachViewModel::class.java)
        // If the extra is absent, false is used.
        val showInformation = intent.getBooleanExtra(EXTRA_INFO_PAGE, false)
        viewModel.setShowInformation(showInformation)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The slide transition is set both before and after onBackPressed().
            overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
            onBackPressed()
            overridePendingTransition(R.anim.push_right, R.anim.push_right_out)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
}
