package com.bratavio.platform.license.backend.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.bratavio.core.AppController;
import com.bratavio.core.PurchaseParams;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.RegistrationManager;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.mdrs.RenewalOption;
import com.bratavio.platform.components.activities.PlayStoreRenewalTask;
import com.bratavio.platform.R;
import com.bratavio.platform.utils.TaskListener;
import com.bratavio.platform.utils.TaskResult;

import java.util.concurrent.CountDownLatch;

/**
 * Buys the chosen renewal offer through Play billing and, once the store has sold it, renews the
 * licence with that purchase through the licence server. Steps go to the listener's onTaskResult:
 * 2 when the store's purchase flow starts, 3 with the outcome (its data: the licence server's
 * answer, or null when the store sold nothing).
 */
public class RenewalPurchaseTask extends AsyncTask<RenewalOption, TaskResult, Boolean> {
    /** Licence server status of a request that got no answer. */
    public static final int NETWORK_ERROR = 0;
    /** Licence server status of an answer it could not read. */
    public static final int SERVER_ERROR = 18;

    private final Activity activity;
    private final TaskListener listener;
    private final CountDownLatch answered = new CountDownLatch(1);
    private volatile boolean purchasing;
    private boolean renewed;
    private String expiry;
    private ActivationResult response;

    public RenewalPurchaseTask(Activity activity, TaskListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The text of the progress dialog while the store's flow runs. */
    public int getMessageId() {
        return R.string.phone_msg_lic_playstore_renewal_purchasing;
    }

    /** The task may be interrupted while it waits for the store, not once the server is asked. */
    public boolean shouldInterrupt() {
        return purchasing;
    }

    public boolean getResult() {
        return renewed;
    }

    public String getExpiry() {
        return expiry;
    }

    /**
     * Play billing reports a purchase through its callback; a store screen that closed without
     * success ends the wait at once.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            answered.countDown();
        }
    }

    @Override
    protected Boolean doInBackground(RenewalOption... options) {
        PurchaseParams bought;
        purchasing = true;
        publishProgress(new TaskResult(2, null, false, null));
        try {
            bought = PlayStoreRenewalTask.buyAndWait(activity, options[0].getId(), answered);
        } catch (InterruptedException e) {
            return false;
        } finally {
            purchasing = false;
        }
        if (bought == null) {
            return false;
        }
        renewed = RegistrationManager.getInstance().renewGpe(bought);
        if (renewed) {
            expiry = String.valueOf(AppController.getInstance().getExpiryTime());
            return true;
        }
        RegistrationError status = RegistrationManager.getRegisterStatus();
        response = new ActivationResult(status.getStatusCode(), status.getDescription());
        return false;
    }

    @Override
    protected void onProgressUpdate(TaskResult... values) {
        listener.onTaskResult(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // A renewal the server refused still completes the purchase and the screen shows its
        // answer; a server that gave no usable answer fails it with that status.
        boolean completed = success || (response != null && response.getStatusCode() != NETWORK_ERROR
                && response.getStatusCode() != SERVER_ERROR);
        listener.onTaskResult(new TaskResult(3, null, completed, response));
    }

    @Override
    protected void onCancelled() {
        listener.onPurchaseComplete(new TaskResult(3, null, false, null));
    }
}
