/*
 * Builds the onboarding welcome screen. It marks registration info as synced and jumps to the main
 * activity for a user who is already registered, and it picks the header image from feature flags.
 * Tapping proceed records licence and consent agreement in several stores, opens OTP registration
 * and finishes the host activity. Back is caught and navigates to an exit screen instead of
 * leaving.
 */
package com.bratavio.platform.mobile.ui.onboarding
import com.bratavio.core.FeatureFlags

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.core.AnimRes
import com.bratavio.core.ConsentManager
import com.bratavio.core.DrawableIds6
import com.bratavio.core.FragmentWelcomeBinding2
import com.bratavio.core.LicenseManager2
import com.bratavio.core.UserRegistrationInfo
import com.bratavio.core.ViewIds6
import com.bratavio.platform.datastore.DataStoreController
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelcomeFragment : Fragment() {
    private lateinit var binding: FragmentWelcomeBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWelcomeBinding2.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // setSynced runs before the registration check. When the user is already registered,
        // launchMainActivity starts the main activity, but the rest of onCreateView still runs and
        // returns a view.
        LibraryHolder.library.registrationInfo.setSynced(true)
        if (LibraryHolder.library.registrationInfo.isAlreadyRegistered) {
            launchMainActivity()
        }

        binding.warningText.setOnClickListener { openTermsAndConditions() }

        // The flags are checked in order, so when both are true the first image wins; the default
        // image shows only when neither is true.
        if (FeatureFlags.isDisabledB()) {
            binding.wifiIconImage.setImageResource(DrawableIds6.welcome_mobismart)
        } else if (FeatureFlags.isDisabledD()) {
            binding.wifiIconImage.setImageResource(DrawableIds6.welcome_mobismart_pro)
        } else {
            binding.wifiIconImage.setImageResource(DrawableIds6.welcome)
        }

        binding.proceedButton.setOnClickListener {
            startRegistration()
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While it is registered and enabled, it takes back presses ahead of the activity's
        // default handling.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController(this@WelcomeFragment).navigate(ViewIds6.action_nav_welcome_to_nav_exit_screen)
                }
            },
        )
        return binding.root
    }

    private fun launchMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the existing activities in the task, so back
        // from the main activity cannot return to onboarding.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finish()
    }

    private fun openTermsAndConditions() {
        val intent = Intent(context, com.bratavio.platform.mobile.ui.onboarding.TermsAndConditionsActivity::class.java)
        startActivity(intent)
    }

    private fun startRegistration() {
        // The DataStore write runs in a new coroutine on the main dispatcher and is not awaited,
        // so the steps below and the finish call may happen before it completes.
        CoroutineScope(Dispatchers.Main).launch {
            val applicationContext = context!!.applicationContext
            DataStoreController
                .setBoolean(applicationContext, "PREF_LICENSE_AGREED", true)
        }

        // Agreement is recorded in consent, licence, preference and registration stores, so each
        // reader of any one of them sees the user as having agreed.
        ConsentManager.getInstance().setConsent(true)
        // The licence state's agreement bit reads the agreement from the licence manager.
        LicenseManager2.getInstance().setAgreementStatus(true)
        // The "Mobsec" record the boot receiver and the legacy launcher read.
        com.bratavio.platform.Main.setPreference("PREF_LICENSE_AGREED", true)
        UserRegistrationInfo.getInstance().consentValue = 1

        val intent = Intent(activity, RegistrationViaOtpActivity::class.java)
        startActivity(intent)
        // Finishing the host activity means back from registration does not return to the welcome
        // screen.
        activity!!.finish()
    }
}
