/*
 * Backs a support screen that reads and toggles the library's premium options, remembers a
 * selected option index, places phone calls and exports logs. A call goes through CallUtils, and a
 * SecurityException sends the user to a settings screen after a short delay. Exporting checks
 * storage, copies log files, starts a share intent and then backs up the URL cache database.
 * Failures are caught and logged through Logger2 only when its logging flag is on.
 */
package com.bratavio.core

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.bratavio.platform.mobile.libservice.LibraryHolder
import java.util.HashMap

/**
 * The DialogCallback methods only print which button was pressed and change no state.
 */
class SupportViewModel(application: Application) : BaseViewModel(application), DialogCallback {
    /**
     * Starts at 0, which matches neither firstOption (1) nor secondOption (2), so no option counts
     * as selected until setSelectedIndex runs.
     */
    private var selectedIndex: Int = 0
    private val firstOption = 1
    private val secondOption = 2

    /**
     * Only sendEmail invokes it, always with false, just before starting the share activity.
     */
    interface ResultCallback {
        fun onResult(status: Boolean)
    }

    override fun onOkButtonClick() {
        println("**********onOkButtonClick")
    }

    override fun onActionButtonClick() {
        println("**********onActionButtonClick")
    }

    override fun onNegativeButtonClick() {
        println("**********onNegativeButtonClick")
    }

    fun isSupportEnabled(): Boolean {
        // Queries LibraryHolder on each call instead of caching, so a change made through
        // setSettingEnabled shows up on the next read.
        return LibraryHolder.getLibrary().premiumOptions.isEnabled
    }

    fun getSettings(): HashMap<String, String> {
        return LibraryHolder.getLibrary().premiumOptions.settingsMap
    }

    fun getFirstOption(): Int {
        return firstOption
    }

    fun getSecondOption(): Int {
        return secondOption
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setSettingEnabled(isEnabled: Boolean) {
        LibraryHolder.getLibrary().premiumOptions.setEnabled(isEnabled)
    }

    /**
     * A SecurityException leads to two toasts and, half a second later, the settings screen. Any
     * other exception is only logged.
     */
    fun callNumber(number: String) {
        try {
            CallUtils.placeCall(AppController.getAppContext(), number)
        } catch (ex: SecurityException) {
            var intent = PermissionRouter.settingsIntent()
            // When settingsIntent returns null, the exception is swallowed without any feedback to
            // the user.
            if (null != intent) {
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Toast.makeText(
                    AppController.getAppContext(),
                    RangeStrings.call_per_toggle_toast,
                    Toast.LENGTH_LONG
                ).show()
                Toast.makeText(
                    AppController.getAppContext(),
                    RangeStrings.call_per_toggle_toast,
                    Toast.LENGTH_LONG
                ).show()
                // Runs on the main looper 500 ms later, so the toasts appear before settings
                // opens.
                Handler(Looper.getMainLooper()).postDelayed({ AppController.getAppContext().startActivity(intent) }, 500)
            }
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("LOGGER", Log.WARN, "ScrSupportHome callNumber()", ex)
            }
        }
    }

    /**
     * The cache backup runs whether or not sharing happened, since shareLogs catches its own
     * errors.
     */
    fun exportLogs(iCallBack: ResultCallback) {
        shareLogs(iCallBack)
        StorageUtils.backupUrlCacheDb()
    }

    private fun sendEmail(iCallBack: ResultCallback) {
        try {
            // A null intent means there is nothing to attach: the user gets a toast and iCallBack
            // is not called.
            val shareIntent = SupportLogManager.getInstance().shareIntent
            if (shareIntent == null) {
                UiUtil.makeToast(
                    AppController.getAppContext().getString(StringRes.gs_msg_send_log_no_attachment),
                    Toast.LENGTH_LONG
                )
            } else {
                UiUtil.makeToast(
                    AppController.getAppContext().getString(R.string.gs_msg_send_log_disable_check),
                    Toast.LENGTH_LONG
                )
                try {
                    // The callback fires before startActivity, so it has already run even if
                    // starting the share activity throws.
                    iCallBack.onResult(false)
                    AppController.getAppContext().startActivity(shareIntent)
                } catch (ex: Exception) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logWithThrowable(
                            "LOGGER",
                            Log.WARN,
                            "ScrSupportHome sendEmail()1",
                            ex
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("LOGGER", Log.WARN, "ScrSupportHome sendEmail()", ex)
            }
            Thread.currentThread().stackTrace
        }
    }

    /**
     * Storage is checked through EnginePathProvider first, with Environment's external storage as the
     * fallback. Low space or no storage only shows a toast, and iCallBack is never called in that
     * case.
     */
    private fun shareLogs(iCallBack: ResultCallback) {
        try {
            if (EnginePathProvider.isExternalStorageMounted()) {
                // Free space on the primary storage path is checked before any log files are
                // copied.
                if (StorageUtils.hasInsufficientMemory(EnginePathProvider.getPrimaryStoragePath(AppController.getAppContext()))) {
                    UiUtil.makeToast(
                        AppController.getAppContext().getString(StringRes.gs_msg_al_share_insufficient_space),
                        Toast.LENGTH_LONG
                    )
                } else {
                    prepareAndSend(iCallBack)
                }
            } else if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                if (StorageUtils.hasInsufficientMemory(Environment.getExternalStorageDirectory().absolutePath)) {
                    UiUtil.makeToast(
                        AppController.getAppContext().getString(StringRes.gs_msg_al_share_insufficient_space),
                        Toast.LENGTH_LONG
                    )
                } else {
                    prepareAndSend(iCallBack)
                }
            } else {
                UiUtil.makeToast(
                    AppController.getAppContext().getString(StringRes.gs_msg_no_sdcard_present),
                    Toast.LENGTH_LONG
                )
            }
        } catch (se: SecurityException) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable(
                    "LOGGER",
                    Log.WARN,
                    "ScrSupportHome SecurityException shareLogs()",
                    se
                )
            }
        } catch (ex: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("LOGGER", Log.WARN, "ScrSupportHome shareLogs()", ex)
            }
        }
    }

    /**
     * Purchase records are logged and log files copied before sendEmail asks SupportLogManager for
     * its share intent.
     */
    private fun prepareAndSend(iCallBack: ResultCallback) {
        LicenseHelper.logPurchaseRecords()
        SupportLogManager.getInstance().copyLogFiles(false)
        sendEmail(iCallBack)
    }
}
