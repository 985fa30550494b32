/*
 * Wipes contacts and SMS stored on the SIM as a cancellable background job and reports progress
 * through the task. create runs the steps in order: it counts SMS, wipes SIM1 then SIM2 contacts
 * and the raw SIM contacts, then wipes SIM messages, checking for cancellation between steps and
 * inside each loop. One DeletionStatus object is reused and republished after each item. The
 * deletion counts and the number of attempts across both wipes decide the final result and state
 * codes.
 */
package com.bratavio.core;

import android.content.Context;
import android.net.Uri;

import com.bratavio.lib.system.telephony.contact.QhContactManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class SimDataWiper implements NotificationFactory {

    private CancelableTask asyncTask;
    /**
     * Single status object changed in place and republished; create returns this same instance to
     * its caller.
     */
    private SecureDeleteStatus.DeletionStatus progress;
    /**
     * SMS total read before wiping, used as the denominator for SMS progress.
     */
    private int wipeCount;
    /**
     * Per-item attempts across contacts and SMS, reset on each create call; the raw-contact
     * cleanup does not add to it.
     */
    private int attemptedCount;

    SimDataWiper(CancelableTask asyncTask) {
        this.asyncTask = asyncTask;
    }

    @Override
    public SecureDeleteStatus.DeletionStatus create(Context context, int simSlot) {
        int contactsDeleted = 0;
        int smsDeleted = 0;
        // A fresh status for each run, so no progress carries over from an earlier call.
        progress = new SecureDeleteStatus.DeletionStatus(0, 0);
        attemptedCount = 0;
        asyncTask.publishProgress(16, progress);

        // Check early cancel
        if (asyncTask.isCancelled()) {
            // Cancelled before any work: result 2 with state 3, the same codes as a later cancel.
            progress.result = 2;
            progress.state = 3;
            return progress;
        }

        // Get SMS count for progress calculation
        wipeCount = SimSmsHelper.getSmsCount(context);

        // Wipe contacts if not cancelled
        if (!asyncTask.isCancelled()) {
            contactsDeleted = wipeContacts(context, simSlot);
        }

        // Wipe SMS if not cancelled
        if (!asyncTask.isCancelled() && SimSmsHelper.hasSms(context)) {
            smsDeleted = wipeSimSmsSafe(context, simSlot);
        }

        // Final result based on what was deleted
        if (asyncTask.isCancelled()) {
            progress.result = 2;
            progress.state = 3;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "Sim data : cancelled by user : ");
            }
        } else if (contactsDeleted == 0 && smsDeleted == 0 && attemptedCount == 0) {
            progress.result = 4;
            progress.state = 4;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "NO SIM DATA: ");
            }
        } else if (contactsDeleted > 0 || smsDeleted > 0) {
            progress.result = 1;
            progress.state = 4;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "SIM DATA WIPED SUCCESSFULLY: " + contactsDeleted + " : " + smsDeleted);
            }
        } else {
            // Items were tried but none were deleted: result 2 with state 4, which differs from
            // the cancel state 3.
            progress.result = 2;
            progress.state = 4;
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "SIM DATA WIPE FAILED: " + contactsDeleted + " : " + smsDeleted);
            }
        }
        return progress;
    }

    /**
     * Deletes SIM1 entries, then SIM2 entries, then all raw SIM contacts, and returns how many
     * succeeded. Each map entry is passed as key and value to secureWipeSimContact. A cancel
     * inside either loop returns at once and skips the raw cleanup.
     */
    private int wipeContacts(Context context, int simSlot) {
        int deletedCount = 0;
        int index = 0;
        int sim2Index = 0;

        // Get SIM1 contacts
        HashMap<String, String> sim1Contacts = QhContactManager.getSIM1Contacts(context);
        // One total covers both SIMs, so progress runs across SIM1 and then SIM2 on a single
        // scale.
        int totalRecords = QhContactManager.getTotalContactsCount(context);

        if (sim1Contacts != null && !sim1Contacts.isEmpty()) {
            Iterator<Map.Entry<String, String>> it1 = sim1Contacts.entrySet().iterator();
            while (it1.hasNext()) {
                if (asyncTask.isCancelled()) return deletedCount;
                Map.Entry<String, String> entry = it1.next();

                boolean success = QhContactManager.secureWipeSimContact(context, QhContactManager.SIM_CONTACT_URI,
                        entry.getKey(), entry.getValue(), simSlot);

                if (success) {
                    deletedCount++;
                }

                // Counters advance whether or not the wipe succeeded, so progress reflects items
                // processed rather than items deleted.
                index++;
                attemptedCount++;
                // For example, the second of 8 records gives index 2 and 25 percent.
                progress.progress = ((float) index / totalRecords) * 100;
                progress.currentCount = deletedCount;
                progress.totalCount = totalRecords;
                asyncTask.publishProgress(16, progress);
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "no contacts in sim1");
            }
        }

        // Get SIM2 contacts
        HashMap<String, String> sim2Contacts = QhContactManager.getSIM2Contacts(context);
        if (sim2Contacts != null && !sim2Contacts.isEmpty()) {
            Uri sim2Uri = QhContactManager.getSim2Uri(context.getContentResolver());
            // Without a SIM2 URI, the SIM2 entries are skipped with no log.
            if (sim2Uri != null) {
                Iterator<Map.Entry<String, String>> it2 = sim2Contacts.entrySet().iterator();
                while (it2.hasNext()) {
                    if (asyncTask.isCancelled()) return deletedCount;
                    Map.Entry<String, String> entry = it2.next();

                    boolean success = QhContactManager.secureWipeSimContact(context, sim2Uri,
                            entry.getKey(), entry.getValue(), simSlot);

                    if (success) {
                        deletedCount++;
                    }

                    sim2Index++;
                    attemptedCount++;
                    // Adds the SIM1 count so SIM2 progress continues from where SIM1 ended: 3 SIM1
                    // plus 2 SIM2 out of 10 gives 50 percent.
                    progress.progress = ((float) (index + sim2Index) / totalRecords) * 100;
                    progress.currentCount = deletedCount;
                    progress.totalCount = totalRecords;
                    asyncTask.publishProgress(16, progress);
                }
            }
        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "no contacts in sim2");
            }
        }

        // Cleanup raw contacts
        int rawContactsDeleted = QhContactManager.deleteAllRawSimContacts(context);
        // Raw deletions add to the returned count but not to attemptedCount.
        deletedCount += rawContactsDeleted;

        return deletedCount;
    }

    /**
     * Maps a -1 from wipeSimSms to 0 so that create's outcome checks only see counts.
     */
    private int wipeSimSmsSafe(Context context, int simSlot) {
        int result = wipeSimSms(context, simSlot);
        return (result == -1) ? 0 : result;
    }

    /**
     * Deletes each listed SIM message by id, stops early on cancel, and returns the number
     * deleted.
     */
    private int wipeSimSms(Context context, int simSlot) {
        int deleteCount = 0;
        int index = 0;
        ArrayList<SimSmsHelper.SmsContent> smsList = SimSmsHelper.querySimMessages(context, null);

        if (smsList != null && smsList.size() > 0) {
            int totalSms = smsList.size();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("Secure Delete", 1, "sim sms count :" + totalSms);
            }

            // Cancellation is checked before each message; a cancel leaves the remaining messages
            // untouched.
            while (index < totalSms && !asyncTask.isCancelled()) {
                SimSmsHelper.SmsContent sms = smsList.get(index);
                // Null entries are skipped without counting as attempts or publishing progress.
                if (sms != null) {
                    attemptedCount++;
                    if (SimSmsHelper.wipeSimSms(context, sms.getId(), simSlot)) {
                        deleteCount++;
                    }
                    // Uses the index before it is incremented, so the first message reports 0
                    // percent; with wipeCount 4, the last one reports 75. The denominator is the
                    // count read in create, not this list's size.
                    progress.progress = ((float) index / wipeCount) * 100;
                    progress.currentCount = deleteCount;
                    progress.totalCount = wipeCount;
                    asyncTask.publishProgress(16, progress);
                }
                index++;
            }
        }

        if (Logger2.loggingEnabled) {
            Logger2.logMessage("Secure Delete", 1, "deleteAllSIM :: deleteCount : " + deleteCount);
        }
        return deleteCount;
    }
}
