/*
 * Shows backup settings: one list item toggles backup through AppController service 7, another
 * opens ScrBackupData, and a spinner shows the backup schedule. The spinner is filled from a
 * string array and preselected from the BackupSchedule day count. updateScheduleSpinner enables
 * the spinner only while service 7 is on, and runs at creation and after each toggle.
 * activeContext exposes the live instance statically until onDestroy clears it.
 */
package com.bratavio.platform.components.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratavio.core.AppController;
import com.bratavio.core.backup.SettingsStore;
import com.bratavio.platform.Main;
import com.bratavio.platform.R;
import com.bratavio.platform.config.BackupSchedule;
import com.bratavio.platform.components.services.BackupService;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrBackup extends SettingsListBaseClass implements View.OnClickListener, View.OnFocusChangeListener {
   /**
    * Fetched when the activity object is constructed, before onCreate.
    */
   private SettingsStore settingsStore = SettingsStore.getInstance();
   private BackupToggleHelper backupToggleHelper;
   ImageView toggleIcon;
   TextView headingView;
   TextView subHeadingView;
   int enabledIconRes = R.drawable.bt_on;
   int disabledIconRes = R.drawable.bt_off;
   /**
    * Static, so it is shared by all instances; onCreate sets it and onDestroy clears it.
    */
   public static Context activeContext = null;
   int selectedIndex;

   private void updateScheduleSpinner() {
      Spinner schedSpinner = (Spinner)this.findViewById(R.id.settingTimeSpinner);
      AppController eventTracker = AppController.getInstance();
      boolean isBackupEnabled = eventTracker.isServiceEnabled(7);
      if(isBackupEnabled) {
         schedSpinner.setEnabled(true);
      } else {
         schedSpinner.setEnabled(false);
      }

   }

   public void onClick(View v) {
      AppController eventTracker;
      Intent intent;
      boolean isStarted;
      switch(v.getId()) {
      case R.id.custom_list_item_backup_data:
         // Compares the exact runtime class, so an activity whose class is ScrBackupData does not
         // launch another copy of itself.
         if((Class<?>) this.getClass() != ScrBackupData.class) {
            this.startActivity(new Intent(this.getApplicationContext(), ScrBackupData.class));
         }
         break;
      case R.id.custom_list_item_enable_disable_backup:
         eventTracker = AppController.getInstance();
         isStarted = eventTracker.isServiceEnabled(7);
         // Turning on enables service 7 and starts BackupService through the application context;
         // turning off only disables the service here.
         if(!isStarted) {
            eventTracker.enableProtection(7);
            intent = new Intent(Main.appContext, BackupService.class);
            Main.appContext.startService(intent);
         } else {
            eventTracker.disableProtection(7);
         }

         // The toggle helper is refreshed first, then the spinner's enabled state is made to match
         // the new service state.
         this.backupToggleHelper.refresh();
         this.updateScheduleSpinner();
      }

   }

   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.automatic_backup);
      activeContext = this;
      this.backupToggleHelper = new BackupToggleHelper(this);
      this.setTitle(R.string.title_backup_settings);
      View scheduleTitle = this.findViewById(R.id.headingspinner);
      View title = scheduleTitle.findViewById(R.id.tvTitle);
      UiHelper.setTitleText(this, title.getId(), this.getString(R.string.title_backup_schedule), R.style.WhiteBodyTextBold);
      Spinner schedSpinner = (Spinner)this.findViewById(R.id.settingTimeSpinner);
      String[] schedOpt = this.getResources().getStringArray(R.array.array_backup_schedule);
      ArrayAdapter schedAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, schedOpt);
      schedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      schedSpinner.setAdapter(schedAdapter);
      // The schedule must be loaded before getDays is read.
      BackupSchedule.load();
      int days = BackupSchedule.getDays();
      // Supported day counts map to positions 0 to 3, so 7 days selects position 1; any other
      // count leaves the spinner's default selection.
      switch(days) {
      case 1:
         schedSpinner.setSelection(0);
         break;
      case 7:
         schedSpinner.setSelection(1);
         break;
      case 15:
         schedSpinner.setSelection(2);
         break;
      case 30:
         schedSpinner.setSelection(3);
      }

      schedSpinner.setOnItemSelectedListener(new ScheduleItemSelectedListener(this));
      this.updateScheduleSpinner();
      View autoBack = this.findViewById(R.id.custom_list_item_enable_disable_backup);
      ViewStyler.styleListItem(autoBack);
      autoBack.setOnClickListener(this);
      autoBack.setOnFocusChangeListener(this);
      View backData = this.findViewById(R.id.custom_list_item_backup_data);
      ViewStyler.styleListItem(backData);
      backData.setOnClickListener(this);
      backData.setOnFocusChangeListener(this);
   }

   protected void onDestroy() {
      // The static reference is cleared only if it still points to this instance, so a newer
      // instance's reference survives.
      if(activeContext == this) {
         activeContext = null;
      }

      super.onDestroy();
   }

   public void onFocusChange(View v, boolean hasFocus) {}
}
