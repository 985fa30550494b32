/*
 * Checks an installed package's signing certificate against expected bytes read from an asset
 * file, then checks an APK archive so that its manifest, classes.dex and native libraries each
 * appear only once. verifyPackage is the entry point: it rejects blank input, runs the certificate
 * check, and opens the archive only if that check passes. The certificate path runs
 * getPackageSignature, then HashUtils.digestHex, then CipherUtils.encrypt, and compares the
 * resulting bytes. The archive path picks ZipFile or ZipInputStream by SDK level. The only shared
 * state is the lazily created singleton.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class ApkSignatureChecker {
   private static ApkSignatureChecker instance;

   /**
    * Whitespace-only strings count as blank; every caller tests for null first, because trim on
    * null would throw.
    */
   private boolean isBlank(String str) {
      return str.trim().length() == 0;
   }

   // Returns FALSE when the manifest, classes.dex or a native library occurs more than once in the archive.
   private static Boolean hasDuplicateEntries(String file) throws IOException {
      // An IOException from opening the archive propagates to the caller, whose IOException
      // handler turns it into false.
      ZipFile zipFile = new ZipFile(file);

      try {
         HashSet<String> verifiedEntries = new HashSet<>();
         Enumeration entries = zipFile.entries();

         while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String entryName = entry.getName();

            // Names are compared in full, so "lib/a/x.so" and "lib/b/x.so" are different entries;
            // a second "classes.dex" makes add return false and the result FALSE.
            if (entryName.equals("AndroidManifest.xml")
                || entryName.equals("classes.dex")
                || entryName.endsWith(".so")) {
               if (!verifiedEntries.add(entryName)) {
                  return Boolean.FALSE;
               }
            }
         }
      } catch (Exception e) {
         // Any exception while scanning entries also yields FALSE.
         zipFile.close();
         return Boolean.FALSE;
      } finally {
         zipFile.close();
      }
      return Boolean.TRUE;
   }

   /**
    * Returns true only when the path is non-blank, the file opens, and no tracked entry name
    * repeats.
    */
   private boolean isSignatureListValid(String file) {
      ZipInputStream inputStream;
      if ((file == null) || this.isBlank(file)) {
         return false;
      }
      HashSet<String> verifiedEntries = new HashSet<>();
      inputStream = null;

      try {
         // The stream is opened before the SDK branch, so a missing file returns false at every
         // SDK level, and finally closes the stream even when the older-platform branch returns.
         inputStream = new ZipInputStream(new FileInputStream(file));
         this.busyWait(8);
         // At API 23 and below the check reads the archive's central directory through ZipFile;
         // newer levels read local entry headers in order through ZipInputStream.
         if (Build.VERSION.SDK_INT <= 23) {
            return hasDuplicateEntries(file);
         }


         ZipEntry entry;
         String entryName;
         while ((entry = inputStream.getNextEntry()) != null) {
            entryName = entry.getName();

            if (entryName.equals("AndroidManifest.xml")
                || entryName.equals("classes.dex")
                || entryName.endsWith(".so")) {


               // Set.add returns false for a name already seen, which ends the scan with false.
               if (!verifiedEntries.add(entry.getName())) {

                  return false;
               }
            }
         }

      } catch (FileNotFoundException e) {
         return false;
      } catch (IOException ioex) {
         // Logging happens only when Logger2.loggingEnabled is set; the result is false either
         // way.
         if (Logger2.loggingEnabled) {
            Logger2.logWithThrowable("GENERAL", Log.WARN, " ", ioex);
         }

         return false;
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException ioex) {
               if (Logger2.loggingEnabled) {
                  Logger2.logWithThrowable("GENERAL", Log.WARN, " ", ioex);
               }
               // A failed close always makes the check fail.
               return false;
            }
         }
      }

      return true;
   }

   /**
    * Creates the single shared instance on the first call and returns that same instance
    * afterwards; there is no locking.
    */
   public static ApkSignatureChecker getInstance() {
      if (instance == null) {
         instance = new ApkSignatureChecker();
         return instance;
      }


      return instance;
   }

   /**
    * Any null or empty intermediate value fails the check, so true means every step produced data
    * and the final byte arrays matched.
    */
   private boolean verifyPackageSignature(String packageName) {
      if (packageName == null || this.isBlank(packageName)) {
         return false;
      }

      // Null when the package is unknown or has anything other than exactly one signer.
      String packageSignature = this.getPackageSignature(packageName);

      if (packageSignature == null) {
         return false;
      }

      int packageSignatureLength = packageSignature.length();

      // The signature's char string is hex, so the default charset gives the same ASCII bytes on
      // any platform.
      byte[] packageSignatureHashBytes = packageSignature.getBytes();
      String certHash = HashUtils.digestHex(packageSignatureHashBytes);

      if (certHash == null) {
         return false;
      }

      // The hex digest goes through CipherUtils.encrypt, and those encrypted bytes, not the
      // digest, are what get compared.
      byte[] packageSignatureHashDigestBytes = CipherUtils.encrypt(certHash);
      if (packageSignatureHashDigestBytes == null || packageSignatureHashDigestBytes.length <= 0) {
         return false;
      }

      // The asset file name is stored encoded and decoded at run time; a null decode fails the
      // check.
      String certHashExpected = CipherUtils.decodeString("E6B480E78C80E68480E78C80E2B880E69080E68480E79080");
      if (certHashExpected == null) {
         return false;
      }
      byte[] certificateHashBytesExpected = AssetFiles.readVerifiedFile(certHashExpected);
      if (certificateHashBytesExpected == null || certificateHashBytesExpected.length <= 0) {
         return false;
      }



      // Arrays.equals needs equal lengths and equal bytes at every index.
      if (!Arrays.equals(certificateHashBytesExpected, packageSignatureHashDigestBytes)) {

         this.busyWait(3);

         return false;
      }

      return true;
   }


   /**
    * Returns the signing certificate in char-string form, or null for a blank name, a missing
    * PackageManager, an unknown package, or a signer count other than one.
    */
   public String getPackageSignature(String str) {

      if ((str == null) || this.isBlank(str)) {
         return null;
      }

      Context context = AppController.getInstance().getContext();
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
         return null;
      }

      PackageInfo packageInfo;
      try {
         packageInfo = packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES);
         if (packageInfo == null) {
            return null;
         }
      }

      catch (PackageManager.NameNotFoundException ex) {
         return null;
      }

      Signature[] signatures = packageInfo.signatures;

      // Packages with several signers are rejected here, so the loop below returns the one element
      // present.
      if (signatures == null || signatures.length != 1) {
         return null;
      }

      for (Signature signature : signatures) {
         return signature.toCharsString();
      }

      return null;
   }


   public boolean verifyPackage(String packagePath, String packageName) {
      if (((packagePath == null) || (packageName == null)) ||
          (this.isBlank(packagePath) || this.isBlank(packageName))
      ) {
         return false;
      }

      this.busyWait(8);

      // The certificate check runs first; the archive file is never opened when it fails.
      if (!this.verifyPackageSignature(packageName)) {

         return false;
      }

      return this.isSignatureListValid(packagePath);
   }

   // Spins through an empty loop the given number of times.
   private void busyWait(int count) {
      for (int i = 1; i <= count; i++) ;
   }

}
