package com.bratavio.platform.components.activities;

import android.os.AsyncTask;

import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.core.registration.RegistrationOption;
import com.bratavio.models.PremiumOption;

import java.util.List;

/**
 * Asks the licence server for the Google Play renewal options and hands them (or, when the server
 * gave none, its error) to ScrPlayStoreRenewalCheck. The task outlives a configuration change:
 * the screen detaches it and the next instance attaches it again.
 */
public class PlayStoreCheckTask extends AsyncTask<Void, Void, RegistrationOption[]> {
    private ScrPlayStoreRenewalCheck activity;
    private ActivationResult result;
    private RegistrationOption[] options;
    private boolean done;

    public PlayStoreCheckTask(ScrPlayStoreRenewalCheck activity) {
        this.activity = activity;
    }

    public void attach(ScrPlayStoreRenewalCheck activity) {
        this.activity = activity;
        if (done) {
            activity.deliverResult(options, result);
        }
    }

    public void detach() {
        this.activity = null;
    }

    @Override
    protected RegistrationOption[] doInBackground(Void... params) {
        RegistrationManager manager = RegistrationManager.getInstance();
        if (!manager.fetchGpeRenewalOptions()) {
            RegistrationError status = RegistrationManager.getRegisterStatus();
            result = new ActivationResult(status.getStatusCode(), status.getDescription());
            return null;
        }
        List<PremiumOption> premiumOptions = manager.getGpePremiumOptions();
        RegistrationOption[] found = new RegistrationOption[premiumOptions.size()];
        for (int i = 0; i < found.length; i++) {
            PremiumOption option = premiumOptions.get(i);
            found[i] = new RegistrationOption(option.getOptionId(), option.getShortDescription(),
                    option.getLongDescription());
        }
        return found;
    }

    @Override
    protected void onPostExecute(RegistrationOption[] found) {
        options = found;
        done = true;
        if (activity != null) {
            activity.deliverResult(options, result);
        }
    }
}
