/*
 * Shows the renewal options passed in the launching intent as radio rows, lets the user pick one,
 * and runs a RenewalPurchaseTask for the chosen option when OK is pressed. The task reports back
 * through onTaskResult: code 1 shows a toast, code 2 means the purchase flow has started and opens
 * a waiting dialog with a 30 second timeout, and code 3 hands the outcome to onPurchaseComplete.
 * Results from the purchase flow's own activity (request 200) are passed back into the task. On
 * success either a dialog is shown here or the dashboard is opened and asked to show it, and the
 * shared timer is cancelled so the timeout message cannot follow.
 */
package com.bratavio.platform.license.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratavio.core.AppController;
import com.bratavio.core.registration.ActivationResult;
import com.bratavio.mdrs.DateFormatUtil;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.LicenseTextHelper;
import com.bratavio.mdrs.MessageDialogFragment;
import com.bratavio.mdrs.ProgressDialogFragment;
import com.bratavio.mdrs.R;
import com.bratavio.mdrs.RenewalErrorReporter;
import com.bratavio.mdrs.RenewalOption;
import com.bratavio.platform.activities.PhoneActivity;
import com.bratavio.platform.activities.ScrDialogHelperActivity;
import com.bratavio.platform.activities.ScrPhoneDashboardHome;
import com.bratavio.platform.license.backend.billing.RenewalPurchaseTask;
import com.bratavio.platform.utils.TaskListener;
import com.bratavio.platform.utils.TaskResult;
import com.bratavio.platform.utils.ToastUtils;
import com.bratavio.platform.activation.ActivationUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ScrPlaystoreRenewal extends PhoneActivity implements DialogInterface.OnKeyListener, View.OnClickListener,
        TaskListener {

    /**
     * Reset to false in onCreate; when true, a successful renewal opens the dashboard with the
     * success dialog forwarded to it instead of showing the dialog here.
     */
    boolean                               returnToDashboard = false;
    /**
     * Filled from the "RENEWAL_OPTIONS" extra, with array order matching display order; each
     * element becomes the tag of one radio button.
     */
    RenewalOption[]                       renewalOptions;
    private RenewalOption                 selectedOption;
    /**
     * Parallel to renewalOptions, so radioButtons[i] shows renewalOptions[i].
     */
    private RadioButton[]                 radioButtons;
    private Button                        okButton;
    /**
     * Null until OK is pressed and replaced on every press, which is why each use checks for null;
     * back key, cancelled flow results and onDestroy cancel it.
     */
    private RenewalPurchaseTask           purchaseTask;
    /**
     * Set by showErrorDialog and cleared by dismissErrorDialog, but only once the dialog was
     * visible.
     */
    private ProgressDialogFragment        errorDialog;
    boolean                               renewalPending    = false;
    boolean                               paused            = false;
    LinearLayout ll_renew_options, ll_renew_dialog;

    /**
     * One timer shared by scheduleTimeout and the success and error paths; cancelling it drops the
     * pending timeout task.
     */
    Timer                                 timer             = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_frg_renewal_options);

        returnToDashboard = false;
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            // Each parcelable is cast to RenewalOption and copied into the array in list order.
            ArrayList<Parcelable> renewalOptionsArrayList = extras.getParcelableArrayList("RENEWAL_OPTIONS");
            int size = renewalOptionsArrayList.size();
            renewalOptions = new RenewalOption[size];
            for (int i = 0; i < size; i++) {
                renewalOptions[i] = (RenewalOption) renewalOptionsArrayList.get(i);
            }
        }

        selectedOption = null;
        // On recreation the earlier choice is read back from "selected_item_id"; otherwise it
        // stays null and initViews picks the first option.
        if (savedInstanceState != null) {
            selectedOption = savedInstanceState.getParcelable("selected_item_id");
        }
        initViews();
    }

    /**
     * Inflates one row per option into the container with a separator between neighbouring rows,
     * so 3 options give 3 rows and 2 separators, then checks the row for selectedOption.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());
        okButton = (Button) findViewById(R.id.btn_ok);
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        ll_renew_options = (LinearLayout) findViewById(R.id.ll_renew_options);
        ll_renew_dialog = (LinearLayout) findViewById(R.id.ll_renew_dialog);
        ViewGroup itemContainer = (ViewGroup) findViewById(R.id.container_subscription_options);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        int optionLength = renewalOptions.length;
        radioButtons = new RadioButton[optionLength];
        for (int iPos = 0; iPos < optionLength; iPos++) {
            View itemView = inflater.inflate(R.layout.phone_frg_renewal_buttons, itemContainer, false);
            TextView itemName = (TextView) itemView.findViewById(R.id.tvName);
            RadioButton radioButton = (RadioButton) itemView.findViewById(R.id.rbSelect);
            TextView itemPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            radioButtons[iPos] = radioButton;

            String stringId = renewalOptions[iPos].getId();
            // The display name comes from the option's code; a null name becomes an empty string
            // so the row still shows its price.
            String name = LicenseTextHelper.getOptionName(1, renewalOptions[iPos].getCode());
            if (name == null) {
                name = "";
            }
            String price = renewalOptions[iPos].getPrice();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RENEW", 1, "Renewal id:price : " + stringId + ":" + price);
            }

            itemPrice.setVisibility(View.VISIBLE);
            itemPrice.setText(price);
            itemName.setText(name);
            // The tag carries the option object itself; onClick reads it back and
            // updateRadioSelection compares it against selectedOption.
            radioButton.setTag(renewalOptions[iPos]);
            radioButton.setOnClickListener(this);
            // Turning off view state saving keeps the framework from restoring each button's
            // checked flag, so checked state comes only from selectedOption.
            radioButton.setSaveEnabled(false);

            itemContainer.addView(itemView, itemView.getLayoutParams());
            // A separator follows every row except the last.
            if (iPos + 1 != optionLength) {
                View itemSeparatorView = inflater.inflate(R.layout.phone_frg_item_seperator,
                        itemContainer, false);
                itemContainer.addView(itemSeparatorView, itemSeparatorView.getLayoutParams());
            }
        }

        // Needs at least one option, since an empty array makes this index throw.
        if (selectedOption == null) {
            selectedOption = renewalOptions[0];
        }

        updateRadioSelection();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 200 is the purchase flow: cancelling it cancels the task and closes the screen,
        // any other result is forwarded so the task can finish and report through onTaskResult.
        // Request codes equal to RESULT_OK or RESULT_CANCELED set that same value as this
        // activity's result and close.
        switch (requestCode) {
        case 200:
            if (resultCode == RESULT_CANCELED) {
                if (null != purchaseTask) {
                    purchaseTask.cancel(true);
                }
                finish();
            }
            else {
                if (null != purchaseTask) {
                    purchaseTask.forwardActivityResult(requestCode, resultCode, data);
                }
            }

            break;
        case Activity.RESULT_OK:
            setResult(Activity.RESULT_OK);
            finish();
            break;

        case Activity.RESULT_CANCELED:
            setResult(Activity.RESULT_CANCELED);
            finish();
            break;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (null != purchaseTask) {
                purchaseTask.cancel(purchaseTask.shouldInterrupt());
            }
            return true;

        default:
            break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        }
        else if (id == R.id.rbSelect) {
            selectedOption = (RenewalOption) v.getTag();
            updateRadioSelection();
        }

        else if (id == R.id.btn_ok) {
            // Both layouts are hidden before the task starts so the purchase flow is not shown
            // over the option list.
            ll_renew_options.setVisibility(View.GONE);
            ll_renew_dialog.setVisibility(View.GONE);
            purchaseTask = new RenewalPurchaseTask(this, this);
            purchaseTask.execute(selectedOption);
        }
    }

    @Override
    public void onTaskResult(TaskResult result) {
        // Codes other than 1, 2 and 3 are ignored.
        int resultCode = result.getErrorCode();
        if (resultCode == 1) {
            ToastUtils.showToast(result.getMessage(), 1);
        }
        else if (resultCode == 2) // start purchase flow
        {
            scheduleTimeout();
        }
        else if (resultCode == 3) { // response from purchase flow
            onPurchaseComplete(result);
        }
    }

    /**
     * Shows a progress dialog whose message id comes from the running task, so purchaseTask must
     * already be set; any exception is swallowed and the timeout still gets scheduled.
     */
    private void showErrorDialog() {
        try {
            Bundle args = new Bundle();
            args.putInt("MESSAGE", purchaseTask.getMessageId());
            errorDialog = new ProgressDialogFragment(R.style.QhTheme_Dialog_NoTitle);
            errorDialog.setCancelable(true);
            errorDialog.setArguments(args);
            errorDialog.setCanceledOnTouchOutside(false);
            showDialogFragment(errorDialog);
        } catch (Exception e) {
            // failures to show the dialog are ignored
        }

    }

    private void dismissErrorDialog() {
        if (null != errorDialog && errorDialog.isVisible()) {
            // Allowing state loss lets this run after the activity saved its state, for example
            // when the timer fires while the screen is in the background.
            errorDialog.dismissAllowingStateLoss();
            errorDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public void onPurchaseComplete(TaskResult result) {
        dismissErrorDialog();
        if (result.isSuccessful()) {
            // The task's own result flag and expiry are passed along with the ActivationResult
            // carried in the task result.
            handleRenewResult(purchaseTask.getResult(), purchaseTask.getExpiry(), (ActivationResult) result.getData());
        }
        else {
            if (result.getData() != null) {
                Object obj = result.getData();

                int status = -1;

                if (obj instanceof Integer) {
                    status = (Integer) obj;
                }
                else if (obj instanceof ActivationResult) {
                    ActivationResult vResult = (ActivationResult) obj;
                    status = vResult.getStatusCode();
                }
                if (status == RenewalPurchaseTask.NETWORK_ERROR) {
                    showErrorMessage(getString(R.string.phone_msg_renew_failed_net_problem));
                }
                else if (status == RenewalPurchaseTask.SERVER_ERROR) {
                    showErrorMessage(getString(R.string.phone_msg_renew_failed_server_problem));
                    RenewalErrorReporter.reportServerError();
                }
                else {
                    showPurchaseFailed();
                    finish();
                }
            }
            else {
                showPurchaseFailed();
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (purchaseTask != null) {
            purchaseTask.cancel(true);
        }

    }

    /**
     * Checks only the button whose tag equals selectedOption; if no tag matches, every button ends
     * up unchecked.
     */
    private void updateRadioSelection() {
        int length = radioButtons.length;
        for (int iPos = 0; iPos < length; iPos++) {
            RadioButton radioButton = radioButtons[iPos];
            if (radioButton.getTag().equals(selectedOption)) {
                radioButton.setChecked(true);
            }
            else {
                radioButton.setChecked(false);
            }
        }

    }

    private void showPurchaseFailed() {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PLAY STORE", 5, "Task purchase failed ");
        ToastUtils.showToast(R.string.phone_msg_playstore_renew_purchase_failed, 1);
    }

    private void handleRenewResult(boolean success, String purchaseData, ActivationResult response) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("PLAY STORE", 1, "Renew Expiry: " + purchaseData + " : Result: " + success);
        if (success) {
            // The dashboard is brought forward with CLEAR_TOP and carries the success dialog
            // intent under "EXTRA_FORWARD_INTENT", and this screen closes.
            if (returnToDashboard) {
                Intent dashBoardIntent = new Intent(this, ScrPhoneDashboardHome.class);
                dashBoardIntent.putExtra("EXTRA_FORWARD_INTENT", createSuccessDialogIntent());
                dashBoardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashBoardIntent);
                finish();
            }
            else {
                // Cancelling first keeps the timeout's in-progress dialog from replacing the
                // success dialog.
                timer.cancel();
                showSuccessDialog();

            }
        }
        else {
            // On failure the response goes to ActivationUtils.showError and this screen closes.
            ActivationUtils.showError(response, 6);
            finish();
        }
    }

    /**
     * The message includes the current expiry time from AppController, formatted by formatDate.
     */
    private void showSuccessDialog() {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle args1 = new Bundle();
        args1.putString("MESSAGE_TEXT",
                getString(R.string.phone_msg_renewal_describtion, formatDate(AppController.getInstance().getExpiryTime())));
        args1.putString("MESSAGE_SUBHEADING_TEXT", getString(R.string.msg_success_renewal, ToastUtils.getAppName()));
        args1.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
        // Closing the dialog also closes this activity.
        args1.putBoolean("FINISH_ON_DISMISS", true);
        dialogFragment.setArguments(args1);
        showDialogFragment(dialogFragment);

    }

    private void showErrorMessage(String msg) {
        // Cancelled first so the pending timeout cannot replace this error dialog.
        timer.cancel();
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle args1 = new Bundle();
        args1.putString("MESSAGE_TEXT", msg);
        args1.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
        args1.putBoolean("FINISH_ON_DISMISS", true);
        dialogFragment.setArguments(args1);
        showDialogFragment(dialogFragment);

    }

    /**
     * Builds the same arguments as showSuccessDialog, but packs them into an intent for
     * ScrDialogHelperActivity together with the fragment class name under "fragmentdialogclass"
     * and "fragmentarguments"; both builders must stay in step.
     */
    private Intent createSuccessDialogIntent() {
        final AppController instance = AppController.getInstance();
        final Context context = instance.getContext();

        Intent dialogIntent = new Intent(context, ScrDialogHelperActivity.class);
        dialogIntent.putExtra("fragmentdialogclass", MessageDialogFragment.class.getName());
        Bundle args1 = new Bundle();

        args1.putString("MESSAGE_TEXT",
                getString(R.string.phone_msg_renewal_describtion, formatDate(AppController.getInstance().getExpiryTime())));
        args1.putString("MESSAGE_SUBHEADING_TEXT", getString(R.string.msg_success_renewal, ToastUtils.getAppName()));
        args1.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
        args1.putBoolean("FINISH_ON_DISMISS", true);
        dialogIntent.putExtra("fragmentarguments", args1);
        return dialogIntent;
    }

    public String formatDate(long dateMilis) {
        return DateFormatUtil.format(dateMilis, "dd/MM/yyyy");
    }

    private void showInProgressDialog() {
        // The timer can fire after the activity has begun finishing, in which case no dialog is
        // shown.
        if (isFinishing()) {
            return;
        }
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        Bundle args1 = new Bundle();
        args1.putString("MESSAGE_TEXT", getString(R.string.phone_msg_reg_error_in_progress_renew));
        args1.putInt("TITLE_RES_ID", R.string.phone_title_reg_renewal);
        args1.putBoolean("FINISH_ON_DISMISS", true);
        dialogFragment.setArguments(args1);
        showDialogFragment(dialogFragment);
    }

    /**
     * Opens the waiting dialog, then after 30000 ms (30 seconds) swaps it for the in-progress
     * message unless a success or error path cancelled the timer first. The TimerTask runs on the
     * timer's own background thread, not the main thread.
     */
    public void scheduleTimeout() {
        showErrorDialog();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                dismissErrorDialog();
                showInProgressDialog();
            }
        };
        timer.schedule(timerTask, 30000L);
    }

}
