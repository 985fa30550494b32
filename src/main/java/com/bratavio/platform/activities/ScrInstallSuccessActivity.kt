/*
 * Shows a confirmation screen after an install or update, then hands off to the onboarding pager.
 * onCreate reads the integer "FlowType" extra into flowType and picks the title text from it.
 * Tapping tvNext starts ScrOnboardingPagerActivity with a "FlowType" extra converted to an
 * OnboardingFlow value, then finishes this screen. The same extra key carries the 0/1 values here
 * but OnboardingFlow values in the next screen.
 */
package com.bratavio.platform.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bratavio.mdrs.AppLog
import com.bratavio.mdrs.OnboardingFlow
import com.bratavio.platform.ui.IdRes
import com.bratavio.platform.ui.LayoutRes
import com.bratavio.platform.ui.StringRes

/**
 * Activity shown after successful installation or update
 */
class ScrInstallSuccessActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        // Values passed as "FlowType" to tell a fresh install from an update
        @JvmField
        var flowInstalled = 0
        @JvmField
        var flowUpdated = 1
    }

    private var subtitleView: TextView? = null
    private var nextButton: TextView? = null
    private var titleView: TextView? = null
    /**
     * Stays flowInstalled when the activity is started without extras, so the install texts are
     * shown.
     */
    private var flowType = flowInstalled

    private fun launchOnboarding() {
        val intent = Intent(this, ScrOnboardingPagerActivity::class.java)
        // REORDER_TO_FRONT brings an existing pager instance in the task forward instead of
        // stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

        // Only flowUpdated maps to the short flow; every other value, including flowInstalled,
        // gets the full flow.
        if (flowType == flowUpdated) {
            intent.putExtra("FlowType", OnboardingFlow.shortFlow())
        } else {
            intent.putExtra("FlowType", OnboardingFlow.fullFlow())
        }

        startActivity(intent)
    }

    fun goToOnboarding() {
        this.launchOnboarding()
    }

    override fun onClick(view: View) {
        if (view.id == IdRes.tvNext) {
            this.goToOnboarding()
            // Finishing right after the start keeps this screen from sitting behind the pager.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppLog.isEnabled) {
            AppLog.log("DASHBOARD_UI", 1, "ScrInstallSuccessActivity:onCreate ")
        }
        setContentView(LayoutRes.phone_installed_success_screen)

        nextButton = findViewById(IdRes.tvNext)
        nextButton!!.setOnClickListener(this)

        titleView = findViewById(IdRes.onboarding_feature_title)
        subtitleView = findViewById(IdRes.onboarding_feature_subtitle)

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, which matches flowInstalled.
            flowType = extras.getInt("FlowType")
        }

        // Only 0 gives the install title; any other value, e.g. 1, gives the updated title. The
        // subtitle is the same string in both branches.
        if (flowType == flowInstalled) {
            titleView!!.text = getString(StringRes.page_installed_success_title)
            subtitleView!!.text = getString(StringRes.page_installed_success_subtitle)
        } else {
            titleView!!.text = getString(StringRes.page_updated_success_title)
            subtitleView!!.text = getString(StringRes.page_installed_success_subtitle)
        }
    }
}
