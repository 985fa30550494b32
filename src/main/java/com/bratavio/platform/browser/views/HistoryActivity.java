package com.bratavio.platform.browser.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.BrowserDatabase;
import com.bratavio.core.BrowserRecord;
import com.bratavio.core.LayoutResources3;
import com.bratavio.core.MenuIds2;
import com.bratavio.core.StringIds5;
import com.bratavio.core.ViewIds4;
import com.bratavio.platform.activities.PhoneActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the pages visited in the browser, newest first. A tap hands the page's URL back to the
 * browser (extra "url"); the menu clears the history after confirmation.
 */
public class HistoryActivity extends PhoneActivity {
    private final List<BrowserRecord> history = new ArrayList<>();
    private ListView historyList;
    private TextView emptyLabel;
    private ArrayAdapter<BrowserRecord> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources3.activity_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(StringIds5.title_activity_history);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        historyList = findViewById(ViewIds4.historyLV);
        emptyLabel = findViewById(ViewIds4.tv_label);

        BrowserDatabase database = new BrowserDatabase(this);
        database.openDatabase(false);
        history.addAll(database.getHistory());
        database.close();

        adapter = new ArrayAdapter<BrowserRecord>(this, LayoutResources3.history_list, history) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : getLayoutInflater().inflate(LayoutResources3.history_list, parent, false);
                BrowserRecord record = getItem(position);
                ((TextView) row.findViewById(ViewIds4.record_item_title)).setText(record.getTitle());
                ((TextView) row.findViewById(ViewIds4.record_item_time)).setText(DateFormat.getDateTimeInstance().format(new Date(record.getTime())));
                return row;
            }
        };
        historyList.setAdapter(adapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("url", history.get(position).getUrl());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        updateEmptyState();
    }

    private void updateEmptyState() {
        emptyLabel.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
        historyList.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void clearHistory() {
        BrowserDatabase database = new BrowserDatabase(this);
        database.openDatabase(true);
        database.clearHistory();
        database.close();
        history.clear();
        adapter.notifyDataSetChanged();
        updateEmptyState();
        Toast.makeText(this, StringIds5.history_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds2.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds4.delete) {
            if (history.isEmpty()) {
                Toast.makeText(this, StringIds5.nothing_to_delete, Toast.LENGTH_SHORT).show();
                return true;
            }
            new AlertDialog.Builder(this)
                    .setTitle(StringIds5.confirmation)
                    .setMessage(StringIds5.clear_title_history)
                    .setPositiveButton(StringIds5.btn_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearHistory();
                        }
                    })
                    .setNegativeButton(StringIds5.btn_no, null)
                    .show();
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
