package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.bratavio.platform.websecurity.RestrictedWebsiteStore;

import java.util.ArrayList;

/**
 * Lists every restricted website with a checkbox; confirming removes the checked ones and returns
 * RESULT_OK, so ScrRestrictedWebsites reloads its list. The restricted-list twin of
 * ScrRemoveFromExcludedWebsites.
 */
public class ScrRemoveFromRestrictedWebsites extends SettingsListBaseClass implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private Button selectAllButton;
    private ButtonPairToggle buttonToggle;
    private ProgressDialog2 progressDialog;
    private String[] websites;
    boolean[] checkedItems;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        checkedItems = (boolean[]) getLastNonConfigurationInstance();
        listView = (ListView) findViewById(R.id.mainlist);
        setTitle(R.string.title_restricted_websites);
        Button removeButton;
        Button cancelButton;
        if (DeviceOrientation.getOrientation() == 2) {
            findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.VISIBLE);
            selectAllButton = (Button) findViewById(R.id.button_selectall_horizontal);
            removeButton = (Button) findViewById(R.id.button_remove_horizontal);
            cancelButton = (Button) findViewById(R.id.button_cancel_horizontal);
        } else {
            findViewById(R.id.layout_button_bottom_vertical).setVisibility(View.VISIBLE);
            selectAllButton = (Button) findViewById(R.id.button_selectall_vertical);
            removeButton = (Button) findViewById(R.id.button_remove_vertical);
            cancelButton = (Button) findViewById(R.id.button_cancel_vertical);
        }
        findViewById(R.id.menushadow).setVisibility(View.VISIBLE);
        ViewStyler.style(selectAllButton);
        ViewStyler.style(removeButton);
        ViewStyler.style(cancelButton);
        selectAllButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        buttonToggle = new ButtonPairToggle(selectAllButton, removeButton);

        RestrictedWebsiteStore store = RestrictedWebsiteStore.getInstance();
        websites = new String[store.getCount()];
        if (checkedItems == null || checkedItems.length != websites.length) {
            checkedItems = new boolean[websites.length];
        }
        ArrayList rows = new ArrayList(websites.length);
        for (int i = 0; i < websites.length; i++) {
            websites[i] = store.getWebsite(i);
            rows.add(new ListItem2(ItemDisplayType.SINGLE_TEXT_MARK_CHECKBOX, new Object[]{
                    websites[i], Boolean.valueOf(checkedItems[i])
            }));
        }
        listAdapter = new SettingsAdapter(this, this, rows);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        updateCheckedState();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_selectall_vertical:
            case R.id.button_selectall_horizontal: {
                boolean selectAll = !buttonToggle.isAllSelected();
                for (int i = 0; i < checkedItems.length; i++) {
                    checkedItems[i] = selectAll;
                    ((ListItem2) listAdapter.items.get(i)).setChecked(selectAll);
                }
                listAdapter.notifyDataSetChanged();
                updateCheckedState();
                return;
            }
            case R.id.button_cancel_vertical:
            case R.id.button_cancel_horizontal:
                finish();
                return;
            case R.id.button_remove_vertical:
            case R.id.button_remove_horizontal:
                ActivityActions.showConfirmation(this, R.string.title_restricted_websites, R.string.remove);
                return;
            case R.id.check_box_right: {
                CheckBox checkbox = (CheckBox) v;
                setChecked(((Integer) checkbox.getTag()).intValue(), checkbox.isChecked());
                return;
            }
            default:
        }
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long id) {
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.check_box_right);
        setChecked(((Integer) checkbox.getTag()).intValue(), !checkbox.isChecked());
        listAdapter.notifyDataSetChanged();
    }

    private void setChecked(int position, boolean checked) {
        checkedItems[position] = checked;
        ((ListItem2) listAdapter.items.get(position)).setChecked(checked);
        updateCheckedState();
    }

    /** The confirmation answers RESULT_OK: the checked websites are removed off the UI thread. */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            new RemoveTask(this).execute();
        }
    }

    public Object onRetainNonConfigurationInstance() {
        return checkedItems;
    }

    private void updateCheckedState() {
        int count = 0;
        for (boolean checked : checkedItems) {
            if (checked) {
                count++;
            }
        }
        buttonToggle.updateCount(R.string.remove, count);
        buttonToggle.setAllSelected(count == checkedItems.length);
    }

    private static final class RemoveTask extends AsyncTask<Void, Void, Void> {
        private final ScrRemoveFromRestrictedWebsites screen;

        RemoveTask(ScrRemoveFromRestrictedWebsites screen) {
            this.screen = screen;
        }

        @Override
        protected void onPreExecute() {
            screen.progressDialog = new ProgressDialog2(screen);
            screen.progressDialog.setMessage(screen.getString(R.string.msg_please_wait));
            screen.progressDialog.setCancelable(false);
            screen.progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < screen.checkedItems.length; i++) {
                if (screen.checkedItems[i]) {
                    RestrictedWebsiteStore.getInstance().remove(screen.websites[i]);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            screen.progressDialog.dismiss();
            screen.setResult(RESULT_OK);
            screen.finish();
        }
    }
}
