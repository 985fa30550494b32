/*
 * Deletes phone contacts one at a time, publishes progress through a CancelableTask, and reports
 * the outcome as a DeletionStatus. create builds the shared result object, publishes it, calls
 * wipeContacts, then sets result and state codes from the returned count and the task's cancel
 * flag. wipeContacts updates that same result object on each pass, so create must assign result
 * before calling it. Contacts whose account type looks like a SIM account are skipped.
 */
package com.bratavio.core;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.bratavio.lib.system.telephony.contact.QhContactManager;

class ContactsWipeTask implements NotificationFactory {
   private CancelableTask task;
   /**
    * Shared by create and wipeContacts; null until create runs, and replaced on every create call.
    */
   private SecureDeleteStatus.DeletionStatus result;

   ContactsWipeTask(CancelableTask task) {
      this.task = task;
   }

   // Returns the number of deleted contacts, 0 if there are none, or -1 on failure.
   private int wipeContacts(Context context, int simSlot) {
      int totalCount = 0;
      int index = 0;
      int currentCount = 0;
      Cursor cursor = null;

      try {
         // Only the _id column is queried, so column 0 read below is the contact id.
         String[] projection = new String[]{"_id"};
         cursor = QhContactManager.getCursorForUri(context,
               ContactsContract.Contacts.CONTENT_URI,
               projection, null, null, null);
         if (cursor == null) {
            return -1;
         }

         totalCount = cursor.getCount();
         if (Logger2.loggingEnabled)
            Logger2.logMessage("Secure Delete", 1,
                  "_wipePhoneContacts : Total contact count :" + totalCount);
         if (totalCount == 0)
            return 0;
         long startTime = System.currentTimeMillis();
         int failedCount = 0;

         // Stops early once task.isRunning() is false; create then reports the cancellation by
         // checking isCancelled.
         while (cursor.moveToNext() && task.isRunning()) {

            if (Logger2.loggingEnabled)
               Logger2.logMessage("Secure Delete", 1,
                     "_wipePhoneContacts : Attempting :" + index + " of "
                           + totalCount);
            long id = cursor.getLong(0);
            String userAccountType = QhContactManager.getAccountType(context, id);
            // Skipping a SIM contact also skips the progress publish and index++, so progress
            // counts only non-SIM rows.
            if (isSimAccount(userAccountType)) {
               continue;
            }
            // Short-circuit: the plain delete runs only when the secure wipe returns false.
            if (QhContactManager.secureWipePhoneContact(context, id, simSlot) || QhContactManager.deletePhoneContact(context, id)) {
               currentCount++;
            } else {
               failedCount++;
            }

            // index is read before it is incremented, so with totalCount 4 the published progress
            // is 0, 25, 50 and 75, never 100 inside the loop.
            result.progress = (float) index / totalCount * 100;
            result.totalCount = totalCount;
            result.currentCount = currentCount;
            task.publishProgress(1, result);

            index++;
         }

         if (Logger2.loggingEnabled)
            Logger2.logMessage("Secure Delete", 1,
                  "Total contacts Deleted :" + currentCount
                        + ". Failed contacts :" + failedCount);

         long endTime = System.currentTimeMillis();
         if (Logger2.loggingEnabled)
            Logger2
                  .logMessage(
                        "Secure Delete",
                        1,
                        "Contact Deletion Completed. Time taken to wipe phone contacts :"
                              + (endTime - startTime));

         // Any per-contact failure triggers a bulk delete of all phone contacts; if that also
         // fails the method returns -1, otherwise it returns the per-contact success count.
         if (failedCount > 0) {
            if (!QhContactManager.deleteAllPhoneContacts(context)) {
               return -1;
            }
         }

         return currentCount;
      } catch (Exception e) {
         if (Logger2.loggingEnabled)
            Logger2.logWithThrowable("Secure Delete", 5,
                  "Error in deleting phone contacts :", e);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      // Reached only when an exception was caught above.
      return -1;
   }

   /**
    * Method to check if the contact being wiped from SIM or not.
    * 
    * @param account -
    *           contains the type of account.
    * @return true - if Contact account is from SIM false - otherwise
    */
   private boolean isSimAccount(String account) {
      boolean isSim = false;

      // Case-insensitive substring test: any type containing sim in any case matches, and a null
      // or empty type never does.
      if (!StringUtils3.isEmpty(account)) {
         account = account.toLowerCase();
         if (account.contains("sim")) {
            isSim = true;
         }
      }

      return isSim;
   }

   @Override
   public SecureDeleteStatus.DeletionStatus create(Context context, int simSlot) {
      // The initial status is published before any deletion starts.
      result = new SecureDeleteStatus.DeletionStatus(2, 0);
      task.publishProgress(1, result);

      int deletedCount = wipeContacts(context, simSlot);

      if (Logger2.loggingEnabled)
         Logger2.logMessage("Secure Delete", 1, "Deleted contacts : "
               + deletedCount);

      // Cancellation is checked first, so a cancelled run reports result 2 and state 3 even if
      // some contacts were deleted. A -1 from wipeContacts falls to the last branch, which sets
      // result 2 and state 4.
      if (task.isCancelled()) {
         if (Logger2.loggingEnabled)
            Logger2.logMessage("Secure Delete", 1,
                  "Deletion of contacts cancelled by user ");
         result.result = 2;
         result.state = 3;
      } else if (deletedCount == 0) {
         result.result = 4;
         result.state = 4;
         if (Logger2.loggingEnabled)
            Logger2.logMessage("Secure Delete", 1, "NO CONTACTS: ");
      } else if (deletedCount > 0) {
         result.result = 1;
         result.state = 4;
         if (Logger2.loggingEnabled)
            Logger2.logMessage("Secure Delete", 1,
                  "CONTACTS WIPED SUCCESSFUL: ");
      } else {
         result.result = 2;
         result.state = 4;
         if (Logger2.loggingEnabled)
            Logger2.logMessage("Secure Delete", 1, "CONTACTS WIPE FAILED: ");
      }

      return result;
   }

}
