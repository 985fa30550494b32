/*
 * Lets the user tick quarantined files and remove them after a confirmation. loadEntries builds
 * the rows, plus entries and checkedStates arrays indexed by path position, and showEntries binds
 * them. entryIndex maps row positions back to those slots. Remove disables the buttons, sets
 * removeRequested and shows a confirmation started with request code 8, and onActivityResult runs
 * removeTask on OK. The ticks survive configuration changes as the non-configuration instance, and
 * the button set follows the device orientation.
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
import com.bratavio.platform.quarantine.QuarantineLookup;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.util.DateFormatHelper;
import com.bratavio.platform.utils.DeviceOrientation;

import java.util.ArrayList;

public class ScrQntRemove
extends SettingsListBaseClass
implements View.OnClickListener,
AdapterView.OnItemClickListener,
EventListener3 {
    /**
     * These flags are static, so they are shared by every instance. removeRequested is set while a
     * confirmation is pending, and removeConfirmed is set once the user accepts.
     */
    private static boolean removeConfirmed;
    private static boolean removeRequested;
    private ButtonPairToggle buttonBar;
    private Button cancelButton;
    /**
     * Indexed by path position, like entries and unlike list rows.
     */
    boolean[] checkedStates;
    /**
     * A slot stays null where the lookup failed or loading was interrupted.
     */
    QuarantinedFile[] entries;
    ArrayList listItems;
    private LoadEntriesTask loadTask;
    private ProgressDialog2 progressDialog;
    private Button removeButton;
    private AsyncTask removeTask;
    RemoveState state;
    private Button selectAllButton;
    String[] paths;

    static {
        removeRequested = false;
        removeConfirmed = false;
    }

    final void setupButtons() {
        int orientation = DeviceOrientation.getOrientation();
        // Orientation 1 uses the vertical button layout and 2 the horizontal one. The listeners
        // and the toggle are then rebound to whichever set is current.
        if (orientation == 1) {
            this.findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.VISIBLE);
            this.findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.GONE);
            this.selectAllButton = (Button)this.findViewById(R.id.button_selectall_vertical);
            this.removeButton = (Button)this.findViewById(R.id.button_remove_vertical);
            this.cancelButton = (Button)this.findViewById(R.id.button_cancel_vertical);
        } else if (orientation == 2) {
            this.findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.VISIBLE);
            this.findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.GONE);
            this.selectAllButton = (Button)this.findViewById(R.id.button_selectall_horizontal);
            this.removeButton = (Button)this.findViewById(R.id.button_remove_horizontal);
            this.cancelButton = (Button)this.findViewById(R.id.button_cancel_horizontal);
        }
        ViewStyler.style(this.selectAllButton);
        ViewStyler.style(this.removeButton);
        ViewStyler.style(this.cancelButton);
        this.selectAllButton.setOnClickListener(this);
        this.removeButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.buttonBar = new ButtonPairToggle(this.selectAllButton, this.removeButton);
    }

    /**
     * The counts are stored in the state first because the result message and detail shown next
     * come from it.
     */
    static void onRemovalFinished(ScrQntRemove remove, int count, int total) {
        RemoveState.setCounts(remove.state, count, total);
        ActivityActions.showResult(remove, remove.state.resultMessage, remove.state.resultDetail);
    }

    /**
     * Maps a row to its path slot by skipping null entries. With entries [A, null, B], row 1 gives
     * remaining 1 at i=0, which drops to 0, skips i=1 and returns 2. A row past the last non-null
     * entry is returned unchanged.
     */
    private int entryIndex(int row) {
        int remaining = row;
        for (int i = 0; i < this.entries.length; ++i) {
            if (this.entries[i] == null) continue;
            if (remaining == 0) {
                return i;
            }
            --remaining;
        }
        return row;
    }

    private void setButtonsEnabled(boolean enabled) {
        this.selectAllButton.setEnabled(enabled);
        this.removeButton.setEnabled(enabled);
        this.cancelButton.setEnabled(enabled);
    }

    final int countChecked() {
        int count = 0;
        // A null array, such as one cleared by cancel, counts as no ticks.
        if (this.checkedStates == null) {
            return 0;
        }
        for (int i = 0; i < this.checkedStates.length; ++i) {
            if (!this.checkedStates[i]) continue;
            ++count;
        }
        return count;
    }

    final void updateButtons() {
        int checkedCount = this.countChecked();
        this.buttonBar.updateCount(this.state.countLabel, checkedCount);
        // The whole-set state also counts slots of failed lookups, which select-all ticks too.
        this.buttonBar.setAllSelected(checkedCount == this.checkedStates.length);
    }

    final void showProgress() {
        // Same lazy create-and-drop pattern as the quarantine list, shared by loading and removal.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog2(this);
            this.progressDialog.setMessage(this.getString(R.string.msg_please_wait));
            this.progressDialog.setCancelable(false);
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    final void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    static void loadEntries(ScrQntRemove remove) {
        remove.listItems = new ArrayList();
        remove.paths = QuarantineManager.getInstance().getPaths();
        // Keeps ticks retained from the previous instance. A new array sized to the paths is made
        // when none was retained or its size no longer matches the paths.
        if (remove.checkedStates == null || remove.checkedStates.length != remove.paths.length) {
            remove.checkedStates = new boolean[remove.paths.length];
        }
        remove.entries = new QuarantinedFile[remove.paths.length];
        // An interrupt stops the loop and leaves the remaining entries null. Each row's tick comes
        // from the path slot, not the row position.
        for (int i = 0; i < remove.paths.length && !Thread.interrupted(); ++i) {
            QuarantinedFile quarantinedFile = QuarantineLookup.lookup(remove.paths[i]);
            if (quarantinedFile == null) continue;
            String path = quarantinedFile.getPath();
            int slash = path.lastIndexOf('/');
            String folder = path.substring(0, slash);
            String fileName = path.substring(slash + 1);
            String date = DateFormatHelper.format(quarantinedFile.getDate(), 2);
            String threatName = quarantinedFile.getThreatName();
            boolean checked = remove.checkedStates[i];
            Object[] columns = new Object[]{R.drawable.ic_block, fileName, folder, date, threatName, checked};
            remove.listItems.add(new ListItem2(ItemDisplayType.QURANTINE_REMOVE, columns));
            remove.entries[i] = quarantinedFile;
        }
    }

    static void showEntries(ScrQntRemove remove) {
        remove.listAdapter = new QuarantineListAdapter(remove, remove, R.layout.list_item_quarantine, remove.listItems);
        remove.listView = (ListView) remove.findViewById(R.id.mainlist);
        remove.listView.setAdapter(remove.listAdapter);
        remove.listView.setOnItemClickListener(remove);
        // The buttons are refreshed after binding so the count label matches the restored ticks.
        remove.updateButtons();
    }

    @Override
    public final int onEvent(int eventType, Object data) {
        // Only event 34 is handled. With a confirmation pending, the dialog activity on code 8 is
        // closed and the screen finishes. With neither flag set, it just finishes. While removal
        // is confirmed, it stays open.
        switch (eventType) {
            default: {
                return 3;
            }
            case 34: 
        }
        if (removeRequested) {
            this.finishActivity(8);
            this.finish();
            return 2;
        }
        if (!(removeRequested || removeConfirmed)) {
            this.finish();
        }
        return 2;
    }

    @Override
    protected void onActivityResult(int n2, int n3, Intent intent) {
        // Request 8 reads a dialogId extra from the result intent. Dialog 9 finishes the screen,
        // and dialog 8 with OK runs the removal task created in onCreate. Any other dialog-8
        // result only enables the buttons again.
        if (n2 == 8) {
            n2 = intent.getIntExtra("dialogId", 8);
            if (n2 == 9) {
                ScrQntRemove.removeConfirmed = false;
                this.finish();
            } else if (n2 == 8 && n3 == ScrQntRemove.RESULT_OK) {
                ScrQntRemove.removeRequested = false;
                ScrQntRemove.removeConfirmed = true;
                this.removeTask.execute(new Void[0]);
            } else if (n2 == 8) {
                this.setButtonsEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        boolean checked = true;
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.button_selectall_horizontal: 
            case R.id.button_selectall_vertical: {
                // Ticks everything unless all are already ticked, in which case it clears
                // everything.
                if (this.buttonBar.isAllSelected()) {
                    checked = false;
                }
                ArrayList items = this.listAdapter.items;
                // Adapter items skip paths whose lookup failed, so they keep their own index.
                int itemIndex = 0;
                for (int i = 0; i < this.checkedStates.length; ++i) {
                    this.checkedStates[i] = checked;
                    if (this.entries[i] == null) continue;
                    ((ListItem2)items.get(itemIndex++)).setChecked(checked);
                }
                this.listAdapter.notifyDataSetChanged();
                this.updateButtons();
                this.updateButtons();
                return;
            }
            case R.id.button_remove_horizontal: 
            case R.id.button_remove_vertical: {
                // The buttons stay disabled until the confirmation returns.
                this.setButtonsEnabled(false);
                RemoveState.prepareRemoval(this.state);
                ScrQntRemove.removeRequested = true;
                ActivityActions.showConfirmation(this, this.state.confirmMessage, this.state.countLabel);
                return;
            }
            case R.id.button_cancel_horizontal: 
            case R.id.button_cancel_vertical: {
                // Clearing the ticks leaves nothing for onRetainNonConfigurationInstance to hand
                // on.
                this.checkedStates = null;
                this.setResult(ScrQntRemove.RESULT_CANCELED);
                this.finish();
                return;
            }
            case R.id.check_box_right: 
        }
        CheckBox checkBox = (CheckBox)view;
        // The checkbox tag holds the row index. Rows skip failed lookups, so entryIndex maps it
        // to the checkedStates slot.
        int row = (Integer) checkBox.getTag();
        // The tick goes to the path slot through entryIndex and the row item uses the raw row,
        // keeping both in step.
        this.checkedStates[this.entryIndex(row)] = checkBox.isChecked();
        ((ListItem2)this.listAdapter.items.get(row)).setChecked(checkBox.isChecked());
        this.updateButtons();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // When called, it rebinds the buttons to the layout for the new orientation and refreshes
        // their labels.
        super.onConfigurationChanged(configuration);
        this.setupButtons();
        this.updateButtons();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.state = new RemoveState(this, (byte)0);
        // Ticks retained by the previous instance are restored here, and loadEntries keeps them
        // when their size still matches the paths.
        this.checkedStates = (boolean[])this.getLastNonConfigurationInstance();
        this.setTitle(this.state.title);
        this.removeTask = new RemoveEntriesTask(this, (byte)0);
        this.loadTask = new LoadEntriesTask(this, (byte)0);
        EventManager.getInstance().addListener(this, 650);
        this.loadTask.execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().removeListener(this, 650);
        // Both tasks are cancelled with interruption so neither keeps working for a destroyed
        // screen.
        this.loadTask.cancel(true);
        this.removeTask.cancel(true);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        boolean checked = false;
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.check_box_right);
        int row = (Integer) checkBox.getTag();
        // A tap on the row flips the checkbox's current state into both the path slot and the row
        // item, then redraws the list.
        if (!checkBox.isChecked()) {
            checked = true;
        }
        this.checkedStates[this.entryIndex(row)] = checked;
        ((ListItem2)this.listAdapter.items.get(row)).setChecked(checked);
        this.listAdapter.notifyDataSetChanged();
        this.updateButtons();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog follows either task, hidden on pause and shown again by onResume while one
        // runs.
        if (this.loadTask.getStatus() == AsyncTask.Status.RUNNING || this.removeTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.hideProgress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.loadTask.getStatus() == AsyncTask.Status.RUNNING || this.removeTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.showProgress();
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The ticks may be null after cancel. In that case onCreate sees no retained ticks and
        // loadEntries starts fresh.
        return this.checkedStates;
    }
}
