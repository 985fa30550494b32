/*
 * Shows and edits the stored email address on the intruder settings screen, using the
 * IntruderViewModel shared with the host activity. The field is filled from getDeviceEmail() and
 * the submit button follows whether the typed text differs from that stored value. A submit that
 * passes validateEmail() passes the text to deleteIntruder() and disables the button until the
 * text changes again.
 */
package com.bratavio.platform.intruder.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bratavio.core.AnimRes
import com.bratavio.core.FragmentIntruderSettingBinding
import com.bratavio.core.StringResources
import com.bratavio.platform.intruder.viewmodel.IntruderViewModel

class IntruderSettingFragment : Fragment() {

    /**
     * The view model is scoped to the activity, so this screen and the sign-up screen read and
     * write the same instance, including intruderHandled.
     */
    private val viewModel: IntruderViewModel by activityViewModels()
    private lateinit var binding: FragmentIntruderSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIntruderSettingBinding.inflate(inflater, container, false)
        activity?.overridePendingTransition(AnimRes.push_left, AnimRes.push_left_out)

        // The text is set before the TextWatcher is attached, so filling in the stored email does
        // not run onTextChanged.
        binding.emailId.setText(viewModel.getDeviceEmail())
        binding.emailId.setOnClickListener { binding.emailId.isCursorVisible = true }

        binding.emailId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sq: CharSequence?, start: Int, before: Int, count: Int) {
                binding.button.isEnabled = count > 0
                // This second assignment decides the button state, so retyping the exact stored
                // address leaves the button disabled.
                binding.button.isEnabled = sq.toString() != viewModel.getDeviceEmail()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.button.setOnClickListener {
            if (validateEmail()) {
                viewModel.deleteIntruder(binding.emailId.text.toString())
                binding.emailId.isCursorVisible = false
                // The button stays disabled until the next text change runs the watcher.
                binding.button.isEnabled = false
            }
        }

        binding.backButton.setOnClickListener { activity?.onBackPressed() }

        // Clears the flag that the sign-up screen sets to true whenever its view is created.
        viewModel.intruderHandled = false
        return binding.root
    }

    /**
     * The empty check comes first so a blank field gets its own message rather than the
     * invalid-format one, and any failure shows its error on the field and returns false.
     */
    private fun validateEmail(): Boolean {
        val email = binding.emailId.text.toString()
        return when {
            email.isEmpty() -> {
                binding.emailId.error = getString(StringResources.please_enter_email_id)
                false
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                binding.emailId.error = getString(StringResources.please_enter_valid_email_id)
                false
            }
            else -> true
        }
    }
}
