/*
 * Anti-spam home screen with three rows: on/off toggles for SMS scanning and anti-spam, and an
 * entry that opens ScrAsSettings. Each row is tagged with a SettingId that onItemClick reads back
 * by position. A toggle flips the matching AppController protection, service 5 for SMS scan and 3
 * for anti-spam. It then reloads AsHomeModel and rebuilds the whole list with a new adapter, so
 * subtitles and switch states follow the service state.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.settings.SettingId;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.UiHelper;

import java.util.ArrayList;

public class ScrAsHome extends SettingsListBaseClass implements AdapterView.OnItemClickListener {
    private AsHomeModel model;

    /**
     * Subtitles are chosen from the model's current enabled flags before each row is added, so
     * calling this again after model.reload refreshes the text; a new adapter replaces the old one
     * each time.
     */
    private void buildSettingsList() {
        ArrayList<ListItem2> settingsList = new ArrayList(2);
        ListBuilder builder = new ListBuilder(settingsList);
        if (this.model.smsScanEnabled) {
            this.model.smsScanSubtitle = getString(R.string.list_enable_sms_scan_enabled_subheadind);
        } else {
            this.model.smsScanSubtitle = getString(R.string.list_enable_sms_scan_disabled_subheadind);
        }
        builder.addItem(this.model.smsScanTitle, this.model.smsScanSubtitle, Boolean.valueOf(this.model.smsScanEnabled), ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, SettingId.ENABLE_SMS_SCAN);
        if (this.model.antiSpamEnabled) {
            this.model.antiSpamSubtitle = getString(R.string.list_enable_antispam_enabled_subheading);
        } else {
            this.model.antiSpamSubtitle = getString(R.string.list_enable_antispam_disabled_subheading);
        }
        builder.addItem(this.model.antiSpamTitle, this.model.antiSpamSubtitle, Boolean.valueOf(this.model.antiSpamEnabled), ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON, SettingId.ENABLE_ANTI_SPAM);
        // The settings row uses the overload without a display type and passes
        // antiSpamSettingsEnabled as given.
        builder.addItem(this.model.antiSpamSettingsTitle, this.model.antiSpamSettingsSubtitle, this.model.antiSpamSettingsEnabled, SettingId.ANTI_SPAM_SETTINGS);
        this.adapter = new SettingsAdapter(this, this, settingsList);
        this.listView = (ListView) findViewById(R.id.mainlist);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.model = new AsHomeModel(this);
        setTitle(this.model.screenTitle);
        buildSettingsList();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SettingId settingId = (SettingId) getItemTag(position);
        switch (settingId) {
            case ENABLE_SMS_SCAN:
                AppController tracker = AppController.getInstance();
                // The toggle reads what AppController reports for service 5 right now, not the
                // model's cached flag, and sets the opposite.
                if (tracker.isServiceEnabled(5)) {
                    tracker.disableProtection(5);
                } else {
                    tracker.enableProtection(5);
                }
                this.model.reload();
                buildSettingsList();
                UiHelper.refreshLayout();
                return;
            case ENABLE_ANTI_SPAM:
                tracker = AppController.getInstance();
                if (tracker.isServiceEnabled(3)) {
                    tracker.disableProtection(3);
                } else {
                    tracker.enableProtection(3);
                }
                this.model.reload();
                buildSettingsList();
                UiHelper.refreshLayout();
                return;
            case ANTI_SPAM_SETTINGS:
                // The settings screen opens only while anti-spam is enabled; otherwise the tap
                // does nothing beyond clearing focus.
                if (this.model.antiSpamEnabled) {
                    startActivity(new Intent(this, ScrAsSettings.class));
                }
                this.listView.clearFocus();
                return;
            default:
                return;
        }
    }
}
