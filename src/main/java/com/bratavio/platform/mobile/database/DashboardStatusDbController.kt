/*
 * Keeps dashboard status cards in a database and mirrors each change into MockServiceImpl and the
 * UI. Adding and deleting each launch a coroutine on the main dispatcher. That coroutine writes
 * through the DAO from DashboardDatabaseHelper, updates MockServiceImpl's copy, re-reads the full
 * list from the DAO for updateUi, and then calls the one shared listener. That listener lives in
 * the companion object and is set by registerCardDeleteListener, so calls made before registration
 * notify nobody. iconForIdentifier separately turns card identifiers into drawable resource ids.
 */
package com.bratavio.platform.mobile.database

import com.bratavio.core.AppController
import com.bratavio.core.AutoStartDrawables
import com.bratavio.core.BoostDrawables
import com.bratavio.core.CoroutineDispatchers
import com.bratavio.core.DataBreachDrawables
import com.bratavio.core.IntruderDrawables
import com.bratavio.core.LicenseDrawables
import com.bratavio.core.Logger2
import com.bratavio.core.NewsDrawables
import com.bratavio.core.PinDrawables
import com.bratavio.core.PrivacyAdvisorDrawables
import com.bratavio.core.SafeBrowsingDrawables
import com.bratavio.core.ScanCallback4
import com.bratavio.core.ScanDrawables
import com.bratavio.core.WifiDrawables
import com.bratavio.platform.mobile.data.DashboardStatus
import com.bratavio.platform.mobile.libservice.MockServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*Below class is responsible for handling database transactions
for dashboard status cards  */

class DashboardStatusDbController {


    companion object{
        /**
         * Holds at most one listener. It stays null until registerCardDeleteListener runs, so
         * until then every ?. call on it does nothing.
         */
        private var cardDeleteListener : ScanCallback4? = null
        fun addDashboardStatus(status: DashboardStatus) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage(
                    "DASHBOARD",
                    5," addDashboardStatus identifier = ${status.identifier}")
            // Each call builds a fresh scope with its own Job, so the work is not tied to any
            // caller's lifecycle and is not cancelled along with other calls.
            CoroutineScope( CoroutineDispatchers.mainDispatcher + Job()).launch {
                withContext(CoroutineDispatchers.mainDispatcher){
                    // If the helper, database or DAO is null, the insert is skipped, yet
                    // MockServiceImpl.add and the UI refresh below still run.
                    val dao = DashboardDatabaseHelper.getInstance(AppController.getAppContext())?.appDatabase?.dashboardStatusDao()
                    dao?.insert(status)
                }
                MockServiceImpl.add(status)
                // The list is re-read after the insert so the UI gets everything stored, not only
                // the new status. It is null when the DAO chain is unavailable.
                val list = DashboardDatabaseHelper.getInstance(AppController.getAppContext())?.appDatabase?.dashboardStatusDao()?.all
                MockServiceImpl.updateUi(list)
                // This runs after every add, whether or not the insert took place, and it calls
                // onFailure.
                cardDeleteListener?.onFailure()
            }
        }
        fun deleteDashboardStatusOnIdentifier(identifier:String){

            CoroutineScope( CoroutineDispatchers.mainDispatcher + Job()).launch {
                withContext(CoroutineDispatchers.mainDispatcher){
                    identifier?.let {
                        // A null DAO chain gives a null count, and a count of 0 means the
                        // identifier is absent. In both cases nothing is deleted, refreshed or
                        // reported.
                        val countByIdentifier = DashboardDatabaseHelper.getInstance(AppController.getAppContext())?.appDatabase?.dashboardStatusDao()?.countByIdentifier(identifier)
                        if (countByIdentifier != null && countByIdentifier > 0) {
                            DashboardDatabaseHelper.getInstance(AppController.getAppContext())?.appDatabase?.dashboardStatusDao()?.deleteByIdentifier(identifier)
                            if (Logger2.loggingEnabled)
                                Logger2.logMessage(
                                    "DASHBOARD",
                                    5," deleteDashboardStatusOnIdentifier and update ui")
                            // The in-memory copy is trimmed only after the database delete, and
                            // then the whole stored list is reloaded for the UI.
                            MockServiceImpl.removeByIdentifier(identifier)
                            val list = DashboardDatabaseHelper.getInstance(AppController.getAppContext())?.appDatabase?.dashboardStatusDao()?.all
                            MockServiceImpl.updateUi(list)
                            // onSuccess fires only when at least one matching row existed before
                            // the delete.
                            cardDeleteListener?.onSuccess()
                        }
                    }
                }
            }
        }
        /**
         * Matching is exact and case-sensitive, and several identifiers share an icon. For
         * example, "WifiUnsecure" and "ConfigureWifiSecurity" both give
         * ic_wifi_sequrity_dashboard_card. Any identifier not listed returns 0.
         */
        fun iconForIdentifier(identifier:String): Int {
            return when(identifier){
                "AUTOBOOT" -> AutoStartDrawables.dash_card_auto_start
                "SETPIN" -> PinDrawables.dash_card_configure_pin
                "intruderConfig" -> IntruderDrawables.ic_intruder_dashboard_card
                "intruderDetected" -> IntruderDrawables.ic_intruder_dashboard_card
                "AntitheftConfig" -> AutoStartDrawables.ic_dashboard_antitheft
                "ConfigMetaProtect" -> LicenseDrawables.ic_dashboard_antitheft
                "WifiUnsecure" -> WifiDrawables.ic_wifi_sequrity_dashboard_card
                "ConfigureWifiSecurity" -> WifiDrawables.ic_wifi_sequrity_dashboard_card
                "com.bratavio.platform.MemeoryBoost" -> BoostDrawables.dash_card_boost_now
                "com.bratavio.platform.BoostNow" -> BoostDrawables.dash_card_boost_now
                "AccessibilityMissing" -> SafeBrowsingDrawables.dash_card_accesibility
                "WifiLocationPermisssionMissing" -> WifiDrawables.dash_card_location_permission
                "DataBreachDetected" -> AutoStartDrawables.ic_databreatch_dashboard_card
                "LowPrivacyScore" -> DataBreachDrawables.dash_card_ps
                "FullScan" -> ScanDrawables.scan_now_dashboard_icon
                "ScanIsInProgress" -> ScanDrawables.full_scan_dashboard_icon
                "ScanNow" -> ScanDrawables.scan_now_dashboard_icon
                "VulnerebilityDetect" -> ScanDrawables.vulnerability_detected_dashboard_icon
                "ThreatDetected" -> ScanDrawables.ic_threat_detected_dashboard
                "dataBreachConfig" -> DataBreachDrawables.icon_data_breach_alert
                "LowSecurityScore" -> DataBreachDrawables.dash_card_ps
                "ConfigurePlayStoreAppAdvisor" -> ScanDrawables.ic_dashboard_card_play_store_advisor
                "PrivacyAdvisor"-> PrivacyAdvisorDrawables.ic_privacy_advisor_dashboard_card
                "LicenseExpiry"-> LicenseDrawables.dash_card_about_to_expire
                "ConfigureSafeBrowsing"-> SafeBrowsingDrawables.ic_safe_browsing_dashboard_card
               "parentalControlConfig"->SafeBrowsingDrawables.ic_parental_control_dashboard_icon
               "com.bratavio.platform.messenger2"->NewsDrawables.dash_card_news
                else -> 0
            }
        }

        /**
         * Replaces any listener registered earlier, so only the latest registration receives the
         * add and delete callbacks.
         */
        fun registerCardDeleteListener(iOnCardDeleteUpdate: ScanCallback4) {
            cardDeleteListener = iOnCardDeleteUpdate
        }
    }


}
