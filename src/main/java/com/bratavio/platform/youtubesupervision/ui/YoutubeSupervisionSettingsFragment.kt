/*
 * Settings screen with one switch that turns YouTube Shorts blocking on or off through an
 * activity-scoped view model shared with other fragments of the activity. Turning it on first asks
 * the feature checker, whose answer comes back through onResult. That callback sets restricted
 * mode, syncs the switch and, when granted, registers the supervision service's accessibility
 * listener. Turning it off sets restricted mode directly. Each click records an analytics action
 * string, which buildEventLists and buildEventValues return as event maps.
 */
package com.bratavio.platform.youtubesupervision.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnalyticsFragment
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.FragmentYoutubeControlSettingsBinding
import com.bratavio.core.PermissionResultListener
import com.bratavio.core.R
import com.bratavio.core.ResourceUtils2
import com.bratavio.core.YouTubeSupervisionService
import com.bratavio.platform.features.FeatureChecker
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class YoutubeSupervisionSettingsFragment : AnalyticsFragment(), PermissionResultListener {

    private var layoutManager: RecyclerView.LayoutManager? = null
    private val viewModel: YoutubeSupervisionViewModel by activityViewModels()
    private lateinit var binding: FragmentYoutubeControlSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentYoutubeControlSettingsBinding.inflate(inflater, container, false)

        layoutManager = LinearLayoutManager(requireContext())

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.filterEnabled = false
        // The switch starts from isTrialActive() every time the view is created.
        binding.blockShortsSwitch.isChecked = viewModel.isTrialActive()

        // By the time this listener runs the switch has already toggled, so isChecked holds the
        // state the user just chose.
        binding.blockShortsSwitch.setOnClickListener {
            // Switching on goes through the feature check (feature id 21); the result arrives in onResult
            if (binding.blockShortsSwitch.isChecked)
                FeatureChecker.requestFeature(21, this@YoutubeSupervisionSettingsFragment)
            else
                viewModel.setRestrictedMode(!viewModel.isTrialActive())

            if (binding.blockShortsSwitch.isChecked) {
                // Each click appends one entry, so toggling on, off, on leaves three entries,
                // repeats included.
                sentKeys.add(
                    "${ResourceUtils2.getString2(R.string.pc_analytics_block_shorts)} ${ResourceUtils2.getString2(R.string.analytics_enabled)}",
                )
            } else {
                sentKeys.add(
                    "${ResourceUtils2.getString2(R.string.pc_analytics_block_shorts)} ${ResourceUtils2.getString2(R.string.analytics_disabled)}",
                )
            }
        }

        return binding.root
    }

    override fun buildEventLists(): HashMap<String, ArrayList<String>> {

        // The list object itself is stored, so keys added by later clicks also appear under this
        // event name.
        sentEventsMap["Youtube_Supervision_Action"] = sentKeys

        return sentEventsMap

    }

    override fun buildEventValues(): HashMap<String, String> {

        eventValues["Youtube_Supervision_Screen"] =
            ResourceUtils2.getString2(R.string.youtube_analytics_setting_screen)

        return eventValues

    }

    override fun onResult(granted: Boolean, missingPermission: Map<String, Boolean>) {
        if (granted) {
            viewModel.setRestrictedMode(true)
            // Setting isChecked in code does not fire the click listener, so this does not loop
            // back into requestFeature.
            binding.blockShortsSwitch.isChecked = true
            // Service id 52 is the YouTube supervision service
            val youtubeSupervisionService: YouTubeSupervisionService =
                AppController.getInstance().getDataManager().getEntry(52) as YouTubeSupervisionService
            youtubeSupervisionService.registerAccessibilityListener()
        } else {
            // A refused request clears restricted mode and unchecks the switch, undoing the user's
            // toggle.
            viewModel.setRestrictedMode(false)
            binding.blockShortsSwitch.isChecked = false
        }
    }

    companion object

}
