/*
 * Lists blacklist entries as checkable rows, filtered by the intent's "type" extra, and after the
 * user confirms it clears the matching blocking on the checked rows. onCreate builds every row
 * synchronously. entryIndexes records which manager entry each row shows, and checkedItems records
 * whether the row is checked; both arrays are indexed by row. Row, checkbox and select-all clicks
 * keep checkedItems, the ListItem2 rows and the button pair in step. A RESULT_OK from the
 * confirmation starts loadTask, and removeSelected applies the change to each checked row.
 */
package com.bratavio.platform.components.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.BlackListEntry;
import com.bratavio.core.BlackListManager;
import com.bratavio.platform.R;
import com.bratavio.platform.contacts.LabelResolver;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.utils.DeviceOrientation;

import java.util.ArrayList;

public class ScrRemoveFromBlackList extends SettingsListBaseClass implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private BlackListState blackListState;
    /**
     * Holds 1, 2 or 4 from the "type" extra, with 4 when the extra is absent. It chooses both the
     * rows shown and the flag that removeSelected clears.
     */
    int listType;
    private Button selectAllButton;
    private Button removeButton;
    private Button cancelButton;
    private ButtonPairToggle buttonToggle;
    private ProgressDialog progressDialog;
    private BlackListLoadTask loadTask;
    /**
     * Maps a row position to a BlackListManager entry index. The array is sized to all entries,
     * but only the first slots, one per shown row, are filled.
     */
    int[] entryIndexes;
    /**
     * One flag per shown row, in row order.
     */
    boolean[] checkedItems;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK (-1) runs the removal task once. A repeated RESULT_OK, while it runs or after
        // it ran, is ignored like every other result, so the picked rows are not removed twice.
        switch (resultCode) {
            default:
                break;

            case -1:
                if (loadTask.getStatus() == android.os.AsyncTask.Status.PENDING) {
                    loadTask.execute(new Void[0]);
                }
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_selectall_vertical:
            case R.id.button_selectall_horizontal: {
                // Select all entries, or clear them all when everything is already selected
                boolean selectAll = true;
                if (buttonToggle.isAllSelected()) {
                    selectAll = false;
                }
                // checkedItems and the adapter rows have the same length and order, so i indexes
                // both.
                for (int i = 0; i < checkedItems.length; i++) {
                    checkedItems[i] = selectAll;
                    ((ListItem2) listAdapter.items.get(i)).setChecked(selectAll);
                }

                listAdapter.notifyDataSetChanged();
                updateCheckedState();
                return;
            }

            case R.id.button_cancel_vertical:
            case R.id.button_cancel_horizontal: {
                finish();
                return;
            }

            case R.id.button_remove_vertical:
            case R.id.button_remove_horizontal: {
                // Fills the title and text ids read on the next line before the confirmation
                // opens.
                BlackListState.prepareConfirmation(blackListState);
                ActivityActions.showConfirmation(this, blackListState.confirmTitleId, blackListState.actionTextId);
                return;
            }

            case R.id.check_box_right: {
                CheckBox checkbox = (CheckBox) v;
                int position = ((Integer) checkbox.getTag()).intValue();
                boolean checked = checkbox.isChecked();
                // Rows map one to one onto checkedItems, so the tag position is the index.
                checkedItems[position] = checked;
                ((ListItem2) listAdapter.items.get(position)).setChecked(checked);
                // No redraw is needed, because the tapped CheckBox already shows its new state.
                updateCheckedState();
                return;
            }

            default:
                return;
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        blackListState = new BlackListState(this, (byte) 0);
        listType = getIntent().getIntExtra("type", 4);
        // The array kept by onRetainNonConfigurationInstance, or null on a fresh start. The loop
        // reads it by row, so it lines up only while the filtered list keeps the same rows.
        checkedItems = (boolean[]) getLastNonConfigurationInstance();
        loadTask = new BlackListLoadTask(this, (byte) 0);
        listView = (ListView) findViewById(R.id.mainlist);
        setTitle(blackListState.titleId);
        // Orientation 1 uses the vertical bar and 2 the horizontal one; only the chosen bar is
        // made visible here.
        int orientation = DeviceOrientation.getOrientation();
        if (orientation == 1) {
            findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.VISIBLE);
            selectAllButton = (Button) findViewById(R.id.button_selectall_vertical);
            removeButton = (Button) findViewById(R.id.button_remove_vertical);
            cancelButton = (Button) findViewById(R.id.button_cancel_vertical);
        } else if (orientation == 2) {
            findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.VISIBLE);
            selectAllButton = (Button) findViewById(R.id.button_selectall_horizontal);
            removeButton = (Button) findViewById(R.id.button_remove_horizontal);
            cancelButton = (Button) findViewById(R.id.button_cancel_horizontal);
        }
        findViewById(R.id.menushadow).setVisibility(View.VISIBLE);
        ViewStyler.style(selectAllButton);
        ViewStyler.style(removeButton);
        ViewStyler.style(cancelButton);
        selectAllButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        buttonToggle = new ButtonPairToggle(selectAllButton, removeButton);
        BlackListManager blackListManager = BlackListManager.getInstance();
        int total = blackListManager.getCount();
        ArrayList rows = new ArrayList(total);
        entryIndexes = new int[total];
        int count = 0;
        for (int entryIndex = 0; entryIndex < total; entryIndex++) {
            BlackListEntry entry = blackListManager.getEntry(entryIndex);
            // Type 4 lists every entry, types 1 and 2 only those blocked for that type
            if (listType == 2 && entry.isCallBlocked() || listType == 1 && entry.isSmsBlocked() || listType == 4) {
                Object[] rowData;
                String name = entry.getName();
                boolean checked = false;
                if (checkedItems != null) {
                    checked = checkedItems[count];
                }
                // Without a stored name, the raw number is shown. Otherwise the resolved name is
                // shown, falling back to the resolved number when that name is null or empty.
                if (name.equals("")) {
                    rowData = buildRowData(entry.getNumber(), checked);
                } else {
                    String label = LabelResolver.resolveName(name);
                    if (label == null || label.equals("")) {
                        label = LabelResolver.resolveNumber(entry.getNumber());
                    }
                    rowData = buildRowData(label, checked);
                }
                rows.add(new ListItem2(ItemDisplayType.IMAGE_SINGLE_TEXT_MARK_CHECKBOX, rowData));
                entryIndexes[count] = entryIndex;
                count++;
            }
        }

        // Created only after the loop, when count is known, so a fresh array has exactly one slot
        // per shown row.
        if (checkedItems == null) {
            checkedItems = new boolean[count];
        }
        listAdapter = new SettingsAdapter(this, this, rows);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        updateCheckedState();
    }

    /**
     * Row fields: block icon, label text, checked flag.
     */
    private Object[] buildRowData(String text, boolean checked) {
        return new Object[]{
                R.drawable.ic_block, text, checked
        };
    }

    /**
     * Walks the rows from last to first. Each checked entry is written back through update with
     * the flag of this list's type cleared and the other flag kept.
     */
    static void removeSelected(ScrRemoveFromBlackList list) {
        BlackListManager blackListManager = BlackListManager.getInstance();
        for (int i = list.checkedItems.length - 1; i >= 0; i--) {
            if (list.checkedItems[i]) {
                // The second update argument is the SMS flag and the third is the call flag. Type
                // 2 passes (entry.isSmsBlocked(), false), type 1 passes (false,
                // entry.isCallBlocked()), and type 4 passes (false, false).
                BlackListEntry entry = blackListManager.getEntry(list.entryIndexes[i]);
                // Clears only the blocking that belongs to the shown list type
                blackListManager.update(entry, list.listType == 1 || list.listType == 4 ? false : entry.isSmsBlocked(),
                        list.listType == 2 || list.listType == 4 ? false : entry.isCallBlocked());
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a running task; a pending or finished one needs nothing.
        if (loadTask != null && loadTask.getStatus() == android.os.AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
    }

    /**
     * Tapping the row leaves its CheckBox as it was, so the new state is the inverse of the one
     * shown. notifyDataSetChanged then redraws the row from its ListItem2.
     */
    public void onItemClick(AdapterView adapterView, View view, int i, long id) {
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.check_box_right);
        int position = ((Integer) checkbox.getTag()).intValue();
        boolean checked;
        if (checkbox.isChecked()) {
            checked = false;
        } else {
            checked = true;
        }
        checkedItems[position] = checked;
        ((ListItem2) listAdapter.items.get(position)).setChecked(checked);
        listAdapter.notifyDataSetChanged();
        updateCheckedState();
    }

    protected void onPause() {
        super.onPause();
        // The dialog is dropped while paused. dismissProgressDialog clears the field, so onResume
        // builds a new dialog if the task is still running.
        if (loadTask.getStatus() == android.os.AsyncTask.Status.RUNNING) {
            dismissProgressDialog();
        }
    }

    protected void onResume() {
        super.onResume();
        if (loadTask != null && loadTask.getStatus() == android.os.AsyncTask.Status.RUNNING) {
            showProgressDialog();
        }
    }

    /**
     * Handed back to onCreate through getLastNonConfigurationInstance after a configuration
     * change, so the checks survive the recreation.
     */
    public Object onRetainNonConfigurationInstance() {
        return checkedItems;
    }

    final int countChecked() {
        int count = 0;
        for (int i = 0; i < checkedItems.length; i++) {
            if (checkedItems[i]) {
                count++;
            }
        }

        return count;
    }

    private void updateCheckedState() {
        int count = countChecked();
        buttonToggle.updateCount(blackListState.actionTextId, count);

        // An empty list gives 0 == 0 and counts as all selected.
        buttonToggle.setAllSelected(count == checkedItems.length);
    }

    final void showProgressDialog() {
        // Built once and reused until dismissed. It is not cancelable, so the user waits for the
        // task.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.msg_please_wait));
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
