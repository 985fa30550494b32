package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Helper class to compute short hashes of the app's package name
 * combined with each of its signing signatures.
 * {@link AppSignatureHelper#computeHash}
 */
public class AppSignatureHelper extends ContextWrapper {

    public static final String TAG = AppSignatureHelper.class.getSimpleName();
    private static final String HASH_TYPE = "SHA-256";

    public AppSignatureHelper(Context context) {
        super(context);
    }

    /**
     * Get list of hash string(s), one for each signature of the app.
     *
     * @return list of hash string(s)
     */
    public ArrayList<String> getAppSignatures2() {
        // Stays empty when the package lookup fails, so callers get an empty list, never null.
        ArrayList<String> appCodes = new ArrayList<>();

        try {
            // Get all package signatures for the current package
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                // One hash per signing signature, in package manager order; a null hash is
                // skipped.
                String hash = computeHash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1,
                        TAG + ":getAppSignatures() " + "Exception:Package not found" + e);
            }
        }
        return appCodes;
    }

    /**
     * StandardCharsets needs API 19, which the annotation declares. Returns null only when SHA-256
     * is unavailable.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String computeHash(String packageName, String signature) {
        // Hash input is the package name and the signature's character form joined by a single
        // space.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();

            // truncated to 9 bytes
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            // encode into Base64
            String base64Hash = Base64.encodeToString(hashSignature,
                    Base64.NO_PADDING | Base64.NO_WRAP);
            // 9 bytes are 72 bits, exactly 12 Base64 characters with no padding; keeping the first
            // 11 gives an 11-character hash carrying 66 bits.
            base64Hash = base64Hash.substring(0, 11);

            return base64Hash;
        } catch (NoSuchAlgorithmException e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1,
                        TAG + ":hash() " + "Exception:" + e);
            }
        }
        return null;
    }
}
