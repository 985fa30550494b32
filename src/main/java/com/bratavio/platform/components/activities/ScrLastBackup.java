/*
 * Shows a last-backup summary with restore, delete and cancel buttons, each handled by its own
 * listener object that receives this activity.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratavio.platform.R;

public class ScrLastBackup extends Activity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_backup);
		
		setTitle("Last Backup");
		
		TextView lastbackup_Time = (TextView)findViewById(R.id.last_backup_time);
		
		// The timestamp shown is assembled from these two fixed strings, not read from any backup
		// record.
		String l_BackupDate = "16th Dec 2010  " ;
		String time = "14:34 PM";
		
		lastbackup_Time.setText(l_BackupDate + " "+ time );
		
		// All four data-type sections are made visible unconditionally.
		findViewById(R.id.contacts_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.sms_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.calendar_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.notes_layout).setVisibility(View.VISIBLE);
		
		
		Button restoreButton = (Button)findViewById(R.id.button_restore);
		// Each button gets its own listener instance rather than this activity acting as a shared
		// click handler.
		restoreButton.setOnClickListener(new RestoreClickListener(this));
		
		Button deleteButton =(Button) findViewById(R.id.button_delete);
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		
		Button cancelButton =(Button) findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
	}

	
}
