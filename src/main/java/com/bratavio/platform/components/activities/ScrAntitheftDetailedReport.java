/*
 * Shows the details of one anti-theft BlockEvent passed in the launching intent, with labels,
 * styles and the menu entry taken from AntiTheftReportModel. A custom OptionsMenu offers one
 * action, id 1, which removes the event from EventLog and closes the screen. toggleActionMenu
 * opens or closes the menu at creation, when OptionsMenu reports support, and whenever the system
 * prepares the options menu. The back key and onPause hide it.
 */
package com.bratavio.platform.components.activities;

import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;

public class ScrAntitheftDetailedReport extends DetailedReportBase implements ItemSelectListener {
    private OptionsMenu actionMenu;
    private AntiTheftReportModel reportModel;
    private BlockEvent eventData;

    /**
     * Clears the items first, then hides a visible menu or shows a hidden one with its single
     * entry re-added, so repeated calls alternate; it returns true for onPrepareOptionsMenu.
     */
    private boolean toggleActionMenu() {
        this.actionMenu.clear();
        if (this.actionMenu.isVisible()) {
            this.actionMenu.hide();
        } else {
            this.actionMenu.show();
            this.actionMenu.add(1, this.reportModel.menuLabel).setIcon(this.reportModel.menuIcon);
        }
        return true;
    }

    @Override
    public final boolean onActionItemClicked(MenuItem item) {
        this.actionMenu.hide();
        boolean handled;
        switch (item.getItemId()) {
            case 1:
                // The menu was hidden above, so onBackPressed reaches the superclass and closes
                // the screen after the event is removed.
                EventLog.getInstance().remove(this.eventData.getEventId());
                onBackPressed();
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes the open menu; a second one leaves the screen.
        if (this.actionMenu.isVisible()) {
            this.actionMenu.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.reportModel = new AntiTheftReportModel(this);
        this.eventData = ActivityLauncher.fromBundle(getIntent().getExtras());
        // The type read from the bundle is replaced by the model's event type before the report is
        // bound.
        this.eventData.setType(this.reportModel.eventType);
        setTitle(this.reportModel.title);
        setContentView(R.layout.antitheft_detailed_report);
        bindReport(this.eventData);
        TextView tv = (TextView) findViewById(R.id.event_timestamp);
        tv.setText(this.eventData.getTimestamp());
        tv.setTextAppearance(this, this.reportModel.timestampStyle);
        tv = (TextView) findViewById(R.id.status_key);
        tv.setText(this.reportModel.statusKeyText);
        tv.setTextAppearance(this, this.reportModel.labelStyle);
        tv = (TextView) findViewById(R.id.status_value);
        tv.setText(this.eventData.getStatus());
        tv.setTextAppearance(this, this.reportModel.statusValueStyle);
        tv = (TextView) findViewById(R.id.reason_key);
        tv.setText(this.reportModel.reasonKeyText);
        tv.setTextAppearance(this, this.reportModel.labelStyle);
        tv = (TextView) findViewById(R.id.reason_value);
        tv.setText(this.eventData.getReason());
        tv.setTextAppearance(this, this.reportModel.reasonValueStyle);
        this.actionMenu = new OptionsMenu(this, this);
        if (OptionsMenu.isSupported()) {
            toggleActionMenu();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // actionMenu is assigned late in onCreate, so this check avoids a null dereference if that
        // point was never reached.
        if (this.actionMenu != null) {
            this.actionMenu.hide();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return toggleActionMenu();
    }
}
