/*
 * Hosts the onboarding navigation graph in a PIN-protected activity. It inflates the view binding,
 * sets it as the content view, and takes the NavController from the host fragment.
 */
package com.bratavio.platform.mobile.ui.onboarding

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ViewIds6
import com.bratavio.core.WelcomeBinding

class WelcomeActivity : PinProtectedActivity() {
    lateinit var binding: WelcomeBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws if the fragment at that id is missing or is not a NavHostFragment, so
        // the layout must hold one.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds6.welcome_fragment)
                as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * Back is passed to super so the back dispatcher runs fragment callbacks first.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
