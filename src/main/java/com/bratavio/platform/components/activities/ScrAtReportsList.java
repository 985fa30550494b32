/*
 * Shows the anti-theft event reports in two modes: a plain list where tapping a row opens the
 * detailed report, and a checkbox mode with a delete bar chosen by screen orientation. reports
 * holds the events, and selectionFlags holds one 0 or 1 per report at the same index, so row
 * positions, flags and reports must line up. The custom options menu enters checkbox mode. Delete
 * collects the checked items through blockedItems and asks for confirmation, and a confirmed
 * result with request code 8 starts a ReportActionTask. ReportLoadTask and ReportActionTask run in
 * the background, and onPause and onResume hide or show the progress dialog according to their
 * status.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.EventLog;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListItem;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.ViewStyler;

import java.util.ArrayList;

public class ScrAtReportsList extends CustomListBaseClass implements AdapterView.OnItemClickListener, ItemSelectListener {

	/**
	 * Built again in each onResume. It supplies the menu label and icon and the ids and types sent
	 * for deletion.
	 */
	private BlockedItemsHolder blockedItems;
	private ArrayList itemList;
	private AsyncTask actionTask;
	private Button selectAllButton;
	private Button deleteButton;
	private Button cancelButton;
	private ButtonPairToggle bulkActions;
	/**
	 * Row position n in the list always refers to reports[n], and onItemClick relies on this.
	 */
	BlockEvent reports[];
	/**
	 * Holds Integer 0 or 1 per report; null means no selection has been made yet, and checkbox
	 * mode then starts with all entries at 0.
	 */
	ArrayList selectionFlags;
	ProgressDialog2 progressDialog;
	ReportLoadTask reportsTask;
	OptionsMenu menu;
	/**
	 * Decides whether Back leaves checkbox mode and whether the menu key opens the options menu.
	 */
	boolean inSelectionMode = false;
	boolean loading;
	
	static BlockEvent[] loadReports() {
		EventLog.getInstance();
		return EventLog.getReports();
	}
	
	/**
	 * Leaves checkbox mode and builds new rows. With no reports it shows the empty view but still
	 * sets an adapter with an empty list, so old rows do not stay on screen.
	 */
	final void showReports() {
		inSelectionMode = false;
		itemList = new ArrayList();
		if (reports == null || reports.length <= 0)
			findViewById(R.id.custom_list_empty).setVisibility(View.VISIBLE);
		else {
			for (int i = 0; i < reports.length; i++) {
				BlockEvent blockEvent = reports[i];
				String timestamp = blockEvent.getTimestamp();
				String name = blockEvent.getEventName();
				int timestampStyle = R.style.ReportListTimestamp;
				int nameStyle = R.style.ReportListEventName;
				// The row data is timestamp, event name, then the style ids for each text.
				Object list[] = { timestamp, name, timestampStyle, nameStyle };
				itemList.add(new ListItem(ListItemType.DOUBLE_TEXT, list));
			}

			findViewById(R.id.custom_list_empty).setVisibility(View.GONE);
		}
		
		reportAdapter = new ThreatListAdapter(this, this, itemList);
		reportList = (ListView)findViewById(R.id.custom_items_list);
		reportList.setAdapter(reportAdapter);
		reportList.setOnItemClickListener(this);
	}
	
	final void showSelectableReports() {
		inSelectionMode = true;
		setupDeleteBar();
		itemList = new ArrayList();
		if (reports != null) {
            // Flags that already exist are kept, and only indices past the current size get a new
            // 0. With 3 flags and 5 reports, indices 3 and 4 are added as unchecked.
            int startNewFrom = 0;
            if (selectionFlags != null) {
                startNewFrom = selectionFlags.size();
            }
            else {
                selectionFlags = new ArrayList(reports.length);
            }
            for (int i = 0; i < reports.length; i++) {
                if (i >= startNewFrom)
                    selectionFlags.add(i, 0);
                BlockEvent blockEvent = reports[i];
                String timestamp = blockEvent.getTimestamp();
                String name = blockEvent.getEventName();
                int timestampStyle = R.style.ReportListTimestamp;
                int nameStyle = R.style.ReportListEventName;
                int sel = (Integer)selectionFlags.get(i);
                // The fifth element is the check state, so a rebuilt row keeps its checkbox.
                Object list[] = { timestamp, name, timestampStyle, nameStyle, sel };
                itemList.add(new ListItem(ListItemType.DOUBLE_TEXT_WITH_CHECKBOX, list));
            }

        }
		reportAdapter = new ThreatListAdapter(this, this, itemList);
		reportList = (ListView)findViewById(R.id.custom_items_list);
		reportList.setAdapter(reportAdapter);
		reportList.setOnItemClickListener(this);
		// This must come after setupDeleteBar, because it uses the bulkActions that setupDeleteBar
		// creates.
		updateSelectionCount();
	}
	
	private void updateSelectionCount() {
		int selectionCount = countSelected();
		bulkActions.setDeleteCount(getString(R.string.menu_blocked_item_delete), selectionCount);
		// The all-selected state is true when the checked count equals the number of flags. With
		// no flags, 0 equals 0, so it also reads true.
		bulkActions.setAllSelected(selectionCount == (selectionFlags == null ? 0 : selectionFlags.size()));		
	}
	
	/**
	 * Shows the portrait or landscape bar and hides the other one. It wires that bar's three
	 * buttons and makes a new ButtonPairToggle, so updateSelectionCount must run afterwards to
	 * restore the label and state.
	 */
	private void setupDeleteBar() {
		int orientation = DeviceOrientation.getOrientation();
		
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			findViewById(R.id.layout_blocked_item_delete_vertical).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_blocked_item_delete_horizontal).setVisibility(View.GONE);
			selectAllButton = (Button)findViewById(R.id.btn_selectall_blocked_items_vertical);
			deleteButton = (Button)findViewById(R.id.btn_delete_blocked_item_vertical);
			cancelButton = (Button)findViewById(R.id.btn_cancel_blocked_item_delete_vertical);
		}
		else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			findViewById(R.id.layout_blocked_item_delete_horizontal).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_blocked_item_delete_vertical).setVisibility(View.GONE);
			selectAllButton = (Button)findViewById(R.id.btn_selectall_blocked_items_horizontal);
			deleteButton = (Button)findViewById(R.id.btn_delete_blocked_item_horizontal);
			cancelButton = (Button)findViewById(R.id.btn_cancel_blocked_item_delete_horizontal);
		}
		
		findViewById(R.id.blocked_list_menu_shadow).setVisibility(View.VISIBLE);
		ViewStyler.styleButton(selectAllButton);
		ViewStyler.styleButton(deleteButton);
		ViewStyler.styleButton(cancelButton);
		selectAllButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		bulkActions = new ButtonPairToggle(selectAllButton, deleteButton);
	}
	
	private void hideOptionsMenu() {
		menu.hide();
		// The menu's container layout is hidden along with the menu itself.
		findViewById(R.id.menu_linear_layout).setVisibility(View.GONE);
	}
	
	final int countSelected() {
		int count = 0;
		if (selectionFlags != null) {
			for (int i = 0; i < selectionFlags.size(); i++)
				if ((Integer)selectionFlags.get(i) == 1)
					count++;
		}
		return count;
	}
	
	/**
	 * Called from outside this class; loading is set to true wherever a task is started.
	 */
	void clearLoadingFlag() {
		loading = false;
	}
	
	/**
	 * Both bars are hidden whatever the orientation. The flags are kept, but the menu path clears
	 * them before the next time checkbox mode is entered.
	 */
	private void exitSelectionMode() {
		showReports();
		findViewById(R.id.layout_blocked_item_delete_vertical).setVisibility(View.GONE);
		findViewById(R.id.layout_blocked_item_delete_horizontal).setVisibility(View.GONE);		
	}

	final void showProgress() {
		// The dialog is created lazily and cannot be cancelled by the user. hideProgress drops it,
		// so the next call builds a new one.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog2(this);
			progressDialog.setMessage(getString(R.string.msg_please_wait));
			progressDialog.setCancelable(false);
		}
		if (!progressDialog.isShowing())
			progressDialog.show();
	}

	final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	void clearSelection() {
		selectionFlags = null;
	}
	
	/**
	 * Works as a toggle like onPrepareOptionsMenu. When the menu is opened, the single item with
	 * id 1 takes its label and icon from blockedItems.
	 */
	public final boolean toggleOptionsMenu() {
		menu.clear();
		if (menu.isShowing())
			hideOptionsMenu();
		else {
			menu.show();
			findViewById(R.id.menu_linear_layout).setVisibility(View.VISIBLE);
			menu.addItem(1, blockedItems.menuLabel).setIcon(blockedItems.menuIcon);
		}
		return true;
	}
	
	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		hideOptionsMenu();
		boolean success = false;
		switch (menuItem.getId()) {
		default:
			break;
			
		case 1:
			// Entering checkbox mode from the menu always starts with every report unchecked.
			selectionFlags = null;
			showSelectableReports();
			success = true;
			break;
		}
		return success;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 8 only acts on result -1 (RESULT_OK). Any other request code, such as the 0
		// used in onItemClick, clears the selection and reloads the reports.
		if (requestCode == 8) {
			switch (resultCode) {
			default:
				break;
			case -1:
				// An AsyncTask instance can run only once, so a running one is cancelled and a new
				// one is always made. onBackPressed then leaves checkbox mode, or closes the menu
				// first if it is open.
				if (actionTask.getStatus() == AsyncTask.Status.RUNNING) {
					actionTask.cancel(true);
					hideProgress();
				}
				actionTask = new ReportActionTask(this);
				actionTask.execute(new Void[0]);
				loading = true;
				onBackPressed();
				break;
			}
		}
		else {
			selectionFlags = null;
			reportsTask = new ReportLoadTask(this);
			reportsTask.execute(new Void[0]);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The order is: close the open menu, then leave checkbox mode, then fall back to the
		// default back behaviour.
		if (menu.isShowing()) 
			hideOptionsMenu();
		else if (inSelectionMode) {
			exitSelectionMode();
		}
		else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
			
		case R.id.cb_blocked_item_selector:
			CheckBox checkBox = (CheckBox)view;
			int value = checkBox.isChecked() ? 1 : 0;
			// The checkbox tag holds the row position. The adapter item and the flag are both
			// updated so a redrawn row keeps the same check.
			int flagPosition = (Integer)checkBox.getTag();
			((ListItem)reportAdapter.getItem(flagPosition)).setCheckState(value);
			selectionFlags.set(flagPosition, value);
			updateSelectionCount();			
			break;
			
		case R.id.btn_selectall_blocked_items_horizontal:
		case R.id.btn_selectall_blocked_items_vertical:
			// If everything is already checked this clears every flag; otherwise it checks them
			// all, so 2 of 5 checked becomes 5 of 5.
			int selectAll = bulkActions.isAllSelected() ? 0 : 1;
			
			for(int i = 0, itemCount = selectionFlags == null ? 0 : selectionFlags.size(); i < itemCount; i++) {
				((ListItem)reportAdapter.getItem(i)).setCheckState(selectAll);
				selectionFlags.set(i, selectAll);
			}
			
			updateSelectionCount();
			reportAdapter.notifyDataSetChanged();
			break;
			
		case R.id.btn_delete_blocked_item_horizontal:
		case R.id.btn_delete_blocked_item_vertical:
			// The checked items are collected into blockedIds and blockedTypes before the
			// confirmation is shown, which then reads them.
			blockedItems.collectSelection();
			ActivityActions.showDeleteConfirmation(this, blockedItems.blockedIds, blockedItems.blockedTypes);
			break;
			
		case R.id.btn_cancel_blocked_item_delete_horizontal:
		case R.id.btn_cancel_blocked_item_delete_vertical:
			exitSelectionMode();
			break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A rotation in checkbox mode needs the bar for the new orientation and the count on its
		// buttons restored.
		if (inSelectionMode) {
			setupDeleteBar();
			updateSelectionCount();			
		}
		if (reportAdapter != null)
			reportAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.title_antitheft_reports));
		menu = new OptionsMenu(this, this);
		// The action task is created here but not run, so the status checks in onPause, onResume
		// and onDestroy always have an object to read.
		actionTask = new ReportActionTask(this);
		loading = true;
		reportsTask = new ReportLoadTask(this);
		reportsTask.execute(new Void[0]);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		reportsTask.cancel(true);
		actionTask.cancel(true);		
	}
	
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(this, ScrAntitheftDetailedReport.class);
		// position indexes reports directly. Request code 0 sends the return through the reload
		// branch of onActivityResult.
		Bundle extras = ActivityLauncher.toBundle(reports[position]);
		intent.putExtras(extras);
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The dialog is closed only while a task is running, and onResume shows it again if that
		// task is still running.
		if (reportsTask.getStatus() == AsyncTask.Status.RUNNING || actionTask.getStatus() == AsyncTask.Status.RUNNING)
			hideProgress();
		if (menu != null)
			menu.hide();
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// In checkbox mode the menu key does nothing.
		return inSelectionMode ? false : toggleOptionsMenu();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// blockedItems is rebuilt each time the screen comes back.
		blockedItems = new BlockedItemsHolder(this);
		if (reportsTask.getStatus() == AsyncTask.Status.RUNNING || actionTask.getStatus() == AsyncTask.Status.RUNNING)
			showProgress();
	}
}
