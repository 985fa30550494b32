package com.bratavio.platform.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import com.bratavio.mdrs.BackupManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Contacts in the backup, as the backup screen starts backup and restore on a registered install
 * (the screen's licence gate: BackupRestoreTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContactsBackupTest {

    /**
     * The phone's contacts provider, which Robolectric lacks: name and number rows of raw contacts,
     * each row's id being its raw contact's.
     */
    /** Saves a contact on the phone as the contacts app does: its name row and its number row. */
    public static void saveContact(long rawContactId, String displayName, String phoneNumber) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues name = new ContentValues();
        name.put(Data.RAW_CONTACT_ID, rawContactId);
        name.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        name.put(StructuredName.DISPLAY_NAME, displayName);
        resolver.insert(Data.CONTENT_URI, name);
        ContentValues number = new ContentValues();
        number.put(Data.RAW_CONTACT_ID, rawContactId);
        number.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
        number.put(Phone.NUMBER, phoneNumber);
        resolver.insert(Data.CONTENT_URI, number);
    }

    public static class PhoneContacts extends ContentProvider {
        private final Map<Long, String> names = new HashMap<>();
        private final List<ContentValues> numbers = new ArrayList<>();
        private long lastId;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(Data.MIMETYPE))) {
                names.put(values.getAsLong(Data.RAW_CONTACT_ID), values.getAsString(StructuredName.DISPLAY_NAME));
            } else if (Phone.CONTENT_ITEM_TYPE.equals(values.getAsString(Data.MIMETYPE))) {
                numbers.add(values);
            }
            return ContentUris.withAppendedId(uri, ++lastId);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor phones = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, Phone._ID});
            for (ContentValues number : numbers) {
                phones.addRow(new Object[] {names.get(number.getAsLong(Data.RAW_CONTACT_ID)), number.getAsString(Phone.NUMBER),
                        number.getAsLong(Data.RAW_CONTACT_ID)});
            }
            return phones;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            names.clear();
            numbers.clear();
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @After
    public void tearDown() {
        BackupController.reset();
    }

    private static void awaitDone() throws InterruptedException {
        for (int i = 0; i < 100 && BackupController.getCurrentStage() != 5; i++) {
            Thread.sleep(50);
        }
        assertEquals(5, BackupController.getCurrentStage());
    }

    @Test
    public void backupWritesTheContactsAndRestorePutsThemBack() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        saveContact(1L, "Ann Example", "+15550142");

        BackupController.startBackup(false, null);
        awaitDone();
        assertTrue(new File(BackupManager.getBackupDir(RuntimeEnvironment.getApplication()), "contacts.json").exists());
        // The Contacts row of ScrBackupRestore shows the stored count.
        assertEquals(1, BackupSchedule.getStoredCount(1));

        resolver.delete(Data.CONTENT_URI, null, null);
        BackupController.startRestore(null);
        awaitDone();
        try (Cursor restored = resolver.query(Phone.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, restored.getCount());
            restored.moveToFirst();
            assertEquals("Ann Example", restored.getString(0));
            assertEquals("+15550142", restored.getString(1));
        }
    }
}
