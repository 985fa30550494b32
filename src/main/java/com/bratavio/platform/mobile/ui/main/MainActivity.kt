package com.bratavio.platform.mobile.ui.main

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bratavio.core.ItemActionListener
import com.bratavio.core.LinkHelper
import com.bratavio.core.NewsArticlePagerAdapter
import com.bratavio.core.PinProtectedActivity
import com.bratavio.core.ScanStatusViewAdapter
import com.bratavio.core.UiUtil
import com.bratavio.platform.R
import com.bratavio.platform.mobile.libservice.LibraryHolder
import com.bratavio.platform.mobile.viewmodel.HomeViewModel

/**
 * The home screen: the device score, the dashboard status cards and the what's-new pages, all from
 * HomeViewModel. The cards are refreshed whenever the library reports a change.
 */
class MainActivity : PinProtectedActivity(), ItemActionListener {
    private lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_home)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        val statusList = findViewById<RecyclerView>(R.id.recyclerView)!!
        statusList.layoutManager = LinearLayoutManager(this)
        viewModel.statusData.observe(this) { items ->
            statusList.adapter = ScanStatusViewAdapter(this, items ?: emptyList(), this)
        }

        viewModel.deviceScore.observe(this) { score ->
            if (score == null) return@observe
            findViewById<ImageView>(R.id.icon)!!.setImageResource(score.image)
            findViewById<TextView>(R.id.titleText)!!.text = score.title
            findViewById<TextView>(R.id.subTitleText)!!.text = score.subTitle
            findViewById<AppCompatButton>(R.id.actionButton)!!.text = score.mainButton
        }

        val whatsNew = findViewById<ViewPager>(R.id.viewPager)!!
        viewModel.whatsNew.observe(this) { pages ->
            whatsNew.adapter = NewsArticlePagerAdapter(this, pages ?: emptyList())
        }

        LibraryHolder.library.notifier.setListener(Runnable { viewModel.refreshStatus() })
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshStatus()
        viewModel.refreshDeviceScore()
        viewModel.refreshPremium()
    }

    override fun onItemClicked(position: Int, identifier: String) {
        openCard(identifier)
    }

    override fun onItemAction(position: Int, identifier: String) {
        openCard(identifier)
    }

    // The news card opens the first message link, as the notification list does for this identifier.
    private fun openCard(identifier: String) {
        when (identifier) {
            "com.bratavio.platform.messenger2" -> {
                val urls = LinkHelper.getMessageLinks2()
                if (urls != null && urls.isNotEmpty()) UiUtil.openUrl2(this, urls[0], true)
            }
        }
    }
}
