/*
 * Shows the saved bookmarks from BookmarkManager in a ListView through a SimpleCursorAdapter,
 * binding the pass_title and pass_content columns to two text views. Tapping a row hands its
 * pass_content back to the caller as the url extra with result code 1 and finishes. The delete
 * menu item, after a yes/no dialog, clears all bookmarks and rebuilds the list over a fresh
 * cursor. The bookmarkCursor field is shared by onCreate, loadBookmarks, both adapters' getView,
 * the delete check and onDestroy, so whichever code ran last decides which cursor it references.
 * An empty label takes the list's place when there are no bookmarks at creation or after clearing.
 */
package com.bratavio.platform.browser.views;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bratavio.core.BookmarkManager;
import com.bratavio.core.ColorRes;
import com.bratavio.core.ItemRegistry;
import com.bratavio.core.LayoutResources3;
import com.bratavio.core.MenuIds2;
import com.bratavio.core.StringIds5;
import com.bratavio.core.ViewIds4;
import com.bratavio.platform.activities.PhoneActivity;

/**
 * This is the Bookmark Activity class and used to list the saved Bookmark URLs, return a chosen one and clear them.
 */
public class BookmarkActivity extends PhoneActivity {

    public BookmarkManager bookmarkDatabase;
    /**
     * getView reassigns this to the list item, which for a cursor adapter is the same cursor moved
     * to that row, so it normally keeps referencing the adapter's current cursor.
     */
    public Cursor bookmarkCursor;
    public ListView bookmarkList;
    private TextView emptyLabel;

    private SimpleCursorAdapter adapter;

    /**
     * Rebuilds the adapter over a new cursor from getBookmarks, creating and opening the manager
     * first only if it does not exist. The previous cursor is saved before the swap and closed
     * only after the new adapter is set, and only when it is a different object, so the list is no
     * longer bound to it when it closes.
     */
    public void loadBookmarks() {
        Cursor oldCursor = bookmarkCursor;
        if (bookmarkDatabase == null) {
            bookmarkDatabase = new BookmarkManager(this);
            bookmarkDatabase.open();
        }
        int layoutStyle = LayoutResources3.bookmark_list;
        int[] visibleFields = new int[]{ViewIds4.urlTitle, ViewIds4.urlText};
        String[] dbFields = new String[]{"pass_title", "pass_content"};
        bookmarkCursor = bookmarkDatabase.getBookmarks(this);
        // Flags 0 means no content observer is registered, so the list does not refresh by itself
        // when the bookmarks change; loadBookmarks must be called to rebuild it.
        adapter = new SimpleCursorAdapter(this, layoutStyle, bookmarkCursor, dbFields, visibleFields, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                bookmarkCursor = (Cursor) bookmarkList.getItemAtPosition(position);
                return super.getView(position, convertView, parent);
            }
        };
        bookmarkList.setAdapter(adapter);
        if (oldCursor != null && oldCursor != bookmarkCursor) {
            oldCursor.close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources3.activity_bookmark);
        bookmarkList = findViewById(ViewIds4.bookmarkRV);
        emptyLabel = findViewById(ViewIds4.tv_label);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // onCreate repeats the setup of loadBookmarks inline, so it opens its own manager and then
        // also sets visibility from the row count.
        bookmarkDatabase = new BookmarkManager(this);
        bookmarkDatabase.open();
        int layoutStyle = LayoutResources3.bookmark_list;
        int[] visibleFields = new int[]{ViewIds4.urlTitle, ViewIds4.urlText};
        String[] dbFields = new String[]{"pass_title", "pass_content"};
        bookmarkCursor = bookmarkDatabase.getBookmarks(this);
        // With 0 rows the label is shown and the list removed from layout; with, say, 3 rows the
        // list is shown and the label removed.
        int bcount = bookmarkCursor.getCount();
        if (bcount == 0) {
            emptyLabel.setVisibility(View.VISIBLE);
            bookmarkList.setVisibility(View.GONE);
        } else {
            emptyLabel.setVisibility(View.GONE);
            bookmarkList.setVisibility(View.VISIBLE);
        }
        adapter = new SimpleCursorAdapter(this, layoutStyle, bookmarkCursor, dbFields, visibleFields, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                bookmarkCursor = (Cursor) bookmarkList.getItemAtPosition(position);
                return super.getView(position, convertView, parent);
            }
        };
        bookmarkList.setAdapter(adapter);

        bookmarkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list item is the adapter's cursor moved to the tapped row;
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
                Cursor cursor = (Cursor) bookmarkList.getItemAtPosition(position);
                String url = cursor.getString(cursor.getColumnIndexOrThrow("pass_content"));
                Intent intent = new Intent();
                intent.putExtra("url", url);
                // Callers must check for result code 1, which is neither RESULT_OK (-1) nor
                // RESULT_CANCELED (0).
                setResult(1, intent);
                finish();
            }

        });
        // Returning true consumes the long press, so the click that returns the URL does not also
        // fire for that touch.
        bookmarkList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                           long id) {

                Cursor cursor = (Cursor) bookmarkList.getItemAtPosition(position);
                String nid = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String title = cursor.getString(cursor.getColumnIndexOrThrow("pass_title"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("pass_content"));

                return true;
            }
        });
        // The status bar colour takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set on
        // the window.
        Window window = BookmarkActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(BookmarkActivity.this.getResources().getColor(ColorRes.colorPrimaryDark));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds4.delete) {
            // Emptiness is judged from the count of whatever cursor bookmarkCursor references now;
            // with 0 rows only a toast is shown.
            if (bookmarkCursor.getCount() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringIds5.confirmation);
                builder.setMessage(StringIds5.bookmark);
                builder.setPositiveButton(StringIds5.btn_yes,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // loadBookmarks does not touch visibility, so after clearing and
                                // rebuilding, the label and list are switched by hand.
                                bookmarkDatabase.clearBookmarks();
                                loadBookmarks();
                                bookmarkList.setVisibility(View.GONE);
                                emptyLabel.setVisibility(View.VISIBLE);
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
            // Destroys all registered items, then starts the named activity class inside this
            // app's package; NEW_TASK with CLEAR_TASK replaces the current task, so back does not
            // return here.
            ItemRegistry.destroyAll();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, "com.seqrite.msecure.activities.ScrDashboardActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-level static accessor to the private empty label, taking the activity as an
     * argument.
     */
    static TextView getEmptyLabel(BookmarkActivity bookmarkActivity) {
        return bookmarkActivity.emptyLabel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds2.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closes whichever cursor the field references at destroy time; a null check covers a
        // destroy before any cursor was made.
        if (bookmarkCursor != null) {
            bookmarkCursor.close();
        }
        super.onDestroy();
    }
}
