/*
 * Hosts one fragment named by the launching intent: the class under "fragmentclass" is built by
 * reflection with the "fragmentarguments" bundle and set as content, and any failure is swallowed
 * and only logged.
 */
package com.bratavio.platform.license.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratavio.core.Logger2
import com.bratavio.platform.activities.PhoneActivity

class ScrTransparentActivity : PhoneActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.extras ?: Bundle()
        val argsFragData = bundle.getBundle("fragmentarguments")

        try {
            // Unlike the empty-Bundle fallback above, this is unguarded: missing extras or a
            // missing class name throw here and go to the catch.
            val fragmentClass = intent.extras!!.getString("fragmentclass")
            // Only load the requested fragment when the host has not already loaded one.
            if (!hasFragment()) {
                    setContentFragment(
                    Fragment.instantiate(
                        this@ScrTransparentActivity,
                        fragmentClass!!,
                        argsFragData
                    )
                )
            }
        }catch (e: Exception){
            if(Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "DASHBOARD_UI",
                    android.util.Log.WARN,
                    e.cause.toString()
                )
            }
        }
    }
}
