/*
 * Shows a list of steps for securing data, fed by step data observed on a view model shared with
 * the hosting activity. Creating the view also reveals the activity's toolbar info button, which
 * opens an info screen, and installs a back-press handler that sends the user to the breach-found
 * screen.
 */
package com.bratavio.platform.databreach.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratavio.core.BaseBinding5
import com.bratavio.core.ItemListAdapter6
import com.bratavio.core.R
import com.bratavio.platform.databreach.viewmodel.DataBreachViewModel

class DataBreachStepsToSecureDataFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: BaseBinding5
    private lateinit var manager: RecyclerView.LayoutManager

    // Shared with the hosting activity
    private val viewModel: DataBreachViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BaseBinding5.inflate(inflater, container, false)

        activity?.overridePendingTransition(
            R.anim.push_left,
            R.anim.push_left_out
        )

        // The info button lives in the activity's toolbar
        val informationImg: ImageView = requireActivity().findViewById(R.id.toolbarInfo)
        informationImg.visibility = View.VISIBLE
        informationImg.setOnClickListener {
            // The flag is set on the activity-scoped view model before navigating, so it outlives
            // this fragment.
            viewModel.setShowInformation(true)
            // The key and the value are the same string.
            val bundle = bundleOf(
                "DataBreachFirstTimeUserStatus" to "DataBreachFirstTimeUserStatus"
            )
            findNavController().navigate(
                R.id.action_nav_fragment_data_breach_steps_to_data_breach_info, bundle
            )

        }

        // Created once per view and reused by every step-data emission below.
        manager = LinearLayoutManager(requireContext())


        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; a null list
        // leaves the current adapter in place.
        viewModel.getStepData().observe(
            viewLifecycleOwner
        ) { images ->
            images?.let {
                // Each emission replaces the adapter with a new one rather than updating the
                // existing one.
                binding.recyclerView.let { recyclerview ->

                    // If [images] is not `null` proceed to setup adapters.
                    recyclerview.adapter = ItemListAdapter6(
                        images
                    )

                    // Set the RecyclerView layout manager to a linear layout manager
                    recyclerview.layoutManager = manager

                }
            }
        }

        // Back press returns to the data breach found screen
        activity?.onBackPressedDispatcher?.addCallback(
            // LifecycleOwner
            viewLifecycleOwner,
            // Back button behavior: enabled
            object : OnBackPressedCallback(true) {
                // Enabled from the start and bound to the view lifecycle, so while the view
                // exists, back press navigates instead of popping the stack.
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.action_nav_fragment_data_breach_found)
                }
            }
        )
        return binding.root
    }

}
