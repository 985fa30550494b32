/*
 * Shows a swipeable pager of intruder attempt items that come from an activity-scoped view model,
 * with a "n of n" title, and lets the user remove the current item after a confirmation dialog.
 * The list observer builds the adapter from a mutable copy of the data. The position observer
 * reads that copy's size, so the list must arrive before the position. Confirming hands the
 * current item to the view model, removes it from the local copy, rebuilds the adapter and leaves
 * the screen once nothing remains.
 */
package com.bratavio.platform.intruder.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.bratavio.core.AnimRes
import com.bratavio.core.DrawableIds
import com.bratavio.core.IdRes
import com.bratavio.core.IntruderAttemptItem
import com.bratavio.core.IntruderImageBinding
import com.bratavio.core.IntruderImagePagerAdapter
import com.bratavio.core.LayoutIds
import com.bratavio.core.StringResources
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel

class IntruderImageFragment : Fragment() {

    /**
     * Scoped to the host activity, so the list and starting position set there reach this
     * fragment.
     */
    private val viewModel : IntruderViewModel by activityViewModels()
    private lateinit var binding: IntruderImageBinding
    private lateinit var intruderImageViewPagerAdapter: IntruderImagePagerAdapter
    /**
     * Local copy, so removals here leave the view model's own list untouched.
     */
    private lateinit var list: MutableList<IntruderAttemptItem>
    /**
     * Zero-based page index; the title shows it one-based.
     */
    private var currentPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = IntruderImageBinding.inflate(inflater, container, false)

        viewModel.intruderHandled = false

        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        viewModel.showIntruderLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Copied so items can be removed locally after a deletion.
                list = it.toMutableList()
                intruderImageViewPagerAdapter = IntruderImagePagerAdapter(requireContext(), list)
                binding.pager.adapter = intruderImageViewPagerAdapter
            }
        }

        viewModel.showIntruderPositionLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                currentPosition = it
                binding.pager.currentItem = currentPosition
                // For example, position 2 with 5 items passes 3 and 5 to the format string.
                binding.titleText.text = getString(StringResources.n_n_intruder, currentPosition + 1, list.size)
            }
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Keeps the title in step with swipes, which do not update currentPosition.
            override fun onPageSelected(position: Int) {
                binding.titleText.text = getString(StringResources.n_n_intruder, position + 1, list.size)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.actionButton.setOnClickListener{
            showDeleteDialog()
        }

        return binding.root
    }

    private fun showDeleteDialog() {
        val dialogBuilder = AlertDialog.Builder(context)

        val inflater = layoutInflater
        val dialogView = inflater.inflate(LayoutIds.primary_popup, null)
        dialogBuilder.setView(dialogView)

        val titleTv = dialogView.findViewById<TextView>(IdRes.titleText)
        titleTv.text = getString(StringResources.delete_intruder_dialog_title)

        val descriptionTv = dialogView.findViewById<TextView>(IdRes.descriptionText)
        descriptionTv.text = getString(StringResources.delete_intruder_dialog_message)

        val btnAction = dialogView.findViewById<Button>(IdRes.positiveButton)
        btnAction.text = getString(StringResources.delete)

        val btnHide = dialogView.findViewById<Button>(IdRes.negativeButton)
        btnHide.text = getString(StringResources.cancel)

        // The dialog can be closed only through its two buttons, not by back or by tapping outside
        // it.
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.create()

        val window: Window? = alertDialog.window
        // The window is nullable, so the background is applied only when a window exists.
        window?.setBackgroundDrawableResource(DrawableIds.popup_background)

        alertDialog.show()

        btnHide.setOnClickListener {
            dismissDialog(alertDialog)
        }

        // The dialog is passed along so it is dismissed only after the list and pager are updated.
        btnAction.setOnClickListener {
            onDeleteConfirmed(alertDialog)
        }

        alertDialog.show()
    }

    private fun onDeleteConfirmed(alertDialog: AlertDialog) {
        // Read from the pager, because swipes move the pager but not this field.
        currentPosition = binding.pager.currentItem

        viewModel.saveIntruder(list[currentPosition])
        // Removes the first element equal to the current one.
        list.remove(list[currentPosition])

        // The pager gets a fresh adapter over the shortened list so the removed page disappears.
        intruderImageViewPagerAdapter = IntruderImagePagerAdapter(requireContext(), list)
        binding.pager.adapter = intruderImageViewPagerAdapter
        // Example: with 3 items and index 2 deleted, the size drops to 2 and the index equals the
        // size. The branch below then titles the page 2 of 2.
        binding.pager.currentItem = currentPosition

        // When the last item was removed, the pager falls back to the previous page
        if (currentPosition == list.size) binding.titleText.text = getString(StringResources.n_n_intruder, currentPosition, list.size)
        else binding.titleText.text = getString(StringResources.n_n_intruder, currentPosition + 1, list.size)
        // With the list empty, the title has just been set to 0 of 0 and the activity handles
        // back.
        if (list.size == 0) requireActivity().onBackPressed()

        alertDialog.dismiss()
    }

    private fun dismissDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }
}
