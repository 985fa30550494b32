/*
 * Runs one GCM Network Manager task off the service's callback thread, choosing the work from the
 * task tag read as an integer job id. Job 26 reads the stored card frequency and starts the card
 * algorithm with a matching period and flag. Job 29 hands off to CallLogManager, and any other id
 * does nothing. The dispatch matches AntitheftJobSchedulerService$JobDispatchThread, but here
 * every exception is caught and logged.
 */
package com.bratavio.platform.antitheft.services;

import com.google.android.gms.gcm.TaskParams;
import com.bratavio.core.AppController;
import com.bratavio.core.CallLogManager;
import com.bratavio.core.Logger2;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.antitheft.backend.AntitheftController;

public final class AntitheftGcmTaskService$GcmJobThread extends Thread {
    final TaskParams params;

    AntitheftGcmTaskService$GcmJobThread(TaskParams taskParams) {
        this.params = taskParams;
    }

    @Override
    public void run() {
        // A null params ends the thread without logging anything.
        if (this.params != null) {
            try {
                // A tag that is null or not a number makes parseInt throw NumberFormatException,
                // which the catch below logs, so no job runs.
                int jobId = Integer.parseInt(this.params.getTag());
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "AntitheftGcmTaskService : onRunTask() : JobId " + jobId);
                }
                Integer cardFrequency;
                switch (jobId) {
                    case 26:
                        // Frequency 1 calls the algorithm with (7, true), 7 with (14, true) and 14
                        // with (14, false); the default 0 and any other value run nothing.
                        cardFrequency = PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_AT_CARD_FREQ", 0);
                        if (cardFrequency != null) {
                            switch (cardFrequency.intValue()) {
                                case 1:
                                    break;
                                default:
                                    switch (cardFrequency.intValue()) {
                                        case 7:
                                            break;
                                        default:
                                            if (cardFrequency.intValue() == 14) {
                                                AntitheftController.executeAntitheftCardAlgorithm(14, false);
                                                return;
                                            }
                                            return;
                                    }
                                    AntitheftController.executeAntitheftCardAlgorithm(14, true);
                                    return;
                            }
                            AntitheftController.executeAntitheftCardAlgorithm(7, true);
                            return;
                        }
                        return;
                    case 29:
                        CallLogManager.handleChange();
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 1, "AntitheftGcmTaskService : onRunTask() ex " + e);
                }
            }
        }
    }
}
