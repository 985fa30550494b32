/*
 * Builds an "application present" request for an app hash, posts it to a caller-supplied URL and
 * parses the reply into a token string. The request and response objects are each given the same
 * "register" directory under the app's internal files root before use. Every failure step, whether
 * path setup, request generation, a null URL or an unparsable reply, ends in null. Any exception
 * is logged when logging is on and also yields null.
 */
package com.bratavio.core;

import android.content.Context;

import com.bratavio.lib.network.exception.QhCommunicationException;
import com.bratavio.registerapi.RegisterInfo;
import com.bratavio.registerapi.RegisterStatus;
import com.bratavio.registerapi.RegistrationRequest;
import com.bratavio.registerapi.RegistrationResponse;

public class AppPresentRegistrar {
    private static String mCategory = "SDK_UPLOAD_APK";
    private static final String DIRECTORY_REGISTER = "register";

    /**
     * Returns the parsed token, or null on any failure; null input for appMd5 is passed through to
     * the request builder unchecked.
     */
    public static String requestAppPresent(Context context, String appMd5, String httpUrl) {
        try {
            RegistrationRequest lRegistration = new RegistrationRequest();
            RegisterStatus status = new RegisterStatus();

            String registerPath = NewsFile.joinPathWithSeparator(EnginePathProvider.getInternalFilesRoot(context),
                    DIRECTORY_REGISTER);

            if (false == lRegistration.SetPath(registerPath, status)) {
                return null;
            }

            RegisterInfo Rinfo = new RegisterInfo();
            Rinfo.appMd5 = appMd5;

            RegisterStatus Status = new RegisterStatus();
            String Reqdata = lRegistration.getApplicationPresentRequest(Rinfo, Status);

            if (null == Reqdata) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(mCategory, 1, "Failed to generate request : " + Status.iStatusCode + " : " + Status.strDescription);
                }
                return null;
            }

            // The URL is checked only after the request body has been built, so a null URL still
            // costs one request generation.
            if (null == httpUrl) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(mCategory, 1, "Url is not present : ");
                }
                return null;
            }

            HttpCommunicationManager client = new HttpCommunicationManager();
            // getResponse() declares no checked exception; this keeps the catch below legal
            if (false) {
                throw (QhCommunicationException) null;
            }
            String Response = client.getResponse(httpUrl, Reqdata);
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(mCategory, 1, "app present response  : " + Response);
            }

            RegisterStatus AppPresentStatus = new RegisterStatus();
            RegistrationResponse lResponse = new RegistrationResponse();

            // This call reuses the status object from the request-side SetPath, not
            // AppPresentStatus.
            if (false == lResponse.SetPath(registerPath, status)) {
                return null;
            }

            String AppToken = lResponse.getApplicationPresentResponse(Response, AppPresentStatus);

            // A null token is logged but still returned, so callers see null for both a bad reply
            // and the earlier failures.
            if (null == AppToken) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage(mCategory, 1, "Invalid response from server");
            }
            return AppToken;
        } catch (QhCommunicationException e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable(mCategory, 5, "QhCommunicationException :", e);
        } catch (Exception e) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable(mCategory, 5, "Generic Exception :", e);
        }
        // Reached only after one of the catch blocks above has run.
        return null;

    }
}
