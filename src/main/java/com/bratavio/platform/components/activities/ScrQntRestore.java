/*
 * Shows quarantined files as a checkable list and restores the checked ones after the user
 * confirms. onCreate starts a load task. loadQuarantineItems reads each quarantine entry into
 * quarantinedFiles, listItems and checkedItems, and showQuarantineList binds the rows to the list
 * view. Row, checkbox and select-all clicks keep checkedItems, the ListItem2 rows and the button
 * pair in step. The remove button opens a confirmation whose answer arrives in onActivityResult
 * and starts restoreTask. Two static flags record whether a confirmation or a restore is pending,
 * and onEvent reads them to decide whether the screen may close.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.EventManager;
import com.bratavio.core.EventListener3;
import com.bratavio.core.quarantine.QuarantineManager;
import com.bratavio.core.quarantine.QuarantinedFile;
import com.bratavio.platform.R;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.quarantine.QuarantineStore;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.util.DateFormatHelper;

import java.util.ArrayList;

public class ScrQntRestore extends SettingsListBaseClass implements View.OnClickListener,
        AdapterView.OnItemClickListener, EventListener3 {

    /**
     * Static, so the flag outlives this instance and is shared with a recreated one. It is set
     * when the confirmation opens and cleared when the confirmation is accepted.
     */
    private static boolean removeInProgress = false;
    /**
     * Set when the accepted restore starts and cleared when dialogId 9 comes back. While it is
     * set, event 34 leaves the screen open.
     */
    private static boolean restoreInProgress = false;
    RestoreState restoreState;
    /**
     * Indexed by entry, parallel to filePaths. A slot stays null when its entry could not be
     * loaded, so this array can be longer than the list of rows.
     */
    QuarantinedFile[] quarantinedFiles;
    /**
     * One flag per quarantine entry, not per list row; entryIndex converts a row position into
     * this index.
     */
    boolean[] checkedItems;
    private Button selectAllButton;
    private Button removeButton;
    private Button cancelButton;
    private ButtonPairToggle buttonToggle;
    String[] filePaths;
    /**
     * Adapter rows, holding only the entries that loaded.
     */
    ArrayList listItems;
    private AsyncTask restoreTask;
    private QuarantineLoadTask loadTask;
    private ProgressDialog2 progressDialog;

    @Override
    public final int onEvent(int eventId, Object data) {
        int result;
        switch (eventId) {
            case 34:
                if (removeInProgress) {
                    finishActivity(8);
                    finish();
                } else if (!removeInProgress && !restoreInProgress) {
                    finish();
                }
                result = 2;
                break;
            default:
                result = 3;
                break;
        }
        return result;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 8) {
            // A missing extra counts as 8, the confirmation.
            int dialogId = data.getIntExtra("dialogId", 8);
            if (dialogId == 9) {
                restoreInProgress = false;
                finish();
            } else if (dialogId == 8 && resultCode == -1) {
                removeInProgress = false;
                restoreInProgress = true;
                restoreTask.execute(new Void[0]);
            } else if (dialogId == 8) {
                setButtonsEnabled(true);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_selectall_vertical:
            case R.id.button_selectall_horizontal:
                // Leaves the switch and falls into the select-all loop below.
                break;

            case R.id.button_cancel_vertical:
            case R.id.button_cancel_horizontal:
                checkedItems = null;
                finish();
                return;

            case R.id.button_remove_vertical:
            case R.id.button_remove_horizontal:
                // The buttons stay disabled until onActivityResult answers, so a second tap cannot
                // open a second confirmation. prepareConfirmation fills the title and text ids
                // read two lines down.
                setButtonsEnabled(false);
                RestoreState.prepareConfirmation(restoreState);
                removeInProgress = true;
                ActivityActions.showConfirmation(this, restoreState.confirmTitleId, restoreState.actionTextId);
                return;

            case R.id.check_box_right:
                CheckBox checkbox = (CheckBox) v;
                // The checkbox tag holds the row position, which indexes the adapter items and maps
                // to an entry index for checkedItems.
                int position = ((Integer) checkbox.getTag()).intValue();
                checkedItems[entryIndex(position)] = checkbox.isChecked();
                ((ListItem2) listAdapter.items.get(position)).setChecked(checkbox.isChecked());
                // No notifyDataSetChanged here, because the tapped CheckBox already shows its new
                // state.
                updateCheckedState();
                return;

            default:
                return;
        }
        // Select all items, or clear them all when everything is already selected
        boolean selectAll = true;
        if (buttonToggle.isAllSelected()) {
            selectAll = false;
        }
        // Writes every entry flag, plus the row at the same position when one exists. There can be
        // fewer rows than entries when some entries failed to load.
        int j = 0;
        do {
            ArrayList items = listAdapter.items;
            if (j >= checkedItems.length) {
                // The loop ends only through this return, after the adapter redraw and the button
                // refresh.
                listAdapter.notifyDataSetChanged();
                updateCheckedState();
                return;
            }
            checkedItems[j] = selectAll;
            if (j < items.size()) {
                ((ListItem2) items.get(j)).setChecked(selectAll);
            }
            j++;
        } while (true);
    }

    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // setupBottomButtons must run first: it picks the buttons for the new orientation and
        // builds a new buttonToggle, which updateCheckedState then fills with the current count.
        setupBottomButtons();
        updateCheckedState();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        restoreState = new RestoreState(this, (byte) 0);
        // Null on a fresh start. After a configuration change, it is the array returned by
        // onRetainNonConfigurationInstance.
        checkedItems = (boolean[]) getLastNonConfigurationInstance();
        setTitle(restoreState.titleId);
        restoreTask = new QuarantineRestoreTask(this, (byte) 0);
        loadTask = new QuarantineLoadTask(this, (byte) 0);
        // Registered before the load starts and unregistered in onDestroy with the same id 650.
        EventManager.getInstance().register(ScrQntRestore.this, 650);
        loadTask.execute(new Void[0]);
    }

    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this, 650);
        // cancel(true) interrupts the thread of a running task; the loop in loadQuarantineItems
        // checks that interrupt flag.
        loadTask.cancel(true);
        restoreTask.cancel(true);
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long id) {
        // Tapping the row does not toggle its CheckBox, so the new state is the inverse of the one
        // shown. notifyDataSetChanged then redraws the row from its ListItem2.
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.check_box_right);
        int position = ((Integer) checkbox.getTag()).intValue();
        boolean checked;
        if (checkbox.isChecked()) {
            checked = false;
        } else {
            checked = true;
        }
        checkedItems[entryIndex(position)] = checked;
        ((ListItem2) listAdapter.items.get(position)).setChecked(checked);
        listAdapter.notifyDataSetChanged();
        updateCheckedState();
    }

    protected void onPause() {
        super.onPause();
        AsyncTask.Status loadStatus = loadTask.getStatus();
        AsyncTask.Status restoreStatus = restoreTask.getStatus();
        // The dialog is dropped on pause. dismissProgressDialog clears the field, so onResume
        // builds a new dialog if either task is still running.
        if (loadStatus == android.os.AsyncTask.Status.RUNNING || restoreStatus == android.os.AsyncTask.Status.RUNNING) {
            dismissProgressDialog();
        }
    }

    protected void onResume() {
        super.onResume();
        AsyncTask.Status loadStatus = loadTask.getStatus();
        AsyncTask.Status restoreStatus = restoreTask.getStatus();
        if (loadStatus == android.os.AsyncTask.Status.RUNNING || restoreStatus == android.os.AsyncTask.Status.RUNNING) {
            showProgressDialog();
        }
    }

    /**
     * loadQuarantineItems reuses this array while its length matches the number of entries at
     * reload, and starts a new one otherwise.
     */
    public Object onRetainNonConfigurationInstance() {
        return checkedItems;
    }

    /**
     * Orientation 1 shows the vertical button bar and 2 the horizontal one, hiding the other. Any
     * other value leaves the button fields as they were. A new ButtonPairToggle is built on each
     * call.
     */
    final void setupBottomButtons() {
        int orientation = DeviceOrientation.getOrientation();
        if (orientation == 1) {
            findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.GONE);
            selectAllButton = (Button) findViewById(R.id.button_selectall_vertical);
            removeButton = (Button) findViewById(R.id.button_remove_vertical);
            cancelButton = (Button) findViewById(R.id.button_cancel_vertical);
        } else if (orientation == 2) {
            findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.GONE);
            selectAllButton = (Button) findViewById(R.id.button_selectall_horizontal);
            removeButton = (Button) findViewById(R.id.button_remove_horizontal);
            cancelButton = (Button) findViewById(R.id.button_cancel_horizontal);
        }
        ViewStyler.style(selectAllButton);
        ViewStyler.style(removeButton);
        ViewStyler.style(cancelButton);
        selectAllButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        buttonToggle = new ButtonPairToggle(selectAllButton, removeButton);
    }

    /**
     * Stores the done and total counts in restoreState, then shows the result dialog with the
     * title and message ids that setResult left there.
     */
    static void showOperationResult(ScrQntRestore restore, int done, int total) {
        RestoreState.setResult(restore.restoreState, done, total);
        ActivityActions.showResult(restore, restore.restoreState.resultTitleId, restore.restoreState.resultMessageId);
    }

    /**
     * Maps a list row to its entry index by counting only the loaded (non-null) entries. With
     * quarantinedFiles = {A, null, B}, row 1 passes A (remaining goes from 1 to 0), skips the null
     * and returns 2. A row past the last loaded entry is returned unchanged.
     */
    private int entryIndex(int row) {
        int remaining = row;
        for (int i = 0; i < quarantinedFiles.length; i++) {
            if (quarantinedFiles[i] != null) {
                if (remaining == 0) {
                    return i;
                }
                remaining--;
            }
        }
        return row;
    }

    private void setButtonsEnabled(boolean enabled) {
        selectAllButton.setEnabled(enabled);
        removeButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }

    final int countChecked() {
        int count = 0;
        // checkedItems is null before the first load, which gives 0.
        if (checkedItems != null) {
            for (int i = 0; i < checkedItems.length; i++) {
                if (checkedItems[i]) {
                    count++;
                }
            }

        }
        return count;
    }

    final void updateCheckedState() {
        int count = countChecked();
        buttonToggle.updateCount(restoreState.actionTextId, count);

        // With no entries, 0 == 0, so an empty list counts as all selected and the select-all
        // button clears instead.
        buttonToggle.setAllSelected(count == checkedItems.length);
    }

    final void showProgressDialog() {
        // Built once and reused until dismissProgressDialog clears it. It is not cancelable, so
        // the user waits for the task.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog2(this);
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

    /**
     * Fills listItems, filePaths, checkedItems and quarantinedFiles on the given activity.
     * showQuarantineList reads those fields afterwards.
     */
    static void loadQuarantineItems(ScrQntRestore restore) {
        restore.listItems = new ArrayList<>();
        restore.filePaths = QuarantineManager.getInstance().getEntries();
        if (restore.checkedItems == null || restore.checkedItems.length != restore.filePaths.length) {
            restore.checkedItems = new boolean[restore.filePaths.length];
        }
        restore.quarantinedFiles = new QuarantinedFile[restore.filePaths.length];
        // Stops early when the loading task is cancelled
        for (int i = 0; i < restore.filePaths.length && !Thread.interrupted(); i++) {
            QuarantinedFile file = QuarantineStore.load(restore.filePaths[i]);
            if (file != null) {
                String path = file.getPath();
                // Splits at the last '/', so the path must contain one: "/a/b/x.apk" gives folder
                // "/a/b" and name "x.apk".
                int separator = path.lastIndexOf('/');
                String folder = path.substring(0, separator);
                String fileName = path.substring(separator + 1);
                String time = DateFormatHelper.format(file.getQuarantineTime(), 2);
                String threatName = file.getThreatName();
                // i is the entry index, so a kept selection stays on the same entry even when
                // earlier entries fail to load.
                boolean checked = restore.checkedItems[i];
                // Row fields: icon, file name, folder, quarantine time, threat name, checked flag.
                Object[] rowData = {R.drawable.ic_block, fileName, folder, time, threatName, checked};
                restore.listItems.add(new ListItem2(ItemDisplayType.QURANTINE_RESTORE, rowData));
                restore.quarantinedFiles[i] = file;
            }
        }
    }

    static void showQuarantineList(ScrQntRestore restore) {
        // Expects loadQuarantineItems to have filled listItems. The adapter wraps that list, and
        // updateCheckedState refreshes the buttons for the loaded selection.
        restore.listAdapter = new SettingsAdapter(restore, restore, R.layout.list_item_quarantine, restore.listItems);
        restore.listView = (ListView) restore.findViewById(R.id.mainlist);
        restore.listView.setAdapter(restore.listAdapter);
        restore.listView.setOnItemClickListener(restore);
        restore.updateCheckedState();
    }
}
