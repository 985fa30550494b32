/*
 * A screen that shows one fragment named in its launch intent. A "fragmentclass" extra is
 * instantiated by reflection, with the optional "fragmentarguments" bundle, and shown with
 * showFragment. Otherwise a "fragmentdialogclass" extra is handled the same way and passed to
 * showDialog. Any exception is logged under CAT_HACK_MONITOR.
 */
package com.bratavio.platform.hackmonitor.ui.activities

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.bratavio.core.Logger2
import com.bratavio.platform.activities.PhoneMenuActivity

class ScrHackMonitor : PhoneMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Missing extras become an empty Bundle, so neither key matches and nothing is shown.
        val bundle = intent.extras ?: Bundle()
        try {
            // When both keys are present, only the plain fragment is shown.
            if (bundle.containsKey("fragmentclass")) {
                val className = bundle.getString("fragmentclass")
                val fragmentArgs = bundle.getBundle("fragmentarguments")
                val fragToShow = Fragment.instantiate(this, className!!, fragmentArgs)
                if (!isFinishing()) showFragment(fragToShow)
            } else if (bundle.containsKey("fragmentdialogclass")) {
                val className = bundle.getString("fragmentdialogclass")
                val fragmentArgs = bundle.getBundle("fragmentarguments")
                val fragToShow = Fragment.instantiate(this, className!!, fragmentArgs)
                if (!isFinishing()) showDialog(fragToShow)
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "CAT_HACK_MONITOR",
                    Log.WARN, "ScrHackMonitor: onCreate()$e"
                )
            }
        }
    }
}
