/*
 * Builds the result screen shown after a phone boost, filling it from scan data held in a view
 * model shared with the host activity. On view creation it reveals the activity's toolbar info
 * button, makes the toolbar transparent, raises the complete flag and clears the boost-running
 * flag. Each scan result updates the summary and decides whether the secondary junk group shows.
 * When no junk is left and the memory text starts with 0, it navigates straight to the "alright"
 * destination. The buttons finish the activity, delete all files and then navigate, or open the
 * junk list.
 */
package com.bratavio.platform.phoneboost.ui

import com.bratavio.lib.network.QhNetworkUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AuthenticatorMapper
import com.bratavio.core.AdEventLogger
import com.bratavio.core.AdLoaderFacade
import com.bratavio.core.Logger2
import com.bratavio.core.MemoryCleanBindingBase
import com.bratavio.core.NavFragmentKt
import com.bratavio.core.R
import com.bratavio.platform.phoneboost.viewmodel.PhoneBoostViewModel

class PhoneBoostResultFragment : Fragment() {

    private lateinit var binding: MemoryCleanBindingBase
    /**
     * Scoped to the activity, so flags written here are seen by other fragments hosted by the same
     * activity.
     */
    private val viewModel: PhoneBoostViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MemoryCleanBindingBase.inflate(inflater, container, false)
        // The info button and toolbar belong to the activity layout, not this binding, so they
        // stay changed after this fragment leaves.
        val infoBtn = requireActivity().findViewById<ImageView>(R.id.toolbarInfo)
        infoBtn.visibility = View.VISIBLE
        activity?.overridePendingTransition(R.anim.push_left, R.anim.push_left_out)
        val toolbar = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundResource(R.drawable.toolbar_transparent)
        // Set true here; the info button and the no-junk branch below reset it to false.
        viewModel.getCompleteFlagSource().value = true
        infoBtn.setOnClickListener {
            viewModel.getCompleteFlagSource().value = false
            infoBtn.visibility = View.GONE
            NavFragmentKt.findNavController(this).navigate(R.id.action_nav_boost_results_to_nav_boost_info)
            viewModel.showInformation(true)
        }
        viewModel.getBoostRunningSource().value = false

        viewModel.getScanResultSource().observe(viewLifecycleOwner) {
            val singular = it.memory
            val count = it.totalJunk
            viewModel.getMemoryMessageSource().observe(viewLifecycleOwner) { msg ->
                binding.primaryText.text = msg as String
            }
            binding.summaryText.text = singular

            // Both null and "" count as no junk, which hides the secondary group.
            if ( !count.isNullOrEmpty() ) {
                binding.vgSecondary.visibility = View.VISIBLE
                viewModel.getClearMessageSource().observe(viewLifecycleOwner) { msg ->
                    binding.secondaryText.text = msg as String
                }
            } else {
                binding.vgSecondary.visibility = View.GONE
                viewModel.getCompleteFlagSource().value = false
            }

            // Completely clean logic
            try {
                // Example: memory "0 MB" gives "0" and then 0, so with totalJunk "" it navigates.
                // "12 MB" gives 1 and stays here. A null totalJunk never navigates. An empty
                // memory string or a non-digit first character throws, the exception is caught,
                // and the screen stays.
                val firstChar = singular.subSequence(0, 1).toString()
                val firstDigit = firstChar.toInt()
                if (firstDigit <= 0 && count != null && count.isEmpty()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("PHONE_BOOST", 1, "PhoneBoostResultFragment: already optimize : $singular:$firstChar:$firstDigit")
                    }

                    NavFragmentKt.findNavController(this).navigate(R.id.action_nav_boost_results_to_nav_alright_fragment)
                }
            }catch (E:Exception){

            }
        }

        binding.btnBack.setOnClickListener {
            onBackClicked(it)
        }

        binding.btnClearJunk.setOnClickListener {
            onClearJunkClicked(it)
        }
        binding.btnJunk.setOnClickListener {
            onJunkClicked(it)
        }
        setupAds()
        return binding.root
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun onClearJunkClicked(view: View) {
        // Deletion is requested before leaving for the clear screen.
        viewModel.deleteAllFiles()
        NavFragmentKt.findNavController(this).navigate(R.id.action_nav_boost_junk_to_nav_junk_clear)
    }

    private fun onJunkClicked(view: View) {
        NavFragmentKt.findNavController(this).navigate(R.id.action_nav_boost_results_to_nav_boost_junk)
    }

    fun setupAds(){
        // Without any network the ad container is hidden instead of loading a banner.
        if (QhNetworkUtils.isAnyNetworkAvailable(requireContext())) {
            val adFacade = AdLoaderFacade(requireContext(), AdEventLogger())
            adFacade.loadAdaptiveBanner(getString(R.string.ads_id_boost_result_banner), binding.vgAds, AuthenticatorMapper(10))
        } else {
            binding.vgAds.visibility = View.GONE
        }

    }
}
