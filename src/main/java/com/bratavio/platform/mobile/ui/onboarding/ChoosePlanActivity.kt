/*
 * Hosts the plan-selection navigation graph inside a PinProtectedActivity, with a toolbar wired
 * for up navigation. Each time it resumes, and only while FeatureFlags.isDisabledB() is true, it
 * checks the stored profile email and may start sign-in. Results from the registered launcher go
 * to handleActivityResult. There, a cancel on an install whose settings are not risky clears the
 * email and signed-in account and closes the whole task. The hardware back key is swallowed, so
 * leaving the screen goes through up navigation.
 */
package com.bratavio.platform.mobile.ui.onboarding
import com.bratavio.core.FeatureFlags

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.ActivityChoosePlanBinding
import com.bratavio.core.AppController
import com.bratavio.core.Logger2
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.StringUtils
import com.bratavio.core.ViewIds
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.mobile.libservice.LibraryHolder

class ChoosePlanActivity : PinProtectedActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityChoosePlanBinding

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleActivityResult(result)
    }

    /**
     * Result codes other than OK and CANCELED fall through with no action.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                Logger2.logMessage("ACTIVATION", 1,"MainActivity : eventActivityResultLauncher:resultCode = Activity.RESULT_OK  ")
            }
            RESULT_CANCELED ->{
                Logger2.logMessage("ACTIVATION",1,"MainActivity : eventActivityResultLauncher:resultCode = Activity.RESULT_CANCELED  ")
                // Here "not registered" means the settings report isRisky() as false.
                val notRegistered: Boolean = !AppController.getInstance().getSettings().isRisky()
                if (notRegistered) {
                    LibraryHolder.getLibrary().getUserProfile().setEmail("")
                    LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(null)
                    // finishAffinity closes this activity and the activities below it in the same
                    // task.
                    finishAffinity()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is turned into a back press first, and then the default up handling runs.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChoosePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = findViewById<Toolbar>(ViewIds.choose_plan_toolbar)
        setSupportActionBar(toolbar)

        // The cast throws if the fragment with this id is missing or is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.choose_plan_fragment) as NavHostFragment
        navController = navHostFragment.navController
        ActionBarNavSetup.setupActionBarWithNavController(this, navController)
        // Relies on setSupportActionBar above having installed an action bar; the !! throws
        // otherwise.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        if (FeatureFlags.isDisabledB()) {
            val email = LibraryHolder.getLibrary().getUserProfile().getEmail()
            // By operator precedence this reads email == null || (blank && feature 14 enabled). A
            // null email always enters, and a blank one enters only when feature 14 is enabled.
            if (email == null || StringUtils.isBlank(email)&&FeatureChecker.isFeatureEnabled(14) ) {
                Logger2.logMessage("ACTIVATION", 1,"ChooseAPlan : onPermissionStatus:isAllPermissionGranted else part")
                // The email is read again. Sign-in starts if it is still null or blank, and
                // otherwise only when the settings report isRisky() as false.
                val chkEmail = LibraryHolder.getLibrary().getUserProfile().getEmail()
                Logger2.logMessage("ACTIVATION", 1,"ChooseAPlan : onPermissionStatus:isAllPermissionGranted else part email= $chkEmail")
                if (chkEmail == null || StringUtils.isBlank(chkEmail)) {
                    Logger2.logMessage("ACTIVATION", 1,"ChooseAPlan : onPermissionStatus:isAllPermissionGranted =signInWithGoogle")
                    launchSignIn()
                } else {
                    val notRegistered = !AppController.getInstance().getSettings().isRisky()
                    if (notRegistered) {
                        Logger2.logMessage("ACTIVATION", 1,"ChooseAPlan : onPermissionStatus:isAllPermissionGranted =signInWithGoogle else")
                        launchSignIn()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so super never receives it. onBackPressed is still
        // reached through onSupportNavigateUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
