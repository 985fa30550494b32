/*
 * Shows the fragment whose class name comes in the "fragmentclass" extra. The fragment is
 * instantiated by reflection and passed the "fragmentarguments" bundle through Q1 before
 * showFragment.
 */
package com.bratavio.platform.intruder.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratavio.platform.activities.PhoneMenuActivity

class ScrFindIntruderActivity : PhoneMenuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isScreenClosing()) {
            try {

                // A missing extras bundle or class name throws here. The empty catch swallows it,
                // and no fragment is shown.
                val extras = getIntent().extras!!
                val className = extras.getString("fragmentclass")
                val fragToShow = Fragment.instantiate(this, className!!)
                val fragmentArgs = getIntent().getBundleExtra("fragmentarguments")
                fragToShow.Q1(fragmentArgs)
                if (!isScreenClosing()) showFragment(fragToShow)
            } catch (_: Exception) {
            }
        }
    }
}
