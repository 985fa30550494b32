/*
 * Instantiates the fragment named by the "fragmentclass" extra, sets the "fragmentarguments"
 * bundle as its arguments, and installs it with setContentFragment.
 */
package com.bratavio.platform.intruder.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratavio.platform.activities.PhoneActivity

class ScrIntruderActivity : PhoneActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure, such as missing extras or an unknown class name, is swallowed by the empty
        // catch, and no fragment is set.
        if (!isFinishing) {
            try {

                val extras = getIntent().extras!!
                val className = extras.getString("fragmentclass")
                val fragToShow = Fragment.instantiate(this, className!!)
                val fragmentArgs = getIntent().getBundleExtra("fragmentarguments")
                fragToShow.arguments = fragmentArgs
                if (!isFinishing)
                    setContentFragment(fragToShow)
            } catch (_: Exception) {
            }
        }
    }


}
