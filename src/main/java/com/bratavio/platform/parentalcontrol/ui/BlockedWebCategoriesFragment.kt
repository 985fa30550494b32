/*
 * Shows a searchable list of web categories that can be marked as blocked, with state held in an
 * activity-scoped ParentalControlViewModel. On creation it loads the saved list under one key and
 * observes it, and each emission rebuilds the adapter from allowedUrls, filtered by the search
 * text, with selectedCategories setting each row's blocked flag. Search input updates
 * filterString, and each filterUpdatedLiveData emission reloads the saved list, which runs that
 * rebuild again. Tapping a row flips its flag, passes it to WebSecurityConfig and saves it. The
 * action button resets the selection to blockedUrls and saves every row that is shown.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AnimRes
import com.bratavio.core.BlockListAdapter
import com.bratavio.core.BlockedCategoryModel
import com.bratavio.core.FragmentBlockedWebCategoriesBinding
import com.bratavio.core.PositionListener
import com.bratavio.core.SmartParenting
import com.bratavio.core.WebSecurityConfig
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import java.util.ArrayList
import java.util.Locale

class BlockedWebCategoriesFragment : Fragment(),
    PositionListener {
    /**
     * Rows now shown. filterCategories clears and refills this same list and returns it, so the
     * index in onIndexChanged refers to its entries.
     */
    private var items: MutableList<BlockedCategoryModel> = ArrayList()
    private lateinit var binding: FragmentBlockedWebCategoriesBinding
    private var itemClickListener: PositionListener = this
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private val viewModel by activityViewModels<ParentalControlViewModel>()
    private var selectedCategories: Set<String> = LinkedHashSet()

    /**
     * The action button sets the syncing flag and every row toggle clears it, so the button stays
     * disabled from a reset until the next manual change.
     */
    private fun updateSelectAllEnabled() {
        binding.actionButton.isEnabled = !SmartParenting.isSyncing()
    }

    /**
     * Matching ignores case under Locale.ROOT, and an empty filter keeps every title. Icons are
     * taken by position in the full list, not the filtered one: with ["News", "Social"] and filter
     * "so", only Social is kept, with icons[1].
     */
    private fun filterCategories(list: List<String>): List<BlockedCategoryModel> {
        items.clear()
        val icons = viewModel.categoryIcons
        for (i in list.indices) {
            if (list[i]
                    .lowercase(Locale.ROOT)
                    .contains(viewModel.filterString.lowercase(Locale.ROOT))
            ) {
                items.add(
                    BlockedCategoryModel(
                        icons[i], list[i],
                        list[i] in selectedCategories, viewModel.getIdByTitle(list[i])
                    )
                )
            }
        }
        // When nothing matches, the empty-state text replaces the list.
        if (items.size <= 0) {
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        return items
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlockedWebCategoriesBinding.inflate(inflater, container, false)
        layoutManager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.loadBlockedData(CategoriesListName)
        viewModel.isAccountLinked = false
        // Clearing the filter makes the first build show every category.
        viewModel.filterString = ""
        updateSelectAllEnabled()

        viewModel.getBlockedDataList().observe(viewLifecycleOwner) {
            binding.recyclerView.run {
                // A non-empty saved set becomes the selection. An empty one is treated as first
                // use: the defaults from blockedUrls are taken and a flag is written for each
                // allowed category.
                if (it.size > 0) {
                    selectedCategories = it
                } else {
                    selectedCategories = viewModel.blockedUrls.toMutableSet()
                    for (category in viewModel.allowedUrls) {
                        viewModel.saveData(
                            CategoriesListName,
                            category, category in selectedCategories
                        )
                    }
                }
                adapter = BlockListAdapter(
                    filterCategories(viewModel.allowedUrls),
                    itemClickListener
                )
                // This must be qualified because, inside run, a bare layoutManager would mean the
                // RecyclerView's own property.
                layoutManager = this@BlockedWebCategoriesFragment.layoutManager
            }
        }

        viewModel.filterUpdatedLiveData.observe(viewLifecycleOwner) {
            viewModel.loadBlockedData(CategoriesListName)
        }
        with(binding) {
            actionButton.setOnClickListener {
                SmartParenting.setSyncing(true)
                updateSelectAllEnabled()
                // Only the rows that pass the current filter are saved here, so hidden categories
                // keep their stored values.
                selectedCategories = viewModel.blockedUrls.toMutableSet()
                filterCategories(viewModel.allowedUrls)
                items.forEach {
                    viewModel.saveData(CategoriesListName, it.title, it.isBlocked)
                }
                recyclerView.adapter?.notifyDataSetChanged()
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.filterString = newText
                    return false
                }
            })
        }
        return binding.root
    }

    /**
     * The index is the tapped adapter position. The new flag goes to WebSecurityConfig by
     * categoryId and is saved by title, and only that row is redrawn.
     */
    override fun onIndexChanged(index: Int) {
        SmartParenting.setSyncing(false)
        updateSelectAllEnabled()
        items[index].isBlocked = !items[index].isBlocked
        WebSecurityConfig.setCategoryBlocked(items[index].isBlocked, items[index].categoryId)
        viewModel.saveData(CategoriesListName, items[index].title, items[index].isBlocked)
        binding.recyclerView.adapter?.notifyItemChanged(index)
    }

    companion object {
        /**
         * Key under which the blocked flags are loaded and saved.
         */
        private const val CategoriesListName = "BlockedWebCategoryList"
    }
}
