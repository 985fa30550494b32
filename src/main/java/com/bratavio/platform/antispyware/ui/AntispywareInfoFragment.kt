/*
 * Shows an information screen whose alert text depends on the Android version, and whose buttons
 * follow two LiveData values from a view model shared with the host activity. The showInformation
 * value can move paid users straight on to the antispyware screen. The freeStatus value decides
 * which of the upgrade and close buttons is visible and whether the premium info view shows. Both
 * click handlers leave this screen.
 */
package com.bratavio.platform.antispyware.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.core.AntispywareInfoBinding
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.IdRes
import com.bratavio.core.StringRes
import com.bratavio.core.UiUtil
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.antispyware.viewmodel.AntispywareViewModel

class AntispywareInfoFragment : Fragment() {

    private lateinit var binding: AntispywareInfoBinding

    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity
     * and survives this fragment's view being recreated.
     */
    private val viewModelDelegate: AntispywareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AntispywareInfoBinding.inflate(inflater, container, false)

        // setup the action bar
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        // Both non-null assertions above throw unless the host is an AppCompatActivity with a
        // support action bar.
        actionBar.setDisplayHomeAsUpEnabled(true)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // Navigation happens only when isAlertOnCameraAndMotion is false, the user is paid and the
        // value is exactly false. A null value leaves the screen in place.
        viewModelDelegate.showInformation.observe(viewLifecycleOwner) {
            showInformation ->
            if (!viewModelDelegate.isAlertOnCameraAndMotion) {
                // paid users have no upgrade option
                if (UiUtil.isPaid()) {
                    binding.upgradeButton.visibility = View.GONE
                    if (showInformation == false) {
                        navigateToAntispywareScreen()
                    }
                }
            }
        }
        viewModelDelegate.refreshPremiumState() // refresh first time


        // When freeStatus is false, the close button and premium info show. For true or null,
        // close is hidden and upgrade shows only if isAlertOnCameraAndMotion is true.
        viewModelDelegate.freeStatus.observe(viewLifecycleOwner) {
            freeStatus ->
            if (freeStatus == false) {
                binding.upgradeButton.visibility = View.GONE
                binding.closeButton.visibility = View.VISIBLE
            } else {
                binding.upgradeButton.visibility = if (!viewModelDelegate.isAlertOnCameraAndMotion) View.GONE else View.VISIBLE
                binding.closeButton.visibility = View.GONE
            }

            binding.premiumInfoView.visibility = if (freeStatus == false) View.VISIBLE else View.GONE

        }

        binding.alertMessageText.text = getAlertMessage()

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        binding.upgradeButton.setOnClickListener { onUpgradeClicked(it) }
        return binding.root
    }

    /**
     * Versions before Android N get separate message text.
     */
    fun getAlertMessage() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
        getString(StringRes.alert_on_camera_and_microphone_info_below_n)
    else
        getString(StringRes.alert_on_camera_and_microphone_info)

    private fun onCloseClicked(view: View) {
        // With no attached context, the click does nothing. The activity is finished only when
        // isAlertOnCameraAndMotion is false.
        context?.let {
            NotificationReceiver.openUpgradeScreen(it)
            if (!viewModelDelegate.isAlertOnCameraAndMotion) {
                requireActivity().finish()
            }
        }
    }

    private fun onUpgradeClicked(view: View) {
        // Turns the feature off in the shared view model before leaving.
        viewModelDelegate.setAntispywareEnabled(false)
        navigateToAntispywareScreen()
    }

    /**
     * Navigates from the info screen to the antispyware screen.
     */
    private fun navigateToAntispywareScreen() {
        findNavController().navigate(IdRes.action_nav_antispyware_info_to_nav_antispyware)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
