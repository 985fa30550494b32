/*
 * Static helpers for anti-theft settings: saving trusted phone numbers, listing numbers from
 * existing contacts, and switching anti-theft on or off. setNumbers clears the first-time flag
 * when any numbers arrive and saves each non-empty number as a trusted contact. Then, whether or
 * not saving threw, it sends a result through AppController if AntitheftService is active.
 * getNumbers collects at most one number per contact and pads short results with an empty string.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;
import kotlin.jvm.internal.Intrinsics;

import com.bratavio.platform.antitheft.backend.AntitheftController;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class PushHelper {
   public static final PushHelper INSTANCE = new PushHelper();

   private PushHelper() {
   }

   public static final void setNumbers(String[] numbers) {
      // A null array throws here before anything is logged or stored.
      Intrinsics.checkNotNullParameter(numbers, "numbers");

      // If the try completes normally, control reaches the notification right after this block; if
      // an exception is caught, break jumps to the copy of it at the end, so the notification runs
      // either way.
      body: {
         try {
            if (Logger2.loggingEnabled) {
               Logger2.logMessage("PUSH NOTIFICATION", 5, "PushHelper.setNumbers(): ");
            }

            boolean isEmpty;
            if (numbers.length == 0) {
               isEmpty = true;
            } else {
               isEmpty = false;
            }

            // isEmpty ^ true is the same as !isEmpty, so even {""} clears the first-time flag
            // although it stores no number.
            if (isEmpty ^ true) {
               AntiTheftSettings.Companion.getInstance().setFirstTimeToOpenAntiTheft(false);
            }

            boolean[] nonEmpty = new boolean[numbers.length];
            int i = 0;

            for (int length = numbers.length; i < length; ++i) {
               nonEmpty[i] = true;
               String number = numbers[i];
               // Null and empty entries are skipped.
               if (number != null && number.length() != 0) {
                  // Each trusted contact is created with the number as the last constructor
                  // argument and empty or null values for the others.
                  ContactModel contactModel = new ContactModel("", null, "", number);
                  AntiTheftSettings.Companion.getInstance().setTrustedNumber(contactModel);
               }
            }
         } catch (Exception e) {
            if (Logger2.loggingEnabled) {
               Logger2.logWithThrowable("PUSH NOTIFICATION", 5, "PushHelper.setNumbers(): Exception: ", e);
            }
            // If a save fails partway, the numbers saved before the failure stay stored.
            break body;
         }

         AntitheftService curActivity1 = AntitheftService.Companion.getInstance();
         // A null service instance makes Intrinsics.checkNotNull throw.
         Intrinsics.checkNotNull(curActivity1);
         if (curActivity1.isActive()) {
            StatusResult2 userNamePwdErrorResponse = new StatusResult2(10);
            AppController.getInstance().sendResult(10, userNamePwdErrorResponse, 56);
         }

         return;
      }

      AntitheftService curActivity = AntitheftService.Companion.getInstance();
      Intrinsics.checkNotNull(curActivity);
      if (curActivity.isActive()) {
         StatusResult2 userNamePwdErrorResponse = new StatusResult2(10);
         AppController.getInstance().sendResult(10, userNamePwdErrorResponse, 56);
      }

   }

   public static final String[] getNumbers() {
      ArrayList res = new ArrayList();

      try {
         List<IContact> contactList = (new ContactBlocker()).getContacts();
         if (contactList != null && !contactList.isEmpty()) {
            // Null contacts are skipped.
            for (IContact it : contactList) {
               if (it == null) {
                  continue;
               }

               String name = it.getName();
               if (name != null) {
                  Intrinsics.areEqual("", name);
               }

               IPhoneNumber[] numbers = it.getNumbers();
               if (numbers != null && numbers.length != 0) {
                  // take on the indices with 1 keeps only index 0, so a contact with numbers [A,
                  // B] adds only A.
                  for (Number index : (List<Number>) (List) CollectionsKt.take(
                          ArraysKt.getIndices(numbers), 1)) {
                     res.add(numbers[index.intValue()].getNumber());
                  }
               }
            }
         }
      } catch (Exception e) {
         // An exception is logged, and the numbers gathered before it are kept.
         if (Logger2.loggingEnabled) {
            Logger2.logMessage("PUSH NOTIFICATION", 5, "AtPushHelper.getNumbers(): Exception: " + e);
         }
      }

      // Fewer than two entries get one "" appended: no contacts gives [""], one gives [A, ""], and
      // two or more are left unchanged.
      if (res.size() < 2) {
         res.add("");
      }

      return (String[]) res.toArray(new String[0]);
   }

   public static final void setAntitheftEnabled(boolean value) {
      // The setting is always written first; the service is switched only when the controller's
      // current state differs from value.
      AntiTheftSettings.Companion.getInstance().setAntiTheftActive(value);
      AntitheftController controller = AntitheftController.INSTANCE;
      if (controller.isAntitheftEnabled() != value) {
         controller.setAntitheftServiceEnabled(value, 1);
      }

   }
}
