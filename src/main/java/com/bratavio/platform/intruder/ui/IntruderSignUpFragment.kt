/*
 * Collects an email address on the intruder sign-up screen, filling it from the shared
 * IntruderViewModel when one is available. The cancel button goes back. The secondary button
 * validates the text, passes it to deleteIntruder() and navigates to the intruder screen. Creating
 * the view also sets intruderHandled to true, which the settings screen clears.
 */
package com.bratavio.platform.intruder.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bratavio.core.AnimRes
import com.bratavio.core.FragmentIntruderSignUpBinding
import com.bratavio.core.ResourceIds3
import com.bratavio.core.StringResources
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel

class IntruderSignUpFragment : Fragment() {

    private val viewModel: IntruderViewModel by activityViewModels()
    /**
     * Holds the prefill value only; validateEmail() declares its own local email that shadows it.
     */
    private var email: String? = null
    private lateinit var binding: FragmentIntruderSignUpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntruderSignUpBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        email = viewModel.getEmailIdOrDefault()
        viewModel.intruderHandled = true

        // A null or empty value leaves the field with whatever the layout provides.
        if (!email.isNullOrEmpty()) {
            binding.editText.setText(email.toString())
        }

        binding.button.setOnClickListener { requireActivity().onBackPressed() }

        binding.secondaryButton.setOnClickListener {
            if (validateEmail()) {
                viewModel.deleteIntruder(binding.editText.text.toString())
                // Navigation happens only after validation passes, so an invalid email keeps the
                // user here with the field error shown.
                findNavController().navigate(ResourceIds3.action_nav_intruder_sign_up_to_nav_intruder)
            }
        }

        return binding.root
    }

    /**
     * Checks in the same order as the settings screen: first an empty field, then a mismatch with
     * Patterns.EMAIL_ADDRESS, each setting its own error message.
     */
    private fun validateEmail(): Boolean {
        val email = binding.editText.text.toString()
        return when {
            email.isEmpty() -> {
                binding.editText.error = getString(StringResources.please_enter_email_id)
                false
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                binding.editText.error = getString(StringResources.please_enter_valid_email_id)
                false
            }
            else -> true
        }
    }
}
