/*
 * Shows a choice of renewal options passed in the launching intent as three parallel string
 * arrays, with one radio button per option, and remembers the chosen option's identifier. Tapping
 * OK shows a progress dialog and starts a renewal task for that identifier. The selection survives
 * recreation through the saved-state bundle. A still-running task is handed to the next instance
 * as the non-configuration instance and reattached in onCreate. The static helpers close the
 * dialog, and onPurchaseFinished also reports the outcome.
 */
package com.bratavio.platform.components.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import com.bratavio.core.registration.ActivationResult;
import com.bratavio.core.registration.RegistrationOption;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.dialogs.ResultDialogs;
import com.bratavio.platform.ui.ViewStyler;

public class ScrPlayStoreRenewal
extends ScrActivationBase
implements DialogInterface.OnKeyListener,
View.OnClickListener {
    /**
     * Identifier of the chosen option, matched against button tags. It is restored from the bundle
     * and otherwise defaults to the first option's identifier.
     */
    private String selectedItemId;
    private Button activationButton;
    /**
     * One button per option, in intent order, each tagged with its option identifier.
     */
    private RadioButton[] optionButtons;
    ProgressDialog progressDialog;
    private PlayStoreRenewalTask renewalTask;

    /**
     * Checks the button whose tag equals selectedItemId and unchecks every other one, so the
     * buttons act as a single-choice group. If no tag matches, none stays checked.
     */
    private void selectMatchingOption() {
        RadioButton[] arrradioButton = this.optionButtons;
        int n2 = arrradioButton.length;
        for (int i2 = 0; i2 < n2; ++i2) {
            RadioButton radioButton = arrradioButton[i2];
            radioButton.setChecked(radioButton.getTag().equals(this.selectedItemId));
        }
    }

    // Dismisses the progress dialog and reports the outcome of the renewal.
    static void onPurchaseFinished(ScrPlayStoreRenewal renewal, boolean success, String details, ActivationResult result) {
        // The dialog may already be dismissed or cleared by onDestroy, so it is closed only when
        // present and showing.
        if (renewal.progressDialog != null && renewal.progressDialog.isShowing()) {
            renewal.progressDialog.dismiss();
        }
        // On success, the task with this activity's id is closed and the formatted details go into
        // a result dialog. On failure, the result is passed to ActivationUtils.showError with code
        // 6.
        if (success) {
            Main.closeTask(renewal.getTaskId());
            ResultDialogs.show(renewal, renewal.getString(R.string.title_dlg_renewal_result),
                    renewal.getString(R.string.msg_dlg_registration_result_head),
                    renewal.getString(R.string.msg_dlg_registration_result_body1), ActivationUtils.formatResult(details));
        } else {
            ActivationUtils.showError(result, 6);
        }
    }

    /**
     * Uses the same guard as onPurchaseFinished, for outcomes that need no report.
     */
    static void dismissProgress(ScrPlayStoreRenewal renewal) {
        if (renewal.progressDialog != null && renewal.progressDialog.isShowing()) {
            renewal.progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int n2, int n3, Intent intent) {
        super.onActivityResult(n2, n3, intent);
        // Only request code 14 falls through to setResult(-1) and finish. Every other code returns
        // right after the super call.
        switch (n2) {
            default: {
                return;
            }
            case 14: 
        }
        this.setResult(-1);
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // Every option button shares R.id.renewal_button, so a tap stores that button's tag and
        // rechecks the group. The OK button falls through to start the purchase, and other ids are
        // ignored.
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.renewal_button: {
                this.selectedItemId = (String)view.getTag();
                this.selectMatchingOption();
                return;
            }
            case R.id.activation_base_button: 
        }
        this.progressDialog.show();
        // A new task is built on each OK tap because an AsyncTask runs only once.
        this.renewalTask = new PlayStoreRenewalTask(this);
        this.renewalTask.execute(new String[]{this.selectedItemId});
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        // The three arrays are read by the same index, so the title and description arrays need at
        // least as many entries as the identifier array.
        String[] arrstring = intent.getStringArrayExtra("registration_options_identifier");
        String[] arrstring2 = intent.getStringArrayExtra("registration_options_title");
        String[] arrstring3 = intent.getStringArrayExtra("registration_options_description");
        RegistrationOption[] arrregistrationOption = null;
        if (arrstring != null) {
            int n2 = arrstring.length;
            arrregistrationOption = new RegistrationOption[n2];
            for (int i2 = 0; i2 < n2; ++i2) {
                arrregistrationOption[i2] = new RegistrationOption(arrstring[i2], arrstring2[i2], arrstring3[i2]);
            }
        }
        // The screen closes before the layout and the dialog exist when the intent carries no
        // options.
        if (arrregistrationOption == null || arrregistrationOption.length == 0) {
            this.finish();
            return;
        }
        this.setContentView(R.layout.playstore_renewal);
        // A selection saved by onSaveInstanceState wins over the default chosen after the buttons
        // are built.
        this.selectedItemId = bundle != null ? bundle.getString("selected_item_id") : null;
        this.activationButton = (Button)this.findViewById(R.id.activation_base_button);
        this.activationButton.setText(R.string.btn_ok);
        this.activationButton.setOnClickListener(this);
        ViewGroup viewGroup = (ViewGroup)this.findViewById(R.id.container_subscription_options);
        LayoutInflater layoutInflater = (LayoutInflater)this.getSystemService("layout_inflater");
        int n3 = arrregistrationOption.length;
        this.optionButtons = new RadioButton[n3];
        for (int i3 = 0; i3 < n3; ++i3) {
            RadioButton radioButton = (RadioButton)layoutInflater.inflate(R.layout.renewal_button, viewGroup, false);
            this.optionButtons[i3] = radioButton;
            String string = arrregistrationOption[i3].getTitle();
            String string2 = arrregistrationOption[i3].getIdentifier();
            ViewStyler.style(radioButton);
            radioButton.setText(string);
            radioButton.setTag(string2);
            radioButton.setOnClickListener(this);
            // Saving is disabled so the framework does not restore checked states on its own,
            // since all buttons share one id. selectMatchingOption sets them from selectedItemId
            // instead.
            radioButton.setSaveEnabled(false);
            viewGroup.addView(radioButton, radioButton.getLayoutParams());
        }
        if (this.selectedItemId == null) {
            // With options "a" and "b" and no saved selection, "a" is checked.
            this.selectedItemId = arrregistrationOption[0].getIdentifier();
        }
        this.selectMatchingOption();
        this.progressDialog = new ProgressDialog2(this);
        this.progressDialog.setMessage(this.getString(R.string.msg_playstore_renewal_purchasing));
        // The dialog cannot be cancelled in the usual way, so back presses reach onKey, which
        // cancels the task.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setOnKeyListener(this);
        // A task retained by the previous instance is reattached and the dialog reopened with that
        // task's current message.
        this.renewalTask = (PlayStoreRenewalTask)this.getLastNonConfigurationInstance();
        if (this.renewalTask != null) {
            this.renewalTask.attach(this);
            this.progressDialog.setMessage(this.renewalTask.getMessage());
            this.progressDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.renewalTask != null) {
            // Detaching stops a still-running task from calling back into this destroyed activity.
            this.renewalTask.detach();
        }
        // The dialog is not created when the activity finishes early without options.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int n2, KeyEvent keyEvent) {
        // Key code 4 is the Android back key. It cancels any task, interrupting the thread only
        // when the task reports it can be interrupted, and the key is always consumed.
        if (n2 == 4) {
            if (this.renewalTask != null) {
                this.renewalTask.cancel(this.renewalTask.isInterruptible());
            }
            return true;
        }
        return false;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        if (this.renewalTask != null) {
            // A task is handed on only while it is RUNNING and not cancelled. A finished or
            // cancelled one is detached and dropped, so the next instance does not reopen the
            // dialog for it.
            if (this.renewalTask.getStatus() != AsyncTask.Status.RUNNING || this.renewalTask.isCancelled()) {
                this.renewalTask.detach();
                return null;
            }
            this.renewalTask.detach();
            return this.renewalTask;
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under the same key that onCreate reads back.
        bundle.putString("selected_item_id", this.selectedItemId);
    }
}
