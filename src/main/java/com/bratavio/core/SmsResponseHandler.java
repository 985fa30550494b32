/*
 * Handles license control messages received as SMS. onEvent accepts only event code 1, splits the
 * message body into a command word and a payload, maps the command to a registration type, and
 * starts a ResponseThread that verifies the payload with LicenseManager2. On success the thread
 * clears registration state, updates stored preferences, shows a success notification and reports
 * status; on failure it builds an error message, sometimes with a masked phone number, and
 * notifies. A run that completes ends by flushing pending license work. One shared instance serves
 * all callers.
 */
package com.bratavio.core;

import android.content.Intent;

import com.bratavio.platform.features.FeatureEvents;
import com.bratavio.platform.license.services.LicenseOneTimeService;

public class SmsResponseHandler implements EventListener3 {

    /**
     * There are three command codes plus three local counterparts, and getRegType maps each pair
     * to the same type.
     */
    private static final String _CC_ACTIVATION = "QHAA";
    private static final String _CC_RENEWAL = "QHAR";
    private static final String _CC_FDN = "QHAF";

    private static final String _CC_LOCAL_ACTIVATION = "QHAX";
    private static final String _CC_LOCAL_RENEWAL = "QHAZ";
    private static final String _CC_LOCAL_FDN = "QHAQ";

    private static final SmsResponseHandler INSTANCE = new SmsResponseHandler();

    private SmsResponseHandler() {
    }


    public static final SmsResponseHandler getInstance() {
        return INSTANCE;
    }

    // 1 = activation, 2 = renewal, 3 = FDN, -1 = unknown command
    private int getRegType(String controlCmd) {
        // Matching is exact and case-sensitive; for example, the local renewal code maps to 2 just
        // like the plain renewal code.
        int _regType = -1;
        if (controlCmd.equals(_CC_FDN)) {
            _regType = 3;
        } else if (controlCmd.equals(_CC_ACTIVATION)) {
            _regType = 1;
        } else if (controlCmd.equals(_CC_RENEWAL)) {
            _regType = 2;
        } else if (controlCmd.equals(_CC_LOCAL_RENEWAL)) {
            _regType = 2;
        } else if (controlCmd.equals(_CC_LOCAL_ACTIVATION)) {
            _regType = 1;
        } else if (controlCmd.equals(_CC_LOCAL_FDN)) {
            _regType = 3;
        } else {
            _regType = -1;
        }
        return _regType;
    }

    private String[] parseControlCommand(Object message) {

        String[] commandAndPayload = null;
        try {
            // A message that is not a ControlMessage throws ClassCastException, which the catch
            // below turns into a null result.
            ControlMessage controlMessage = (ControlMessage) message;
            int commandEndIndex;

            if (controlMessage == null) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: null message");
                return null;
            }

            String payloadString;
            payloadString = controlMessage.getBody();
            // The command is the text before the first space and the payload is everything after
            // it, so a body "CMD a b" gives command "CMD" and payload "a b". A body with no space
            // makes indexOf return -1, substring throws, and the method returns null.
            commandEndIndex = payloadString.indexOf(' ');
            String controlCmd = payloadString.substring(0, commandEndIndex);

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: ControlCmd: " + controlCmd);
            }


            commandAndPayload = new String[2];
            commandAndPayload[0] = controlCmd;
            commandAndPayload[1] = payloadString.substring(commandEndIndex + 1);

        } catch (Exception e) {
            commandAndPayload = null;
        }

        return commandAndPayload;

    }

    // Returns 1 when the message is handled, 3 when it is ignored.
    @Override
    public int onEvent(int what, Object message) {
        // status starts at 3, so any event code other than 1 is reported as ignored without
        // parsing.
        int status = 3;
        String response[] = null;
        int regType = -1;

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify.." + what);
        }
        if (what == 1) {
            // From here, a parse failure or an unknown command returns 3 directly; only a
            // recognized command reaches the thread start and returns 1.
            status = 1;
            response = parseControlCommand(message);
            if (response == null) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: Null Response: ");
                return 3;
            }
            regType = getRegType(response[0]);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: RegType: " + regType);
            }

            if (regType == -1) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: RegType:Ignored ");
                return 3;
            }
            // Verification runs on a new thread so that onEvent returns immediately; each accepted
            // message starts its own thread.
            ResponseThread threadStart = new ResponseThread(regType, response[1]);
            threadStart.start();

        }

        return status;
    }

    private class ResponseThread extends Thread {

        private int regType;
        private String payload;

        public ResponseThread(int regType, String payload) {
            this.regType = regType;
            this.payload = payload;
        }

        @Override
        public void run() {
            boolean retval = false;


            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "Received response SMS with type " + regType);
            }

            Thread.yield();

            LicenseManager2 licenseManager = LicenseManager2.getInstance();

            retval = licenseManager.verifyResponse(regType, payload);

            // The error and status are read only after verifyResponse, and they decide which
            // branch below runs.
            RegistrationError lastError = licenseManager.getLastError();
            RegistrationError lastStatus = licenseManager.getLastStatus();
            // Activation and FDN replies both turn the cloud account flag off before the result is
            // checked, whether or not verification succeeded.
            if ((regType == 1) || (regType == 3)) {
                UserRegistrationInfo.getInstance().setCloudAcctOn(false);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: Check Activation: " + retval);
                }

                if (retval) {
                    UserRegistrationInfo registrationInfo = UserRegistrationInfo.getInstance();

                    registrationInfo.getPhoneNumber();
                    PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", 3);
                    PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_ANTI_THEFT_SETUP", false);

                    PromoCardHelper.sendLocationToServer(false);
                    LoggerConfig.setEnabled(false);
                    SupportLogManager logManager = SupportLogManager.getInstance();
                    logManager.deleteLogFiles();

                    // The fresh-activation flag is captured before destroy() so it can still be
                    // passed to LicenseOneTimeService below.
                    boolean _isFreshActivation = registrationInfo.isFreshActivation();
                    registrationInfo.destroy();
                    // Remove the notification.
                    LicenseStatusNotification notificationInfo = new LicenseStatusNotification("14002");

                    com.bratavio.mdrs.NotificationHelper.Companion.getInstance().remove2(AppController.getAppContext(), notificationInfo);

                    FeatureEvents.logEvent("Registration", "Functionality", "SMS " + AppController.getInstance().getContext().getString(StringIds6.phone_ga_reg_verify_activation_success), null);

                    // The service receives regType 1 for both activation and FDN replies, together
                    // with the captured flag.
                    Intent regIntent = new Intent(AppController.getInstance().getContext(), LicenseOneTimeService.class);
                    regIntent.putExtra("regType", 1);
                    regIntent.putExtra("isFreshActivation", _isFreshActivation);
                    AppController.getInstance().getContext().startService(regIntent);
                }
            }
            if ((retval && ((regType == 2) || (regType == 6)))) {
                UserRegistrationInfo info = UserRegistrationInfo.getInstance();
                info.destroy();
            }
            // On success, the notification uses the app name as title and the per-type success
            // message as body, and success is then reported to LicenseHelper.
            if (retval) {
                String msg = PhoneMessages.getSuccessMessage(regType);
                PromoCardHelper.showNotification(14009, StringRes2.app_name, -1, msg, PromoCardHelper.createLaunchPendingIntent());

                if (lastStatus != null && Logger2.loggingEnabled) {
                    Logger2.logMessage("LICENSE_MANAGER", 1, "Received status code: " + lastStatus.iStatusCode);
                }

                if (lastStatus != null && lastStatus.getStatusCode() == 27) {
                    PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", true);
                } else {
                    PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", false);
                }
                PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", false);
                LicenseHelper.sendStatus(true, msg);
            } else if (lastError != null) {
                String message = "";
                String strUserInfo = null;
                // Error types 1 and 2 show the error's own description, while other types fall
                // back to the generic message for the registration type.
                if ((lastError.getErrorType() == 1) || (lastError.getErrorType() == 2)) {
                    message = lastError.getDescription();
                } else {
                    message = PhoneMessages.getLicenseErrorMessage(regType);
                }
                int title = StringRes2.app_name;

                // Status code 8 swaps in a retry notification that names the masked mobile number,
                // but only for activation or renewal and only when a number is stored; otherwise
                // the message chosen above is used.
                if (lastError.iStatusCode == 8) {
                    String destNumber = AppController.getInstance().getMobileNumber();
                    String maskedDestNumber = null;
                    // For a stored number "0123456789", the first two and last two characters are
                    // kept and the six in between become asterisks, giving "01******89".
                    if (!StringUtils3.isBlank(destNumber)) {
                        // Keep the first and last two characters, mask the rest.
                        maskedDestNumber = destNumber.substring(0, 2) + destNumber.subSequence(2, destNumber.length() - 2).toString().replaceAll("[a-zA-Z0-9.]", "*") + destNumber.substring(destNumber.length() - 2);
                        if (regType == 1) {
                            strUserInfo = ResourceUtils2.getFormattedString(StringIds6.phone_desc_notif_retry_sms_activation, maskedDestNumber);
                            title = StringIds6.phone_title_notif_retry_sms_activation;
                        } else if (regType == 2) {
                            strUserInfo = ResourceUtils2.getFormattedString(StringIds6.phone_desc_notif_retry_sms_renewal, maskedDestNumber);
                            title = StringIds6.phone_title_notif_retry_sms_renewal;
                        }

                    }

                }

                if (regType == 2 && PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", false))
                    PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "PREF_APPLICATION_EXPIRED", true);

                LicenseHelper.sendStatus(false, message);

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: Got Error: " + message);
                }
                // strUserInfo is set only on the status-8 retry path; otherwise the error message
                // is the notification body.
                PromoCardHelper.showNotification(14009, title, -1, strUserInfo != null ? strUserInfo : message, PromoCardHelper.createLaunchPendingIntent());
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "RegHandler: eventNotify: Reset Service: ");
            }


            // Runs after both outcomes, including a failure with no recorded error.
            LicenseHelper.flushPending();
        }
    }
}
