/*
 * Shows one blocked SMS, rebuilt from the intent extras by SmsBundleConverter, with its reason,
 * source, time and message fields. A custom three-item OptionsMenu either deletes the message from
 * BlockedSmsStore or opens DialogManager with dialog 5 or 6 and the message as extras. Deleting,
 * or a dialog returning result code 1, sets the static BlockedSMSTab.needsRefresh flag before this
 * screen closes.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.bratavio.core.antispam.BlockedSms;
import com.bratavio.platform.R;
import com.bratavio.platform.model.SmsBundleConverter;
import com.bratavio.platform.storage.BlockedSmsStore;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;

public class ScrAsBlockedSms extends Activity implements ItemSelectListener {
    private OptionsMenu actionMenu;
    BlockedSms blockedItem;
    private BlockedSmsModel labels;
    /**
     * Optional display name from the "name" extra; when present, it replaces the raw address in
     * the source field.
     */
    private String sourceName;

    /**
     * Clears the items, then either hides the menu or shows it with ids 1 to 3 rebuilt from the
     * labels model, so each call flips visibility.
     */
    private boolean toggleActionMenu() {
        this.actionMenu.clear();
        if (this.actionMenu.isVisible()) {
            this.actionMenu.hide();
        } else {
            this.actionMenu.show();
            this.actionMenu.add(1, this.labels.firstItemLabel).setIcon(this.labels.firstItemIcon);
            this.actionMenu.add(2, this.labels.secondItemLabel).setIcon(this.labels.secondItemIcon);
            this.actionMenu.add(3, this.labels.thirdItemLabel).setIcon(this.labels.thirdItemIcon);
        }
        return true;
    }

    @Override
    public final boolean onActionItemClicked(MenuItem item) {
        boolean handled = true;
        this.actionMenu.hide();
        Intent intent;
        switch (item.getItemId()) {
            case 1:
                // Deletes by id and flags the tab for refresh before leaving; the menu is already
                // hidden, so onBackPressed finishes the screen.
                BlockedSmsStore.delete(this.blockedItem.getId());
                BlockedSMSTab.needsRefresh = true;
                onBackPressed();
                break;
            case 2:
                // Both dialog actions pass the whole message as extras and differ only in the
                // dialog number; their outcome arrives in onActivityResult.
                intent = new Intent(this, DialogManager.class);
                intent.putExtra("dialog", 5);
                intent.putExtras(SmsBundleConverter.toBundle(this.blockedItem));
                startActivityForResult(intent, 0);
                break;
            case 3:
                intent = new Intent(this, DialogManager.class);
                intent.putExtra("dialog", 6);
                intent.putExtras(SmsBundleConverter.toBundle(this.blockedItem));
                startActivityForResult(intent, 0);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Mobsec", "onActivityResult--resultCode-->" + resultCode);
        // Only result code 1, the value of Activity.RESULT_FIRST_USER, marks the list for refresh
        // and closes the screen; other codes leave it open.
        if (resultCode == 1) {
            BlockedSMSTab.needsRefresh = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.actionMenu.isVisible()) {
            this.actionMenu.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blocked_sms);
        setTitle(getString(R.string.title_blocked_sms));
        this.sourceName = getIntent().getStringExtra("name");
        this.blockedItem = SmsBundleConverter.fromBundle(getIntent().getExtras());
        this.labels = new BlockedSmsModel(this);
        UiHelper.bindField(this, R.id.blockingReason, BlockedSms.describeReason(this.blockedItem.getReasonCode()), this.labels.blockingReasonLabel, 0);
        // Without a "name" extra, the source field falls back to the message's own address.
        if (this.sourceName == null) {
            UiHelper.bindField(this, R.id.sourceAddress, this.blockedItem.getAddress(), this.labels.sourceLabel, 0);
        } else {
            UiHelper.bindField(this, R.id.sourceAddress, this.sourceName, this.labels.sourceLabel, 0);
        }
        UiHelper.bindField(this, R.id.timestamp, this.blockedItem.getTimestamp(), this.labels.timestampLabel, 0);
        UiHelper.bindField(this, R.id.message, this.blockedItem.getMessage(), this.labels.messageLabel, 0);
        this.actionMenu = new OptionsMenu(this, this);
        if (OptionsMenu.isSupported()) {
            toggleActionMenu();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the menu whenever the screen leaves the foreground, so it is not left open on
        // return.
        this.actionMenu.hide();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return toggleActionMenu();
    }
}
