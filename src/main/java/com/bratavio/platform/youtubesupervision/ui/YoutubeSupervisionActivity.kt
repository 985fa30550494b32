/*
 * Hosts the YouTube supervision navigation graph behind a PIN gate. It picks the first screen in
 * onCreate from the shared view model and two intent booleans. The view model is created in
 * onCreate and read again by back handling and onResume, so it must exist before either runs. Each
 * resume asks for the PIN unless the info page was requested. Exits use the push-right transition
 * and entry uses push-left.
 */
package com.bratavio.platform.youtubesupervision.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.bratavio.core.AnimRes
import com.bratavio.core.PinDialogHelper
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.StringResourceIds
import com.bratavio.core.UiUtil
import com.bratavio.core.ActivityYoutubeSupervisionBinding
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class YoutubeSupervisionActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var binding : ActivityYoutubeSupervisionBinding
    private lateinit var youtubeSupervisionViewModel: YoutubeSupervisionViewModel

    companion object {
        /**
         * When true, this extra skips both the forced navigation in onCreate and the PIN prompt in
         * onResume, and is passed straight to showInformation.
         */
        const val EXTRA_INFO_PAGE = "INFO_PAGE"
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // Finishing here skips any earlier nav destinations instead of popping one; filterEnabled
        // is recomputed from registration state by the info fragment on each resume.
        if (youtubeSupervisionViewModel.filterEnabled || intent.getBooleanExtra(
                "calledForYoutubeSetting",
                false
            )) {
            finish()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        } else {
            super.onBackPressed()
            overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeSupervisionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        youtubeSupervisionViewModel = ViewModelProvider(this).get(YoutubeSupervisionViewModel::class.java)
        overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        val navHostFragment =
            supportFragmentManager.findFragmentById(LayoutIdentifiers.youtubeFragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Redirects only an unregistered product with ads blocked and no info-page request. For
        // example, a registered product takes the else branch, where showInformation gets false
        // unless the extra was set.
        if (!youtubeSupervisionViewModel.isProductRegistered()
            && UiUtil.isAdsBlocked() && !intent.getBooleanExtra(EXTRA_INFO_PAGE,false)) {
            if(youtubeSupervisionViewModel.canShowSupervision()
                && intent.getBooleanExtra("calledForYoutubeSetting",false)) {
                navController.navigate(LayoutIdentifiers.nav_settings)
            } else {
                navController.navigate(LayoutIdentifiers.youtube_supervision)
            }
        } else{
            youtubeSupervisionViewModel.showInformation(intent.getBooleanExtra(EXTRA_INFO_PAGE,false))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again on every return to the foreground, so the prompt can
        // reappear each time.
        if (youtubeSupervisionViewModel.canShowSupervision() && !intent.getBooleanExtra(EXTRA_INFO_PAGE,false)) {
            PinDialogHelper.instance.show(
                this,
                this,
                getString(StringResourceIds.youtube_supervision),
                true)
        }
    }

    override fun onPinVerified(success: Boolean, fromAuthentication: Boolean) {
        // Closes the activity whenever the result comes from authentication, whether or not the
        // PIN matched; other results leave it open.
        if (fromAuthentication) finish()
    }
}
