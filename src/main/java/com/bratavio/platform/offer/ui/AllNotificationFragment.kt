/*
 * Lists offers, campaigns and local notifications from a NotificationViewModel shared with the
 * host activity, and shows an empty-state text when there are none. Each time the view model's
 * messages change, the list adapter is rebuilt and messageList is replaced. The click callbacks
 * look up their item in messageList by position. By type and id, they open a URL, navigate to the
 * offer screen, start the threat report, or remove a local notification and refresh. A banner ad
 * area below the list is shown or hidden depending on LicenseHelper.
 */
package com.bratavio.platform.offer.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.AnimRes
import com.bratavio.core.AppController
import com.bratavio.core.FragmentAllNotificationBinding
import com.bratavio.core.IdResources
import com.bratavio.core.LicenseHelper
import com.bratavio.core.LinkHelper
import com.bratavio.core.Logger2
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.NotificationActionListener
import com.bratavio.core.NotificationListAdapter
import com.bratavio.core.StringRes2
import com.bratavio.core.StringResources2
import com.bratavio.core.UiUtil
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bratavio.mdrs.NotificationHelper
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.offer.ui.model.NotificationModel
import com.bratavio.platform.offer.viewmodel.NotificationViewModel
import java.io.Serializable

class AllNotificationFragment : Fragment(),  NotificationActionListener {

    private lateinit var binding: FragmentAllNotificationBinding
    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance and
     * the same messages.
     */
    private val viewModel: NotificationViewModel by activityViewModels()
    private lateinit var manager: RecyclerView.LayoutManager
    /**
     * Assigned only in the messages observer. Click callbacks must therefore come after the first
     * emission, or reading this lateinit property throws.
     */
    private lateinit var messageList: List<NotificationModel>
    /**
     * Used inside the apply block below, where `this` refers to the RecyclerView rather than the
     * fragment.
     */
    private val fragmentSelf = this
    @SuppressLint("DiscouragedPrivateApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAllNotificationBinding.inflate(layoutInflater, container, false)

        manager = LinearLayoutManager(requireContext())
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)
        viewModel.refresh()
        manager = LinearLayoutManager(requireContext())

        // Each emission installs a new adapter over the whole list and updates messageList
        // together with it, so positions reported back by the adapter index the same list. A null
        // list throws at the !!.
        viewModel.messages.observe(viewLifecycleOwner) { list ->

            fragmentSelf.binding.notificationList.apply {
                adapter = NotificationListAdapter(list!!, fragmentSelf)
                layoutManager = fragmentSelf.manager
            }
            messageList = list
            if (list.isEmpty()) {
                showEmptyLayout()

            } else {
                hideEmptyLayout()
            }
        }

        setupAds()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, so changes made on other
        // screens show up.
        viewModel.refresh()
    }

    private fun hideEmptyLayout(){
        binding.emptyText.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }
    private fun showEmptyLayout(){
        binding.emptyText.visibility =View.VISIBLE
        binding.container.visibility  = View.GONE
    }


    /**
     * The item is chosen by position and the id argument is not consulted. When the URL for the
     * type is null, nothing happens.
     */
    override fun onReportClicked(position: Int, id: String) {
        val model = messageList[position]
        // 1 is an offer, 4 a local notification, anything else a campaign
        when (model.type) {
            1 -> {
                model.offer?.actionUrl?.let { url ->
                    UiUtil.openUrl(requireContext(), url,true)
                }
            }

            4 -> {
                handleItemClick(position)
            }

            else -> {
                model.campaign?.url?.let { url ->
                    UiUtil.openUrl(requireContext(), url,true)
                }
            }

        }
    }
    /**
     * Only offers (type 1) and local notifications (type 4) react. Action clicks on any other type
     * do nothing.
     */
    override fun onActionClicked(position: Int, id: String) {
        val model = messageList[position]
        if (model.type == 1) {
            openOffer(model)
        }
        if (model.type == 4) {
            handleItemClick(position)
        }
    }

    /**
     * Opens any item that carries an offer, regardless of its type.
     */
    override fun onItemClicked(position: Int, id: String) {
        val model = messageList[position]
        if (model.offer != null) {
            openOffer(model)
        }
    }

    /**
     * Dispatches on the notification's id string, and ids not listed here do nothing. For the mic
     * and camera entries, if NotificationHelper has no instance, nothing is removed but the list
     * is still refreshed.
     */
    private fun handleItemClick(position: Int) {
        when (messageList[position].id) {
            "Threat Report" -> {
                openThreatReport()
            }
            "com.bratavio.platform.AntiSpyware.mic" -> {
                val notificationManager = NotificationHelper.getInstance()
                notificationManager?.removeById(AppController.getAppContext(), "com.bratavio.platform.AntiSpyware.mic")
                viewModel.refresh()

            }
            "com.bratavio.platform.AntiSpyware.camera" -> {
                val notificationManager = NotificationHelper.getInstance()
                notificationManager?.removeById(AppController.getAppContext(), "com.bratavio.platform.AntiSpyware.camera")
                viewModel.refresh()
            }
            "com.bratavio.platform.scan.vulnerability" -> {
                // Unlike openThreatReport, this adds the "ThreatFragment" extra to the report
                // intent.
                val intent = ScanUtil.createThreatsReportIntent
                intent!!.putExtra("ThreatFragment", true)
                startActivity(intent)
            }
            "com.bratavio.platform.messenger2" -> {
                // Only the first link is opened. Exceptions from opening it are logged under
                // CAT_OFFERS only when Logger2 logging is on.
                val urls = LinkHelper.getMessageLinks()
                if (urls != null) {
                    val uri: Uri = Uri.parse(urls[0])
                    try {
                        UiUtil.openUrl(requireContext(), urls[0],true)
                    } catch (e: Exception) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "CAT_OFFERS", Log.WARN,
                                "NotificationActivity onCardClick: Exception: \$e" + e.message
                            )
                        }
                    }
                }
            }
        }
    }


    private fun openThreatReport() {
        startActivity(ScanUtil.createThreatsReportIntent)

    }

    private fun openOffer(model: NotificationModel) {
        // Compares expiry with viewModel.currentTime() in the same units. For example, expiry
        // "1000" with a current time of 1500 counts as expired, shows the toast and does not
        // navigate. Equal values count as still valid.
        val isOfferExpire = model.offer!!.expiry!!.toLong() < viewModel.currentTime()
        if (isOfferExpire) {
            UiUtil.makeToast(
                getString(StringResources2.offer_expire_msg),
                Toast.LENGTH_SHORT
            )
            return
        }
        // The whole model is passed to the offer screen under "KEY_OFFER".
        val bundle = Bundle().apply {
            putSerializable("KEY_OFFER", model as Serializable)
        }
        findNavController(this).navigate(IdResources.frg_offer, bundle)
    }


    /**
     * When ads are not blocked, it reserves 60 pixels below the list with a bottom margin and
     * padding, then loads an adaptive banner into vgAds. Otherwise, it removes that margin and
     * hides vgAds.
     */
    fun setupAds() {
        val params = binding.container.layoutParams as ConstraintLayout.LayoutParams

        if (LicenseHelper.isNotBlocked()) {
            params.setMargins(0, 24, 0, 60) // Set bottom margin
            binding.container.setPadding(0, 0, 0, 60)
            binding.container.layoutParams = params
            AdLoaderFacade(requireContext(), AdEventLogger()).loadAdaptiveBanner(
                getString(StringRes2.ads_id_campaign_all_banner),
                binding.vgAds,
                AuthenticatorMapper(10)
            )
        } else {
            // The 24-pixel top margin is kept, so only the space for the ad changes between the
            // two branches.
            params.setMargins(0, 24, 0, 0) // Reset bottom margin
            binding.container.layoutParams = params
            binding.vgAds.visibility = View.GONE
        }
    }

}
