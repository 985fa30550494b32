/*
 * Shows queued threats one at a time as a dialog, taking each from the head of ThreatQueue. An app
 * (ThreatInfo) gets Uninstall and Skip buttons, unless its action status is 4. A status-4 app,
 * like a file (ThreatFile), instead gets a single OK button and a line showing the action taken.
 * showCurrentThreat peeks at the head; onClick and onBackPressed remove it before showing the
 * next, and an empty queue finishes the activity. Uninstall sets actionPending so that onPause
 * does not finish while the system uninstall screen is up. finish and onDestroy call
 * releaseResources, which drains what is left once, adds apps left in place to DialogHelper's
 * skipped count, and unregisters the listener.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.core.scan.ThreatFile;
import com.bratavio.core.scan.ThreatQueue;
import com.bratavio.core.threat.ThreatInfo;
import com.bratavio.core.threat.ThreatManager;
import com.bratavio.platform.DialogHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.text.StringDecoder;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.virusprotection.QHThreatAlert;

public class ScrThreatAlert extends Activity implements View.OnClickListener {
    /**
     * Read once when the class loads; it is the action-taken text for apps whose status is 4.
     */
    private static final String skippedLabel = StringDecoder.getString(R.string.STR_SKIPPED);
    /**
     * Set while an uninstall is in progress. It keeps onPause from finishing, and it makes the
     * next showCurrentThreat send event 30 for the app that was shown.
     */
    boolean actionPending;
    /**
     * Ensures the drain and count in releaseResources run only once, even though finish and
     * onDestroy both call it.
     */
    private boolean cleanupDone;
    /**
     * Holds either a ThreatInfo or, by cast, a ThreatFile; any queued object that is not
     * ThreatInfo is treated as a ThreatFile.
     */
    private Object currentThreat;
    String removedPackage;
    private PackageRemovedReceiver packageReceiver;
    private ThreatListener threatListener;
    private ThreatQueue threatQueue;

    public ScrThreatAlert() {
        this.actionPending = false;
    }

    final void showCurrentThreat() {
        // After returning from the uninstall screen, onStart lands here. Event 30 is sent for the
        // previous app before currentThreat is replaced with the new head.
        if (this.actionPending) {
            ThreatManager.getInstance().notifyEvent(30, this.currentThreat);
        }
        this.actionPending = false;
        this.threatQueue = ThreatQueue.getInstance();
        this.currentThreat = this.threatQueue.peek();
        // An empty queue ends the dialog, and finish also runs releaseResources.
        if (this.currentThreat == null) {
            finish();
        } else if (this.currentThreat instanceof ThreatInfo) {
            findViewById(R.id.dlg_single_btn_layout).setVisibility(View.GONE);
            Button okButton;
            String actionTakenLabel;
            Button okCell;
            Button cancelButton;
            LinearLayout twoBtnLayout;
            ThreatInfo t = (ThreatInfo) this.currentThreat;
            String formatResId;
            // Types 3 and 4 are both labelled as a suspicious app, with PUA or adware details; any
            // other type is labelled as a threat found. The app name is bolded through HTML.
            if (t.getType() == 3) {
                ((TextView) findViewById(R.id.threatText)).setText(R.string.lbl_suspicious_app);
                formatResId = "<b>" + t.getAppName() + "</b> " + getString(R.string.msg_threat_pua_details);
            } else if (t.getType() == 4) {
                ((TextView) findViewById(R.id.threatText)).setText(R.string.lbl_suspicious_app);
                formatResId = "<b>" + t.getAppName() + "</b> " + getString(R.string.msg_threat_adware_details);
            } else {
                ((TextView) findViewById(R.id.threatText)).setText(R.string.lbl_threat_found);
                formatResId = "<b>" + t.getAppName() + "</b> " + getString(R.string.msg_threat_details);
            }
            ((TextView) findViewById(R.id.dlg_confirm_message)).setText(Html.fromHtml(formatResId));
            ((TextView) findViewById(R.id.dlg_confirm_message1)).setText(Html.fromHtml("<b>" + getString(R.string.lbl_threat_detected) + "</b>" + t.getThreatName()));
            findViewById(R.id.dlg_confirm_message3).setVisibility(View.GONE);
            // Status 4 shows the skipped label with a single OK button and returns. Any other
            // status falls through to the Uninstall and Skip buttons.
            if (t.getActionStatus() == 4) {
                TextView viewInfo22 = (TextView) findViewById(R.id.dlg_confirm_message2);
                viewInfo22.setVisibility(View.VISIBLE);
                findViewById(R.id.dlg_two_btn_layout).setVisibility(View.GONE);
                actionTakenLabel = "<b>" + getString(R.string.lbl_vp_action_taken_key) + " </b>";
                viewInfo22.setText(Html.fromHtml(new StringBuilder(String.valueOf(actionTakenLabel)).append(skippedLabel).toString()));
                okButton = (Button) findViewById(R.id.dlg_confirm_single_btn);
                okButton.setText(R.string.btn_ok);
                okButton.setOnClickListener(this);
                ViewStyler.styleDialogButton(okButton);
                findViewById(R.id.dlg_single_btn_layout).setVisibility(View.VISIBLE);
                return;
            }
            findViewById(R.id.dlg_confirm_message2).setVisibility(View.GONE);
            okCell = (Button) findViewById(R.id.dlg_confirm_ok);
            okCell.setText(R.string.btn_uninstall);
            okCell.setOnClickListener(this);
            ViewStyler.styleDialogButton(okCell);
            cancelButton = (Button) findViewById(R.id.dlg_confirm_cancel);
            cancelButton.setText(R.string.btn_skip);
            cancelButton.setOnClickListener(this);
            ViewStyler.styleDialogButton(cancelButton);
            twoBtnLayout = (LinearLayout) findViewById(R.id.dlg_two_btn_layout);
            twoBtnLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            ThreatFile cur_file = (ThreatFile) this.currentThreat;
            // Types 3 and 4 are labelled as a suspicious file; the message below is chosen by the
            // same type.
            if (cur_file.getType() == 4 || cur_file.getType() == 3) {
                ((TextView) findViewById(R.id.threatText)).setText(R.string.lbl_suspicious_file);
            } else {
                ((TextView) findViewById(R.id.threatText)).setText(R.string.lbl_threat_found);
            }
            findViewById(R.id.dlg_confirm_message2).setVisibility(View.VISIBLE);
            findViewById(R.id.dlg_confirm_message3).setVisibility(View.VISIBLE);
            findViewById(R.id.dlg_two_btn_layout).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.dlg_confirm_message)).setText(Html.fromHtml(cur_file.getType() == 3 ? "<b>" + cur_file.getFileName() + "</b>" + getString(R.string.msg_threat_file_pua) : cur_file.getType() == 4 ? "<b>" + cur_file.getFileName() + "</b>" + getString(R.string.msg_threat_file_adware) : "<b>" + cur_file.getFileName() + "</b>" + getString(R.string.msg_threat_file)));
            ((TextView) findViewById(R.id.dlg_confirm_message1)).setText(Html.fromHtml("<b>" + getString(R.string.lbl_threat_detected) + "</b>" + cur_file.getThreatName()));
            TextView viewInfo2 = (TextView) findViewById(R.id.dlg_confirm_message2);
            String actionTakenLabel = "<b>" + getString(R.string.lbl_vp_action_taken_key) + " </b>";
            viewInfo2.setText(Html.fromHtml(new StringBuilder(String.valueOf(actionTakenLabel)).append(cur_file.getActionTaken()).toString()));
            ((TextView) findViewById(R.id.dlg_confirm_message3)).setText(Html.fromHtml("<b>" + getString(R.string.lbl_location) + "</b>" + cur_file.getLocation()));
            Button okButton = (Button) findViewById(R.id.dlg_confirm_single_btn);
            okButton.setText(R.string.btn_ok);
            okButton.setOnClickListener(this);
            ViewStyler.styleDialogButton(okButton);
            LinearLayout singleBtnLayout = (LinearLayout) findViewById(R.id.dlg_single_btn_layout);
            singleBtnLayout.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * Clears actionPending on the given alert; it is static, so the instance is passed in.
     */
    static void access$100(ScrThreatAlert alert) {
        alert.actionPending = false;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_threat_alert);
        // The receiver listens for PACKAGE_REMOVED with the package scheme. It is registered here
        // and unregistered in onDestroy.
        this.packageReceiver = new PackageRemovedReceiver(this, (byte) 0);
        this.threatListener = new ThreatListener(this, (byte) 0);
        PackageRemovedReceiver packageRemovedReceiver = this.packageReceiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        registerReceiver(packageRemovedReceiver, filter);
        // The listener is also registered with QHThreatAlert. releaseResources unregisters it and
        // sets the field to null, so it is unregistered at most once.
        QHThreatAlert.getInstance().register(this, this.threatListener);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the uninstall screen moves on to the next queued
        // threat.
        showCurrentThreat();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
        // Leaving the screen for any reason other than a pending uninstall ends the dialog.
        if (!this.actionPending) {
            finish();
        }
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onDestroy() {
        // Drains the queue and unregisters the listener before the receiver is removed and super
        // runs.
        releaseResources();
        unregisterReceiver(this.packageReceiver);
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlg_confirm_cancel:
            case R.id.dlg_confirm_single_btn:
                // Skip or OK adds one to the skipped count, but only for an app whose status is
                // not 4. The head is then removed, event 30 is sent for apps, and the next threat
                // is shown. For example, with a queue of [app with status 1, file], Skip adds 1,
                // removes the app, then shows the file.
                if (this.currentThreat instanceof ThreatInfo && ((ThreatInfo) this.currentThreat).getActionStatus() != 4) {
                    DialogHelper.setSkippedCount(DialogHelper.getSkippedCount() + 1);
                }
                this.threatQueue.remove();
                if (this.currentThreat instanceof ThreatInfo) {
                    ThreatManager.getInstance().notifyEvent(30, this.currentThreat);
                }
                showCurrentThreat();
                break;
            case R.id.dlg_confirm_ok:
                // Only apps can be uninstalled. The head is removed and the skipped count is
                // raised before the system uninstall screen opens with request code 1. NO_HISTORY
                // keeps that screen out of the back stack once it is left.
                if (this.currentThreat instanceof ThreatInfo) {
                    DialogHelper.setSkippedCount(DialogHelper.getSkippedCount() + 1);
                    this.actionPending = true;
                    this.threatQueue.remove();
                    this.removedPackage = ((ThreatInfo) this.currentThreat).getPackageName();
                    Intent uninstallIntent = new Intent("android.intent.action.DELETE");
                    uninstallIntent.setData(Uri.fromParts("package", ((ThreatInfo) this.currentThreat).getPackageName(), null));
                    uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivityForResult(uninstallIntent, 1);
                }
                break;
            default:
                break;
        }
    }

    public void onBackPressed() {
        // Back removes the head the same way as Skip. For an app not at status 4, it adds one to
        // the skipped count and writes status 6 back with its current value.
        this.threatQueue.remove();
        if (this.currentThreat instanceof ThreatInfo && ((ThreatInfo) this.currentThreat).getActionStatus() != 4) {
            DialogHelper.setSkippedCount(DialogHelper.getSkippedCount() + 1);
            DialogHelper.setStatus(6, DialogHelper.getStatus(6));
        }
        showCurrentThreat();
    }

    public void finish() {
        super.finish();
        // Draining right after super.finish settles the queue as soon as the dialog ends, not only
        // at destroy.
        releaseResources();
    }

    // Drains the remaining threats once, counting apps that were left installed.
    private void releaseResources() {
        // Counts drained apps whose status is not 4. For example, a remaining queue of [app with
        // status 4, app with status 2, file] adds 1 to the skipped count.
        int numSuspAppNot = 0;
        if (!this.cleanupDone) {
            this.cleanupDone = true;
            // Each pass stores the head in currentThreat, so the loop ends with it null.
            while ((this.currentThreat = this.threatQueue.peek()) != null) {
                this.threatQueue.remove();
                if (this.currentThreat instanceof ThreatInfo && ((ThreatInfo) this.currentThreat).getActionStatus() != 4) {
                    numSuspAppNot++;
                }
            }
            if (numSuspAppNot > 0) {
                DialogHelper.setSkippedCount(DialogHelper.getSkippedCount() + numSuspAppNot);
                DialogHelper.setStatus(6, DialogHelper.getStatus(6));
            }
        }
        if (this.threatListener != null) {
            QHThreatAlert.getInstance().unregister(this, this.threatListener);
            this.threatListener = null;
        }
    }
}
