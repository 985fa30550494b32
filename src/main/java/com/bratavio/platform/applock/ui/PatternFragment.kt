/*
 * Walks the user through drawing a new unlock pattern twice. The first lock view collects a
 * candidate, and the second must match it before it is saved. State moves through the companion's
 * patternKey, which starts as the stored pattern and becomes the candidate once the first drawing
 * is accepted, and through failedAttempts, which counts confirmation mismatches. onCreateView must
 * run first, because it resets that state and attaches both callbacks. On success the pattern is
 * saved, a success screen is started and the host activity is backed out.
 */
package com.bratavio.platform.applock.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bratavio.core.FragmentPatternBinding
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.RString
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIds3
import com.bratavio.platform.applock.viewmodel.AppLockViewModel
import com.bratavio.platform.mobile.ui.common.apppin.PinChangeSuccessActivity
import com.bratavio.platform.mobile.ui.common.apppin.pattern.QhPatternLock

/**
 * Pattern Fragment : Set or Reset the Pattern with 2 times confirmation of pattern.
 */
class PatternFragment : Fragment() {

    /**
     * These values live in the companion, so every instance of the fragment shares them and they
     * outlive a single view; onCreateView resets both.
     */
    companion object {
        private var failedAttempts: Int = 0
        private var patternKey: String? = null
    }

    private lateinit var appLockViewModel: AppLockViewModel
    private lateinit var binding: FragmentPatternBinding
    private lateinit var lockViewFirstTry: QhPatternLock
    private lateinit var lockViewConfirm: QhPatternLock

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPatternBinding.inflate(inflater, container, false)
        appLockViewModel = ViewModelProvider(this)[AppLockViewModel::class.java]
        appLockViewModel.informationDisplayed = false
        appLockViewModel.lockOnExit = false
        // The counter is reset here because the companion values survive from any earlier use of
        // the fragment.
        failedAttempts = 0
        patternKey = appLockViewModel.getStoredPassword()
        binding.errorMessage.visibility = View.GONE
        val toolbar = requireActivity().findViewById<Toolbar>(ViewIds3.toolbar)
        binding.hintText.text = resources.getString(RString.aa_msg_draw_pattern)
        // An empty stored value means no pattern has been saved yet, so the title offers setting
        // rather than resetting.
        if ("" == patternKey) {
            toolbar.title = resources.getString(RString.set_pattern)
        } else {
            toolbar.title = resources.getString(RString.reset_pattern)
        }

        lockViewFirstTry = binding.lockViewFirstTry
        lockViewConfirm = binding.lockViewConfirm

        lockViewFirstTry.setListener(firstTryCallback)
        lockViewConfirm.setListener(confirmCallback)
        return binding.root
    }
    /**
     * This property is set up at construction, before binding exists, and touches binding only
     * when a pattern is drawn, so onCreateView must have run first.
     */
    private val firstTryCallback = object : QhPatternLock.PatternCallback {
        override fun onPatternDetected(password: String) {
            // Before the else branch below runs, patternKey still holds the stored pattern, so
            // this rejects reusing it; a null patternKey never equals the drawn string.
            if (patternKey.equals(password)) {
                UiUtil.makeResToast(RString.aa_msg_reset_pattern_error_same, Toast.LENGTH_LONG)
            } else if (password.length < 4) {
                UiUtil.makeResToast(RString.aa_msg_reset_pattern_error_weak, Toast.LENGTH_SHORT)
            } else {
                // From here patternKey holds the unsaved candidate that the confirm view must
                // match.
                patternKey = password
                failedAttempts = 0
                lockViewFirstTry.visibility = View.GONE
                binding.errorMessage.visibility = View.GONE
                binding.hintText.text = resources.getString(RString.aa_msg_confirm_pattern)
                lockViewConfirm.visibility = View.VISIBLE
            }
        }
    }
    private val confirmCallback = object : QhPatternLock.PatternCallback {
        override fun onPatternDetected(password: String) {
            if (password == patternKey) {
                appLockViewModel.setRelockEnabled(true)
                appLockViewModel.savePassword(password)
                if (!appLockViewModel.isAutoLockActive()) {
                    appLockViewModel.setRelockEnabled(true)
                }
                (activity as AppCompatActivity?)!!.supportActionBar?.hide()
                val intent = Intent(activity, PinChangeSuccessActivity::class.java)
                intent.putExtra(
                    PinProtectedActivity.titleKey(),
                    getString(RString.you_have_successfully_set_the_new_pattern)
                )
                // The success screen is started first, then the back press leaves this fragment.
                startActivity(intent)
                activity?.onBackPressed()
            } else if (failedAttempts >= 3) {
                // Restoring the stored pattern makes the repeated first drawing be checked against
                // it again; failedAttempts is cleared only when that drawing is accepted.
                patternKey = appLockViewModel.getStoredPassword()
                lockViewFirstTry.visibility = View.VISIBLE
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorMessage.text = getString(RString.aa_msg_reset_pattern_error_attempts)
                binding.hintText.text = resources.getString(RString.aa_msg_draw_pattern)
                lockViewConfirm.visibility = View.GONE
            } else {
                failedAttempts++
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorMessage.text = getString(RString.aa_msg_reset_pattern_error_mismatch)
            }
        }
    }
}
