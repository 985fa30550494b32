/*
 * Hosts the privacy advisor navigation graph under a toolbar linked to its NavController. onCreate
 * sets up navigation and jumps to the privacy_advisor destination when started with the
 * "HighRiskAppList" extra. It then passes the EXTRA_INFO_PAGE extra to the view model and clears
 * the privacy advisor notification card. Finally it shows a non-cancellable progress dialog,
 * schedules the dialog's dismissal, and registers the data manager's privacy advisor entry with
 * BlockSdk. onDestroy cancels the pending dismissal and closes the dialog, so both methods share
 * progressDialog and the handler. Back and every toolbar menu action go through onBackPressed,
 * which ends with a push-right transition.
 */
package com.bratavio.platform.privacyadvisor.ui

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.BlockSdk
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.Drawables
import com.bratavio.core.R
import com.bratavio.core.Logger2
import com.bratavio.core.PrivacyAdvisorActivityBinding
import com.bratavio.core.PrivacyAdvisorCard
import com.bratavio.core.PrivacyAdvisorService
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.core.ResourceIds
import com.bratavio.core.ViewIdentifiers
import com.bratavio.platform.privacyadvisor.viewmodel.PrivacyAdvisorViewModel

class PrivacyAdvisorActivity : AppCompatActivity() {
    lateinit var binding: PrivacyAdvisorActivityBinding
    private lateinit var navController: NavController
    private lateinit var privacyAdvisorViewModel: PrivacyAdvisorViewModel
    private var progressDialog: AlertDialog? = null
    /**
     * The handler is bound to the main looper, so the delayed dismissal runs on the UI thread.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())
    /**
     * A single stored instance lets onDestroy remove exactly the callback posted in onCreate.
     */
    private val dismissRunnable = Runnable { dismissProgressDialog() }

    companion object {
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }

    /**
     * Dismisses only while the activity is not finishing and the dialog exists and is showing. Any
     * exception from these checks or from dismiss is caught and ignored.
     */
    private fun dismissProgressDialog() {
        try {
            if (!isFinishing && null != progressDialog && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Each call builds a new dialog from progress_popup with the scanning text and overwrites
     * progressDialog. setCancelable(false) and setCanceledOnTouchOutside(false) keep back presses
     * and outside touches from closing it.
     */
    private fun showProgressDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val view = inflater.inflate(R.layout.progress_popup, null)
        view.findViewById<TextView>(R.id.progress_text).text =
            this.getString(ResourceIds.msg_pa_scanning)
        builder.setView(view)
        builder.setCancelable(false)
        progressDialog = builder.create()
        progressDialog?.window?.setBackgroundDrawableResource(Drawables.popup_background)
        progressDialog?.setCanceledOnTouchOutside(false)

        if (!isFinishing && null != progressDialog && !progressDialog!!.isShowing) {
            progressDialog!!.show()
        }

    }

    /**
     * With the extra set, the activity finishes directly instead of popping through the navigation
     * back stack. Otherwise default back handling applies. The transition override runs in both
     * cases.
     */
    override fun onBackPressed() {
        // Launched from the high-risk application list
        if (intent.getBooleanExtra("HighRiskAppList", false)) {
            finish()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PrivacyAdvisorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar: Toolbar = findViewById(ViewIdentifiers.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIdentifiers.privacy_advisor_fragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)

        // Launched from the high-risk application list
        if (intent.getBooleanExtra("HighRiskAppList", false)) {
            // bundleOf infers an Int argument from the literal 0, under the key as it is spelled
            // here.
            val bundle = bundleOf("HighRiskApplicaiton" to 0)
            navController.navigate(ViewIdentifiers.privacy_advisor, bundle)
        }

        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes along with the activity.
        privacyAdvisorViewModel = ViewModelProvider(this)[PrivacyAdvisorViewModel::class.java]

        privacyAdvisorViewModel.showInformation(
            intent.getBooleanExtra(
                EXTRA_INFO_PAGE,
                false
            )
        )

        // The safe call below skips the card removal when getInstance() returns null.
        val notificationManager = NotificationHelper.getInstance()

        notificationManager?.remove2(
            AppController.getAppContext(),
            PrivacyAdvisorCard()
        )
        NotificationReceiver.removeCard("PrivacyAdvisor")

        // Only IllegalStateException is caught and logged, and only when logging is enabled. Other
        // exceptions, such as a failed cast of the data manager entry, propagate out of onCreate.
        try {
            //trigger for privacy advisor apps scan
            showProgressDialog()
            // The dialog is closed after a fixed 3000 ms and is not tied to scan progress. The
            // posted callback is removed and the dialog dismissed when the activity is destroyed.
            dismissHandler.postDelayed(dismissRunnable, 3000)

            val manager = AppController.getInstance().getDataManager()
            val paObj =
                manager.getEntry(20) as PrivacyAdvisorService
            BlockSdk.registerCallback(paObj)
        } catch (ex: IllegalStateException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("PRIVACY ADVISOR", 5, "PAAppList - > onActivityResult() IllegalStateException $ex")
            }
        }
    }

    /**
     * Removing the callback first means no dismissal runs after destruction. The dialog is then
     * dismissed and released so it does not stay attached to a destroyed activity.
     */
    override fun onDestroy() {
        dismissHandler.removeCallbacks(dismissRunnable)
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    /**
     * Every menu item, not only Up, is handled as a back press. The super call's result is
     * returned after that back handling has already run.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
