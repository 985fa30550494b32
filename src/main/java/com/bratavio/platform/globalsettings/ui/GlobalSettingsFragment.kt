/*
 * Shows the settings list screen: it observes the activity-scoped view model's setting items,
 * shows them in a RecyclerView, and gets taps back through its own FeatureSelectionListener
 * implementation. A tap on a feature records it in selectedFeature. If the feature is enabled, its
 * settings open through the view model. If not, a modal popup offers to enable it or to upgrade.
 * The popup's action button reads selectedFeature to open the same settings, so the field is set
 * before the dialog appears. A separate card navigates to general settings, and a banner ad is
 * either loaded or its container hidden, depending on the license check.
 */
package com.bratavio.platform.globalsettings.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.DrawableRes
import com.bratavio.core.FeatureSelectionListener
import com.bratavio.core.FragmentGlobalSettingsBinding
import com.bratavio.core.IdRes
import com.bratavio.core.ItemListAdapter
import com.bratavio.core.LayoutRes
import com.bratavio.core.LicenseHelper
import com.bratavio.core.R
import com.bratavio.core.SettingsNames
import com.bratavio.core.StringRes
import com.bratavio.core.StringResources
import com.bratavio.platform.globalsettings.viewmodel.GlobalSettingsViewModel

class GlobalSettingsFragment : Fragment(), FeatureSelectionListener {
    lateinit var binding: FragmentGlobalSettingsBinding
    /**
     * Created once per view in onCreateView and reused each time the observer swaps in a new
     * adapter.
     */
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Scoped to the host activity, so this fragment shares one instance with anything else in that
     * activity that requests it, and the data outlives this fragment's view.
     */
    private val viewModel: GlobalSettingsViewModel by activityViewModels()
    /**
     * Passed to each new ItemListAdapter so that row taps reach onFeatureSelected.
     */
    private val fragmentAsListener: FeatureSelectionListener = this
    /**
     * Last feature tapped, read by executeSelectedAction when the popup's action button is
     * pressed.
     */
    private var selectedFeature: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGlobalSettingsBinding.inflate(inflater, container, false)
        // Set toolbar title
        val appCompatActivity = activity as AppCompatActivity
        // The cast above throws ClassCastException if the host is not an AppCompatActivity; the
        // safe call skips the title when the activity has no support action bar.
        appCompatActivity.supportActionBar?.title = getString(R.string.settings)
        manager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed and never
        // writes to a binding from an earlier view; each emission replaces the adapter with a new
        // one built from the full item list.
        viewModel.settingData.observe(viewLifecycleOwner) { items ->
            with(binding.recyclerView) {
                adapter = ItemListAdapter(items, fragmentAsListener)
                layoutManager = manager
            }
        }
        binding.cardView.setOnClickListener {
            findNavController().navigate(R.id.global_settings_to_general_settings)
        }
        loadBannerAd()
        return binding.root
    }

    /**
     * Loads an adaptive banner into rootLayout only when LicenseHelper.isNotBlocked() returns
     * true; otherwise the container is set to GONE so it takes no space. It uses requireContext,
     * so it must run while the fragment is attached, as it does from onCreateView.
     */
    fun loadBannerAd() {
        if (LicenseHelper.isNotBlocked())
        {
            AdLoaderFacade(requireContext(), AdEventLogger()).loadAdaptiveBanner(
                getString(StringResources.ads_id_menu_setting_banner),
                binding.rootLayout,
                AuthenticatorMapper(10)
            )
        }
        else
        {
            binding.rootLayout.visibility = View.GONE
        }


    }

    /**
     * Builds and shows a modal popup for a feature that is not enabled; title becomes the visible
     * warning text and also chooses the message and the action button label below.
     */
    fun showPopupDialog(title: String) {
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val view = inflater.inflate(LayoutRes.overlay_popup_dialog, null)
        builder.setView(view)

        view.findViewById<ImageView>(IdRes.title_img).visibility = View.GONE
        view.findViewById<ImageView>(IdRes.warning_img).visibility = View.GONE
        view.findViewById<TextView>(IdRes.header_text).visibility = View.GONE

        view.findViewById<ImageView>(IdRes.warning_img).visibility = View.GONE
        view.findViewById<TextView>(IdRes.warning_text).visibility = View.VISIBLE

        view.findViewById<TextView>(IdRes.warning_text).text = title
        view.findViewById<TextView>(IdRes.warning_text2).visibility = View.GONE

        // Example: a title equal to SettingsNames.settings.scanSettings or appLockSettings gets
        // the missing-permission message, and any other title gets the enable-feature message.
        var message =
            if (title == SettingsNames.settings.scanSettings || title == SettingsNames.settings.appLockSettings) getString(
                R.string.msg_missing_permission
            ) else getString(
                R.string.msg_enable_feature
            )

        val actionBtn = view.findViewById<AppCompatButton>(IdRes.action_btn)
        actionBtn.visibility = View.VISIBLE
        var positiveButtonText: String = getString(R.string.lbl_enable_feature)

        // For the parental control, intruder or YouTube names, a non-premium user gets the premium
        // message, formatted with title, and the upgrade label, replacing both values set above;
        // premium users keep the earlier ones.
        if ((title == SettingsNames.settings.parentalControlSettings || title == SettingsNames.settings.intruderSettings || title == SettingsNames.settings.youtubeSettings) && !viewModel.isPremiumUser()) {
            message = getString(R.string.msg_premium_feature_pc, title)
            positiveButtonText = getString(StringRes.upgrade_premium)

        }
        view.findViewById<TextView>(IdRes.sub_text).text = message
        actionBtn.text = positiveButtonText;

        val cancel_btn = view.findViewById<Button>(IdRes.secondaryBtn)
        val positiveBtn = view.findViewById<AppCompatButton>(IdRes.positiveButton)
        // Only the action and cancel buttons are used; the layout's positive button stays hidden.
        positiveBtn.visibility = View.GONE
        cancel_btn.text = getString(StringRes.cancel)


        // Together with setCanceledOnTouchOutside(false) below, this stops back presses and
        // outside taps from closing the dialog, so it ends only through the cancel or action
        // button.
        builder.setCancelable(false)
        val alertDialog = builder.create()

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.window?.setBackgroundDrawableResource(DrawableRes.popup_background)
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        cancel_btn.setOnClickListener {
            alertDialog.dismiss()
        }
        // Whatever label was set above, this dismisses first and then routes by selectedFeature,
        // not by title.
        actionBtn.setOnClickListener {

            alertDialog.dismiss()
            executeSelectedAction()
        }
        alertDialog.show()
    }

    /**
     * Opens the settings screen for selectedFeature without checking whether the feature is
     * enabled. A value that matches none of the six names does nothing, and each branch is skipped
     * when the fragment has no context.
     */
    private fun executeSelectedAction() {

        when (selectedFeature) {
            SettingsNames.settings.scanSettings -> {
                getContext()?.let {
                    viewModel.openScanSettings(it)
                }
            }

            SettingsNames.settings.appLockSettings -> {
                getContext()?.let {
                    viewModel.openLockSettings(it)
                }
            }

            SettingsNames.settings.antitheftSettings -> {
                getContext()?.let {
                    viewModel.openAntiTheftSettings(it)
                }
            }

            SettingsNames.settings.parentalControlSettings -> {
                getContext()?.let {
                    viewModel.openWebsecuritySettings(it)
                }
            }

            SettingsNames.settings.intruderSettings -> {
                getContext()?.let {
                    viewModel.openIntruderSettings(it)
                }
            }

            SettingsNames.settings.youtubeSettings -> {
                getContext()?.let {
                    viewModel.openYoutubeSettings(it)
                }
            }
        }
    }

    /**
     * Called by the list adapter with the tapped row's name. For each of the six known names, an
     * enabled feature opens its settings at once, and a disabled one shows the popup with a
     * localized label as its title. A name matching no branch does nothing, and both the check and
     * the opening happen only while a context is available.
     */
    override fun onFeatureSelected(tittle: String) {

        // Stored before branching so that the popup's action button, through
        // executeSelectedAction, opens the same feature; it is stored even when no branch runs.
        selectedFeature = tittle

        when (tittle) {
            SettingsNames.settings.scanSettings -> {
                getContext()?.let {
                    if (!viewModel.isScanEnabled()) {
                        showPopupDialog(getString(R.string.full_scan))
                    } else {
                        viewModel.openScanSettings(it)
                    }
                }
            }

            SettingsNames.settings.appLockSettings -> {
                getContext()?.let {
                    if (!viewModel.isAppLockEnabled()) {
                        showPopupDialog(getString(R.string.app_lock))
                    } else {
                        viewModel.openLockSettings(it)
                    }
                }
            }

            SettingsNames.settings.antitheftSettings -> {
                getContext()?.let {
                    if (!viewModel.isAntiTheftEnabled()) {
                        showPopupDialog(getString(StringRes.anti_theft))
                    } else {
                        viewModel.openAntiTheftSettings(it)
                    }
                }
            }

            SettingsNames.settings.parentalControlSettings -> {
                if (getContext() != null) {
                    getContext()?.let {
                        if (!viewModel.isParentalControlEnabled()) {
                            showPopupDialog(getString(R.string.global_setting_parental_control))
                        } else {
                            viewModel.openWebsecuritySettings(it)
                        }
                    }
                }
            }

            SettingsNames.settings.intruderSettings -> {
                getContext()?.let {
                    if (!viewModel.isIntruderEnabled()) {
                        showPopupDialog(getString(R.string.intruder))
                    } else {
                        viewModel.openIntruderSettings(it)
                    }
                }
            }

            SettingsNames.settings.youtubeSettings -> {
                getContext()?.let {
                    if (!viewModel.isYoutubeEnabled()) {
                        showPopupDialog(getString(R.string.lbl_youtube_supervision))
                    } else {
                        viewModel.openYoutubeSettings(it)
                    }
                }
            }
        }
    }
}
