/*
 * Shows app categories as a searchable checkbox list and lets the user toggle whether each one is
 * blocked. onCreate loads the locked packages from AppCategoryController and clears the search
 * filter. If the fetch status equals 1, it also starts a category fetch and shows a progress
 * dialog, which onSettingChanged later dismisses. onCreateView wires two observers: emissions of
 * the blocked data rebuild the adapter from filtered categories, and filter changes typed into the
 * search box trigger a reload. Row toggles and the action button both update
 * AppCategoryController, the button's enabled state and the saved "BlockedAppCategoryList"
 * entries.
 */
package com.bratavio.platform.parentalcontrol.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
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
import com.bratavio.core.AppCategoryController
import com.bratavio.core.BlockListAdapter
import com.bratavio.core.BlockedAppCategoriesBinding
import com.bratavio.core.BlockedCategoryModel
import com.bratavio.core.Logger2
import com.bratavio.core.PositionListener
import com.bratavio.platform.parentalcontrol.viewmodel.ParentalControlViewModel
import java.util.Locale

class BlockedAppCategoriesFragment : Fragment(), PositionListener,
  ParentalControlViewModel.SettingChangeListener {
  private lateinit var binding: BlockedAppCategoriesBinding
  private val viewModel by activityViewModels<ParentalControlViewModel>()
  private var progressDialog: ProgressDialog? = null
  private lateinit var layoutManager: RecyclerView.LayoutManager
  /**
   * Defaults to this fragment, so taps the adapter reports come back to onIndexChanged.
   */
  private var listener: PositionListener = this
  /**
   * Titles shown as checked; taken from the observed emission, or from allowedApps when the
   * emission is empty or a refresh happens.
   */
  private var selectedCategories: Set<String> = mutableSetOf()
  /**
   * The filtered rows the adapter displays; filterCategories clears and refills this same list
   * instance.
   */
  private var blockedCategories = mutableListOf<BlockedCategoryModel>()

  /**
   * Keeps categories whose lowercased title contains the lowercased filter. With categories
   * "Social" and "Games" and filter "So", only "Social" is kept, with appIcons[0] as its icon.
   */
  private fun filterCategories(categories: MutableList<String>): MutableList<BlockedCategoryModel> {
    blockedCategories.clear()
    val itemsToAdd = viewModel.appIcons
    // Icons are paired with categories by position, so getAppIcons() must hold at least as many
    // entries as blockedApps. An empty filter string matches every category.
    for (i in 0..<categories.size) {
      if (categories[i].lowercase(Locale.ROOT)
          .contains(viewModel.filterString.lowercase(Locale.ROOT))
      ) {
        blockedCategories.add(
          BlockedCategoryModel(
            itemsToAdd[i],
            categories[i],
            selectedCategories.contains(categories[i]),
            viewModel.getCategoryIdByTitle(categories[i])
          )
        )
      }
    }
    // When nothing matches, the list is hidden and titleText is shown in its place.
    if (blockedCategories.size <= 0) {
      binding.titleText.visibility = View.VISIBLE
      binding.featureList.visibility = View.GONE
    } else {
      binding.titleText.visibility = View.GONE
      binding.featureList.visibility = View.VISIBLE
    }
    return blockedCategories
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = BlockedAppCategoriesBinding.inflate(inflater, container, false)
    layoutManager = LinearLayoutManager(requireContext())
    activity?.overridePendingTransition(
      AnimRes.push_left,
      AnimRes.push_left_out
    )
    // The list itself is built only inside the getBlockedDataList observer below, not here.
    viewModel.loadBlockedData("BlockedAppCategoryList")

    updateButtonState() // Initialize button state based on current locked categories
    viewModel.isAccountLinked = false

    val contentObserver = viewModel.getBlockedDataList()
    contentObserver.observe(
      viewLifecycleOwner
    ) { value: Set<String> ->
      selectedCategories = viewModel.allowedApps.toSet()
      // An empty emission keeps allowedApps as the selection instead of blanking every
      // checkbox.
      if (value.isNotEmpty()) {
        selectedCategories = value
      }
      val featureList = binding.featureList
      // Each emission creates a new adapter, so checked states always reflect the latest
      // selectedCategories.
      featureList.adapter = BlockListAdapter(
        filterCategories(viewModel.blockedApps.toMutableList()),
        listener
      )
      featureList.layoutManager = layoutManager
    }

    val filterObserver = viewModel.filterUpdatedLiveData
    filterObserver.observe(
      viewLifecycleOwner
    ) {
      // A filter change does not filter locally; it reloads the data, and the observer above
      // reapplies filterString when it rebuilds the list.
      viewModel.loadBlockedData("BlockedAppCategoryList")
    }

    binding.actionButton.setOnClickListener { view: View ->
      this.onRefreshClicked(
        view
      )
    }
    binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit handling to SearchView; filtering is driven by each text
        // change instead.
        return false
      }

      override fun onQueryTextChange(newText: String): Boolean {
        // Every keystroke updates the view model's filter, which reaches the filterUpdatedLiveData
        // observer.
        viewModel.selectAccFilter(newText)
        return false
      }
    })
    return binding.root
  }

  /**
   * Clears all locks, then rebuilds the rows from allowedApps. Only categories that pass the
   * current filter are written back to storage.
   */
  private fun onRefreshClicked(view: View) {
    // Reset the internal state of AppCategoryController
    AppCategoryController.resetLockListData()

    // Update the UI to reflect the cleared state
    updateButtonState()

    // Reload data from viewModel, implying an update of UI based on cleared data
    selectedCategories = viewModel.allowedApps.toSet()
    val categories = filterCategories(viewModel.blockedApps.toMutableList())
    for (i in categories.indices) {
      viewModel.saveData("BlockedAppCategoryList", categories[i].title, categories[i].isBlocked)
    }

    // Notify adapter of data change to refresh RecyclerView
    binding.featureList.adapter?.notifyDataSetChanged()
  }

  // Method to update button state based on locked categories
  private fun updateButtonState() {
    val lockedCategoryCount = AppCategoryController.lockedPackageCount
    // The button stays disabled until at least one package is locked.
    binding.actionButton.isEnabled = (lockedCategoryCount > 0)
  }
  /**
   * Flips one row, mirrors the change into AppCategoryController and storage, then redraws only
   * that row.
   */
  override fun onIndexChanged(index: Int) {
    // The index is a position in the filtered list, not in blockedApps.
    blockedCategories[index].isBlocked = !blockedCategories[index].isBlocked

    if (blockedCategories[index].isBlocked) {
      // When a category is blocked, lock it in AppCategoryController
      AppCategoryController.addLockedPackage(blockedCategories[index].title)
    } else {
      // When a category is unblocked, unlock it in AppCategoryController
      AppCategoryController.removeLockedPackage(blockedCategories[index].title)
    }

    // Call to update button's enabled state after changes to lock/unlock categories
    updateButtonState()

    // Saves the new state under the category title, so the stored entry does not depend on the row
    // position.
    viewModel.saveData(
      "BlockedAppCategoryList",
      blockedCategories[index].title,
      blockedCategories[index].isBlocked
    )
    binding.featureList.adapter?.notifyItemChanged(index)
  }

  /**
   * Called back by the category fetch started in onCreate.
   */
  override fun onSettingChanged(value: Boolean) {
    if (Logger2.loggingEnabled) {
      Logger2.logMessage(
        "SAFE BROWSING", 1,
        "BlockedAppCategoriesFragment: fetching Category onComplete"
      )
    }
    dismissProgressDialog()
  }

  fun dismissProgressDialog() {
    // Does nothing if the dialog was never created.
    progressDialog?.dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AppCategoryController.loadBlockedPackages()
    if (Logger2.loggingEnabled) {
      Logger2.logMessage(
        "SAFE BROWSING",
        1,
        "BlockedAppCategoriesFragment :onCreate"
      )
    }
    // Starts the screen with no search filter applied.
    viewModel.selectAccFilter("")
    if (AppCategoryController.getFetchStatus() == 1) {
      // The fragment passes itself as the listener, so onSettingChanged can close the dialog when
      // the fetch finishes.
      AppCategoryController.startCategoryFetch(requireContext(), this)
      showProgressDialog()
    }
  }

  fun showProgressDialog() {
    // The dialog is created once and reused on later calls.
    if (progressDialog == null) {
      progressDialog = ProgressDialog(activity)
      progressDialog!!.setTitle("Please wait...")
      progressDialog!!.setCanceledOnTouchOutside(false)
      progressDialog!!.setMessage("App categories are being fetched, please wait")
    }
    progressDialog!!.show()
  }
}
