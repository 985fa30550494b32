/*
 * Runs a license check through LicenseClient and validates the signed reply. checkLicense sends a
 * fresh random nonce and blocks on a listener's monitor until the reply arrives. It then either
 * wraps a plain error code, or parses the signed data into a LicenseResponse and has
 * verifyResponse check its signature, package name, nonce and response code. Failures surface as
 * LicensingException or LicensingVerificationException; destroy disconnects the client.
 */
package com.bratavio.platform.license.backend;

import android.content.Context;
import android.text.TextUtils;

import com.android.vending.licensing.ILicenseResultListener;
import com.bratavio.core.LicenseClient;
import com.bratavio.core.SignatureVerifier2;
import com.bratavio.platform.exceptions.LicensingException;
import com.bratavio.platform.exceptions.LicensingVerificationException;

import java.util.regex.Pattern;

public class LicensingHelper
{

    public static final class LicenseResponse
    {

        private LicenseResponse(int errorCode) {
            this.responseCode = errorCode;
        }

        /**
         * Null or empty signed data skips parsing and leaves every field at its default, so the
         * response code reads 0.
         */
        private LicenseResponse(String signedData) throws LicensingException {
            if (!TextUtils.isEmpty(signedData)) {
                parse(signedData);
            }
        }

        private void parse(String signedData) throws LicensingException {
            // Only the first colon splits off the extras; e.g. "0|42|pkg|u|t|9:x" gives extras "x"
            // and the six fields 0, 42, pkg, u, t and 9.
            int sep = signedData.indexOf(':');
            String extras  = "";
            if (sep != -1)
            {
                extras = signedData.substring(sep + 1);
                signedData = signedData.substring(0, sep);
            }

            // TextUtils.split takes a regex, so the bar is quoted to split on the literal
            // character.
            String values[] = TextUtils.split(signedData, Pattern.quote( "|"));
            // Fields beyond the sixth are ignored; fewer than six fields, or a non-numeric code,
            // nonce or timestamp, gives LicensingException.
            if (values.length < 6) {
                throw new LicensingException("Invalid response");
            }

            try {
                this.responseCode = Integer.parseInt(values[0]);
                this.nonce = Long.parseLong(values[1]);
                this.packageName = values[2];
                this.userId = values[3];
                this.token = values[4];
                this.timestamp = Long.parseLong(values[5]);
                this. extras  = extras ;
            } catch (NumberFormatException e) {
                throw new LicensingException("Invalid response");
            }
        }

        static int getResponseCode(LicenseResponse data)
        {
            return data.responseCode;
        }

        static long getNonce(LicenseResponse data)
        {
            return data.nonce;
        }

        static String getPackageName(LicenseResponse data)
        {
            return data.packageName;
        }

        public String getToken()
        {
            return token;
        }

        public int getResponseCode()
        {
            return responseCode;
        }

        public String getUserId()
        {
            return userId;
        }

        private int responseCode;
        private long nonce;
        private String packageName;
        private String userId;
        private String token;
        private long timestamp;
        private String extras;
    }

    private void verifyResponse(String packageName, String key, long nonce, int responseCode, String signature, String signedData, LicenseResponse data) throws LicensingVerificationException {

        if (TextUtils.isEmpty(signature)) {
            throw new LicensingVerificationException("No signature found");
        }

        // The checks run in this order and stop at the first failure; the signature covers the raw
        // signed data, and the parsed package, nonce and code are compared only after it verifies.
        if (!SignatureVerifier2.verifySignature(SignatureVerifier2.parsePublicKey(key), signedData, signature)) {
            throw new LicensingVerificationException("Signature does not match data");
        }
        if (!packageName.equals(LicenseResponse.getPackageName(data))) {
            throw new LicensingVerificationException("Unknown package name");
        }
        if (nonce != LicenseResponse.getNonce(data)) {
            throw new LicensingVerificationException("Unknown nonce");
        }
        if (responseCode != LicenseResponse.getResponseCode(data)) {
            throw new LicensingVerificationException("Unknown response");
        }
    }

    public LicensingHelper(Context context) throws LicensingException, InterruptedException {
        licenseChecker = new LicenseClient(context);
    }

    public LicenseResponse checkLicense(String packageName, String pub_key) throws LicensingException, InterruptedException {
        LicenseResponse data;
        int responseCode;
        String signedData;
        String signature;
        // A new random nonce for each call; verifyResponse later requires the reply to echo it.
        long nonce = SignatureVerifier2.nextRandomLong();
        LicenseResultListener listener = new LicenseResultListener();
        // The lock is held across the request and released by wait, so a reply delivered on
        // another thread can store its fields only after this thread is waiting.
        synchronized (listener.mutex) {
            licenseChecker.checkLicense2(nonce, packageName, listener);

            listener.mutex.wait();
        }

        responseCode = listener.responseCode;
        signature = listener.signature;
        signedData = listener.signedData;
        // Codes 0, 1 and 2 must carry signed data and pass verification; any other code, e.g. 3,
        // is returned as it is, with only responseCode set and a null token and userId.
        if (responseCode != 0 && responseCode != 1 && responseCode != 2) {
            data = new LicenseResponse(responseCode);
        } else {
            data = new LicenseResponse(signedData);
            verifyResponse(packageName, pub_key, nonce, responseCode, signature, signedData, data);
        }
        return data;
    }

    public void destroy()
    {
        licenseChecker.disconnect();
    }

    private LicenseClient licenseChecker;

    // Internal Classes

    private static final class LicenseResultListener extends ILicenseResultListener.Stub {
        public final Object mutex = new Object();
        public int responseCode;
        public String signedData;
        public String signature;

        /**
         * Stores the reply under the mutex and wakes the waiting checkLicense, which reads these
         * fields after wait returns.
         */
        public void verifyLicense(int responseCode, String signedData, String signature) {
            synchronized (mutex) {
                this.responseCode = responseCode;
                this.signedData = signedData;
                this.signature = signature;
                mutex.notifyAll();
            }
        }
    }


}
