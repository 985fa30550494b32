/*
 * Checks the installed APK at the app's code path against its package name with
 * ApkSignatureChecker. It records the outcome through AppController and returns it.
 */
package com.bratavio.core;

import android.content.Context;

public class PackageVerifier {
    public static boolean isPackageValid() {
        Context context = AppController.getInstance().getContext();
        String packageCodePath = context.getPackageCodePath();
        String packageName = context.getPackageName();
        boolean verifyPackage = ApkSignatureChecker.getInstance().verifyPackage(packageCodePath, packageName);
        AppController.getInstance().recordResult(14, verifyPackage, 80);
        return verifyPackage;
    }
}
