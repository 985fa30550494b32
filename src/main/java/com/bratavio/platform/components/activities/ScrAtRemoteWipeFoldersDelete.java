/*
 * Lists the folders from AntiTheftConfig with a checkbox each, lets the user pick some, and
 * removes them after confirmation. The selected array matches folderPaths by index, with null
 * meaning unchecked, and it survives configuration changes through the retained non-configuration
 * instance. Every onResume rebuilds the views: it picks the bottom button row for the orientation,
 * pairs select-all with remove in a ButtonPairToggle and rebuilds the list from the current folder
 * paths. An empty list shows a toast and closes the screen. Remove opens a confirm dialog, and
 * onActivityResult with RESULT_OK passes the checked paths to removeFolders and finishes.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.common.ItemType;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

import java.util.ArrayList;

public class ScrAtRemoteWipeFoldersDelete extends  SettingsListBaseClass implements AdapterView.OnItemClickListener
{
	private Button selectAllButton;
	private Button removeButton;
	private Button cancelButton;
	/**
	 * Boxed Booleans let an untouched entry stay null, which every reader treats as false.
	 */
	public Boolean [] selected;
	/**
	 * Rebuilt on each setUpViews around the buttons of the current orientation.
	 */
	private ButtonPairToggle selectionButtons;
	private AntiTheftConfig folderManager;
	private String[] folderPaths;

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position,	long id) 
	{
		CheckBox box = (CheckBox)v.findViewById(R.id.check_box_right);
		// The checkbox tag holds the row index used in both selected and adapter.items.
		int index = (Integer) box.getTag();
		
		// A null entry counts as unchecked, so the first tap on a fresh row sets it to true.
		boolean checked = selected[index]!=null?selected[index]:false;
		selected[index] = !checked;
		((ListItem2)adapter.items.get(index)).setChecked(!checked);
		updateSelectionButtons();
		adapter.notifyDataSetChanged();
		updateSelectionButtons();
	}
	
	@Override
	public void onClick(View view) 
	{
		switch (view.getId())
		{
			// The vertical and horizontal ids fall through to a shared case, since only one row is
			// shown.
			case R.id.button_cancel_vertical :

			case R.id.button_cancel_horizontal :
			{
				finish();
			}
				break;
				
			case R.id.button_remove_vertical :
				
			case R.id.button_remove_horizontal :
			{
					String title = getString(R.string.title_dlg_confirm);
		
					// One count feeds both the message number and the plural form, so 1 gives the
					// singular folder word and 3 gives the plural.
					int countSelected = countSelected();
					String message = String.format(getString(R.string.msg_delete_remote_wipe_folders), countSelected, getResources().getQuantityString(R.plurals.remote_wipe_folder, countSelected));
					ActivityActions.showConfirmDialog(this, title, message, getString(R.string.btn_remove), getString(R.string.btn_cancel));
			}
				break;
				
			case R.id.button_selectall_vertical :
				
			case R.id.button_selectall_horizontal :
				
				boolean checkState = false;
				// If some entries are unchecked, all are checked; if all are already checked, all
				// are cleared. For example, 2 of 3 checked becomes 3 of 3, and 3 of 3 becomes 0.
				if (!selectionButtons.isAllSelected())
				{
					checkState = true;
				}
				
				for (int i = 0; i<selected.length;i++)
				{
					selected[i] = checkState;
				}
				// Rebuilding the views redraws every row from selected and reloads the folder
				// paths.
				setUpViews();
				break;
				
			case R.id.check_box_right :
			{
				CheckBox box = (CheckBox)view;
				int index = (Integer) box.getTag();
				// Here the new state is read from the checkbox itself rather than flipped, because
				// the box has already toggled.
				boolean checked = box.isChecked();
				selected[index] = checked;
				updateSelectionButtons();
				((ListItem2)adapter.items.get(index)).setChecked(checked);
				adapter.notifyDataSetChanged();
				updateSelectionButtons();
				break;
			}

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle icicle) 
	{
		super.onCreate(icicle);
		
		folderManager = AntiTheftConfig.getInstance();
		setTitle(StringResources.getString(R.string.title_remove_folders));
		
		// On a first start there is nothing retained and this is null; addFolderRows then
		// allocates the array.
		selected = (Boolean[])getLastNonConfigurationInstance();
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() 
	{
		// Handing back the array keeps the checks across a rotation.
		return selected;
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		// The list is rebuilt on every resume, so folders changed elsewhere are picked up.
		setUpViews();
	}

	private void setUpViews()
	{
		int orientation = DeviceOrientation.getOrientation();
		
		if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.VISIBLE);
			selectAllButton = (Button) findViewById(R.id.button_selectall_vertical);					
			removeButton = (Button) findViewById(R.id.button_remove_vertical);
			cancelButton = (Button) findViewById(R.id.button_cancel_vertical);
		}
		else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.VISIBLE);
			selectAllButton = (Button) findViewById(R.id.button_selectall_horizontal);					
			removeButton = (Button) findViewById(R.id.button_remove_horizontal);
			cancelButton = (Button) findViewById(R.id.button_cancel_horizontal);
		}
		// The shadow above the button row is shown in both orientations.
		findViewById(R.id.menushadow).setVisibility(View.VISIBLE);

		ViewStyler.styleButton(selectAllButton);
		ViewStyler.styleButton(removeButton);
		ViewStyler.styleButton(cancelButton);

		selectAllButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		selectionButtons = new ButtonPairToggle(selectAllButton, removeButton);
		
		folderPaths = folderManager.getFolderPaths();

		// A null or empty folder list shows a toast, empties any existing adapter and closes the
		// screen.
		if (folderPaths != null && folderPaths.length != 0)
		{
			
			ArrayList<ListItem2> items = new ArrayList<ListItem2>();
			com.bratavio.platform.ui.ListBuilder folder1stLevelItems = new com.bratavio.platform.ui.ListBuilder(items);
		
			addFolderRows(folderPaths, folder1stLevelItems);
			
			adapter = new SettingsAdapter(this, this, items);
			listView = (ListView) findViewById(R.id.mainlist);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			updateSelectionButtons();
		}
		else 
		{
			UiHelper.showToast(StringResources.getString(R.string.lbl_no_folders_selected),Toast.LENGTH_LONG);
			if(adapter != null)
			{
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
			finish();
		}
		
	}
	
	private void addFolderRows( String[] folderPaths, com.bratavio.platform.ui.ListBuilder folder1stLevelItems)
	{
		int limit = folderPaths.length;
		// A retained array is reused as is. A new one is allocated when none was kept or its
		// length no longer matches the folder list.
		if(selected == null || selected.length != limit)
		{
			selected = new Boolean[limit];
		}
		for (int i = 0; i < limit; i++)
		{
			// The display name is the text after the last "/", e.g. "/sdcard/DCIM/Camera" gives
			// "Camera"; a path with no slash gives -1 + 1 = 0 and is shown whole.
			String folderName = folderPaths[i].substring(folderPaths[i].lastIndexOf("/")+1, folderPaths[i].length());
			folder1stLevelItems.addItem(R.drawable.ic_folder, folderName, folderPaths[i],selected[i]!=null?selected[i]:false, ItemDisplayType.IMAGE_DOUBLE_TEXT_MARK_CHECKBOX, ItemType.FOLDER_ITEM);
		}
	}
	
	private void updateSelectionButtons()
	{
		int countSelected = countSelected();
	
		selectionButtons.setActionCount(getString(R.string.menu_remove), countSelected);
		// Select-all shows as done only when every entry is checked, e.g. 3 of 3.
		selectionButtons.setAllSelected(countSelected == selected.length);
	}
	
	private int countSelected()
	{
		int result=0;
		// A null array counts as zero selected.
		if(selected!=null)
		{
			for (int i = 0, limit = selected.length;i<limit; i++)
			{
				if (selected[i] != null && selected[i])
				{
					result++;
				}
			}
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only RESULT_OK is handled; any other result leaves the screen open and deletes nothing.
		switch (resultCode)
		{
			case RESULT_OK :
			{
				if( selected != null)
				{
					int size = selected.length;
					ArrayList<String> foldersToBeDeleted = new ArrayList<String>();
					// Paths are gathered by the same index as selected, which addFolderRows keeps
					// at the length of folderPaths.
					for(int i =0;i<size;i++)
					{
						if(selected[i] !=null && selected[i])
						{
							foldersToBeDeleted.add(folderPaths[i]);
						}
					}
					int actualSize = foldersToBeDeleted.size();
					String [] folders = new String[actualSize];
					for (int i=0;i<actualSize;i++)
					{
						folders[i] = foldersToBeDeleted.get(i);
					}
					
					AntiTheftConfig.getInstance().removeFolders(folders);
				}
			}
			// This finish sits inside the RESULT_OK case, so it runs even when selected is null.
			finish();
		}
	}
}
