package com.bratavio.platform.intruder.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bratavio.platform.activities.PhoneActivity

class ScrIntruderActivity : PhoneActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isClosing()) {
            try {

                val extras = getIntent().extras!!
                val className = extras.getString("fragmentclass")
                val fragToShow = Fragment.instantiate(this, className!!)
                val fragmentArgs = getIntent().getBundleExtra("fragmentarguments")
                fragToShow.Q1(fragmentArgs)
                if (!isClosing())
                    loadFragment(fragToShow)
            } catch (_: Exception) {
            }
        }
    }


}
