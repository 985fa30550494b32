/*
 * Shows a score screen in a PIN-protected activity, with a toolbar wired to a navigation host. The
 * score type from the launching intent goes to a ScoreViewModel scoped to this activity. Opening
 * the screen removes the matching low-score notification card.
 */
package com.bratavio.platform.mobile.ui.score

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bratavio.core.ActionBarNavSetup
import com.bratavio.core.R
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ViewIds3
import com.bratavio.core.ViewIds6
import com.bratavio.platform.mobile.viewmodel.ScoreViewModel

class ScoreActivity : PinProtectedActivity() {
    private lateinit var navController: NavController
    private lateinit var scoreViewModel: ScoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score)

        val toolbar = findViewById<Toolbar>(ViewIds3.toolbar)
        setSupportActionBar(toolbar)

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds6.scoreFragment) as NavHostFragment
        navController = navHostFragment.navController

        ActionBarNavSetup.setupActionBarWithNavController(this, navController)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // The view model is scoped to the activity, so anything that requests it with this
        // activity as owner shares this instance.
        scoreViewModel = ViewModelProvider(this)[ScoreViewModel::class.java]

        val scoreType = intent.getStringExtra(SCORE_TYPE)
        // When the extra is absent, setScoreType is skipped and the view model is left unchanged.
        scoreType?.let {
            scoreViewModel.setScoreType(it)
        }

        // Only the exact string "Privacy Score" clears the privacy card; any other value, null
        // included, clears the security card.
        when (scoreType) {
            "Privacy Score" -> NotificationReceiver.removeCard("LowPrivacyScore")
            else -> NotificationReceiver.removeCard("LowSecurityScore")
        }
    }

    /**
     * Every menu item, not just home or up, is treated as back, and the super call still runs
     * afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val SCORE_TYPE = "Score Type"
    }
}
