/*
 * Shows a screen whose single button closes the host activity, and on creation restyles that
 * activity's shared toolbar. It resets the activity-scoped view model's completion flag to false
 * and reveals the toolbar's info icon. Tapping the icon hides it, navigates to the boost info
 * destination, and asks the view model to show information.
 */
package com.bratavio.platform.phoneboost.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bratavio.core.PhoneBoostEverythingAlrightBinding
import com.bratavio.core.R
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel

class PhoneBoostEverythingAlrightFragment : Fragment() {
    /**
     * Scoped to the activity, so the flag reset and showInformation call are visible to other
     * fragments of that activity.
     */
    private val viewModel: PhoneBoostViewModel by activityViewModels()

    private lateinit var binding: PhoneBoostEverythingAlrightBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PhoneBoostEverythingAlrightBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)
        requireActivity().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.toolbar_transparent)
        viewModel.getCompleteFlagSource().value = false

        val theToolbarInfo = requireActivity().findViewById<View>(R.id.toolbarInfo) as ImageView
        theToolbarInfo.visibility = View.VISIBLE
        theToolbarInfo.setOnClickListener {
            // The icon hides itself before navigating; this fragment makes it visible again
            // whenever its view is recreated.
            theToolbarInfo.visibility = View.GONE
            findNavController().navigate(R.id.action_nav_alright_fragment_to_nav_boost_info)

            viewModel.showInformation(true)
        }
        binding.actionButton.setOnClickListener {
            // Finishes the whole activity rather than popping this fragment off the back stack.
            activity?.finish()
        }
        return binding.root
    }
}
