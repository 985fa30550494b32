package com.bratavio.core;

import com.bratavio.registerapi.RegisterInfo;
import com.bratavio.registerapi.RegisterStatus;
import com.bratavio.registerapi.RegistrationResponse;

/**
 * Checks a licence server reply for one request (named by its tag, for the log): the reply counts
 * only when the register API decrypts it (RegistrationResponse); its status goes to the given
 * status object and its details come back as a RegisterInfo, or null.
 */
public class ResponseValidator {

    public RegisterInfo validate(String reply, String tag, RegisterStatus status) {
        RegistrationResponse response = new RegistrationResponse();
        String directory = NewsFile.joinPathWithSeparator(
                EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()), "register");
        if (!response.SetPath(directory, status)) {
            return null;
        }
        RegisterInfo info = response.getRegisterInfo(reply, status);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "ResponseValidator " + tag + ": "
                    + (info == null ? "invalid reply" : "status " + status.iStatusCode));
        }
        return info;
    }
}
