package com.bratavio.platform.antitheft.backend;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;

import com.bratavio.core.AntiTheftSettings;
import com.bratavio.core.AntiTheftState;
import com.bratavio.core.AntitheftAlarmHelper;
import com.bratavio.core.AntitheftPushController;
import com.bratavio.core.AntitheftService;
import com.bratavio.core.AppController;
import com.bratavio.core.AtQueueProperties;
import com.bratavio.core.CallUtils;
import com.bratavio.core.CentralConsoleResponse;
import com.bratavio.core.CommandRequest;
import com.bratavio.core.ControlMessage;
import com.bratavio.core.DeviceTraceRequest;
import com.bratavio.core.FileEntry;
import com.bratavio.core.IAntiTheftSettings;
import com.bratavio.core.LockPhoneWithMessageService;
import com.bratavio.core.Logger2;
import com.bratavio.core.MessageResourceIds;
import com.bratavio.core.PayloadCodec;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.ResultCallback4;
import com.bratavio.core.SystemManager;
import com.bratavio.core.TrustedSimController;
import com.bratavio.platform.antitheft.services.AntitheftJobSchedulerService;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.sdk.location.LocationEntry;

/**
 * Anti-theft backend: registration state (enabled, configured/UDID synced, the stored account
 * id), the PIN checks of the block overlays, the reminder card schedule, and the reactions to SMS,
 * call and airplane-mode events forwarded by AntitheftService. Every member is static; INSTANCE
 * and Companion are kept for the callers that reach them through an instance.
 */
public final class AntitheftController {
    public static final AntitheftController INSTANCE = new AntitheftController();
    public static final AntitheftController Companion = INSTANCE;

    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_AT_ENABLED = "PREF_AT_ENABLED";
    private static final String PREF_AT_UDID_SYNCED = "PREF_AT_UDID_SYNCED";
    private static final String PREF_AT_UDID = "PREF_AT_UDID";
    private static final String PREF_AT_BOOT_TIME = "PREF_AT_BOOT_TIME";
    private static final String PREF_IS_APP_KILL = "PREF_IS_APP_KILL";
    private static final String PREF_AT_CARD_FREQ = "PREF_AT_CARD_FREQ";
    private static final String PREF_BLOCK_REASON = "PREF_BLOCK_REASON";
    private static final String PREF_BLOCK_SCREEN_AFTER_REBOOT = "PREF_BLOCK_SCREEN_AFTER_REBBOT";
    private static final String KEY_AT_END_TIME = "KEY_AT_END_TIME";
    private static final String KEY_AT_CARD = "KEY_AT_CARD";
    private static final String CARD_ANTITHEFT_CONFIG = "AntitheftConfig";

    /** Job id that AntitheftJobSchedulerService runs as the reminder card algorithm. */
    private static final int JOB_AT_CARD = 26;
    private static final long DAY_MS = 24L * 60L * 60L * 1000L;
    /** Two boot times closer than this are the same boot. */
    private static final long BOOT_TIME_TOLERANCE_MS = 10000L;

    /** Set while the block screen is up for a SIM change; the SIMs are checked when it goes. */
    public static boolean blockScreenAfterReboot;
    /** Set when a trusted number sent the PIN by SMS and so blocked the phone. */
    public static boolean trustedFriendFound;
    private static volatile boolean commandProcessing;

    private AntitheftController() {
    }

    // ---- registration state ----

    public static boolean isAntitheftEnabled() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_AT_ENABLED, false);
    }

    public static void setAntitheftEnabled(boolean enabled) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_AT_ENABLED, enabled);
    }

    /**
     * Turns the anti-theft service (id 3) on or off and records the new state. The source tells
     * who asked (1: the console) and is only logged.
     */
    public static void setAntitheftServiceEnabled(boolean enabled, int source) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "AntitheftController -> setAntitheftServiceEnabled " + enabled + " source " + source);
        }
        setAntitheftEnabled(enabled);
        if (enabled) {
            AppController.getInstance().enableProtection(3);
        } else {
            AppController.getInstance().disableProtection(3);
        }
    }

    /** Configured means the account UDID is synced with the console. */
    public static boolean isAntitheftConfigured() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), PREF_NAME, PREF_AT_UDID_SYNCED, false);
    }

    public static void setAntitheftConfigured(boolean configured) {
        setUdiSynced(configured);
    }

    public static void setUdiSynced(boolean synced) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), PREF_NAME, PREF_AT_UDID_SYNCED, synced);
    }

    /** The account id that the console answered for this product key ("" when none). */
    public static String getStoredUdid() {
        return PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, PREF_AT_UDID, "");
    }

    public static void setStoredUdid(String udid) {
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_AT_UDID, udid != null ? udid : "");
    }

    /**
     * Sends the device UDID to the console on a worker thread. A SUCCESS answer marks the UDID as
     * synced, which is what makes anti-theft count as configured.
     */
    public static void syncUdid() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CentralConsoleResponse response = PayloadCodec.syncUdid(AppController.getInstance().getUdid());
                boolean synced = response != null && "SUCCESS".equalsIgnoreCase(response.getStatus());
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "AntitheftController -> syncUdid -> synced: " + synced);
                }
                if (synced) {
                    setUdiSynced(true);
                }
            }
        }, "AtSyncUdid").start();
    }

    /**
     * Asks the console, on a worker thread, whether an account exists for this product key. The
     * answer (a TextValue, or null when the request failed) goes to the callback.
     */
    public static void checkCcmAccountStatus(final ResultCallback4 callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result = PayloadCodec.checkProductKey(AppController.getInstance().getProductKey());
                callback.onResult(result);
            }
        }, "AtCheckAccount").start();
    }

    public static boolean getCommandProcessing() {
        return commandProcessing;
    }

    public static void setCommandProcessing(boolean processing) {
        commandProcessing = processing;
    }

    // ---- PIN checks ----

    /** A PIN is well formed when it has exactly four characters. */
    public static boolean isValidPin(String pin) {
        return pin != null && pin.length() == 4;
    }

    public static boolean isPinConfirmed(String pin, String confirmPin) {
        return pin != null && pin.equals(confirmPin);
    }

    /** A well-formed PIN that equals the app PIN. */
    public static boolean isPasswordValid(String pin) {
        return isValidPin(pin) && pin.equals(AppPinUtil.INSTANCE.getPinValue());
    }

    // ---- service start ----

    /**
     * Records in PREF_IS_APP_KILL whether this start follows a kill of the app rather than a
     * reboot: the process started again within the same boot as the last recorded start.
     */
    public static void recordAppKillState() {
        Context context = AppController.getAppContext();
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        Long lastBootTime = PreferenceStore.getLong2(context, PREF_NAME, PREF_AT_BOOT_TIME, 0L);
        boolean sameBoot = lastBootTime != null && lastBootTime > 0L && Math.abs(bootTime - lastBootTime) < BOOT_TIME_TOLERANCE_MS;
        PreferenceStore.putBoolean2(context, PREF_NAME, PREF_IS_APP_KILL, sameBoot);
        PreferenceStore.putLong2(context, PREF_NAME, PREF_AT_BOOT_TIME, bootTime);
    }

    /**
     * Brings the anti-theft parts back after a start: a block that was on is shown again, with the
     * reason saved when it began.
     */
    public static void checkAllAntitheftServices() {
        Context context = AppController.getAppContext();
        blockScreenAfterReboot = PreferenceStore.getBooleanValue(context, PREF_NAME, PREF_BLOCK_SCREEN_AFTER_REBOOT, false);
        if (AntiTheftState.INSTANCE.getState().isBlocked()) {
            String reason = PreferenceStore.getString3(context, PREF_NAME, PREF_BLOCK_REASON, null);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "AntitheftController -> checkAllAntitheftServices -> device blocked, showing block screen");
            }
            AtDeviceBlocker.Companion.getInstance().showBlockScreen(null, reason);
        }
    }

    /** Adds the SIMs now in the phone to the trusted SIMs. */
    public static void trustCurrentSim() {
        new TrustedSimController(AppController.getAppContext()).addTrustedSim(0);
    }

    public static void onAppUpgrade(int oldVersion, int newVersion) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftController -> onAppUpgrade " + oldVersion + " -> " + newVersion);
        }
        if (!isAntitheftEnabled() && !isAntitheftConfigured()) {
            scheduleAntitheftAlarm(1);
        }
    }

    // ---- reminder card ----

    /**
     * Schedules the reminder card job (AntitheftJobSchedulerService, job 26) in the given number
     * of days, and stores that number as PREF_AT_CARD_FREQ for the job to read.
     */
    public static void scheduleAntitheftAlarm(int days) {
        Context context = AppController.getAppContext();
        PreferenceStore.putInteger(context, PREF_NAME, PREF_AT_CARD_FREQ, days);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        JobInfo job = new JobInfo.Builder(JOB_AT_CARD, new ComponentName(context, AntitheftJobSchedulerService.class))
                .setMinimumLatency(days * DAY_MS)
                .build();
        int result = scheduler.schedule(job);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AntitheftController -> scheduleAntitheftAlarm in " + days + " day(s), result " + result);
        }
    }

    /**
     * Runs when the reminder job fires. While anti-theft is still not set up, the reminder card is
     * shown and, if asked, the next reminder is scheduled in nextDays days.
     */
    public static void executeAntitheftCardAlgorithm(int nextDays, boolean reschedule) {
        if (isAntitheftConfigured() || isAntitheftEnabled()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AntitheftUtil.showConfigAntitheftNotification();
            }
        });
        if (reschedule) {
            scheduleAntitheftAlarm(nextDays);
        }
    }

    /**
     * Shows the given card at the trigger time. The time and card are stored (KEY_AT_END_TIME,
     * KEY_AT_CARD) so AntitheftAlarmHelper.checkPendingAlarmEvents can register them again after
     * a restart; they are cleared once the card is shown.
     */
    public static void scheduleAntitheftCard(long triggerTime, final String card) {
        final Context context = AppController.getAppContext();
        PreferenceStore.putLong2(context, PREF_NAME, KEY_AT_END_TIME, triggerTime);
        PreferenceStore.putString2(context, PREF_NAME, KEY_AT_CARD, card);
        long delay = Math.max(0L, triggerTime - System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                PreferenceStore.putLong2(context, PREF_NAME, KEY_AT_END_TIME, 0L);
                PreferenceStore.putString2(context, PREF_NAME, KEY_AT_CARD, "");
                if (CARD_ANTITHEFT_CONFIG.equals(card)) {
                    AntitheftUtil.showConfigAntitheftNotification();
                } else if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 3, "AntitheftController -> scheduleAntitheftCard -> unknown card " + card);
                }
            }
        }, delay);
    }

    // ---- events forwarded by AntitheftService ----

    /**
     * An SMS from a trusted number that carries the anti-theft PIN blocks the phone. Such a message
     * is claimed (1) so it is not delivered further; any other message is left alone (2).
     */
    public static int onIncomingSms(Object message) {
        if (!(message instanceof ControlMessage) || !isAntitheftEnabled()) {
            return 2;
        }
        ControlMessage sms = (ControlMessage) message;
        if (!isTrustedNumber(sms.getAddress()) || sms.getBody() == null) {
            return 2;
        }
        boolean pinFound = false;
        StringBuilder lockMessage = new StringBuilder();
        for (String token : sms.getBody().trim().split("\\s+")) {
            if (!pinFound && isPasswordValid(token)) {
                pinFound = true;
            } else {
                lockMessage.append(lockMessage.length() > 0 ? " " : "").append(token);
            }
        }
        if (!pinFound) {
            return 2;
        }
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "AntitheftController -> onIncomingSms -> block command from trusted number");
        }
        trustedFriendFound = true;
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_BLOCK_REASON,
                ResourceUtils2.getString2(MessageResourceIds.phone_at_device_blocked_reason_command_sms));
        AntiTheftState.INSTANCE.getState().setBlocked(true);
        // The lock command's handler blocks the screen and answers the sender by SMS; the words
        // sent beside the PIN are its message for the block screen.
        new LockPhoneWithMessageService(new CommandRequest(100, lockMessage.toString(),
                AntitheftPushController.INSTANCE.getLockAction(), null, sms.getTimestamp(), sms.getAddress())).startLockPhone();
        return 1;
    }

    /**
     * A ringing call from a trusted number is answered at once when auto-answer is on.
     */
    public static int onCallPickedUp(Object number) {
        AtQueueProperties properties = AtQueueProperties.load();
        if (properties.isAutoAnswerEnabled() && number instanceof String && isTrustedNumber((String) number)) {
            CallUtils.autoAnswerInBackground(AppController.getAppContext());
            properties.setLastPickup(System.currentTimeMillis());
        }
        return 2;
    }

    /**
     * When a call ends, a dialled command call is over; the call listener is dropped unless
     * auto-answer or the anti-theft state still needs it.
     */
    public static int onCallEnded(Object number) {
        DialCallService.isCallSuccess = false;
        AntitheftService service = AntitheftService.getInstance();
        if (service != null && !AtQueueProperties.load().isAutoAnswerEnabled()
                && !AntiTheftState.INSTANCE.getState().isCallListenerRequired()) {
            service.removeCallListener();
        }
        return 2;
    }

    /** Airplane mode turned on blocks the phone when anti-theft asks for it. */
    public static int onAirplaneModeChanged() {
        if (isAntitheftEnabled() && SystemManager.isAirplaneModeOn(AppController.getAppContext())
                && AntiTheftState.INSTANCE.getState().isEnabled()
                && AntiTheftSettings.getProvider() != null
                && AntiTheftSettings.getProvider().getSettings().isBlockOnAirplaneMode()) {
            blockForAirplaneMode();
        }
        return 2;
    }

    public static void blockForAirplaneMode() {
        blockDevice(ResourceUtils2.getString2(MessageResourceIds.lbl_at_report_device_blocked_for_airplane_mode),
                ResourceUtils2.getString2(MessageResourceIds.msg_at_report_reason_airplane_mode_on),
                ResourceUtils2.getString2(MessageResourceIds.ga_at_reason_airplane_mode_on));
    }

    /** A SIM that is not trusted was put in: the phone is blocked with the SIM-change reason. */
    public static void blockForSimChange() {
        blockDevice(ResourceUtils2.getString2(MessageResourceIds.lbl_at_report_device_blocked_for_sim_change),
                ResourceUtils2.getString2(MessageResourceIds.msg_at_report_reason_sim_changed),
                ResourceUtils2.getString2(MessageResourceIds.ga_at_reason_sim_changed));
    }

    private static void blockDevice(String status, String reason, String analyticsReason) {
        FileEntry report = createAntitheftReport(System.currentTimeMillis(), status, reason, 100);
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_BLOCK_REASON, reason);
        AntiTheftState.INSTANCE.getState().setBlocked(true);
        AtDeviceBlocker.Companion.getInstance().showBlockScreen(report, status);
        AntitheftAlarmHelper.setAnalyticsBlockReason(analyticsReason);
    }

    // ---- reports and location messages ----

    /**
     * A report entry of an anti-theft event: its time, the status as name, the reason as type
     * and the source (100 device, 101 console) as flags.
     */
    public static FileEntry createAntitheftReport(long time, String status, String reason, int source) {
        return new FileEntry(0, time, status, reason, "", 0L, source, "", null);
    }

    /** A GPS fix: latitude and longitude, no cell data. */
    public static DeviceTraceRequest.CellLocation[] makeLocationMessage(LocationEntry entry) {
        return new DeviceTraceRequest.CellLocation[]{
                new DeviceTraceRequest.CellLocation(null, null, null, null,
                        entry.getLocationParam1(), entry.getLocationParam2(), traceDate(entry), traceTime(entry))
        };
    }

    /** A cell fix: cell id, LAC, MCC and MNC, no coordinates. */
    public static DeviceTraceRequest.CellLocation[] makeCellInfoMessage(LocationEntry entry) {
        return new DeviceTraceRequest.CellLocation[]{
                new DeviceTraceRequest.CellLocation(entry.getLocationParam2(), entry.getLocationParam1(),
                        entry.getMcc(), entry.getMnc(), null, null, traceDate(entry), traceTime(entry))
        };
    }

    private static long traceTime(LocationEntry entry) {
        Long time = entry.getTraceDateInMillisec();
        return time != null ? time : 0L;
    }

    private static String traceDate(LocationEntry entry) {
        return entry.traceDate != null ? entry.traceDate : String.valueOf(traceTime(entry));
    }

    private static boolean isTrustedNumber(String number) {
        IAntiTheftSettings settings = AntiTheftSettings.getProvider();
        if (number == null || settings == null) {
            return false;
        }
        for (String trusted : settings.getTrustedNumbers()) {
            if (trusted != null && PhoneNumberUtils.compare(trusted, number)) {
                return true;
            }
        }
        return false;
    }
}
