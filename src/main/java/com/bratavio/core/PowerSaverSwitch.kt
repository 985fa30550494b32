/*
 * Routes a power-saving on/off request to AppController's protection toggles, and hands a status
 * bar item to EnhancedNotificationService.
 */
package com.bratavio.core

import android.app.Service

object PowerSaverSwitch {

    @JvmStatic
    fun setPowerSaving(desired: Boolean) {
        // Both branches pass the same argument, 29, to AppController's instance, and only the
        // method called changes.
        val brataVioApp = AppController.getInstance()

        if (desired) {
            brataVioApp.enableProtection(29)
        } else {
            brataVioApp.disableProtection(29)
        }
    }

    /**
     * Hands the given status bar element to the notification service.
     */
    @JvmStatic
    fun attachStatusBarElement(service: Service, notificationItem: Any) {
        val notificationService = EnhancedNotificationService.getInstance()
        // The cast throws ClassCastException when the item is not a NotificationItem.
        notificationService.updateStatus(service, notificationItem as NotificationItem)
    }
}
