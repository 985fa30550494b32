/*
 * Lists every excluded website as a checkable row and, after the user confirms, removes the
 * checked ones from ExcludedWebsiteManager. onCreate builds the rows synchronously. websiteIndexes
 * maps each row to a manager index, and checkedItems holds one flag per row. Row, checkbox and
 * select-all clicks keep checkedItems, the ListItem2 rows and the button pair in step. A RESULT_OK
 * from the confirmation starts loadTask, and removeSelected deletes the checked websites.
 * checkedItems survives configuration changes through onRetainNonConfigurationInstance.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.platform.R;
import com.bratavio.platform.dialogs.ActivityActions;
import com.bratavio.platform.dialogs.ProgressDialog2;
import com.bratavio.platform.ui.ButtonPairToggle;
import com.bratavio.platform.ui.ListItem2;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.utils.DeviceOrientation;
import com.bratavio.platform.web.ExcludedWebsiteManager;

import java.util.ArrayList;

public class ScrRemoveFromExcludedWebsites extends SettingsListBaseClass implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ExcludedWebsitesState websitesState;
    private Button selectAllButton;
    private Button removeButton;
    private Button cancelButton;
    private ButtonPairToggle buttonToggle;
    private ProgressDialog2 progressDialog;
    private ExcludedWebsitesLoadTask loadTask;
    /**
     * Maps a row to a manager index. No website is filtered out, so row i always maps to index i.
     */
    int[] websiteIndexes;
    /**
     * One flag per row, in row order.
     */
    boolean[] checkedItems;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK (-1) runs the removal task once. A repeated RESULT_OK, while it runs or after
        // it ran, is ignored like other results, so the picked rows are not removed twice.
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
                // Select all websites, or clear them all when everything is already selected
                boolean selectAll = true;
                if (buttonToggle.isAllSelected()) {
                    selectAll = false;
                }
                // checkedItems and the adapter rows have equal length and order, so i indexes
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
                ExcludedWebsitesState.prepareConfirmation(websitesState);
                ActivityActions.showConfirmation(this, websitesState.confirmTitleId, websitesState.actionTextId);
                return;
            }

            case R.id.check_box_right: {
                CheckBox checkbox = (CheckBox) v;
                int position = ((Integer) checkbox.getTag()).intValue();
                boolean checked = checkbox.isChecked();
                // Row and website positions coincide, so the tag is the index.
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
        websitesState = new ExcludedWebsitesState(this, (byte) 0);
        // The retained array, or null on a fresh start. The loop reads it by row, so it lines up
        // only while the website count has not changed.
        checkedItems = (boolean[]) getLastNonConfigurationInstance();
        loadTask = new ExcludedWebsitesLoadTask(this, (byte) 0);
        listView = (ListView) findViewById(R.id.mainlist);
        setTitle(websitesState.titleId);
        // Orientation 1 picks the vertical bar and 2 the horizontal one; only the chosen bar is
        // made visible.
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
        ExcludedWebsiteManager excludedWebsiteManager = ExcludedWebsiteManager.getInstance();
        int total = excludedWebsiteManager.getCount();
        ArrayList rows = new ArrayList(total);
        websiteIndexes = new int[total];
        int count = 0;
        for (int websiteIndex = 0; websiteIndex < total; websiteIndex++) {
            boolean checked = false;
            if (checkedItems != null) {
                checked = checkedItems[count];
            }

            // Row fields: the website value from the manager and its checked flag as a Boolean.
            rows.add(new ListItem2(ItemDisplayType.SINGLE_TEXT_MARK_CHECKBOX, new Object[]{
                    excludedWebsiteManager.get(websiteIndex), Boolean.valueOf(checked)
            }));
            websiteIndexes[count] = websiteIndex;
            count++;
        }

        // A fresh array gets one slot per row, so with 3 websites it has length 3 and every slot
        // is false.
        if (checkedItems == null) {
            checkedItems = new boolean[count];
        }
        listAdapter = new SettingsAdapter(this, this, rows);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        updateCheckedState();
    }

    /**
     * Walks from the last row down and removes each checked website by value, first looking it up
     * through websiteIndexes. With 4 websites and rows 1 and 3 checked, index 3 is read and
     * removed before index 1. A removal that closes its gap therefore does not move a website
     * still to be read.
     */
    static void removeSelected(ScrRemoveFromExcludedWebsites websites) {
        ExcludedWebsiteManager excludedWebsiteManager = ExcludedWebsiteManager.getInstance();
        for (int i = websites.checkedItems.length - 1; i >= 0; i--) {
            if (websites.checkedItems[i]) {
                excludedWebsiteManager.remove(excludedWebsiteManager.get(websites.websiteIndexes[i]));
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
        buttonToggle.updateCount(websitesState.actionTextId, count);

        // An empty list gives 0 == 0 and counts as all selected, so the select-all button clears
        // instead.
        buttonToggle.setAllSelected(count == checkedItems.length);
    }

    final void showProgressDialog() {
        // Built once and reused until dismissed. It is not cancelable, so the user waits for the
        // task.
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
}
