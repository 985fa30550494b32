/*
 * Shows the message after a junk clear, with the freed size bound live from the activity's shared
 * PhoneBoostViewModel. Each time the view is created, it makes the activity toolbar transparent,
 * resets the completion flag to false and shows the toolbar info icon. Tapping that icon hides it
 * and navigates to the info page. The close button and Back both end the whole activity rather
 * than returning to earlier pages.
 */
package com.bratavio.platform.phoneboost.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes.push_left
import com.bratavio.core.AnimRes.push_left_out
import com.bratavio.core.AppDrawableIds.toolbar_transparent
import com.bratavio.core.ClearedMessageBinding
import com.bratavio.core.MemoryCleanIds.action_nav_junk_clear_to_nav_boost_info
import com.bratavio.core.MemoryCleanIds.toolbar
import com.bratavio.core.MemoryCleanIds.toolbarInfo
import androidx.navigation.fragment.findNavController
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel

internal class PhoneBoostClearedMessageFragment : Fragment() {
    private lateinit var binding: ClearedMessageBinding
    /**
     * This is the same instance that PhoneBoostActivity creates, so values set here are seen there
     * and by sibling fragments.
     */
    private val viewModel: PhoneBoostViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClearedMessageBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(push_left, push_left_out)
        requireActivity().findViewById<Toolbar>(toolbar)
            .setBackgroundResource(toolbar_transparent)
        // Runs on every view creation, so returning to this page resets the flag again.
        viewModel.getCompleteFlagSource().value = false
        val infoImage = requireActivity().findViewById<ImageView>(toolbarInfo)
        infoImage.visibility = View.VISIBLE
        infoImage.setOnClickListener {
            // The icon is hidden before navigating so that it does not stay visible on the info
            // page.
            infoImage.visibility = View.GONE
            findNavController().navigate(action_nav_junk_clear_to_nav_boost_info)
            viewModel.showInformation(true)
        }

        // Update the freed size text
        viewModel.getFreedSizeTextSource().observe(viewLifecycleOwner) { freedSizeText ->
            binding.messageText.text = freedSizeText
        }
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so it
        // only applies while this page is shown.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
        return binding.root
    }

}
