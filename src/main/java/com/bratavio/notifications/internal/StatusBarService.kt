/*
 * Wraps the system status bar binder in a local IStatusBarService that forwards each call to it.
 * The constructor looks up the status bar service once and keeps the resulting interface. If the
 * lookup fails, the failure is logged and every later call throws DeadObjectException before
 * reaching the system.
 */
package com.bratavio.notifications.internal

import android.os.DeadObjectException
import android.os.IBinder
import android.os.RemoteException
import com.android.internal.statusbar.IStatusBarService
import com.bratavio.core.Logger2

class StatusBarService : IStatusBarService.Stub() {
    /**
     * Null when the lookup failed; it is assigned only in init, so its availability never changes
     * after construction.
     */
    private val proxy: IStatusBarService?

    init {
        var viaProxy: IStatusBarService? = null
        try {
            // ServiceManager is hidden API, so the status bar binder is fetched via reflection
            val serviceManager = Class.forName("android.os.ServiceManager")
            val getService = serviceManager.getDeclaredMethod("getService", String::class.java)
            // If getService returns null, this cast throws, which the catch below handles, leaving
            // proxy null.
            val b = getService.invoke(null, STATUS_BAR_SERVICE) as IBinder
            viaProxy = asInterface(b)
        } catch (e: Exception) {
            // The failure is swallowed; it is logged at level 4 only when logging is enabled.
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "NOTIFICATION",
                    4,
                    "Could not retrieve IStatusBarService",
                    e
                )
            }
        }
        proxy = viaProxy
    }

    @Throws(DeadObjectException::class)
    private fun assertServiceAvailable() {
        // DeadObjectException is a RemoteException, so callers handle a missing service the same
        // way as a dead remote process.
        if (proxy == null) {
            throw DeadObjectException()
        }
    }

    @Throws(RemoteException::class)
    override fun expand() {
        assertServiceAvailable()
        // expand is routed to the newer panel call, which repeats the availability check before
        // forwarding.
        expandNotificationsPanel()
    }

    @Throws(RemoteException::class)
    override fun collapse() {
        assertServiceAvailable()
        collapsePanels()
    }

    @Throws(RemoteException::class)
    override fun disable(what: Int, token: IBinder?, pkg: String?) {
        assertServiceAvailable()
        // The !! cannot fail here, because the check above has already thrown when proxy is null.
        proxy!!.disable(what, token, pkg)
    }

    @Throws(RemoteException::class)
    override fun removeIcon(slot: String?) {
        assertServiceAvailable()
        proxy!!.removeIcon(slot)
    }

    @Throws(RemoteException::class)
    override fun setIcon(slot: String?, iconPackage: String?, iconId: Int, iconLevel: Int) {
        assertServiceAvailable()
        proxy!!.setIcon(slot, iconPackage, iconId, iconLevel)
    }

    @Throws(RemoteException::class)
    override fun setIconVisibility(slot: String?, visible: Boolean) {
        assertServiceAvailable()
        proxy!!.setIconVisibility(slot, visible)
    }

    @Throws(RemoteException::class)
    override fun expandNotificationsPanel() {
        assertServiceAvailable()
        proxy!!.expandNotificationsPanel()
    }

    @Throws(RemoteException::class)
    override fun collapsePanels() {
        assertServiceAvailable()
        proxy!!.collapsePanels()
    }

    companion object {
        private const val STATUS_BAR_SERVICE = "statusbar"
    }
}
