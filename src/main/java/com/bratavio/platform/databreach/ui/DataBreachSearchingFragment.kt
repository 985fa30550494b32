/*
 * Shows a waiting screen while a data breach search runs, then moves on to the results screen. On
 * view creation it sets request status 2 and registers for notifier 10 events; onDestroyView
 * removes that registration with the same arguments. Each resume checks the network, then either
 * navigates at once if DataBreachHelper already holds result data or picks a message from how long
 * the search has run. Event 131 delivers the breach list, sets status 3 and navigates; event 133
 * shows a failure dialog and closes the activity.
 */
package com.bratavio.platform.databreach.ui
import com.bratavio.core.ResourceUtils2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.DataBreachExtras
import com.bratavio.core.DataBreachHelper
import com.bratavio.core.DialogLauncher
import com.bratavio.core.EventListener3
import com.bratavio.core.FragmentDataBreachSearchingBinding
import com.bratavio.core.IntruderStrings
import com.bratavio.core.LayoutIds4
import com.bratavio.core.Logger2.logMessage
import com.bratavio.core.Logger2.loggingEnabled
import com.bratavio.core.NetworkUtils
import com.bratavio.core.StringRes2
import com.bratavio.core.StringResourceIds2
import com.bratavio.core.UiUtil
import com.bratavio.platform.databreach.backend.DataBreachObjectController
import com.bratavio.platform.databreach.viewmodel.DataBreachViewModel
import com.bratavio.platform.hackmonitor.backend.DataBreachResponse
import com.bratavio.platform.mobile.ui.common.dialog.DialogModel
import java.io.Serializable

class DataBreachSearchingFragment : Fragment(), EventListener3 {

    private lateinit var binding: FragmentDataBreachSearchingBinding
    private val viewModel: DataBreachViewModel by activityViewModels()

    /**
     * Set only by event 131. It stays null when onResume finds existing result data, so navigation
     * then carries neither a count nor a list.
     */
    private var dataBreachData: ArrayList<DataBreachResponse>? = null

    companion object {
        const val TAG = "DataBreachSearchingFragment: "
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDataBreachSearchingBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // The cast throws if the host activity has no view with this id or the view is not an
        // ImageView.
        val ivScreenInfo = requireActivity().findViewById<View>(LayoutIds4.toolbarInfo) as ImageView
        ivScreenInfo.visibility = View.GONE

        binding.actionButton.setOnClickListener { view ->
            onCancelClick(view)
        }
        // Status 2 is set while waiting; event 131 moves it to 3.
        DataBreachHelper.INSTANCE.setRequestStatus(2)
        AppController.getInstance().addNotifier(10, this, 0)

        // Handle back press
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back press closes the whole activity rather than popping the navigation stack,
                // and plays the reverse of the entry animation.
                override fun handleOnBackPressed() {
                    activity?.finish()
                    activity?.overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out)
                }
            })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppController.getInstance().removeNotifier(10, this, 0)
    }

    override fun onResume() {
        super.onResume()

        // With no network the search cannot finish, so the user gets a toast and the activity
        // closes.
        if (!NetworkUtils.isNetworkConnected(AppController.getAppContext())) {
            UiUtil.makeResToast(StringRes2.phone_msg_updt_network_none_desc, Toast.LENGTH_SHORT)
            activity?.finish()
        } else {
            val dataBreachResult = DataBreachHelper.getResultData()
            if (loggingEnabled) logMessage(
                "DATA_BREACH",
                1,
                "${TAG}onResume():dataBreachResult: $dataBreachResult"
            )

            // A null result counts as length 0, so only non-empty result data skips the waiting
            // message.
            if ((dataBreachResult?.length ?: 0) > 0) {

                if (loggingEnabled) logMessage(
                    "DATA_BREACH",
                    1,
                    "${TAG}onResume():launchDataBreachResultScreen "
                )
                launchDataBreachResultScreen()

            } else {
                val currentTime = DataBreachObjectController.getStartTime()
                // diff stays 0 when no start time is stored (0 after launchDataBreachResultScreen
                // resets it), which gives the normal searching message.
                var diff = 0L
                if (currentTime > 0L) {
                    val currentTimeInMillis = System.currentTimeMillis()
                    // Integer division gives whole seconds. For example, start 1,000,000 ms and
                    // now 1,075,000 ms give 75, which is above 60, so the taking-long text is
                    // shown.
                    diff = (currentTimeInMillis - currentTime) / 1000
                    if (loggingEnabled) logMessage(
                        "DATA_BREACH",
                        1,
                        "${TAG}OnResume: $diff:$currentTime:$currentTimeInMillis:${currentTimeInMillis - currentTime}"
                    )
                }
                // Seconds elapsed since the search was started
                if (diff > 60L) {
                    // The message is chosen only on resume and is not refreshed while the screen
                    // stays in front.
                    binding.messageText.setText(StringResourceIds2.phone_search_screen_taking_long)
                } else {
                    binding.messageText.setText(StringResourceIds2.searching_info)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returns 2 for every event code, handled or not.
     */
    override fun onEvent(qhEvent: Int, data: Any?): Int {

        if (loggingEnabled) logMessage(
            "DATA_BREACH",
            1,
            "${TAG}eventNotify():qhEvent: $qhEvent"
        )

        when (qhEvent) {
            131 -> {

                if (loggingEnabled) {
                    logMessage(
                        "DATA_BREACH",
                        1,
                        "${TAG}eventNotify():event hack monitor data"
                    )

                    logMessage(
                        "DATA_BREACH",
                        1,
                        "${TAG}eventNotify():launchDataBreachResultScreen call from eventNotify"
                    )
                }
                DataBreachHelper.INSTANCE.setRequestStatus(3)
                // A null payload leaves dataBreachData null, so the result screen gets no count.
                dataBreachData = data as ArrayList<DataBreachResponse>?
                launchDataBreachResultScreen()
            }

            133 -> {
                if (loggingEnabled) {
                    logMessage(
                        "DATA_BREACH",
                        1,
                        "${TAG}eventNotify():event hack monitor request failed"
                    )
                }
                // Builds an informational dialog with the data breach title, the failure message
                // and a single OK button.
                val dialogModel = DialogModel(
                    false, false, null,
                    getString(StringResourceIds2.data_breach), null,
                    ResourceUtils2.getString2(StringResourceIds2.data_breach_failed),
                    getString(IntruderStrings.OK), null, null, null, 0, null
                )
                DialogLauncher.instance.showInfoDialog(dialogModel)
                // Finishes the activity right after asking DialogLauncher to show the dialog.
                activity?.finish()
            }
        }

        return 2
    }

    private fun launchDataBreachResultScreen() {

        if (loggingEnabled) logMessage(
            "DATA_BREACH",
            1,
            "${TAG}launchDataBreachResultScreen():dataBreachData: $dataBreachData"
        )

        // Clearing the start time means a later resume computes diff as 0 instead of reusing the
        // old search time.
        DataBreachObjectController.setStartTime(0)

        var breachesFound = 0
        // The bundle and navigation run on the main thread whichever thread called this. If the
        // fragment has no activity, nothing happens.
        activity?.runOnUiThread {
            val bundle = Bundle()
            if (dataBreachData != null) {
                // For example, a list of 3 puts count 3 and the list. An empty list puts count 0
                // and no list. A null list puts neither key.
                breachesFound = dataBreachData!!.size
                bundle.putInt(DataBreachExtras.getBreachCountKey(), breachesFound)
            }
            if (breachesFound > 0) {
                bundle.putSerializable(DataBreachExtras.getBreachDataKey(), dataBreachData as Serializable)
            }
            findNavController().navigate(LayoutIds4.fragment_data_breach_found, bundle)
        }
    }

    /**
     * Closes the activity without the custom exit animation that back press applies.
     */
    private fun onCancelClick(view: View) {
        requireActivity().finish()
    }
}
