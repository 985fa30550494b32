package com.bratavio.platform.antitheft.backend;

import com.bratavio.core.AntitheftService;
import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.core.MessageResourceIds;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.ResourceUtils2;
import com.bratavio.core.StringUtils;
import com.bratavio.core.TrustedSimController;
import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.lib.system.telephony.TelephonyInfo;

/**
 * Follows the SIMs found after a SIM-change check. The IMSIs last seen are kept in the "Mobsec"
 * preferences; when a SIM that is not trusted appears in a slot where another SIM was seen before,
 * the trusted numbers (and the SIM-change numbers) are told by SMS that the SIM changed and the
 * phone is blocked.
 */
public final class SimChangeTracker {
    private static final String PREF_NAME = "Mobsec";
    private static final String PREF_LAST_IMSI1 = "PREF_AT_LAST_IMSI1";
    private static final String PREF_LAST_IMSI2 = "PREF_AT_LAST_IMSI2";

    private SimChangeTracker() {
    }

    public static synchronized void onSimChange(String imsi1, String imsi2) {
        String last1 = PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, PREF_LAST_IMSI1, "");
        String last2 = PreferenceStore.getString3(AppController.getAppContext(), PREF_NAME, PREF_LAST_IMSI2, "");
        TrustedSimController trustedSims = new TrustedSimController(AppController.getAppContext());
        boolean changed1 = isNewUntrusted(trustedSims, imsi1, last1);
        boolean changed2 = isNewUntrusted(trustedSims, imsi2, last2);
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_LAST_IMSI1, imsi1 != null ? imsi1 : "");
        PreferenceStore.putString2(AppController.getAppContext(), PREF_NAME, PREF_LAST_IMSI2, imsi2 != null ? imsi2 : "");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "SimChangeTracker -> onSimChange -> SIM1 changed: " + changed1 + ", SIM2 changed: " + changed2);
        }
        if (!changed1 && !changed2) {
            return;
        }
        int messageId;
        if (changed1 && changed2) {
            messageId = MessageResourceIds.msg_at_sims_changed_phone_blocked;
        } else if (!TelephonyInfo.getInstance(AppController.getAppContext()).isDualSimEnabled()) {
            messageId = MessageResourceIds.msg_at_sim_changed_phone_blocked;
        } else if (changed1) {
            messageId = MessageResourceIds.msg_at_sim_1_changed_phone_blocked;
        } else {
            messageId = MessageResourceIds.msg_at_sim_2_changed_phone_blocked;
        }
        String message = ResourceUtils2.getString2(messageId);
        AntitheftService service = AntitheftService.getInstance();
        if (service != null) {
            service.showMessage(message, TelephonyInfo.sim1Slot);
        }
        // The numbers of the SIM-change notification screen (ScrAtSimChgNotification) are told too,
        // while blocking on a SIM change is on (that screen's settings row is off otherwise).
        AntiTheftConfig config = AntiTheftConfig.getInstance();
        if (config.isSecretCodeEnabled()) {
            for (String number : new String[]{config.getSimChangeNumberOne(), config.getSimChangeNumberTwo()}) {
                if (!StringUtils.isEmpty(number)) {
                    SmsSender.Companion.send(number, message, TelephonyInfo.sim1Slot);
                }
            }
        }
        AntitheftController.blockForSimChange();
    }

    private static boolean isNewUntrusted(TrustedSimController trustedSims, String imsi, String lastImsi) {
        if (StringUtils.isEmpty(imsi) || imsi.equalsIgnoreCase(lastImsi)) {
            return false;
        }
        return !trustedSims.isTrusted(imsi);
    }
}
