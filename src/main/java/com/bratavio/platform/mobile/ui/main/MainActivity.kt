package com.bratavio.platform.mobile.ui.main

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bratavio.core.AccessibilityNotification
import com.bratavio.core.ActivityMainBindingBase
import com.bratavio.core.AntiTheftNotificationConfig
import com.bratavio.core.BoostNowFeature
import com.bratavio.core.CardActionListener
import com.bratavio.core.ConfigureNotification
import com.bratavio.core.DataBreachAlertNotification
import com.bratavio.core.DataBreachConfigNotification
import com.bratavio.core.HomeStatusModel
import com.bratavio.core.HomeToolbarBinding
import com.bratavio.core.IntruderConfig
import com.bratavio.core.IntruderFoundNotification
import com.bratavio.core.ItemActionListener
import com.bratavio.core.LinkHelper
import com.bratavio.core.NewsArticlePagerAdapter
import com.bratavio.core.ParentalControlNotification
import com.bratavio.core.PinPromptNotification
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.PlayStoreAdvisorNotification
import com.bratavio.core.PrivacyAdvisorCard
import com.bratavio.core.PrivacyScoreNotification
import com.bratavio.core.RangeStrings
import com.bratavio.core.RdmUtil
import com.bratavio.core.ScanNowNotification
import com.bratavio.core.ScanStatusViewAdapter
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIds6
import com.bratavio.core.WiFiSecurityNotification
import com.bratavio.core.WifiInsecureNotification
import com.bratavio.core.WifiSecurityPermission
import com.bratavio.mdrs.AutostartDialog
import com.bratavio.mdrs.NotificationReceiver
import com.bratavio.platform.R
import com.bratavio.platform.components.activities.ScrAboutHome
import com.bratavio.platform.components.activities.ScrHelpHome
import com.bratavio.platform.features.ScanUtil
import com.bratavio.platform.license.ui.activities.ScrLicense
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.ui.about.BrataVioLicenseFragment
import com.bratavio.platform.mobile.ui.feedback.FeedbackActivity
import com.bratavio.platform.mobile.ui.score.ScoreActivity
import com.bratavio.platform.mobile.ui.settings.SettingsActivity
import com.bratavio.platform.mobile.viewmodel.HomeViewModel
import com.bratavio.platform.offer.ui.NotificationActivity

/**
 * The home screen (activity_main): the toolbar with the drawer toggle, the notification bell and
 * the upgrade button; the drawer of the app's screens; and the home page (fragment_home) with the
 * device score, the dashboard status cards and the what's-new pages, all from HomeViewModel. The
 * cards are refreshed whenever the library reports a change, and each opens its feature through
 * the intent its notification builds.
 */
class MainActivity : PinProtectedActivity(), ItemActionListener {
    private lateinit var viewModel: HomeViewModel
    lateinit var binding: ActivityMainBindingBase
    private var cards: List<HomeStatusModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        val toolbar = HomeToolbarBinding.bind(findViewById<View>(ViewIds6.homeToolbarNotification).parent as View)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, toolbar.toolbar, R.string.app_name, R.string.close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        toolbar.notificationIcon.setOnClickListener { startActivity(Intent(this, NotificationActivity::class.java)) }
        toolbar.upgradeButton.setOnClickListener { NotificationReceiver.openUpgradeScreen(this) }
        viewModel.premium.observe(this) { premium ->
            toolbar.upgradeButton.visibility = if (premium == true) View.GONE else View.VISIBLE
        }
        setupDrawer()
        // No first-commit name gives the bottom navigation an item.
        binding.bottomNav.visibility = View.GONE

        val statusList = findViewById<RecyclerView>(R.id.recyclerView)!!
        statusList.layoutManager = LinearLayoutManager(this)
        viewModel.statusData.observe(this) { items ->
            cards = items ?: emptyList()
            statusList.adapter = ScanStatusViewAdapter(this, cards, this)
        }

        val viewDetails = findViewById<AppCompatButton>(R.id.actionButton)!!
        // The score's details, as the classic dashboard's progress wheel opens them.
        viewDetails.setOnClickListener { startActivity(Intent(this, ScoreActivity::class.java)) }
        viewModel.deviceScore.observe(this) { score ->
            if (score == null) return@observe
            findViewById<ImageView>(R.id.icon)!!.setImageResource(score.image)
            findViewById<TextView>(R.id.titleText)!!.text = score.title
            findViewById<TextView>(R.id.subTitleText)!!.text = score.subTitle
            viewDetails.text = score.mainButton
        }

        val whatsNew = findViewById<ViewPager>(R.id.viewPager)!!
        findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)!!.setupWithViewPager(whatsNew)
        viewModel.whatsNew.observe(this) { pages ->
            whatsNew.adapter = NewsArticlePagerAdapter(this, pages ?: emptyList())
        }

        LibraryHolder.library.notifier.setListener(Runnable { viewModel.refreshStatus() })
    }

    private fun setupDrawer() {
        val menu = binding.navView.menu
        menu.add(0, ViewIds6.nav_home, 0, RangeStrings.home)
        menu.add(0, R.id.nav_settings, 1, RangeStrings.menu_settings)
        menu.add(0, ViewIds6.nav_score, 2, R.string.security_score)
        menu.add(0, ViewIds6.nav_threats_report, 3, RangeStrings.menu_threats_report)
        menu.add(0, ViewIds6.nav_license_details, 4, RangeStrings.menu_license_details)
        menu.add(0, ViewIds6.nav_help_and_support, 5, RangeStrings.menu_help_and_support)
        menu.add(0, ViewIds6.nav_feedback, 6, RangeStrings.menu_feedback)
        menu.add(0, ViewIds6.nav_about, 7, RangeStrings.menu_about)
        menu.add(0, ViewIds6.nav_go_to_central_console, 8,
            if (RdmUtil.isRegisteredOnServer()) RangeStrings.menu_go_to_meta_protect else RangeStrings.menu_signup_to_meta_protect)
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            openDrawerItem(item.itemId, item.title.toString())
            true
        }
    }

    private fun openDrawerItem(itemId: Int, title: String) {
        when (itemId) {
            R.id.nav_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            ViewIds6.nav_score -> startActivity(Intent(this, ScoreActivity::class.java))
            ViewIds6.nav_threats_report -> startActivity(ScanUtil.createThreatsReportIntent)
            ViewIds6.nav_license_details -> startActivity(Intent(this, ScrLicense::class.java)
                .putExtra("fragmentclass", BrataVioLicenseFragment::class.java.name))
            ViewIds6.nav_help_and_support -> startActivity(Intent(this, ScrHelpHome::class.java))
            ViewIds6.nav_feedback -> startActivity(Intent(this, FeedbackActivity::class.java))
            ViewIds6.nav_about -> startActivity(Intent(this, ScrAboutHome::class.java))
            ViewIds6.nav_go_to_central_console -> RdmUtil.startSignUpActivity(this, title)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshStatus()
        viewModel.refreshDeviceScore()
        viewModel.refreshPremium()
    }

    override fun onItemClicked(position: Int, identifier: String) {
        openCard(position, identifier)
    }

    override fun onItemAction(position: Int, identifier: String) {
        openCard(position, identifier)
    }

    /**
     * Each card of DashboardStatusDbController.iconForIdentifier opens its feature through the
     * intent that the card's notification builds; the news card opens the first message link, as
     * the notification list does for this identifier.
     */
    private fun openCard(position: Int, identifier: String) {
        val pending: PendingIntent? = when (identifier) {
            "SETPIN" -> PinPromptNotification(identifier, "", "").getContentIntent2(this)
            "intruderConfig" -> IntruderConfig().getContentIntent(this)
            "intruderDetected" -> IntruderFoundNotification("").getContentIntent(this)
            "AntitheftConfig" -> AntiTheftNotificationConfig().getContentIntent(this)
            "WifiUnsecure" -> WifiInsecureNotification("", cards.getOrNull(position)?.subText).getContentIntent(this)
            "ConfigureWifiSecurity" -> WiFiSecurityNotification().getContentIntent(this)
            "com.bratavio.platform.MemeoryBoost", BoostNowFeature.IDENTIFIER -> BoostNowFeature().getContentIntent(this)
            "AccessibilityMissing" -> AccessibilityNotification().getContentIntent(this)
            "WifiLocationPermisssionMissing" -> WifiSecurityPermission().getContentIntent(this)
            "DataBreachDetected" -> DataBreachAlertNotification().getContentIntent(this)
            "LowPrivacyScore" -> PrivacyScoreNotification().getContentIntent(this)
            "FullScan", "ScanIsInProgress", ScanNowNotification.IDENTIFIER -> ScanNowNotification().getContentIntent(this)
            DataBreachConfigNotification.IDENTIFIER -> DataBreachConfigNotification().getContentIntent(this)
            "LowSecurityScore" -> CardActionListener().getContentIntent(this)
            "ConfigurePlayStoreAppAdvisor" -> PlayStoreAdvisorNotification().getContentIntent(this)
            "PrivacyAdvisor" -> PrivacyAdvisorCard().getContentIntent(this)
            "ConfigureSafeBrowsing" -> ConfigureNotification().getContentIntent(this)
            "parentalControlConfig" -> ParentalControlNotification().getContentIntent(this)
            else -> null
        }
        if (pending != null) {
            pending.send()
            return
        }
        when (identifier) {
            "VulnerebilityDetect" -> startActivity(ScanUtil.createThreatsReportIntent.putExtra("ThreatFragment", true))
            "ThreatDetected" -> startActivity(ScanUtil.createThreatsReportIntent)
            "LicenseExpiry" -> startActivity(NotificationReceiver.getExpiryNotificationIntent(this))
            "ConfigMetaProtect" -> RdmUtil.startSignUpActivity(this, getString(RangeStrings.menu_signup_to_meta_protect))
            "AUTOBOOT" -> {
                // The autostart prompt, as the classic dashboard shows it.
                val params = Bundle()
                params.putInt("TITLE_RES_ID", R.string.dlg_title_attention)
                params.putString("MESSAGE_TEXT", getString(R.string.dlg_desc_perm_autostart))
                val dialog = AutostartDialog()
                dialog.arguments = params
                dialog.show(supportFragmentManager, "AUTOBOOT")
            }
            "com.bratavio.platform.messenger2" -> {
                val urls = LinkHelper.getMessageLinks()
                if (urls != null && urls.isNotEmpty()) UiUtil.openUrl(this, urls[0], true)
            }
        }
    }
}
