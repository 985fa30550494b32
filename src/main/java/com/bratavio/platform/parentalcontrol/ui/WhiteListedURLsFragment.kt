/*
 * Shows an editable list of allowed web addresses, stored through the activity-scoped
 * ParentalControlViewModel under the "WhiteUrlList" key. onCreateView requests the stored set, and
 * each emission rebuilds urlItems and a new ItemListAdapter9 over it, then switches between the
 * list and the empty-state image and text. The add button is enabled only while the field matches
 * Patterns.WEB_URL. A click passes the text to WebSecurityController.addUrl, then saves and
 * reloads through the view model. onDelete works in reverse: it removes the address and saves with
 * a false flag, then edits urlItems in place without reloading.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AppWebListModel
import com.bratavio.core.AnimRes
import com.bratavio.core.DrawableRes
import com.bratavio.core.R
import com.bratavio.core.ItemListAdapter9
import com.bratavio.core.ItemListener
import com.bratavio.core.ResourceIds5
import com.bratavio.core.WebSecurityController
import com.bratavio.core.WhiteListedUrlsBinding
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import android.os.Bundle

/**
 * Acts as its own ItemListener, so the adapter calls back into onItemClick and onDelete here.
 */
class WhiteListedURLsFragment : Fragment(), ItemListener {
    private lateinit var binding: WhiteListedUrlsBinding
    /**
     * Scoped to the host activity, so the loaded list and isAccountLinked are shared with other
     * fragments of that activity using activityViewModels.
     */
    private val viewModel by activityViewModels<ParentalControlViewModel>()
    private var adapterListener: ItemListener = this
    private var urlItems: MutableList<AppWebListModel> = mutableListOf()
    private lateinit var manager: RecyclerView.LayoutManager
    // Last invalid entry, restored when the field is cleared
    private var pendingUrl: String = ""

    /**
     * Clears and refills the shared urlItems and returns that same list, so the adapter and
     * onDelete index one list. Row order follows the set's iteration order.
     */
    private fun populateUrlItems(urls: Set<String>): MutableList<AppWebListModel> {
        urlItems.clear()
        urls.forEach { url ->
            urlItems.add(
                AppWebListModel(
                    null,
                    R.drawable.ic_whitelisted_url_icon,
                    url,
                    true,
                    null,
                    false,
                    false,
                    null
                )
            )
        }
        return urlItems
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WhiteListedUrlsBinding.inflate(inflater, container, false)

        requireActivity().findViewById<ImageView>(ResourceIds5.parentalControlToolbarInfo).visibility =
            View.GONE

        manager = LinearLayoutManager(requireContext())
        viewModel.loadBlockedData("WhiteUrlList")
        viewModel.isAccountLinked = false
        activity?.overridePendingTransition(
            AnimRes.push_left,
            AnimRes.push_left_out
        )

        // Each emission replaces the adapter instead of notifying the old one. The !! throws if
        // the delivered set is null. The observer is tied to viewLifecycleOwner and stops with the
        // view.
        viewModel.getBlockedDataList().observe(viewLifecycleOwner) { whiteListUrl ->
            binding.recyclerView.adapter = ItemListAdapter9(
                populateUrlItems(whiteListUrl!!),
                adapterListener
            )
            binding.recyclerView.layoutManager = manager
            // urlItems was just refilled by populateUrlItems, so its size equals the delivered
            // set; an empty set shows the placeholder image and text.
            if (urlItems.size > 0) {
                binding.imageView.visibility = View.GONE
                binding.textView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            } else {
                binding.imageView.visibility = View.VISIBLE
                binding.textView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every change, including the programmatic setText below, so the border
                // always resets to the green drawable.
                binding.editText.setBackgroundResource(DrawableRes.rect_bg_white_border_green)
                when {
                    // Restores a rejected entry when the field is emptied. For example, typing an
                    // invalid address, clicking, then erasing it brings the text back with the
                    // cursor at the end and the button disabled. The nested setText call takes the
                    // else branch, and clearing pendingUrl afterwards limits this to one restore.
                    s.isEmpty() -> {
                        if (pendingUrl.isNotEmpty()) {
                            binding.editText.setText(pendingUrl)
                            binding.button.isEnabled = false
                            binding.editText.setSelection(binding.editText.text!!.length)
                            pendingUrl = ""
                        }
                    }
                    else -> {
                        // For example, "example.com" enables the button.
                        binding.button.isEnabled = Patterns.WEB_URL.matcher(s).matches()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.button.setOnClickListener {
            if (binding.editText.text?.let { Patterns.WEB_URL.matcher(it).matches() } == true) {
                // urlItems.size, the count before adding, is passed as the new entry's position.
                // If addUrl returns false, nothing is saved and the early return skips the disable
                // at the end of this listener.
                val added = WebSecurityController.addUrl(
                    binding.editText.text.toString(), urlItems.size, true
                )
                if (!added) {
                    return@setOnClickListener
                }
                viewModel.saveData(
                    "WhiteUrlList",
                    binding.editText.text.toString(),
                    true
                )
                // Reloading triggers the observer, which rebuilds urlItems and the adapter so they
                // include the new address.
                viewModel.loadBlockedData("WhiteUrlList")
                binding.editText.setText(null)
            } else {
                // Kept for the restore in onTextChanged, which runs when the user empties the
                // field.
                pendingUrl = binding.editText.text.toString()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.enter_valid_url),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // The button stays disabled until the next edit that matches the pattern.
            binding.button.isEnabled = false
        }
        return binding.root
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * The title is read before removeAt, while the index still points to the right row.
     * notifyItemRemoved works only because the adapter was built on this same urlItems list.
     */
    override fun onDelete(position: Int) {
        WebSecurityController.removeUrl(urlItems[position].title, true)
        viewModel.saveData(
            "WhiteUrlList",
            urlItems[position].title,
            false
        )
        urlItems.removeAt(position)
        binding.recyclerView.adapter?.notifyItemRemoved(position)
        if (urlItems.isEmpty()) {
            binding.imageView.visibility = View.VISIBLE
            binding.textView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.GONE
            binding.textView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
