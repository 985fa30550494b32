/*
 * Lists the apps from GenuineAppsDb that are not installed on the device and lets the user open
 * one in the Play Store. onCreate builds the adapter and registers for AppController events under
 * id 66; onDestroy undoes both, so the two must stay paired. A tap sends a HEAD request for the
 * app's store web page on a background thread: a 200 response opens the store, and any other
 * response or error posts a toast to the UI thread. Event 124 reloads the list on the UI thread.
 */
package com.bratavio.platform.safebox.ui.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AppController
import com.bratavio.core.EventListener3 as LockEventListener
import com.bratavio.core.GenuineAppsDb
import com.bratavio.mdrs.AppLog
import com.bratavio.mdrs.GenuineAppsAdapter
import com.bratavio.platform.R.drawable as DrawableIds
import com.bratavio.platform.R.id as ViewIds
import com.bratavio.platform.R.layout as LayoutIds
import com.bratavio.platform.R.string as StringIds
import com.bratavio.platform.fragments.BaseFragment
import com.bratavio.platform.safebox.backend.AppInfo
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class FrgSafeBoxGenuineApps : BaseFragment(), GenuineAppsAdapter.OnItemClickListener,
    LockEventListener {
    private var rvGenuineList: RecyclerView? = null
    private var adapter: GenuineAppsAdapter? = null
    private var viewCache: HashMap<Int?, View?>? = null
    private var viewBlank: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built in onCreate, before any view exists. It therefore survives view
        // recreation, and onCreateView only reattaches it.
        adapter = GenuineAppsAdapter(loadGenuineApps())
        adapter!!.setOnItemClickListener(this)
        // The id 66 and flag 0 here must match the unregisterListener call in onDestroy.
        AppController.getInstance().registerListener(66, this, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.frg_sb_genuine_app_list, container, false)
        rvGenuineList = view.findViewById<View>(ViewIds.rvGenuineList) as RecyclerView
        rvGenuineList!!.setLayoutManager(LinearLayoutManager(requireActivity()))
        val dividerItemDecoration = DividerItemDecoration(
            requireActivity(), DividerItemDecoration.VERTICAL
        )
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.list_item_divider
            )!!
        )
        rvGenuineList!!.addItemDecoration(dividerItemDecoration)
        rvGenuineList!!.setAdapter(adapter)
        viewBlank = view.findViewById(ViewIds.viewBlank)
        (viewBlank!!.findViewById<View>(ViewIds.tvEmptyListMsg) as TextView).text =
            getString(StringIds.sb_msg_no_genuine_apps)
        // Called here because the views it toggles exist only from this point, while the adapter
        // was already filled in onCreate.
        updateListVisibility()
        return view
    }

    override fun onDestroy() {
        AppController.getInstance().unregisterListener(
            66,
            this,
            0
        )

        // The adapter is set to null after release so that a reload posted by onEvent finds it
        // null and does nothing.
        adapter!!.release()
        adapter = null
        super.onDestroy()
    }

    /**
     * Shows the empty-message view instead of the list when the adapter has no items. With no
     * adapter, visibility is left unchanged.
     */
    private fun updateListVisibility() {
        if (adapter != null) {
            if (adapter!!.itemCount == 0) {
                rvGenuineList!!.visibility = View.GONE
                viewBlank!!.visibility = View.VISIBLE
            } else {
                rvGenuineList!!.visibility = View.VISIBLE
                viewBlank!!.visibility = View.GONE
            }
        }
    }

    /**
     * Removes every entry whose isInstalled(activity) is true, leaving only apps not on the
     * device. A null result from GenuineAppsDb yields an empty list. Removal goes through the
     * iterator, because removing from the list during a plain for loop throws
     * ConcurrentModificationException.
     */
    private fun loadGenuineApps(): List<AppInfo> {
        var appList: ArrayList<AppInfo>? = null
        appList = GenuineAppsDb.getGenuineApps()
        if (appList != null) {
            val iterator: MutableIterator<AppInfo> = appList.iterator()
            while (iterator.hasNext()) {
                val app: AppInfo = iterator.next()
                if (app.isInstalled(activity)) {
                    iterator.remove()
                }
            }
        } else {
            appList = ArrayList<AppInfo>(0)
        }

        return appList
    }

    override fun onItemClick(app: AppInfo?) {
        val url =
            "https://play.google.com/store/apps/details?id=" + app!!.packageName
        if (AppLog.isEnabled) {
            AppLog.log(
                "CAT_SAFE_BOX",
                1, "onItemClick(): $url"
            )
        }

        checkPlayStoreUrl(app.packageName, url)
    }

    private fun checkPlayStoreUrl(packageName: String?, url: String) {
        // The message is read on the calling thread before the worker starts, so the background
        // thread never calls getString on the fragment.
        val notFoundMessage = getString(StringIds.msg_pa_app_not_found)
        // Each click starts a new thread, since network I/O cannot run on the main thread.
        thread {
            var connection: HttpURLConnection? = null
            try {

                // setFollowRedirects is static, so this setting applies to all HttpURLConnection
                // instances created afterwards, not only this one.
                HttpURLConnection.setFollowRedirects(false)
                connection = URL(url).openConnection() as HttpURLConnection
                // HEAD fetches only the status line and headers, which is enough to learn whether
                // the page exists.
                connection!!.setRequestMethod("HEAD")

                val responseCode: Int = connection!!.getResponseCode()
                // Only exactly 200 opens the store. For example, a 404 or an unfollowed 301
                // redirect shows the not-found toast.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    if (AppLog.isEnabled) {
                        AppLog.log(
                            "CAT_SAFE_BOX",
                            1, "checkIfUrlExists(): true"
                        )
                    }
                    openInPlayStore(packageName)
                } else {
                    if (AppLog.isEnabled) {
                        AppLog.log(
                            "CAT_SAFE_BOX",
                            1, "checkIfUrlExists(): false"
                        )
                    }
                    showToast(notFoundMessage)
                }
            } catch (e: Exception) {
                if (AppLog.isEnabled) {
                    AppLog.log(
                        "CAT_SAFE_BOX",
                        1, "checkIfUrlExists() exe: $e"
                    )
                }
                showToast(notFoundMessage)
            } finally {
                // This runs on every path, including after an exception. connection is still null
                // if building the URL or opening the connection failed.
                connection?.disconnect()
            }
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, ActivityNotFoundException falls back
     * to opening the same web page in a browser.
     */
    private fun openInPlayStore(packageName: String?) {
        try {
            val marketIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)
            )
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://play.google.com/store/apps/details?id="
                            + packageName
                )
            )
            startActivity(webIntent)
        }
    }

    /**
     * Safe to call from the worker thread, because runOnUiThread posts the toast to the main
     * thread.
     */
    private fun showToast(message: String) {
        runOnUiThread(
            ToastRunnable(
                message
            )
        )
    }

    /**
     * Joins the literal "Safe_Box" and a localized string with no separator between them.
     */
    val screenName: String
        get() = ("Safe_Box"
                + getString(StringIds.analytics_safe_box_genuine_list))

    /**
     * Only event 124 is handled. The reload is posted to the UI thread, and the method returns 2
     * at once, before the reload runs. Every other id returns 3.
     */
    override fun onEvent(eventId: Int, eventObject: Any?): Int {
        when (eventId) {
            124 -> {
                runOnUiThread(Runnable {
                    // Reading the field once into a local lets Kotlin smart-cast it. It also skips
                    // the reload when onDestroy has already nulled the field.
                    val adapter = adapter
                    if (adapter != null) {
                        // Clearing and then refilling from a fresh query drops any app that has
                        // been installed since the last load.
                        adapter.clearItems()
                        adapter.updateItems(loadGenuineApps())
                        updateListVisibility()
                    }
                })
                return 2
            }

            else -> return 3
        }
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This does nothing while viewCache is null.
        clearViewCache()
    }

}
