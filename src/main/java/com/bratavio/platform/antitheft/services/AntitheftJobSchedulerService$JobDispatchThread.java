/*
 * Runs one JobScheduler job on its own thread, choosing the work by job id. Job 26 maps the stored
 * card frequency to a card algorithm call, job 29 hands off to CallLogManager and every other id
 * does nothing. It follows the same mapping as the GCM job thread, but takes the id straight from
 * JobParameters, with no parsing step and no catch block.
 */
package com.bratavio.platform.antitheft.services;

import android.app.job.JobParameters;

import com.bratavio.core.AppController;
import com.bratavio.core.CallLogManager;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.antitheft.backend.AntitheftController;

public final class AntitheftJobSchedulerService$JobDispatchThread extends Thread {
    final JobParameters parameters;

    AntitheftJobSchedulerService$JobDispatchThread(JobParameters jobParameters) {
        this.parameters = jobParameters;
    }

    @Override
    public void run() {
        if (this.parameters != null) {
            switch (this.parameters.getJobId()) {
                case 26:
                    // An unset preference yields 0, which, like any value other than 1, 7 or 14,
                    // runs nothing. For example, 7 falls to the inner case and calls the algorithm
                    // with (14, true).
                    Integer cardFrequency = PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_AT_CARD_FREQ", 0);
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
        }
    }
}
