package com.bratavio.platform.mobile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.bratavio.core.OnboardItem
import com.bratavio.platform.R

/**
 * Pages of the app tour: the landing page, then one page for each protection feature, each with
 * its onboarding illustration.
 */
class OnBoardingViewModel(application: Application) : AndroidViewModel(application) {

    fun getTourItems(): List<OnboardItem> {
        val app = getApplication<Application>()
        fun page(illustration: Int, title: Int, subtitle: Int?, description: Int) = OnboardItem(
            OnboardItem.Visual(R.drawable.bg_background, illustration),
            OnboardItem.Info(app.getString(title), subtitle?.let { app.getString(it) }, app.getString(description), null)
        )
        return listOf(
            page(R.drawable.ic_onboarding_land_page, R.string.app_name, null, R.string.get_started),
            page(R.drawable.ic_onboarding_antitheft, R.string.antitheft_title, R.string.antitheft_subtitle, R.string.anti_theft_desc),
            page(R.drawable.ic_onboarding_intruder, R.string.intruder, null, R.string.intruder_desc),
            page(R.drawable.ic_onboarding_safe_pe, R.string.safe_pe_title, null, R.string.safe_pe_info_subtext),
            page(R.drawable.ic_onboarding_parental_control, R.string.parental_control_title, null, R.string.lbl_config_parental_control_description),
            page(R.drawable.ic_onboarding_data_breach, R.string.data_breach, null, R.string.data_breach_info),
            page(R.drawable.ic_onboarding_alert_on_camera, R.string.alert_camera_or_microphone_in_use, null, R.string.alert_on_camera_and_microphone_info),
        )
    }
}
