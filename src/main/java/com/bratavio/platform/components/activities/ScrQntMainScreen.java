/*
 * Lists quarantined files as rows of icon, name, folder, date and threat, built by loadItems and
 * bound by onItemsLoaded. A fresh LoadItemsTask runs at creation, on events 15 and 34, and when
 * the restore or remove screen returns a result other than canceled. A custom options menu offers
 * restore and remove while files exist. The progress dialog tracks a running load, hidden on pause
 * and shown again on resume.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bratavio.core.EventManager;
import com.bratavio.core.EventListener3;
import com.bratavio.core.quarantine.QuarantineManager;
import com.bratavio.core.quarantine.QuarantinedFile;
import com.bratavio.platform.R;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.quarantine.QuarantineLookup;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.util.DateFormatHelper;

import java.util.ArrayList;

public class ScrQntMainScreen
extends SettingsListBaseClass
implements AdapterView.OnItemClickListener,
EventListener3,
ItemSelectListener {
    private OptionsMenu actionMenu;
    /**
     * Copied from the path count after each load, so onItemSelected can refuse actions on an empty
     * quarantine.
     */
    int itemCount;
    ArrayList items;
    private QuarantineLabels labels;
    private LoadItemsTask loadTask;
    private ProgressDialog2 progressDialog;
    /**
     * Paths from QuarantineManager. Rows can be fewer than paths because failed lookups are
     * skipped.
     */
    String[] quarantinedPaths;

    static void onItemsLoaded(ScrQntMainScreen screen, Boolean loaded) {
        // The empty label appears only when there are no paths and the load did not succeed.
        if (screen.quarantinedPaths.length <= 0 && !loaded) {
            screen.findViewById(R.id.main_list_empty).setVisibility(View.VISIBLE);
        } else {
            screen.findViewById(R.id.main_list_empty).setVisibility(View.GONE);
        }
        // A new adapter is built over the items from the latest load, replacing any earlier one.
        screen.itemCount = screen.quarantinedPaths.length;
        screen.listAdapter = new QuarantineListAdapter(screen, screen, R.layout.list_item_quarantine, screen.items);
        screen.listView = (ListView) screen.findViewById(R.id.mainlist);
        screen.listView.setAdapter(screen.listAdapter);
        screen.listView.setOnItemClickListener(screen);
    }

    /**
     * Returns true only when paths exist and the loop finished. It returns false when there are no
     * paths or the thread was interrupted. It is synchronized so a cancelled load and its
     * replacement do not interleave writes to items and quarantinedPaths.
     */
    final synchronized Boolean loadItems() {
        this.items = new ArrayList();
        this.quarantinedPaths = QuarantineManager.getInstance().getPaths();
        if (this.quarantinedPaths != null && this.quarantinedPaths.length != 0) {
            String[] paths = this.quarantinedPaths;
            int count = paths.length;
            for (int i = 0; i < count; ++i) {
                String path = paths[i];
                // Checked once per file, so a load cancelled with cancel(true) stops at the next
                // file.
                if (Thread.interrupted()) {
                    return false;
                }
                QuarantinedFile quarantinedFile = QuarantineLookup.lookup(path);
                if (quarantinedFile == null) continue;
                String filePath = quarantinedFile.getPath();
                // For example, "/sdcard/a/x.apk" gives location "/sdcard/a" and name "x.apk".
                int slash = filePath.lastIndexOf('/');
                String location = String.valueOf(this.getString(R.string.lbl_location)) + filePath.substring(0, slash);
                String fileName = filePath.substring(slash + 1);
                String date = String.valueOf(this.getString(R.string.lbl_date)) + DateFormatHelper.format(quarantinedFile.getDate(), 2);
                String threat = String.valueOf(this.getString(R.string.lbl_threat_detected)) + quarantinedFile.getThreatName();
                // The column order here is the one the quarantine row layout is given: icon, file
                // name, location, date, threat.
                Object[] columns = new Object[]{R.drawable.ic_block, fileName, location, date, threat};
                ListItem2 item = new ListItem2(ItemDisplayType.QURANTINE_MAIN, columns);
                this.items.add(item);
            }
            return true;
        }
        return false;
    }

    final void showProgress() {
        // The dialog is created lazily, and hideProgress drops it, so each show after a hide gets
        // a new dialog.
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

    @Override
    public final int onEvent(int eventType, Object data) {
        // Only events 15 and 34 trigger a reload and return 2. Any other event returns 3.
        switch (eventType) {
            default: {
                return 3;
            }
            case 15: 
            case 34: 
        }
        // A running load is interrupted before its replacement starts. A new task object is always
        // needed because an AsyncTask executes only once.
        if (this.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.loadTask.cancel(true);
            this.hideProgress();
        }
        this.loadTask = new LoadItemsTask(this, (byte)0);
        this.loadTask.execute(new Void[0]);
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Restore and remove both start with request code 0, so only a canceled result skips the
        // reload.
        if (resultCode != ScrQntMainScreen.RESULT_CANCELED) {
            this.loadTask = new LoadItemsTask(this, (byte)0);
            this.loadTask.execute(new Void[0]);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the options menu first and leaves the screen only when the menu is hidden.
        if (this.actionMenu.isShowing()) {
            this.actionMenu.hide();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.labels = new QuarantineLabels(this, (byte)0);
        this.actionMenu = new OptionsMenu(this, this);
        this.setTitle(this.labels.title);
        LoadItemsTask loadItemsTask;
        this.loadTask = loadItemsTask = new LoadItemsTask(this, (byte)0);
        // Registered with the same value 650 that onDestroy uses to remove the listener.
        EventManager.getInstance().addListener(this, 650);
        loadItemsTask.execute(new Void[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().removeListener(this, 650);
        this.loadTask.cancel(true);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is hidden on pause only while a load runs, and onResume shows it again under
        // the same condition.
        if (this.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.hideProgress();
        }
        if (this.actionMenu != null) {
            this.actionMenu.hide();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false keeps the system menu from showing. The menu key toggles the custom
        // OptionsMenu instead.
        this.updateOptionsMenu();
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.showProgress();
        }
    }

    @Override
    public final boolean onItemSelected(MenuItem menuItem) {
        this.actionMenu.hide();
        // With no files, the menu closes and a toast is shown instead of opening a screen.
        if (this.itemCount <= 0) {
            UiHelper.showToast(this.labels.emptyMessage, 0);
            return false;
        }
        switch (menuItem.getItemId()) {
            default: {
                return false;
            }
            // Item 16 opens the restore screen and item 17 the remove screen.
            case 16: {
                this.startActivityForResult(new Intent(this, ScrQntRestore.class), 0);
                return false;
            }
            case 17: 
        }
        this.startActivityForResult(new Intent(this, ScrQntRemove.class), 0);
        return false;
    }

    /**
     * Acts as a toggle: a showing menu is hidden. A hidden menu is shown with restore and remove
     * only when paths exist, and nothing appears otherwise.
     */
    public final boolean updateOptionsMenu() {
        this.actionMenu.reset();
        if (this.actionMenu.isShowing()) {
            this.actionMenu.hide();
            return true;
        }
        if (this.quarantinedPaths == null || this.quarantinedPaths.length == 0) {
            return true;
        }
        this.actionMenu.show();
        MenuItem menuItem = this.actionMenu.addItem(16, this.labels.restoreLabel);
        menuItem.setIcon(R.drawable.ic_menu_inbox);
        MenuItem menuItem2 = this.actionMenu.addItem(17, this.labels.removeLabel);
        menuItem2.setIcon(R.drawable.ic_menu_remove);
        return true;
    }
}
