/*
 * Routes notification elements from one shared instance to a main store, a secondary screen stack,
 * two core notification helpers and a message center, and holds back deferrable ones while the
 * screen is off or locked. show2 either shows an element or parks it in a pending Vector, and
 * while that Vector holds entries a screen-event receiver is registered on the application
 * context. Screen-on and user-present broadcasts start a background thread. Under the instance
 * lock, that thread shows every pending element once the device is unlocked, or else arms a
 * one-minute timer that repeats the check. show2, remove2, removeById and removeAllNotifications2
 * share that same lock, and an optional filter gates message-center removals and answers the
 * companion's filter queries.
 */
package com.bratavio.mdrs

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Observer
import java.util.Timer
import java.util.TimerTask
import java.util.Vector
import com.bratavio.core.AlertNotificationSpec
import com.bratavio.core.DashboardCard
import com.bratavio.core.HeadsUpCapableNotification
import com.bratavio.core.IntentHelper
import com.bratavio.core.Logger2
import com.bratavio.core.MainNotification
import com.bratavio.core.MainNotificationStore
import com.bratavio.core.MessageCenter
import com.bratavio.core.NotificationCenter
import com.bratavio.core.NotificationElement
import com.bratavio.core.NotificationFilter
import com.bratavio.core.PendingCapableNotification
import com.bratavio.core.ScreenStackManager
import com.bratavio.core.SecondaryNotification
import com.bratavio.core.TertiaryNotification

/**
 * Built only through getInstance, which keeps one instance in the companion; the screen receiver
 * and the timer task reach it through that instance.
 */
class NotificationHelper private constructor() {
    /**
     * Holds MainNotification items; show, remove, removeById, refresh and clearAll calls for
     * main-type elements all end up here.
     */
    private val mainNotifications = MainNotificationStore<MainNotification>()

    /**
     * Secondary elements are pushed as screens and removed by element or by identifier; these
     * calls are made only while advancedEnabled is true.
     */
    private var secondaryNotifications = ScreenStackManager<SecondaryNotification>()
    /**
     * Both this field and the next are the core package's NotificationHelper, not this class; this
     * one takes TertiaryNotification items, the next takes any element not caught by an earlier
     * branch in showInSystemDrawer.
     */
    private var tertiaryNotifications = com.bratavio.core.NotificationHelper<TertiaryNotification>()
    private val drawerNotifications = com.bratavio.core.NotificationHelper<NotificationElement>()
    /**
     * Receives alert specs through postMessage and other elements through showElement or
     * addElement; removals from it are gated by filter.
     */
    private val messageCenter = MessageCenter<AlertNotificationSpec>()

    /**
     * timerTask and timer are replaced together by startTimer and cleared by stopTimer; the task's
     * own run only nulls timer.
     */
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null
    /**
     * Null while nothing is pending: addToPendingList creates it, and the field is reset to null
     * after the last removal, which also makes updateScreenReceiver return at once.
     */
    private var pendingNotifications: Vector<NotificationElement>? = null
    /**
     * When null, every message-center removal goes ahead; when set, removals happen only for
     * identifiers it accepts.
     */
    private var filter: NotificationFilter? = null
    /**
     * Set when updateScreenReceiver registers a receiver and cleared there when it unregisters it.
     */
    private var screenReceiver: BroadcastReceiver? = null

    /**
     * Always true here, so the secondary and tertiary branches in the show, remove and clear paths
     * are taken.
     */
    private val advancedEnabled: Boolean = true

    private fun recheckInBackground(context: Context) {
        Thread(Runnable {
            synchronized(this@NotificationHelper) {
                handleScreenOn(context, this@NotificationHelper)
            }
        }).start()
    }

    /**
     * Drops the first entry whose identifier equals the element's, lets updateScreenReceiver
     * unregister if the list became empty, and only then nulls the list; reversing those two steps
     * would leave the receiver registered, since updateScreenReceiver returns early on a null
     * list.
     */
    private fun removeFromPendingList(context: Context, notification: NotificationElement) {
        if (pendingNotifications == null) {
            return
        }

        val it = pendingNotifications!!.iterator()
        while (it.hasNext()) {
            val not = it.next()
            if (notification.getIdentifier() == not.getIdentifier()) {
                try {
                    it.remove()
                } catch (e: Exception) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                                "NOTIFICATION", 5,
                                "QhNotificationManager: removeFromPendingList(): Exception:$e")
                    }
                }
                break
            }
        }

        updateScreenReceiver(context)
        if (pendingNotifications != null && pendingNotifications!!.size < 1) {
            pendingNotifications = null
        }
    }

    /**
     * Creates the list on first use, replaces any entry with the same identifier so each id
     * appears once, appends the new element at the end and makes sure the screen receiver is
     * registered. Example: pending [a, b] plus a new a gives [b, a].
     */
    private fun addToPendingList(context: Context, notification: NotificationElement) {
        if (pendingNotifications == null) {
            pendingNotifications = Vector()
        }

        pendingNotifications!!.size
        val size1 = pendingNotifications!!.size
        // Replace an existing pending entry with the same id
        for (i in 0 until size1) {
            if (notification.getIdentifier() == pendingNotifications!!.get(i).getIdentifier()) {
                try {
                    // removeAt shifts later entries down; the break right after keeps the loop
                    // from indexing up to the old size1, which is now past the end.
                    pendingNotifications!!.removeAt(i)
                } catch (e: Exception) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                                "NOTIFICATION", 1,
                                "QhNotificationManager: addToPendingList() exception: $e")
                    }
                }
                break
            }
        }

        pendingNotifications!!.addElement(notification)

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1,
                    "QhNotificationManager: addToPendingList() size= " + pendingNotifications!!.size)
        }

        // With a non-empty list this registers the receiver if none is held, and otherwise does
        // nothing.
        updateScreenReceiver(context)
    }

    /**
     * Same as removeFromPendingList but matched by a raw identifier string, for removeById where
     * no element object is at hand.
     */
    private fun removeIdFromPendingList(context: Context, identifier: String) {
        if (pendingNotifications == null) {
            return
        }

        val it = pendingNotifications!!.iterator()
        while (it.hasNext()) {
            val not = it.next()
            if (not.getIdentifier() == identifier) {
                it.remove()
                break
            }
        }

        // Same order as removeFromPendingList: unregister on an empty list first, then drop it.
        updateScreenReceiver(context)
        if (pendingNotifications!!.size < 1) {
            pendingNotifications = null
        }
    }

    /**
     * Picks one target by the first matching type: main store, secondary stack, tertiary helper,
     * else the drawer helper. An element that is both MainNotification and SecondaryNotification
     * reaches only the main store.
     */
    private fun showInSystemDrawer(context: Context, item: NotificationElement) {
        if (item is MainNotification) {
            this@NotificationHelper.mainNotifications.show(context, item)
        } else if (advancedEnabled && item is SecondaryNotification) {
            secondaryNotifications.push(context, item)
        } else if (advancedEnabled && item is TertiaryNotification) {
            tertiaryNotifications.showNotification(context, item)
        } else if (item is NotificationElement) {
            drawerNotifications.showNotification(context, item)
        }
    }

    // Listens for screen events only while notifications are pending
    private fun updateScreenReceiver(context: Context) {
        // A null list means nothing to track, so callers must call this before nulling the list if
        // an empty list is to trigger unregistering.
        if (pendingNotifications == null) {
            return
        }

        try {
            if (screenReceiver != null) {
                // Unregisters only once the list is empty; a receiver with entries still pending
                // is kept.
                if (pendingNotifications!!.isEmpty()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                                "NOTIFICATION", 1,
                                "QhNotificationManager: recheckForScreenEvents(): unregister")
                    }

                    // Both registration and unregistration use the application context, so the
                    // receiver is tied to the process rather than to the component that made the
                    // call.
                    context.applicationContext.unregisterReceiver(screenReceiver)
                    screenReceiver = null
                    return
                }
            }

            if (screenReceiver == null) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "NOTIFICATION", 1,
                            "QhNotificationManager: recheckForScreenEvents(): register")
                }
                // Listens for screen on, screen off and user present; ScreenEventReceiver maps off
                // to a timer stop and the other two to a background recheck.
                screenReceiver = ScreenEventReceiver()
                val filter2 = IntentFilter(Intent.ACTION_SCREEN_ON)
                filter2.addAction(Intent.ACTION_SCREEN_OFF)
                filter2.addAction(Intent.ACTION_USER_PRESENT)
                context.applicationContext.registerReceiver(screenReceiver, filter2)
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "NOTIFICATION", 5,
                        "QhNotificationManager: recheckForScreenEvents(): Exception:$e")
            }
        }

    }

    /**
     * The context is not used; screen off only cancels a waiting recheck and leaves the pending
     * list and the receiver in place.
     */
    private fun resetTimer(context: Context) {
        stopTimer()
    }

    @Synchronized
    private fun stopTimer() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1,
                    "QhNotificationManager: stopTimer()")
        }
        if (timerTask != null) {
            timerTask!!.cancel()
            timerTask = null
        }
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    /**
     * Called from handleScreenOn once the device is found unlocked.
     */
    private fun showAllPendingNotifications(context: Context) {
        if (pendingNotifications == null) {
            return
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1,
                    "QhNotificationManager: showAllPendingNotifications() size="
                            + pendingNotifications!!.size)
        }
        val applicationContext = context.applicationContext
        // Iterate a copy, since showing an entry removes it from the pending list
        val iterator = ArrayList(pendingNotifications!!).iterator()

        while (iterator.hasNext()) {
            val notification = iterator.next()
            // show2 is @Synchronized on the monitor this thread already holds, so the nested lock
            // is re-entered; each call also takes its entry out of the live list through
            // removeFromPendingList.
            this@NotificationHelper.show2(applicationContext, notification)
        }

        // Whatever is still listed is cleared, which also unregisters the screen receiver.
        clearPendingList(applicationContext)
    }

    /**
     * Empties the list before calling updateScreenReceiver so the receiver is unregistered, then
     * nulls the field.
     */
    private fun clearPendingList(context: Context) {
        if (pendingNotifications != null) {
            pendingNotifications!!.removeAllElements()
            updateScreenReceiver(context)
            pendingNotifications = null
        }
    }

    // Re-checks the lock state after one minute
    private fun startTimer(context: Context) {
        // Cancels any earlier schedule first, so a repeated call leaves just one recheck
        // scheduled.
        stopTimer()
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1,
                    "QhNotificationManager: startTimer()")
        }

        this@NotificationHelper.timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // Only the Timer reference is cleared; timerTask keeps the spent task until
                // stopTimer runs.
                synchronized(this@NotificationHelper) {
                    // The identity check keeps a task that fired late from clearing a newer Timer
                    // created by a later startTimer.
                    if (timerTask === this) NotificationHelper.setTimer(this@NotificationHelper, null)
                }
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "NOTIFICATION", 1,
                            "QhNotificationManager: startTimer() wait complete")
                }
                // Loops back through recheckInBackground, so while the device stays locked a new
                // one-minute timer is armed each time.
                NotificationHelper.screenOn(this@NotificationHelper, context)
            }
        }

        // 60000 ms is one minute; the task runs once and is not repeated by the Timer itself.
        timer!!.schedule(timerTask, 60000L)
    }

    /**
     * Null is ignored. Deferrable pending-capable elements go to the pending list while the screen
     * is off or locked. Otherwise the element leaves the pending list: main items go to the main
     * store, alert specs are posted to the message center, enabled pending-capable ones stay in
     * the drawer, and heads-up ones are shown in the drawer and removed again.
     */
    @Synchronized
    fun <T : NotificationElement> show2(context: Context, notification: T?) {
        if (notification == null) {
            return
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1,
                    "QhNotificationManager: show() id = " + notification.getIdentifier() + "\t desc=" + notification.getDescription(context)
            )
        }
        // Defer until the screen is on and unlocked
        if (notification is PendingCapableNotification && notification.isDeferrable() && (!IntentHelper.isScreenOn(context) || IntentHelper.isScreenLocked(context))) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "NOTIFICATION", 1,
                        "QhNotificationManager: adding to pending list")
            }
            addToPendingList(context, notification)
            return
        }

        // Drops any queued copy of this element so it is not shown a second time when the pending
        // list is flushed.
        removeFromPendingList(context, notification)
        if (notification is MainNotification) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "NOTIFICATION", 1,
                        "QhNotificationManager: Show main notification")
            }
            this@NotificationHelper.mainNotifications.show(context, notification)
        } else {
            // Alert specs are posted to the message center here whichever drawer path follows.
            val isAlert = notification is AlertNotificationSpec

            if (isAlert) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "NOTIFICATION", 1,
                            "QhNotificationManager: Show in message center")
                }
                this@NotificationHelper.messageCenter.postMessage(context, notification as AlertNotificationSpec)
            }

            // Always true, because T is bounded by NotificationElement.
            if (notification is NotificationElement) {
                // Enabled pending-capable elements stay in the system drawer; every other element
                // takes the branch below.
                if (notification is PendingCapableNotification && notification.isEnabled()) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                                "NOTIFICATION", 1,
                                "QhNotificationManager: Show in system notifications drawer")
                    }
                    showInSystemDrawer(context, notification)
                } else {
                    // A heads-up element is shown in the drawer and removed at once through
                    // remove2; remove2 may take alerts out of the message center, so they are
                    // posted again right after. Example: a heads-up alert whose isEnabled is false
                    // ends up posted to the message center and cancelled in the drawer.
                    if (notification is HeadsUpCapableNotification && notification.isHeadsUp()) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                    "NOTIFICATION", 1,
                                    "QhNotificationManager: Handle Show headsup & message center, not in system")
                        }
                        showInSystemDrawer(context, notification)
                        // remove2 is @Synchronized on this same instance, and this nested call
                        // re-enters the monitor already held.
                        remove2(context, notification)
                        if (isAlert) {
                            messageCenter.postMessage(context, notification as AlertNotificationSpec)
                        }
                    }
                    // Non-alert elements that are not kept in the drawer are handed to the message
                    // center with showElement; alert ones were already posted above.
                    if (!isAlert) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                    "NOTIFICATION", 1,
                                    "QhNotificationManager: Redirecting notification to message center")
                        }
                        messageCenter.showElement(context, notification)
                    }
                }

            }
        }
    }

    /**
     * Removes an element from each display that matches its types, and last from the pending list.
     * Every element is passed to the message center's addElement, and alert specs are then removed
     * from it unless a filter is set and does not accept the identifier.
     */
    @Synchronized
    fun remove2(context: Context, element: NotificationElement) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1, "QhNotificationManager: "
                    + "remove(element): id=" + element.getIdentifier() + "\t desc=" + element.getDescription(context))
        }

        if (element is MainNotification) {
            mainNotifications.remove(context, element)
        }

        if (advancedEnabled && element is SecondaryNotification) {
            secondaryNotifications.removeScreen(context, element)
        }

        if (advancedEnabled && element is TertiaryNotification) {
            tertiaryNotifications.cancelNotification(context, element)
        }

        if (element is NotificationElement) {
            drawerNotifications.cancelNotification(context, element)
            messageCenter.addElement(context, element)
        }

        // Example: with a filter that rejects the id, an alert stays in the message center after
        // removal.
        if (element is AlertNotificationSpec) {
            if (filter == null) messageCenter.removeElement(context, element)
            else if (filter!!.accept(element.getIdentifier())) messageCenter.removeElement(context, element)
        }

        removeFromPendingList(context, element)
    }

    /**
     * Counts message-center cards whose identifier equals one of four fixed strings; each card
     * adds at most one, and other identifiers are ignored. It reads through getInstance, which
     * returns this object, since the constructor is called only there.
     */
    fun countSpecialNotifications(): Int {
        var count = 0
        val messageModules = NotificationHelper.getInstance()?.getMessageCenterElements()
        for (item in messageModules!!) {
            when (item.getIdentifier()) {
                "com.bratavio.platform.messenger2" -> count++
                "com.bratavio.platform.AntiSpyware.mic" -> count++
                "com.bratavio.platform.AntiSpyware.camera" -> count++
                "Threat Report" -> count++
            }
        }
        return count
    }

    /**
     * Clears every display and then the pending list, which also unregisters the screen receiver
     * when one is held.
     */
    @Synchronized
    fun removeAllNotifications2(context: Context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1, "QhNotificationManager: removeAllNotifications()")
        }
        this@NotificationHelper.mainNotifications.clearAll(context)
        if (advancedEnabled) {
            this@NotificationHelper.secondaryNotifications.clear(context)
            this@NotificationHelper.tertiaryNotifications.cancelAllNotifications(context)
        }

        this@NotificationHelper.drawerNotifications.cancelAllNotifications(context)
        this@NotificationHelper.messageCenter.clearAll(context)
        this@NotificationHelper.clearPendingList(context)
    }

    /**
     * suspended lives in the companion, not the instance; the NotificationCenter singleton is told
     * of the change at once through notifyChanged.
     */
    fun setSuspended(value: Boolean) {
        suspended = value
        NotificationCenter.getInstance()!!.notifyChanged()
    }

    /**
     * Same fan-out as remove2 but keyed by identifier, so the type is unknown and every display is
     * asked; the message-center removal is gated by the filter, and the pending entry is removed
     * last.
     */
    @Synchronized
    fun removeById(context: Context, identifier: String) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(
                    "NOTIFICATION", 1,
                    "QhNotificationManager: remove(identifier) id=" + identifier)
        }
        this@NotificationHelper.mainNotifications.removeById(context, identifier)
        if (advancedEnabled) {
            this@NotificationHelper.secondaryNotifications.removeIdentifier(context, identifier)
            this@NotificationHelper.tertiaryNotifications.cancelNotificationById(context, identifier)
        }
        this@NotificationHelper.drawerNotifications.cancelNotificationById(context, identifier)

        if (filter == null) this@NotificationHelper.messageCenter.removeByKey(context, identifier)
        else if (filter!!.accept(identifier)) messageCenter.removeByKey(context, identifier)
        removeIdFromPendingList(context, identifier)
    }

    /**
     * Observers added here go on the center's change observable and must be removed with
     * removeUpdateObserver; the add observable is a separate list handled by addMessageObserver
     * and removeMessageObserver.
     */
    fun addUpdateObserver(observer: Observer?) {
        val center = NotificationCenter.getInstance()!!
        center.getChangeObservable().addObserver(observer)
    }

    /**
     * Passing null removes the filter, so message-center removals happen unconditionally and the
     * companion filter getters return -1 or null.
     */
    fun setNotificationFilter(filter: NotificationFilter?) {
        this.filter = filter
    }

    /**
     * Passes the nullable context unchanged to the main store.
     */
    fun refreshMainNotifications(context: Context?) {
        mainNotifications.refresh(context)
    }

    fun clearMainNotifications(context: Context) {
        mainNotifications.clearAll(context)
    }

    fun removeMessageObserver(observer: Observer?) {
        val center = NotificationCenter.getInstance()!!
        center.getAddObservable().deleteObserver(observer)
    }

    /**
     * Returns the center's list directly, as countSpecialNotifications iterates it.
     */
    fun getMessageCenterElements(): MutableList<DashboardCard> {
        val center = NotificationCenter.getInstance()!!
        return center.getElements()
    }

    fun getMessageCount(): Int {
        val center = NotificationCenter.getInstance()!!
        return center.getElementCount()
    }

    fun addMessageObserver(observer: Observer?) {
        val center = NotificationCenter.getInstance()!!
        center.getAddObservable().addObserver(observer)
    }

    fun removeUpdateObserver(observer: Observer?) {
        val center = NotificationCenter.getInstance()!!
        center.getChangeObservable().deleteObserver(observer)
    }

    /**
     * A null identifier throws NullPointerException from the !! before the center is queried.
     */
    fun hasMessage(identifier: String?): Boolean {
        val center = NotificationCenter.getInstance()!!
        return center.containsIdentifier(identifier!!)
    }

    /**
     * Registered only by updateScreenReceiver; it looks up the singleton on each broadcast instead
     * of holding a reference.
     */
    private class ScreenEventReceiver : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            // Screen off only stops the unlock timer; pending elements stay queued until the next
            // screen-on or user-present event.
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "NOTIFICATION", 1,
                            "QhNotificationManager: Received Screen Off")
                }
                NotificationHelper.screenOff(NotificationHelper.getInstance()!!, receiverContext)
            } else if (intent.action == Intent.ACTION_SCREEN_ON ||
                    intent.action == Intent.ACTION_USER_PRESENT) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "NOTIFICATION", 1, "QhNotificationManager: Received Screen Event: " + intent.action)
                }
                NotificationHelper.screenOn(NotificationHelper.getInstance()!!, receiverContext)
            }
        }
    }

    companion object {
        /**
         * Orders elements by identifier, ignoring case, through compareById.
         */
        private val idComparator = Comparator<NotificationElement> { notification1, notification2 ->
            compareById(notification1, notification2)
        }
        /**
         * Held in the companion, so one value is shared by every caller of setSuspended.
         */
        private var suspended = false
        /**
         * Created lazily by getInstance and never reset in this class.
         */
        private var instance: NotificationHelper? = null

        private fun setInstance(kw: NotificationHelper) {
            NotificationHelper.instance = kw
        }

        private fun getFilter(kw: NotificationHelper): NotificationFilter? {
            return kw.filter
        }

        /**
         * Lets the timer task, which runs on the Timer thread, clear the outer timer field.
         */
        private fun setTimer(kw: NotificationHelper, timer: Timer?) {
            kw.timer = timer
        }

        /**
         * Static entry points used by the receiver and the timer task: screen off maps to
         * resetTimer, screen on to a background recheck.
         */
        private fun screenOff(kw: NotificationHelper, context: Context) {
            kw.resetTimer(context)
        }

        private fun screenOn(kw: NotificationHelper, context: Context) {
            kw.recheckInBackground(context)
        }

        /**
         * Creates the instance on the first call and returns the same one afterwards, so the
         * result is never null despite the nullable type.
         */
        @JvmStatic
        fun getInstance(): NotificationHelper? {
            if (NotificationHelper.instance == null) {
                NotificationHelper.setInstance(NotificationHelper())
            }

            return NotificationHelper.instance
        }

        /**
         * Each filter getter has a fallback when no filter is set: -1 here and in getFilterCount,
         * null for the class getters. Otherwise it forwards to the filter; for example, this one
         * returns getSmallIcon().
         */
        fun getFilterType(): Int {
            return if (NotificationHelper.getFilter(NotificationHelper.getInstance()!!) != null)
                NotificationHelper.getFilter(NotificationHelper.getInstance()!!)!!.getSmallIcon()
            else
                -1
        }

        fun getFilterClass(): Class<*>? {
            return if (NotificationHelper.getFilter(NotificationHelper.getInstance()!!) != null)
                NotificationHelper.getFilter(NotificationHelper.getInstance()!!)!!.getNotificationActivity()
            else
                null
        }

        /**
         * Does nothing when no filter is set.
         */
        fun resetFilter() {
            if (NotificationHelper.getFilter(NotificationHelper.getInstance()!!) != null)
                NotificationHelper.getFilter(NotificationHelper.getInstance()!!)!!.stopForegroundNotification()
        }

        fun getFilterDataClass(): Class<*>? {
            return if (NotificationHelper.getFilter(NotificationHelper.getInstance()!!) != null)
                NotificationHelper.getFilter(NotificationHelper.getInstance()!!)!!.getMainActivity()
            else
                null
        }

        fun getFilterCount(): Int {
            return if (NotificationHelper.getFilter(NotificationHelper.getInstance()!!) != null)
                NotificationHelper.getFilter(NotificationHelper.getInstance()!!)!!.getLargeIcon()
            else
                -1
        }

        /**
         * Forwards the item and the platform Notification to the filter's updateForeground;
         * without a filter the call is dropped.
         */
        fun <T : MainNotification> notifyFilter(qi: T?, notification: Notification?) {
            if (NotificationHelper.getFilter(NotificationHelper.getInstance()!!) != null)
                NotificationHelper.getFilter(NotificationHelper.getInstance()!!)!!.updateForeground(qi, notification)
        }

        /**
         * Both identifiers must be non-null, as the !! throws otherwise. Example: "Alpha" against
         * "alpha" gives 0.
         */
        private fun compareById(notification1: NotificationElement, notification2: NotificationElement): Int {
            val lhsId = notification1.getIdentifier()!!
            val rhsId = notification2.getIdentifier()!!
            return lhsId.compareTo(rhsId, ignoreCase = true)
        }

        // Shows pending notifications once unlocked, otherwise checks again later
        private fun handleScreenOn(context: Context, helper: NotificationHelper) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "NOTIFICATION", 1,
                        "QhNotificationManager: handleScreenOnEvent() recheck for unlock")
            }
            try {
                if (IntentHelper.isScreenLocked(context)) {
                    // startTimer calls stopTimer first, so repeated screen-on events while locked
                    // replace the retry rather than stacking retries.
                    helper.startTimer(context)
                } else {
                    helper.stopTimer()
                    // Goes through getInstance rather than helper; both refer to the singleton.
                    NotificationHelper.getInstance()!!.showAllPendingNotifications(context)
                }
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                            "NOTIFICATION", 5,
                            "QhNotificationManager: handleScreenOnEvent() Exception: $e")
                }
            }

        }
    }
}
