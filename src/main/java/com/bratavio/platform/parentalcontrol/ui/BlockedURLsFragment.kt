/*
 * Shows and edits a parental-control list of blocked web addresses. The shared activity view model
 * supplies the saved set as LiveData, and each emission refills blockedUrls, installs a fresh
 * adapter and switches between the list and an empty-state view. An address is added only if it
 * matches Patterns.WEB_URL and WebSecurityController.addUrl returns true; it is then saved and the
 * set reloaded, which fires the observer again. Deleting removes the address from the controller
 * and the saved data, then removes the row at the same index from blockedUrls.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratavio.core.AnimRes
import com.bratavio.core.AppWebListModel
import com.bratavio.core.DrawableRes
import com.bratavio.core.DrawableResources
import com.bratavio.core.FragmentBlockedUrlsBinding
import com.bratavio.core.ItemListAdapter9
import com.bratavio.core.ItemListener
import com.bratavio.core.R
import com.bratavio.core.WebSecurityController
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel

class BlockedURLsFragment : Fragment(), ItemListener {

    /**
     * activityViewModels shares this view model with the host activity, so its loaded data
     * outlives this fragment's view.
     */
    private val viewModel: ParentalControlViewModel by activityViewModels()
    private val listener: ItemListener = this
    /**
     * The adapter's rows: buildBlockedUrlItems refills this list on each emission, and onDelete
     * removes entries from it by row position.
     */
    private val blockedUrls = mutableListOf<AppWebListModel>()

    private lateinit var binding: FragmentBlockedUrlsBinding
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Holds text the add button rejected; the text watcher puts it back once the field is emptied.
     */
    private var lastInvalidUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlockedUrlsBinding.inflate(inflater, container, false)
        manager = LinearLayoutManager(requireContext())
        // Loading starts before the observer is attached, and the observer then receives the
        // result from the LiveData.
        viewModel.loadBlockedData("BlockedUrlList")
        viewModel.isAccountLinked = false
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        val urlsLiveData = viewModel.getBlockedDataList()

        urlsLiveData.observe(viewLifecycleOwner) { data ->
            binding.blockedUrlList.adapter = ItemListAdapter9(buildBlockedUrlItems(data), listener)
            binding.blockedUrlList.layoutManager = manager
            // blockedUrls has just been refilled by buildBlockedUrlItems, so this check follows
            // the latest set.
            if (blockedUrls.isNotEmpty()) {
                binding.emptyView.visibility = View.GONE
                binding.emptyImage.visibility = View.GONE
                binding.blockedUrlList.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyImage.visibility = View.VISIBLE
                binding.blockedUrlList.visibility = View.GONE
            }
        }

        binding.urlEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit resets the field to its normal border.
                binding.urlEditText.setBackgroundResource(DrawableRes.rect_bg_white_border_green)
                if (s.isEmpty()) {
                    // Put the last rejected URL back so the user can correct it
                    if (lastInvalidUrl.isNotEmpty()) {
                        binding.urlEditText.setText(lastInvalidUrl)
                        binding.addButton.isEnabled = false
                        binding.urlEditText.text?.let { binding.urlEditText.setSelection(it.length) }
                        // Cleared after the restore so a later empty field is not refilled again;
                        // the nested onTextChanged call caused by setText takes the non-empty
                        // branch, so it does not loop.
                        lastInvalidUrl = ""
                    }
                } else {
                    // The whole text must match, so "example.com" enables the button while text
                    // containing a space does not.
                    binding.addButton.isEnabled = Patterns.WEB_URL.matcher(s).matches()
                }
            }
        })

        binding.addButton.setOnClickListener {
            val editable = binding.urlEditText.text
            // The same check as the watcher; failing text is kept in lastInvalidUrl so that
            // clearing the field brings it back.
            if (editable != null && Patterns.WEB_URL.matcher(editable).matches()) {
                // The current list size is passed along. On false, the early return skips saving
                // and also skips disabling the button below.
                if (!WebSecurityController.addUrl(
                        binding.urlEditText.text.toString(),
                        blockedUrls.size, false
                    )
                ) {
                    return@setOnClickListener
                }
                viewModel.saveData(
                    "BlockedUrlList",
                    binding.urlEditText.text.toString(),
                    true
                )

                // Reloading makes the LiveData emit again, which rebuilds the list with the new
                // entry.
                viewModel.loadBlockedData("BlockedUrlList")
                binding.urlEditText.setText(null)
            } else {
                lastInvalidUrl = binding.urlEditText.text.toString()
                Toast.makeText(requireContext(), getString(R.string.enter_valid_url), Toast.LENGTH_SHORT).show()
            }
            // Disabled after either outcome; the watcher enables it again on the next matching
            // edit.
            binding.addButton.isEnabled = false
        }

        return binding.root
    }

    override fun onItemClick(position: Int) {
    }

    override fun onDelete(position: Int) {
        // The title is the address string set in buildBlockedUrlItems; it is read before removeAt
        // shifts the later indexes.
        WebSecurityController.removeUrl(blockedUrls[position].title, false)
        viewModel.saveData(
            "BlockedUrlList",
            blockedUrls[position].title,
            false
        )

        blockedUrls.removeAt(position)
        // Nothing is reloaded here; only this row is animated out, and the visibility check below
        // uses the shortened list.
        binding.blockedUrlList.adapter?.notifyItemRemoved(position)

        if (blockedUrls.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.emptyImage.visibility = View.VISIBLE
            binding.blockedUrlList.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.emptyImage.visibility = View.GONE
            binding.blockedUrlList.visibility = View.VISIBLE
        }
    }

    /**
     * Turns each string of the set into a row with the blocked-URL icon, in the set's iteration
     * order; an empty set leaves blockedUrls empty, so the empty view is shown.
     */
    private fun buildBlockedUrlItems(set: Set<String>): List<AppWebListModel> {
        blockedUrls.clear()
        for (i in set) {
            blockedUrls.add(
                AppWebListModel(
                    null,
                    DrawableResources.ic_blocked_url_categories_icon,
                    i,
                    true,
                    null,
                    false,
                    false,
                    null
                )
            )
        }
        // Returns blockedUrls itself, so rows are indexed the same way as blockedUrls, which
        // onDelete relies on.
        return blockedUrls
    }
}
