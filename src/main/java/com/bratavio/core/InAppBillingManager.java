/*
 * Wraps one billing vendor, chosen once at construction from an integer vendor type. Only the
 * Google Play type yields a vendor; any other type leaves it null for the object's lifetime. Every
 * public method delegates to that vendor, but they treat a missing vendor differently. isAvailable
 * returns null, setVendorFlag and queryProductDetails do nothing, and the other methods throw.
 * initVendor, deinitVendor, launchPurchaseFlow and consumeProduct rethrow through sneakyThrow, so
 * their checked exceptions escape without being declared, while startPurchase declares its
 * exception.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;

import com.bratavio.sdk.premium.VendorType;

import java.util.List;

public final class InAppBillingManager {
   private final PermissionGateway vendor;
   private final Context context;
   private boolean initialized;

   /**
    * Returns null, not false, when no vendor exists, so callers can tell "no vendor" apart from
    * "not granted".
    */
   public final Boolean isAvailable() {
      PermissionGateway vendor = this.vendor;
      Boolean available;
      if (vendor != null) {
         available = vendor.getGrantState();
      } else {
         available = null;
      }

      return available;
   }

   private final PermissionGateway createVendor(int vendorType) {
      BillingVendor vendor;
      // Example: a vendorType equal to VendorType.GOOGLE_PLAY.getValue() produces a BillingVendor,
      // while any other integer returns null.
      if (VendorType.GOOGLE_PLAY.getValue() == vendorType) {
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("INAPP", 1, "Adding vendor google play.");
         }

         vendor = new BillingVendor();
      } else {
         vendor = null;
      }

      return vendor;
   }

   public final void initVendor() {
      try {
         PermissionGateway vendor = this.vendor;
         if (vendor == null) {
            throw new Exception("Failed to init Vendor");
         }
         // Initialization reuses requestAccess with the stored context, empty product id and item
         // type, and no callback.
         vendor.requestAccess(this.context, "", "", null);
      } catch (Throwable throwable) {
         // Any throwable, including ones thrown by the vendor, is rethrown unchanged and
         // undeclared.
         throw sneakyThrow(throwable);
      }
   }

   public final void setVendorFlag(String consent, boolean flag) {
      PermissionGateway vendor = this.vendor;
      if (vendor != null) {
         vendor.setOptIn(consent, flag);
      }

   }

   public final void deinitVendor() {
      try {
         PermissionGateway vendor = this.vendor;
         if (vendor == null) {
            throw new Exception("Failed to deinit vendor.");
         }
         vendor.initialize(this.context);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final void launchPurchaseFlow(Activity activity, SchemeDetails schemeDetails, OptimizeMarker signalCallback) {
      try {
         PermissionGateway vendor = this.vendor;
         if (vendor != null) {
            vendor.showRationale(activity, schemeDetails, signalCallback);
            return;
         }
         if (Logger2.loggingEnabled) {
            // The log names the vendor id taken from the scheme details, although the failure is
            // only that this manager has no vendor.
            Logger2.logMessage("INAPP", 5, "Vendor of type " + schemeDetails.getVendorId() + " not found.");
         }
         throw new Exception("Vendor not found.");
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final void consumeProduct(String productId) {
      try {
         PermissionGateway vendor = this.vendor;
         if (vendor == null) {
            throw new Exception("Vendor of  not found.");
         }
         vendor.revoke(productId);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   public final void queryProductDetails(PlayBillingManager.BillingCallback iBillingHandler, List<String> productIdList) {
      if (Logger2.loggingEnabled) {
         Logger2.logMessage("INAPP", 5, "getProductDetails = " + iBillingHandler + "Product id list = " + productIdList);
      }

      PermissionGateway vendor = this.vendor;
      if (vendor != null) {
         // Without a vendor the callback is never invoked, so callers get no reply at all.
         vendor.reportRequestResult(iBillingHandler, productIdList);
      }

   }

   public final void startPurchase(Activity activity, String productId, String currentItemType, PlayBillingManager.BillingCallback iBillingHandler) throws Exception {
      PermissionGateway vendor = this.vendor;
      if (vendor == null) {
         throw new Exception("Failed to init Vendor");
      } else {
         // Unlike initVendor, this passes the caller's activity, the real product and item type,
         // and the callback.
         vendor.requestAccess(activity, productId, currentItemType, iBillingHandler);
      }
   }

   public InAppBillingManager(Context context, int vendorType) {
      super();
      this.vendor = this.createVendor(vendorType);
      this.context = context;
      this.initialized = false;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as is. The RuntimeException
      // return type only lets callers write "throw sneakyThrow(...)" to satisfy the compiler.
      throw (T) thrown;
   }

}
