/*
 * A headless activity that hands the address from an "EMAIL" extra to AuthLauncher.startAuth when
 * one is present. It finishes inside onCreate either way. onResume stores the instance in a
 * private companion field.
 */
package com.bratavio.platform.antitheft.ui.overlays

import android.app.Activity
import android.os.Bundle
import com.bratavio.platform.utils.AuthLauncher

class GoogleAuthHelperActivity : Activity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get Email from intent if passed
        val targetEmail = intent.extras?.getString("EMAIL")

        if (targetEmail != null) {
            AuthLauncher.startAuth(this, targetEmail, "", this, null)
        }

        // finish() runs whether or not auth was started, so a launch without the extra simply
        // closes the activity.
        finish()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        currentActivity = this
    }

    companion object {
        private var currentActivity: GoogleAuthHelperActivity? = null
    }
}
