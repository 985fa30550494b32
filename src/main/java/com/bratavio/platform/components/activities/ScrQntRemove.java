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

/**
 * Lets the user tick quarantined files and remove them after confirmation. checkedStates is
 * indexed like paths and survives recreation through onRetainNonConfigurationInstance.
 */
public class ScrQntRemove
extends SettingsListBaseClass
implements View.OnClickListener,
AdapterView.OnItemClickListener,
EventListener3 {
    /**
     * Static, so they are shared by all instances. removeRequested is true while the confirmation
     * is pending, and removeConfirmed is true once it was accepted.
     */
    private static boolean removeConfirmed;
    private static boolean removeRequested;
    private ButtonPairToggle buttonBar;
    private Button cancelButton;
    boolean[] checkedStates;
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
        // Only 1 and 2 pick a button set. For any other value the button fields keep what they
        // held before.
        int n2 = DeviceOrientation.getOrientation();
        if (n2 == 1) {
            this.findViewById(R.id.layout_button_bottom_vertical).setVisibility(0);
            this.findViewById(R.id.layout_button_bottom_horizontal).setVisibility(8);
            this.selectAllButton = (Button)this.findViewById(R.id.button_selectall_vertical);
            this.removeButton = (Button)this.findViewById(R.id.button_remove_vertical);
            this.cancelButton = (Button)this.findViewById(R.id.button_cancel_vertical);
        } else if (n2 == 2) {
            this.findViewById(R.id.layout_button_bottom_horizontal).setVisibility(0);
            this.findViewById(R.id.layout_button_bottom_vertical).setVisibility(8);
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
        // Rebuilt each call so it drives the buttons of the current orientation.
        this.buttonBar = new ButtonPairToggle(this.selectAllButton, this.removeButton);
    }

    static void onRemovalFinished(ScrQntRemove remove, int count, int total) {
        RemoveState.setCounts(remove.state, count, total);
        ActivityActions.showResult(remove, remove.state.resultMessage, remove.state.resultDetail);
    }

    private int entryIndex(int row) {
        int remaining = row;
        for (int i2 = 0; i2 < this.entries.length; ++i2) {
            if (this.entries[i2] == null) continue;
            if (remaining == 0) {
                return i2;
            }
            --remaining;
        }
        return row;
    }

    private void setButtonsEnabled(boolean bl2) {
        this.selectAllButton.setEnabled(bl2);
        this.removeButton.setEnabled(bl2);
        this.cancelButton.setEnabled(bl2);
    }

    final int countChecked() {
        int n2 = 0;
        // No selection counts as zero.
        if (this.checkedStates == null) {
            return 0;
        }
        for (int i2 = 0; i2 < this.checkedStates.length; ++i2) {
            if (!this.checkedStates[i2]) continue;
            ++n2;
        }
        return n2;
    }

    final void updateButtons() {
        int n2 = this.countChecked();
        this.buttonBar.updateCount(this.state.countLabel, n2);
        // All checked means the count equals the array length. With zero entries, 0 == 0 reads as
        // all checked.
        this.buttonBar.setAllSelected(n2 == this.checkedStates.length);
    }

    final void showProgress() {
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
        // Shares indices with paths. A slot stays null when its path fails lookup, and that path
        // gets no list item.
        remove.entries = new QuarantinedFile[remove.paths.length];
        // Stops early once the load task is cancelled with interruption.
        for (int i2 = 0; i2 < remove.paths.length && !Thread.interrupted(); ++i2) {
            QuarantinedFile quarantinedFile = QuarantineLookup.lookup(remove.paths[i2]);
            if (quarantinedFile == null) continue;
            String string = quarantinedFile.getPath();
            int n2 = string.lastIndexOf(47);
            String string2 = string.substring(0, n2);
            String string3 = string.substring(n2 + 1);
            String string4 = DateFormatHelper.format(quarantinedFile.getDate(), 2);
            String string5 = quarantinedFile.getThreatName();
            // Carries the stored tick into the row so it survives recreation.
            boolean bl2 = remove.checkedStates[i2];
            Object[] arrobject = new Object[]{R.drawable.ic_block, string3, string2, string4, string5, bl2};
            remove.listItems.add(new ListItem2(ItemDisplayType.QURANTINE_REMOVE, arrobject));
            remove.entries[i2] = quarantinedFile;
        }
    }

    static void showEntries(ScrQntRemove remove) {
        remove.listAdapter = new QuarantineListAdapter(remove, remove, R.layout.list_item_quarantine, remove.listItems);
        remove.listView = (ListView) remove.findViewById(R.id.mainlist);
        remove.listView.setAdapter(remove.listAdapter);
        remove.listView.setOnItemClickListener(remove);
        remove.updateButtons();
    }

    @Override
    public final int onEvent(int n2, Object object) {
        switch (n2) {
            default: {
                return 3;
            }
            case 34: 
        }
        // Event 34 while the confirmation is open closes it (request 8) and this screen. After a
        // confirmed removal the screen stays open.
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
        // Request 8 is the confirmation. Its dialogId extra is 9 to leave the screen or 8 for the
        // answer, and defaults to 8 when absent.
        if (n2 == 8) {
            n2 = intent.getIntExtra("dialogId", 8);
            if (n2 == 9) {
                ScrQntRemove.removeConfirmed = false;
                this.finish();
            } else if (n2 == 8 && n3 == ScrQntRemove.RESULT_OK) {
                ScrQntRemove.removeRequested = false;
                ScrQntRemove.removeConfirmed = true;
                // Created once in onCreate, so it runs once per screen instance.
                this.removeTask.execute(new Void[0]);
            } else if (n2 == 8) {
                // Declined, so the buttons disabled at the remove click come back.
                this.setButtonsEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        boolean bl2 = true;
        switch (view.getId()) {
            default: {
                return;
            }
            case R.id.button_selectall_horizontal: 
            case R.id.button_selectall_vertical: {
                // Select all toggles: when everything is already ticked it clears every tick.
                if (this.buttonBar.isAllSelected()) {
                    bl2 = false;
                }
                ArrayList arrayList = this.listAdapter.items;
                // Adapter items skip paths whose lookup failed, so they keep their own index.
                int n3 = 0;
                for (int i2 = 0; i2 < this.checkedStates.length; ++i2) {
                    this.checkedStates[i2] = bl2;
                    if (this.entries[i2] == null) continue;
                    ((ListItem2)arrayList.get(n3++)).setChecked(bl2);
                }
                this.listAdapter.notifyDataSetChanged();
                this.updateButtons();
                this.updateButtons();
                return;
            }
            case R.id.button_remove_horizontal: 
            case R.id.button_remove_vertical: {
                // Stays disabled until the confirmation answers, so removal cannot be requested
                // twice.
                this.setButtonsEnabled(false);
                RemoveState.prepareRemoval(this.state);
                ScrQntRemove.removeRequested = true;
                ActivityActions.showConfirmation(this, this.state.confirmMessage, this.state.countLabel);
                return;
            }
            case R.id.button_cancel_horizontal: 
            case R.id.button_cancel_vertical: {
                // Drops the selection so nothing is retained for a recreated screen.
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
        int n2 = (Integer) checkBox.getTag();
        this.checkedStates[this.entryIndex(n2)] = checkBox.isChecked();
        ((ListItem2)this.listAdapter.items.get(n2)).setChecked(checkBox.isChecked());
        this.updateButtons();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // When the change is delivered here the activity is not recreated, so the button set for
        // the new orientation is picked again.
        this.setupButtons();
        this.updateButtons();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.state = new RemoveState(this, (byte)0);
        // Null on a first launch. Otherwise these are the ticks from before recreation.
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
        this.loadTask.cancel(true);
        this.removeTask.cancel(true);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int n2, long l2) {
        boolean bl2 = false;
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.check_box_right);
        int n3 = (Integer) checkBox.getTag();
        // A row tap inverts that row's checkbox state.
        if (!checkBox.isChecked()) {
            bl2 = true;
        }
        this.checkedStates[this.entryIndex(n3)] = bl2;
        ((ListItem2)this.listAdapter.items.get(n3)).setChecked(bl2);
        this.listAdapter.notifyDataSetChanged();
        this.updateButtons();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is hidden while paused and shown again in onResume while either task runs.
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
        // Only the ticks are carried over. Paths and entries are reloaded by the new instance.
        return this.checkedStates;
    }
}
