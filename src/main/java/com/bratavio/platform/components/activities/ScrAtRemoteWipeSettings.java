/*
 * Runs the remote-wipe settings screen, which has a switch row, a list of folders and a custom
 * options menu. Clicking the row flips the enabled flag in the shared AntiTheftConfig singleton
 * and redraws the row's icon and subtitle. onCreate builds the fixed views and shows the stored
 * flag, while onResume rebuilds the folder list from the same config each time the screen comes
 * back. The options menu launches the add-folder dialog and the folder-removal screen, and their
 * changes show up through that onResume rebuild. The back key and onPause close the custom menu
 * before anything else happens.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.ItemType;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.ui.DensityHelper;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

import java.util.ArrayList;

public class ScrAtRemoteWipeSettings extends SettingsListBaseClass implements View.OnClickListener, View.OnFocusChangeListener, ItemSelectListener {

	/**
	 * Shared singleton: onCreate and onClick read and write the enabled flag through it, and
	 * onResume reads the folder paths from it.
	 */
	private AntiTheftConfig antiTheftSettings;
	private ListView folderList;
	private DensityHelper density;
	private TextView topText;
	private TextView bottomText;
	private ImageView toggleImage;
	private OptionsMenu optionsMenu;
	private String emptyMessage;
	/**
	 * currentIconRes always holds one of the two other ids and mirrors the icon last set on
	 * toggleImage.
	 */
	private int onIconRes = R.drawable.bt_on, offIconRes = R.drawable.bt_off, currentIconRes;
	private String addFolderToastKey = "SHOWADDFOLDERTOAST";
	/**
	 * Starts true and is set to false in onRestoreInstanceState whenever the restored bundle has
	 * no true value under addFolderToastKey.
	 */
	private boolean showAddFolderToast = true;

	/**
	 * Changes only the views; the caller must store the flag in antiTheftSettings itself.
	 */
	private void updateToggleState(boolean isEnabled) {
		currentIconRes = isEnabled ? onIconRes : offIconRes;
		UiHelper.setStyledText(this, R.id.tvItemBottom, isEnabled ? StringResources.getText(R.string.list_specified_data_wiped_from_phone_enabled) : StringResources.getText(R.string.list_specified_data_wiped_from_phone_disabled), R.style.ListItemSubHeading);
		toggleImage.setImageResource(currentIconRes);
	}

	private static void addFolderItems(String[] paths, ListBuilder listBuilder) {
		int length = paths.length;
		for (int i = 0; i < length; i++) {
			String path = paths[i];
			// The display name is the text after the last slash, so "/sdcard/DCIM" gives "DCIM". A
			// path with no slash keeps its whole text because lastIndexOf returns -1, and a
			// trailing slash gives an empty name.
			String name = path.substring(path.lastIndexOf("/") + 1, path.length());
			path = paths[i];
			// Each row shows the folder icon, the short name as the first line and the full path
			// as the second line.
			listBuilder.addItem(Integer.valueOf(R.drawable.ic_folder), name, path, ItemDisplayType.IMAGE_DOUBLE_TEXT, ItemType.FOLDER_ITEM);
		}
	}
	
	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		// The menu is hidden before the action runs, so it is not left open behind the next
		// activity. Ids 14 and 15 match the items added in onPrepareOptionsMenu, and the method
		// returns false for every id.
		optionsMenu.hide();
		
		switch (menuItem.getId()) {
		
		case 14: // add folder
			Intent remoteWipeDialog = new Intent(this, ScrAtRemoteWipeDialogActivity.class);
			remoteWipeDialog.putExtra("ACTION", "ADD");
			startActivity(remoteWipeDialog);
			break;
		case 15: // remove folders
			Intent deleteFoldersActivity = new Intent(this, ScrAtRemoteWipeFoldersDelete.class);
			deleteFoldersActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(deleteFoldersActivity);
			break;
		}

		return false;
	}
	
	public void onClick(View view) {
		boolean isToggleChecked;
		
		switch (view.getId()) {	
		
		case R.id.custom_list_item:
			// The stored value is read before it is changed. The view is then drawn with its
			// negation and the negation is saved, so a stored true shows the off icon and stores
			// false.
			isToggleChecked = antiTheftSettings.isRemoteWipeEnabled();
			updateToggleState(!isToggleChecked);
			antiTheftSettings.setRemoteWipeEnabled(isToggleChecked ? false : true);
			break;
		case R.id.btnRightIcon:
			DialogManager.showDialog(this, 11);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		emptyMessage = (new StringBuilder()).append(getString(R.string.msg_no_entries)).append(getString(R.string.msg_tap_menu_to_add_items)).toString();
		// requestWindowFeature has to come before any content view is set, so it runs ahead of
		// super.onCreate and the findViewById calls below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		optionsMenu = new OptionsMenu(this, this);
		density = new DensityHelper(this);
		antiTheftSettings = AntiTheftConfig.getInstance();
		setTitle(StringResources.getText(R.string.title_antitheft_settings));
		findViewById(R.id.topArea).setVisibility(View.VISIBLE);
		UiHelper.setStyledText(this, R.id.tvCustomTitle, StringResources.getText(R.string.title_remote_wipe_data), R.style.WhiteBodyText);
		
		Button infoButton = (Button)findViewById(R.id.btnRightIcon);
		ViewStyler.styleIconButton(infoButton);
		infoButton.setOnClickListener(this);
		
		View toggleLayout = findViewById(R.id.custom_list_item);
		ViewStyler.styleListItem(toggleLayout);
		toggleLayout.setOnClickListener(this);
		toggleLayout.setOnFocusChangeListener(this);
		topText = (TextView)findViewById(R.id.tvItemTop);
		bottomText = (TextView)findViewById(R.id.tvItemBottom);
		UiHelper.setStyledText(this, R.id.tvItemTop, StringResources.getText(R.string.list_erase_personal_data), R.style.ListItemHeading);
		
		// 220 dp is turned into pixels for this screen's density, so both text lines get the same
		// physical width on every device.
		int defaultWidth = density.dpToPx(220);
		topText.setWidth(defaultWidth);
		bottomText.setWidth(defaultWidth);
		toggleImage = (ImageView)findViewById(R.id.on_off_button);
		// The row starts out showing the flag as it is stored when the screen opens.
		updateToggleState(antiTheftSettings.isRemoteWipeEnabled());
		UiHelper.setStyledText(this, R.id.tvSubTitle, StringResources.getText(R.string.subtitle_specified_folders_remote_wipe), R.style.WhiteBodyText);	
	}
	
	public void onFocusChange(View view, boolean focus) {
		switch (view.getId()) {	
		
		case R.id.custom_list_item:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = false;
		
		// While the custom menu is open, Back only closes it and the key is consumed; any other
		// case goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && optionsMenu.isShowing()) {
			optionsMenu.hide();			
			retVal = true;
		}
		else {
			retVal = super.onKeyDown(keyCode, event);
		}
		
		return retVal;
	}

	protected void onPause() {
		super.onPause();
		optionsMenu.hide();
	}

	/**
	 * Each menu key press works as a toggle. The items are cleared, then the menu is hidden if it
	 * is showing, or it is filled and shown. The method always returns true.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		optionsMenu.clear();
		
		if (optionsMenu.isShowing())
			optionsMenu.hide();
		else {
			optionsMenu.addItem(14, StringResources.getText(R.string.menu_add_folder)).setIcon(R.drawable.ic_menu_add);
			optionsMenu.addItem(15, StringResources.getText(R.string.menu_remove)).setIcon(R.drawable.ic_menu_remove);
			optionsMenu.show();			
		}

		return true;
	}

	protected void onRestoreInstanceState(Bundle inState) {
		super.onRestoreInstanceState(inState);
		
		// getBoolean gives false both for the false that onSaveInstanceState writes and for a
		// missing key, so any restore turns the flag off.
		if (!inState.getBoolean(addFolderToastKey))
			showAddFolderToast = false;
	}

	@Override	
	protected void onResume() {
		super.onResume();
			
		// This runs on every resume, so folders added or removed in the screens started from the
		// menu appear when the user comes back.
		String[] folderPaths = antiTheftSettings.getWipeFolders();
		if (folderPaths == null || folderPaths.length == 0) {
			// The adapter may still hold rows from an earlier resume, so it is emptied before the
			// empty message is shown.
			if (adapter != null) {
				adapter.clear();
				adapter.notifyDataSetChanged();
			}		
			
			TextView list = (TextView)findViewById(R.id.main_list_empty);
			list.setVisibility(View.VISIBLE);
			list.setText(emptyMessage);					
		}
		else {
			findViewById(R.id.main_list_empty).setVisibility(View.GONE);				
			ArrayList items = new ArrayList();
			ListBuilder listBuilder = new ListBuilder(items);
			addFolderItems(folderPaths, listBuilder);
			// A fresh adapter is built on each resume instead of the old one being updated.
			adapter = new SettingsAdapter(this, this, items);
			folderList = (ListView)findViewById(R.id.mainlist);
			folderList.setAdapter(adapter);
		}	
	}
	
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(addFolderToastKey, false);
	}
}
