/*
 * Lets the user keep a list of blocked keywords, stored in the activity-scoped
 * YoutubeSupervisionViewModel and shown as removable chips. On each resume the chip group is
 * rebuilt from viewModel.getBlockedKeywords(). Adding goes through onAddClicked, which rejects
 * case-insensitive duplicates and any text for which viewModel.isBlockedKeyword returns true, then
 * adds a chip and calls setBlockedKeyword(text, true). Tapping a chip's close icon removes that
 * chip and calls setBlockedKeyword(keyword, false). After every add, remove or reload,
 * updateEmptyState switches between the empty hint and the title with divider.
 */
package com.bratavio.platform.youtubesupervision.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bratavio.core.AnimRes
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.ColorResources
import com.bratavio.core.DrawableResources2
import com.bratavio.core.FragmentBlockByKeywordBinding
import com.bratavio.core.StringResourceIds
import com.bratavio.core.StringUtils3
import com.bratavio.core.LayoutIdentifiers
import com.bratavio.core.R
import com.bratavio.core.UiUtil
import com.bratavio.platform.youtubesupervision.viewmodel.YoutubeSupervisionViewModel

class BlockByKeywordFragment : Fragment() {
	private var layoutManager: RecyclerView.LayoutManager? = null
	private lateinit var binding: FragmentBlockByKeywordBinding
	private val viewModel: YoutubeSupervisionViewModel by activityViewModels()

	override fun onResume() {
		super.onResume()
		context?.let {
			reloadChips()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = FragmentBlockByKeywordBinding.inflate(inflater, container, false)
		layoutManager = LinearLayoutManager(requireContext())
		activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
		viewModel.filterEnabled = false
		// The host activity must contain both views, because the results are used without a null
		// check.
		requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeSupervisionInfo)
			.visibility = View.GONE
		requireActivity().findViewById<ImageView>(LayoutIdentifiers.youtubeControlToolbarSetting)
			.visibility = View.GONE
		binding.keywordInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				binding.keywordInput.setBackgroundResource(
					AppDrawableIds.rect_bg_white_border_green
				)
				// Whitespace-only text still enables the button, but onAddClicked ignores it
				// because it checks for blank text.
				binding.actionButton.isEnabled = s.isNotEmpty()
			}

			override fun afterTextChanged(s: Editable): Unit = Unit
		})
		binding.actionButton.setOnClickListener { onAddClicked(it) }
		return binding.root
	}

	private fun onAddClicked(view: View) {
		val text = binding.keywordInput.text
		if (context != null && !StringUtils3.isBlank(text.toString())) {
			// containsKeyword ignores case, so with "Music" stored, typing "music" shows the
			// already-present toast.
			if (viewModel.getBlockedKeywords().containsKeyword(text.toString())) {
				UiUtil.showToastMessage(
					getString(StringResourceIds.yt_keyword_already_present),
					Toast.LENGTH_SHORT
				)
				// The early returns skip the clear at the end, so rejected text stays in the field
				// for editing.
				return
			}
			if (viewModel.isBlockedKeyword(text.toString())) {
				UiUtil.showToastMessage(
					getString(StringResourceIds.yt_keyword_already_added_in_allowed_list),
					Toast.LENGTH_SHORT
				)
				return
			}
			// The chip is added before the view model is updated, so the list on screen and the
			// stored list match once both calls finish.
			addKeyword(text.toString())
			viewModel.setBlockedKeyword(text.toString(), true)
		}
		// This runs after a successful add and after blank input.
		binding.keywordInput.setText(null)
	}

	private fun reloadChips() {
		// The group is cleared first, so repeated resumes do not stack duplicate chips.
		binding.keywordChips.removeAllViews()
		for (keyword in viewModel.getBlockedKeywords()) {
			addChip(keyword)
		}
		updateEmptyState()
	}

	fun addChip(keyword: String) {
		val chip = Chip(context)
		val layoutPrams = FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		chip.layoutParams = layoutPrams
		chip.setText(keyword)
		// If the context is null, getDrawable is never called and the close icon is null.
		chip.closeIcon = context?.getDrawable(DrawableResources2.ic_remove_circle)
		chip.isCloseIconVisible = true
		chip.setChipBackgroundColorResource(R.color.chip_background_color)
		// The keyword is captured here, so removal uses the text as it was added, not the chip's
		// current text.
		chip.setOnCloseIconClickListener { onChipCloseClicked(chip, keyword, it) }
		binding.keywordChips.addView(chip)
	}

	private fun onChipCloseClicked(chip: Chip, keyword: String, view: View) {
		removeKeyword(binding.keywordChips, chip, keyword)
	}

	/**
	 * This is a member extension, so it can be called only inside this fragment.
	 */
	fun Collection<String>.containsKeyword(item: String): Boolean {
		return any { it.equals(item, ignoreCase = true) }
	}

	private fun removeKeyword(group: ChipGroup, chip: Chip, s: String) {
		group.removeView(chip)
		viewModel.setBlockedKeyword(s, false)
		// This runs after removeView, so the child count already excludes the removed chip.
		updateEmptyState()
	}

	fun updateEmptyState() {
		// Zero chips shows the icon and hint and hides the title and divider; one or more chips
		// does the opposite.
		val chipCount = binding.keywordChips.childCount
		if (chipCount == 0) {
			binding.icon.visibility = View.VISIBLE
			binding.hintText.visibility = View.VISIBLE
			binding.titleText.visibility = View.GONE
			binding.divider.visibility = View.GONE
		} else {
			binding.icon.visibility = View.GONE
			binding.hintText.visibility = View.GONE
			binding.titleText.visibility = View.VISIBLE
			binding.divider.visibility = View.VISIBLE
		}
	}

	private fun addKeyword(keyword: String) {
		addChip(keyword)
		updateEmptyState()
	}
}
