/*
 * Lists download records from BrowserDatabase in a ListView through DownloadAdapter. onCreate
 * opens the database, copies getDownloads into an in-memory list and closes it again, so the
 * adapter works only from that list. The delete menu item, after a yes/no dialog, reopens the
 * database with openDatabase(true) just to clear the stored downloads, then empties the in-memory
 * list and shows the empty label. Tapping any row opens the system downloads screen instead of
 * acting on that record.
 */
package com.bratavio.platform.browser.views;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.BrowserDatabase;
import com.bratavio.core.BrowserRecord;
import com.bratavio.core.ColorRes;
import com.bratavio.core.DownloadAdapter;
import com.bratavio.core.LayoutResources3;
import com.bratavio.core.MenuIds2;
import com.bratavio.core.StringIds5;
import com.bratavio.core.ViewIds4;
import com.bratavio.platform.activities.PhoneActivity;

import java.util.ArrayList;

public class DownloadActivity extends PhoneActivity implements AdapterView.OnItemClickListener {

    /**
     * Backing list shared with DownloadAdapter; clearing it is what empties the visible rows.
     */
    private ArrayList<BrowserRecord> downloads;
    private ListView downloadList;
    private ProgressBar downloadProgress;
    private BrowserDatabase downloadHistory;
    private DownloadAdapter downloadAdapter;
    private TextView emptyLabel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources3.activity_download);
        getSupportActionBar().setTitle(StringIds5.download_history);

        // The database is open only while the records are copied, so any later database work must
        // call openDatabase again.
        downloadHistory = new BrowserDatabase(this);
        downloadHistory.openDatabase(false);
        downloads = new ArrayList<>();
        downloads.addAll(downloadHistory.getDownloads());
        downloadHistory.close();

        downloadList = (ListView) findViewById(ViewIds4.downloadRV);
        emptyLabel = (TextView) findViewById(ViewIds4.tv_label);
        downloadProgress = (ProgressBar) findViewById(ViewIds4.downloadingProgress);
        downloadList.setOnItemClickListener(this);
        downloadAdapter = new DownloadAdapter(this, android.R.layout.simple_list_item_1, downloads);
        downloadList.setAdapter(downloadAdapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With 0 records the label is shown and the list removed from layout; otherwise the list
        // is shown and the label removed.
        if (downloads.size() == 0) {
            emptyLabel.setVisibility(View.VISIBLE);
            downloadList.setVisibility(View.GONE);
        } else {
            emptyLabel.setVisibility(View.GONE);
            downloadList.setVisibility(View.VISIBLE);
        }
        Window window = DownloadActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(DownloadActivity.this.getResources().getColor(ColorRes.colorPrimaryDark));
    }

    /**
     * Runs the database clear between openDatabase(true) and close, then empties the in-memory
     * list and confirms with a toast; the caller switches the label and list visibility
     * afterwards.
     */
    public void clearDownloads() {
        downloadHistory.openDatabase(true);
        downloadHistory.clearDownloads();
        downloadHistory.close();
        downloadAdapter.notifyDataSetChanged();
        downloads.clear();
        Toast.makeText(this, StringIds5.downloads_list_deleted_successfully, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds4.delete) {
            // The check uses the in-memory list, so after a clear it reports nothing to delete
            // until the activity is created again.
            if (downloads.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringIds5.confirmation);
                builder.setMessage(StringIds5.msg_clear_downloadList);
                builder.setPositiveButton(StringIds5.btn_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                DownloadActivity.this.clearDownloads();
                                emptyLabel.setVisibility(View.VISIBLE);
                                downloadList.setVisibility(View.GONE);
                            }
                        });
                builder.setNegativeButton(StringIds5.btn_no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog dialog = builder.create();
                // AlertDialog.getButton returns null until the dialog is shown, so the button
                // colours are set in the show listener.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources()
                                .getColor(android.R.color.black));
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources()
                                .getColor(android.R.color.black));
                    }
                });
                dialog.show();
                // Only this path returns true directly; every other path falls through to the
                // superclass result.
                return true;

            } else {
                Toast.makeText(this, StringIds5.nothing_to_delete, Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == ViewIds4.id_home) {
            // Starts the named activity class inside this app's package and replaces the current
            // task; unlike BookmarkActivity it does not destroy the ItemRegistry items first.
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, "com.seqrite.msecure.activities.ScrDashboardActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-level static accessors to private views, taking the activity as an argument.
     */
    static ListView getDownloadList(DownloadActivity downloadActivity) {
        return downloadActivity.downloadList;
    }

    static TextView getEmptyLabel(DownloadActivity downloadActivity) {
        return downloadActivity.emptyLabel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds2.menu_main, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This action string is the one DownloadManager uses for its downloads list; the position
        // is ignored, so every row opens the same screen, and startActivity throws
        // ActivityNotFoundException if no app handles the action.
        Intent intent = new Intent("android.intent.action.VIEW_DOWNLOADS");
        startActivity(intent);
    }

}
