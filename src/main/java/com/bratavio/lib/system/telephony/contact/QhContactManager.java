/*
 * Reads, counts, deletes and overwrites device contacts through the Android contacts provider and
 * the SIM contact providers, using only static helpers except isUnknownContact. Most lookups go
 * through getDefaultCursor, which queries the Data table for phone rows matching one value;
 * toString and toArray then read column 0 and close the cursor. Phone and SIM contacts are told
 * apart by getAccountType plus isAccountTypeSim, and the second SIM's provider URI is found at run
 * time by getSim2Uri. The wipe paths first overwrite rows through updateContact with filler
 * strings and then delete them. Most list and count methods rethrow SecurityException and log or
 * swallow other exceptions.
 */
package com.bratavio.lib.system.telephony.contact;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.bratavio.lib.logger.QhErrorLog;
import com.bratavio.core.PhoneNumberUtils2;
import com.bratavio.lib.system.telephony.TelephonyInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * This class provides checks for Contacts Module
 */
public class QhContactManager {
    /**
     * Each projection has a single column, so toString and toArray, which read column 0, return
     * exactly that column's value.
     */
    private static final String[] PROJ_GET_UID = new String[] { Contacts.LOOKUP_KEY };
    private static final String[] PROJ_GET_NAME = new String[] { Contacts.DISPLAY_NAME };
    private static final String[] PROJ_GET_NUMBERS = new String[] { Phone.NUMBER };

    /**
     * Has two placeholders: getDefaultCursor binds the first to Phone.CONTENT_ITEM_TYPE and the
     * second to the lookup key, so only phone rows match, and a contact with no phone number
     * yields no rows at all.
     */
    private static final String SELECT_BY_UID = ContactsContract.Data.MIMETYPE + "=?" + " AND "
            + ContactsContract.Contacts.LOOKUP_KEY + "=?";

    /**
     * The same as SELECT_BY_UID, but the second placeholder is an exact display-name match, so
     * every contact sharing that name contributes rows.
     */
    private static final String SELECT_BY_NAME = ContactsContract.Data.MIMETYPE + "=?" + " AND "
            + ContactsContract.Contacts.DISPLAY_NAME + "=?";

    /**
     * Adds IS_PRIMARY=1 to the name match; getPrimaryNumbersByUid appends a lookup-key condition,
     * so that query binds three arguments in the order type, name, key.
     */
    private static final String SELECT_BY_PRIMARY = ContactsContract.Data.MIMETYPE + "=?" + " AND "
            + ContactsContract.Contacts.DISPLAY_NAME + "=?" + " AND " + Phone.IS_PRIMARY + "=1";

    /**
     * Matched as a substring: isAccountTypeSim lower-cases the account type before checking, and
     * deleteAllRawSimContacts wraps it in a LIKE '%…%' pattern.
     */
    private static final String ACCOUNT_TYPE_PART_SIM = "sim";
    //Variable Name Containing specific SIM Column Name
    private static final String COLUMN_SIM_NAME = "name";
    /**
     * Together with the tag column, identifies a SIM row in deleteSimContact and wipeSimContact.
     */
    private static final String COLUMN_SIM_NUMBER = "number";
    /**
     * Used as the selection column in deleteSimContact, where it is compared with the map key (the
     * SIM name), and as an update value in wipeSimContact.
     */
    private static final String COLUMN_SIM_TAG = "tag";
    /**
     * Carries the replacement number in wipeSimContact's update, while the number column keeps the
     * existing value so the provider can find the row.
     */
    private static final String COLUMN_SIM_NEW_NUMBER = "newNumber";
    /**
     * Carries the replacement tag in wipeSimContact's update, paired with the existing value under
     * the tag column.
     */
    private static final String COLUMN_SIM_NEW_TAG = "newTag";

    /**
     * Google's default ICC contact uri
     */
    public static final Uri SIM_CONTACT_URI = Uri.parse("content://icc/adn");

    /*
     * For second SIM 4 diff URI available , like multisim providers. Google
     * doesn't have separate URI for second ICC contact
     */
    private static final Uri SIM2_CONTACT_URI_1 = Uri.parse("content://iccmsim/adn_sub2");
    /**
     * Second, third and fourth candidates that getSim2Uri tries in order, each only after the
     * previous query threw an exception.
     */
    private static final Uri SIM2_CONTACT_URI_2 = Uri.parse("content://icc/adn2");
    private static final Uri SIM2_CONTACT_URI_3 = Uri.parse("content://icc/adn1");
    private static final Uri SIM2_CONTACT_URI_4 = Uri.parse("content://icc2/adn");

    /**
     * This method is used to get cursor associated with unknown uri
     *
     * @param context
     * @param uri
     * @param projection
     * @param selection
     * @param selectionArgs
     * @param sortOrder
     * @return
     */
    public static Cursor getCursorForUri(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The uri must be non-null because toString is called on it for the log entry; the
        // returned cursor is not closed here, so the caller owns it.
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : getCursorForUri() " + uri.toString());
        return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Column order is lookup key then display name, which is the layout processContactCursor reads
     * by index; the caller must close the cursor.
     */
    public static Cursor getCursorForAllContacts(Context context, String selection, String[] selectionArgs, String sortOrder) {
        return context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] { Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME },
                selection, selectionArgs, sortOrder);
    }

    /**
     * Returns null when the search text is null or empty, or when the provider returns no cursor;
     * an open cursor is handed to the caller to close.
     */
    public static Cursor getCursorForSearchValue(Context context, String searchedCharacters, String selection, String[] selectionArgs, String sortOrder) {
        QhErrorLog.addEntry("TELEPHONY", 1,
                "QhContactManager : getCursorForSearchValue() search:" + searchedCharacters);
        Cursor dataCursor = null;

        if (validateInput(searchedCharacters)) {
            ContentResolver contentResolver = context.getContentResolver();

            // append with input provided
            String filterSelection = Contacts.HAS_PHONE_NUMBER + "=1";
            // The caller's selection is ANDed after the phone-number condition; for example
            // "starred=1" gives "has_phone_number=1 AND starred=1".
            if (selection != null) {
                filterSelection = filterSelection + " AND " + selection;
            }

            try {

                // Uri.encode with no allowed characters percent-encodes spaces and slashes, so
                // "ann lee" becomes the single path segment "ann%20lee".
                Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(searchedCharacters, null));

                dataCursor = contentResolver.query(contactLookupUri, new String[] { ContactsContract.Contacts.LOOKUP_KEY,
                        ContactsContract.Contacts.DISPLAY_NAME }, filterSelection, selectionArgs, sortOrder);

            } catch (Exception ex) {
                // Reached only when the filter-URI query throws; the search is then repeated as a
                // LIKE query on the Data table.
                QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getCursorForSearchValue() Exception:" + ex.getMessage()
                        + " ...Trying Data table");
                // The name is lower-cased on both sides so its match ignores case, while the
                // number is matched as stored; unlike the filter-URI query, this one has no
                // HAS_PHONE_NUMBER condition.
                String contactFilterQuery = "(LOWER(" + Contacts.DISPLAY_NAME + ")" + " LIKE " + "LOWER(?)" + " OR " + Phone.NUMBER + " LIKE " + "?)";
                if (selection != null) {
                    contactFilterQuery = contactFilterQuery + " AND " + selection;
                }

                // active contacts
                dataCursor = contentResolver.query(Data.CONTENT_URI, new String[] { ContactsContract.Contacts.LOOKUP_KEY,
                        ContactsContract.Contacts.DISPLAY_NAME }, contactFilterQuery, getFilterArgs(searchedCharacters, selectionArgs), sortOrder);

            }
        }
        // Holds whichever query succeeded, or null if input was invalid or the provider returned
        // no cursor.
        return dataCursor;
    }

    public static ArrayList<IContact> getAllContacts(Context context) {
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getAllContacts() having number");
        // The literal "has_phone_number=1" is the same condition the search methods build from
        // Contacts.HAS_PHONE_NUMBER.
        return getAllContacts(context, "has_phone_number=1", null, null);
    }

    /**
     *
     * This method is used to get contacts
     *
     * @param context
     * @param selection
     *            is filter string
     * @param selectionArgs
     *            is array containing filter arguments
     * @return
     */
    public static ArrayList<IContact> getAllContacts(Context context, String selection, String[] selectionArgs, String sortOrder) {
        // Queries the Contacts table with the caller's filter and hands the cursor to
        // processContactCursor, which builds one QhContact per row and closes it.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getAllContacts()");
        Cursor dataCursor = null;
        ArrayList<IContact> contactList = new ArrayList<IContact>();

        // active contacts
        dataCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[] { ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME }, selection, selectionArgs, sortOrder);

        // A null cursor yields an empty list, never null.
        if (dataCursor == null) {
            return contactList;
        } else {
            return processContactCursor(context, dataCursor);
        }
    }

    /**
     * Runs the same two-stage search as getCursorForSearchValue but turns the rows into QhContact
     * objects; invalid input gives an empty list rather than null.
     */
    public static ArrayList<IContact> getContactsForValue(Context context, String searchedCharacters, String selection, String[] selectionArgs, String sortOrder) {
        QhErrorLog.addEntry("TELEPHONY", 1,
                "QhContactManager : getContactsForValue() search:" + searchedCharacters);
        Cursor dataCursor = null;

        ArrayList<IContact> contactList = new ArrayList<IContact>();

        if (validateInput(searchedCharacters)) {
            ContentResolver contentResolver = context.getContentResolver();

            // append with input provided
            String filterSelection = Contacts.HAS_PHONE_NUMBER + "=1";
            if (selection != null) {
                filterSelection = filterSelection + " AND " + selection;
            }

            try {

                Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(searchedCharacters, null));

                dataCursor = contentResolver.query(contactLookupUri, new String[] { ContactsContract.Contacts.LOOKUP_KEY,
                        ContactsContract.Contacts.DISPLAY_NAME }, filterSelection, selectionArgs, sortOrder);

            } catch (Exception ex) {
                QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getContactsForValue() Exception:" + ex.getMessage()
                        + " ...Trying Data table");
                String contactFilterQuery = "(LOWER(" + Contacts.DISPLAY_NAME + ")" + " LIKE " + "LOWER(?)" + " OR " + Phone.NUMBER + " LIKE " + "?)";
                if (selection != null) {
                    contactFilterQuery = contactFilterQuery + " AND " + selection;
                }

                // active contacts
                dataCursor = contentResolver.query(Data.CONTENT_URI, new String[] { ContactsContract.Contacts.LOOKUP_KEY,
                         ContactsContract.Contacts.DISPLAY_NAME }, contactFilterQuery, getFilterArgs(searchedCharacters, selectionArgs), sortOrder);

            }

            // Both branches return a list; the cursor, when present, is closed inside
            // processContactCursor.
            if (dataCursor == null) {
                return contactList;
            } else {
                contactList = processContactCursor(context, dataCursor);
            }
        }
        return contactList;
    }

    /**
     * Builds the selection arguments for the data table search: the LIKE
     * pattern for the name and the number, followed by the caller's arguments
     *
     * @param searchedCharacters
     * @param selectionArgs
     * @return
     */
    private static String[] getFilterArgs(String searchedCharacters, String[] selectionArgs) {
        // Wraps the search text in % wildcards and puts it in both of the fallback query's
        // placeholders; for "ann" with caller args {"1"} the result is {"%ann%", "%ann%", "1"}.
        // Any % or _ in the search text also act as LIKE wildcards.
        String pattern = "%" + searchedCharacters + "%";
        int extraCount = (selectionArgs != null) ? selectionArgs.length : 0;
        // Two slots for the name and number patterns, plus one per caller argument, so the
        // caller's selection placeholders must come after the filter's.
        String[] filterArgs = new String[2 + extraCount];
        filterArgs[0] = pattern;
        filterArgs[1] = pattern;
        if (selectionArgs != null) {
            // Copies the caller's arguments starting at index 2, after the two pattern slots.
            System.arraycopy(selectionArgs, 0, filterArgs, 2, extraCount);
        }
        return filterArgs;
    }

    /**
     * This method process the cursor-containing-contacts and returns the
     * contact list
     *
     * @param context
     * @param dataCursor
     * @return
     */
    private static ArrayList<IContact> processContactCursor(Context context, Cursor dataCursor) {
        // Expects column 0 to be the lookup key and column 1 the display name, and issues one
        // extra Data-table query per row to fetch that contact's numbers.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : processContactCursor()");

        ArrayList<IContact> contactList = new ArrayList<IContact>();
        if (dataCursor == null) {
            return contactList;
        }
        try {
            String[] contactNumbers = null;
            QhPhoneNumber[] phoneNumbers = null;

            // moveToFirst returns false on an empty cursor, which leaves the list empty.
            if (dataCursor.moveToFirst()) {
                String thisUId = null;
                String thisName = null;
                while (dataCursor.isAfterLast() == false) {
                    // this is the cursor for the active contacts
                    thisUId = dataCursor.getString(0);
                    // Index 1 depends on the caller's projection putting the display name second.
                    thisName = dataCursor.getString(1);

                    // Returns null or an empty array when the contact has no phone rows; both
                    // cases leave phoneNumbers null below.
                    contactNumbers = getNumbersByUid(context, thisUId);

                    // Reset per row so a contact without numbers gets null and not the previous
                    // contact's array.
                    phoneNumbers = null;
                    if (contactNumbers != null && contactNumbers.length > 0) {
                        int length = contactNumbers.length;

                        phoneNumbers = new QhPhoneNumber[length];

                        for (int i = 0; i < length; i++) {
                            phoneNumbers[i] = new QhPhoneNumber(contactNumbers[i]);
                        }
                    }
                    // The contact is added even when phoneNumbers is null.
                    contactList.add(new QhContact(thisUId, thisName, phoneNumbers));
                    dataCursor.moveToNext();
                }
            }
        } catch (SecurityException secEx) {
            // A missing contacts permission reaches the caller; any other exception is logged and
            // the rows gathered so far are returned.
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : processContactCursor() Exception:" + ex);
        } finally {
            if (dataCursor != null) {
                // The cursor is closed here, so the caller must not reuse it after passing it in.
                dataCursor.close();
            }
        }
        return contactList;
    }

    /**
     * Returns total number of contacts in the phone with at least one number
     *
     * @param context
     * @return
     */
    public static int getTotalContactsCount(Context context) {
        // Counts Contacts rows with HAS_PHONE_NUMBER=1; a null cursor gives 0 and skips the log
        // entry.
        int totalCount = 0;
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[] { Contacts._ID },
                Contacts.HAS_PHONE_NUMBER + "=1", null, null);
        if (cursor == null) {
            return totalCount;
        }
        totalCount = cursor.getCount();
        cursor.close();
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : getTotalContactsCount() returning=" + totalCount);
        return totalCount;
    }

    /**
     * This method is used to check if number belongs to contact
     *
     * @param context
     * @param number
     *            that needs to be searched
     * @return <br>
     *         TRUE : if number is found in contact list <br>
     *         FALSE: if number is not found
     */
    public static boolean belongsToContactNumbers(Context context, String number) {

        // Null or empty input returns false without a query.
        if (!validateInput(number)) {
            return false;
        }

        // The projection "lookup" is the lookup-key column; only the row count is used, and any
        // row at all means the number is known.
        Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)), new String[] { "lookup" }, null, null, null);

        // Number may belongs to sim contacts too
        if (cursor == null) {
            return false;
        }
        int count = cursor.getCount();
        cursor.close();

        // The cursor is closed before the count is tested, so the result depends only on the saved
        // count.
        return (count != 0);
    }

    /**
     * The filter URI returns partial name matches, so the loop keeps only an exact, case-sensitive
     * equal; searching "Ann" rejects a returned "Anna".
     */
    public static boolean belongsToContactNames(Context context, String name) {
        if (!validateInput(name)) {

            return false;
        }

        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(name)),
                new String[] { ContactsContract.Contacts.DISPLAY_NAME }, null, null, null);
        if (cursor != null) {
            // toArray closes the cursor after copying column 0 of every row.
            String[] contacts = toArray(cursor);
            // Name may belongs to sim contacts too
            for (String contact : contacts) {
                if ((contact != null) && (contact.equals(name))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the numbers of all phone rows under the lookup key; null for empty input or a null
     * cursor, a zero-length array when the contact has no numbers.
     */
    public static String[] getNumbersByUid(Context context, String uId) {
        if (!validateInput(uId)) {
            return null;
        }

        else {
            return toArray(getDefaultCursor(context, PROJ_GET_NUMBERS, SELECT_BY_UID, uId));
        }
    }

    /**
     * Both the display name and the lookup key must match, and only rows flagged primary are
     * returned.
     */
    public static String[] getPrimaryNumbersByUid(Context context, String uId, String name) {
        if (!validateInput(uId)) {
            return null;
        }

        else {
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, PROJ_GET_NUMBERS,
                    SELECT_BY_PRIMARY + " AND " + ContactsContract.Contacts.LOOKUP_KEY + "=?",
                    new String[] { Phone.CONTENT_ITEM_TYPE, name, uId }, null);
            return toArray(cursor);
        }
    }

    /**
     * Matches the display name exactly, so two contacts named alike return the numbers of both.
     */
    public static String[] getNumbersByName(Context context, String name) {
        if (!validateInput(name)) {
            return null;
        }

        else {
            return toArray(getDefaultCursor(context, PROJ_GET_NUMBERS, SELECT_BY_NAME, name));
        }

    }

    /**
     * Takes only the first matching row's lookup key; null when nothing matches or input is empty.
     */
    public static String getUidByNumber(Context context, String number) {
        if (!validateInput(number)) {
            return null;
        }

        Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        return toString(context.getContentResolver().query(contactLookupUri, new String[] { ContactsContract.PhoneLookup.LOOKUP_KEY }, null, null, null));
    }

    /**
     * Returns every lookup key whose contact holds the number, since several contacts can share
     * one number.
     */
    public static String[] getUidsByNumber(Context context, String number) {
        if (!validateInput(number)) {
            return null;
        }

        Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        return toArray(context.getContentResolver().query(contactLookupUri, new String[] { ContactsContract.PhoneLookup.LOOKUP_KEY }, null, null, null));
    }

    /**
     * This method fetches the name corresponding to the input number
     *
     * @param context
     *            passed by caller
     * @param number
     *            for which the name has to be fetched
     * @return <br>
     *         NULL: if there is no corresponding name found<br>
     *         String: name found corresponding to the number
     */
    public static String getNameByNumber(Context context, String number) {
        // Resolves the number to a lookup key and then the key to a name; returns null when the
        // number matches no contact.
        String name = null;

        if (!validateInput(number)) {
            return name;
        }

        String uId = getUidByNumber(context, number);
        if (uId != null) {
            // getNameByUid only sees phone rows, so it can return null even though a lookup key
            // was found.
            name = getNameByUid(context, uId);
            // This condition required here if the number belongs to unknown
            // contact
            if (name == null) {
                // Falls back to the display name that the phone lookup itself returns for the
                // number.
                Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                name = toString(context.getContentResolver().query(contactLookupUri, new String[] { PhoneLookup.DISPLAY_NAME }, null, null, null));
            }
        }
        return name;
    }

    /**
     * Returns the display name from the first phone row under the lookup key, or null when there
     * is none.
     */
    public static String getNameByUid(Context context, String uId) {
        if (!validateInput(uId)) {
            return null;
        }

        else {

            return toString(getDefaultCursor(context, PROJ_GET_NAME, SELECT_BY_UID, uId));
        }
    }

    /**
     * When several contacts share the name, the key of whichever row the provider returns first is
     * used.
     */
    public static String getUidByName(Context context, String name) {
        if (!validateInput(name)) {
            return null;
        }

        else {
            return toString(getDefaultCursor(context, PROJ_GET_UID, SELECT_BY_NAME, name));
        }
    }

    /**
     * Returns the matching contact's _ID as a string, read from the first phone lookup row.
     */
    public static String getPhoneLookupIdByNumber(Context context, String phoneNumber) {
        if (!validateInput(phoneNumber)) {
            return null;
        }

        Uri contactLookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        return toString(context.getContentResolver().query(contactLookupUri, new String[] { ContactsContract.PhoneLookup._ID }, null, null, null));
    }

    /**
     * This function takes number as input and returns its photo
     *
     * @param context
     * @param number
     * @return
     */
    public static Bitmap getPhotoByNumber(Context context, String number) {
        // Resolves the number to a contact _ID and reads the photo blob from that contact's photo
        // subdirectory; returns null if any step finds nothing.
        Bitmap photo = null;
        String phoneLookUpId = getPhoneLookupIdByNumber(context, number);
        if ((phoneLookUpId != null) && (phoneLookUpId.length() != 0)) {
            // The id string is parsed as an int before being appended to the Contacts URI.
            Uri contactPhotoUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, Integer.parseInt(phoneLookUpId));
            Uri photoUri = Uri.withAppendedPath(contactPhotoUri, Contacts.Photo.CONTENT_DIRECTORY);
            Cursor cur = context.getContentResolver()

                    .query(photoUri, new String[] { Contacts.Photo.PHOTO }, null, null, null);
            byte[] photoBytes = null;
            // The cursor is closed on both branches, whether or not a row exists.
            if (cur != null && cur.moveToFirst()) {
                photoBytes = cur.getBlob(0);
                cur.close();
            } else {
                photoBytes = null;
                if (cur != null) {
                    cur.close();
                }
            }
            if (photoBytes != null) {
                // BitmapFactory returns null when the bytes cannot be decoded, so photo can still
                // be null here.
                photo = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
            }
        }
        return photo;
    }

    /**
     * Method to get contact picture
     *
     * @param context
     * @param uId
     * @return
     */
    public static Bitmap getPhotoByUid(Context context, String uId) {
        // Converts the lookup key to a contact _ID through CONTENT_LOOKUP_URI, then reads the
        // photo as a stream instead of a cursor blob.
        Bitmap photo = null;

        if (PhoneNumberUtils2.isNullOrEmpty(uId)) {
            return null;
        }

        // Create the correct Uri pointing to a contact
        ContentResolver contentResolver = context.getContentResolver();
        Uri lookUpUri = Uri.withAppendedPath(Contacts.CONTENT_LOOKUP_URI, uId);
        String idProjection[] = new String[] { ContactsContract.Contacts._ID };
        Cursor idCursor = contentResolver.query(lookUpUri, idProjection, null, null, null);
        String contactId = null;
        try {
            if (idCursor != null) {
                // Leaves contactId null when the lookup key resolves to no contact, which skips
                // the photo step.
                if (idCursor.moveToFirst() && idCursor.getCount() != 0) {
                    contactId = idCursor.getString(0);
                }
            }
        } finally {
            if (idCursor != null) {
                idCursor.close();
            }
        }
        if (!TextUtils.isEmpty(contactId)) {
            Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
            // The provider returns a null stream when the contact has no photo.
            InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contact);
            if (photoDataStream != null) {
                photo = BitmapFactory.decodeStream(photoDataStream);
                // The bitmap has already been decoded, so a failure while closing the stream is
                // ignored.
                try {
                    photoDataStream.close();
                } catch (IOException ioEx) {
                }
            }
        }
        return photo;
    }

    /**
     *
     * This function checks whether a phone number belongs to an unknown
     * contact (not available in contacts)
     *
     * @param context
     *            calling context
     * @param number
     *            to be searched
     * @return true if the phone number is not found in contacts
     */
    public boolean isUnknownContact(Context context, String number) {
        // Unlike the other members this needs an instance; a null or empty number makes
        // getUidByNumber return null, so it counts as unknown.
        String uId = getUidByNumber(context, number);
        return (uId == null);
    }

    /**
     * Checks for at least one phone row under the lookup key, so a contact stored without numbers
     * counts as absent.
     */
    public static boolean isPresent(Context context, String uId) {
        if (validateInput(uId)) {
            return !PhoneNumberUtils2.isNullOrEmpty(toString(getDefaultCursor(context, PROJ_GET_UID, SELECT_BY_UID, uId)));

        } else {
            return false;
        }
    }

    /**
     * Method to get all the contacts on the Phone
     *
     * @param context_initial
     * @return
     */
    public static ArrayList<IContact> getPhoneContacts(Context context_initial) {
        // Walks every contact, keeping those whose account type does not contain "sim", and builds
        // each QhContact with its numbers.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getPhoneContacts()");

        Cursor phoneContactCursor = null;
        ArrayList<IContact> phoneContacts = null;
        try {
            phoneContacts = new ArrayList<IContact>();
            phoneContactCursor = context_initial.getContentResolver().query(Contacts.CONTENT_URI,
                    new String[] { Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts._ID }, null, null, null);

            if (phoneContactCursor == null) {
                return phoneContacts;
            }

            // On an empty cursor this leaves it after the last row, so the loop below does not
            // run.
            phoneContactCursor.moveToFirst();

            String thisUId = null;
            String thisName = null;
            String[] contactNumbers = null;
            QhPhoneNumber[] phoneNumbers = null;
            long rawId = 0;

            while (phoneContactCursor.isAfterLast() == false) {
                // The value read is the contact _ID; getAccountType uses it as a CONTACT_ID filter
                // on the raw contacts.
                rawId = phoneContactCursor.getLong(phoneContactCursor.getColumnIndex(Contacts._ID));
                // don't add if it belongs to sim
                if (!isAccountTypeSim(getAccountType(context_initial, rawId))) {
                    // Get contact lookUp uri
                    thisUId = phoneContactCursor.getString(phoneContactCursor.getColumnIndex(Contacts.LOOKUP_KEY));
                    // Column indexes are looked up by name, so the projection order does not
                    // matter here.
                    thisName = phoneContactCursor.getString(phoneContactCursor.getColumnIndex(Contacts.DISPLAY_NAME));
                    // One extra Data-table query per kept contact.
                    contactNumbers = getNumbersByUid(context_initial, thisUId);

                    // Processing numbers
                    phoneNumbers = null;
                    if (contactNumbers != null && contactNumbers.length > 0) {
                        int length = contactNumbers.length;

                        phoneNumbers = new QhPhoneNumber[length];
                        for (int i = 0; i < length; i++) {
                            phoneNumbers[i] = new QhPhoneNumber(contactNumbers[i]);
                        }
                    }
                    // Contacts without numbers are kept with a null number array.
                    phoneContacts.add(new QhContact(thisUId, thisName, phoneNumbers));
                }
                // Advances on every row, including skipped SIM rows, so the loop always ends.
                phoneContactCursor.moveToNext();

            }
        } catch (SecurityException secEx) {
            // A permission failure is rethrown; other errors are logged and the partial list is
            // returned.
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getPhoneContacts() Exception:" + ex);
        } finally {
            if (phoneContactCursor != null) {
                phoneContactCursor.close();
            }
        }
        return phoneContacts;
    }

    /**
     * Method to get sim contacts
     *
     * @param context
     * @return HashMap representing key(name):value(contactnumber)
     */
    public static HashMap<String, String> getSIMContacts(Context context) {
        // Fetch contacts saved in sim1.
        HashMap<String, String> simContactMap = null;
        // The map is keyed by SIM name, so putAll lets a SIM2 entry overwrite a SIM1 entry with
        // the same name; neither helper returns null, so putAll is always reached.
        simContactMap = getSIM1Contacts(context);
        // fetch contacts from sim2 and store then in simContactList
        simContactMap.putAll(getSIM2Contacts(context));

        return simContactMap;

    }

    /**
     * Returns the account type of the first raw contact whose CONTACT_ID equals the argument, or
     * null for an id of 0 or less or when no row matches; a contact merged from several accounts
     * reports only that first one.
     */
    public static String getAccountType(Context context, long rawContactId) {
        String accType = null;
        Cursor cursor = null;

        // Check if its a valid id
        if (rawContactId > 0) {
            cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[] { ContactsContract.RawContacts.ACCOUNT_TYPE },
                    Data.CONTACT_ID + "=?", new String[] { Long.toString(rawContactId) }, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The cursor is closed on both branches once the value is read.
                    accType = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                    cursor.close();
                } else {
                    cursor.close();

                }
            }
        }

        return accType;
    }

    /**
     * Method to get contacts from base sim.
     *
     * @param context_initial
     * @return
     */
    public static ArrayList<IContact> getBaseSIMContacts(Context context_initial) {
        // Mirrors getPhoneContacts with the opposite test: only contacts whose account type
        // contains "sim" are kept.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getBaseSIMContacts()");

        Cursor phoneContactCursor = null;
        ArrayList<IContact> phoneContacts = null;

        try {
            phoneContacts = new ArrayList<IContact>();
            phoneContactCursor = context_initial.getContentResolver().query(Contacts.CONTENT_URI,
                    new String[] { Contacts.LOOKUP_KEY, Contacts.DISPLAY_NAME, Contacts._ID }, null, null, null);

            if (phoneContactCursor == null) {
                return phoneContacts;
            }

            phoneContactCursor.moveToFirst();

            String thisUId = null;
            String thisName = null;
            String[] contactNumbers = null;
            QhPhoneNumber[] phoneNumbers = null;
            long rawId = 0;

            while (phoneContactCursor.isAfterLast() == false) {

                // The contact _ID is passed to getAccountType, which matches it against
                // CONTACT_ID.
                rawId = phoneContactCursor.getLong(phoneContactCursor.getColumnIndex(Contacts._ID));
                // add only if it belongs to sim
                if (isAccountTypeSim(getAccountType(context_initial, rawId))) {
                    // Get contact lookUp uri
                    thisUId = phoneContactCursor.getString(phoneContactCursor.getColumnIndex(Contacts.LOOKUP_KEY));
                    thisName = phoneContactCursor.getString(phoneContactCursor.getColumnIndex(Contacts.DISPLAY_NAME));
                    contactNumbers = getNumbersByUid(context_initial, thisUId);

                    // Processing numbers
                    phoneNumbers = null;
                    if (contactNumbers != null && contactNumbers.length > 0) {
                        int length = contactNumbers.length;

                        phoneNumbers = new QhPhoneNumber[length];
                        for (int i = 0; i < length; i++) {
                            phoneNumbers[i] = new QhPhoneNumber(contactNumbers[i]);
                        }
                    }
                    // Contacts without numbers are kept with a null number array.
                    phoneContacts.add(new QhContact(thisUId, thisName, phoneNumbers));
                }
                phoneContactCursor.moveToNext();

            }
        } catch (SecurityException secEx) {
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getBaseSIMContacts() Exception:" + ex);
        } finally {
            if (phoneContactCursor != null) {
                phoneContactCursor.close();
            }
        }
        return phoneContacts;
    }

    /**
     * True when the provider reports at least one updated row; exceptions from update propagate to
     * the caller.
     */
    public static boolean updateContact(Context context, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        boolean retVal = false;

        int counter = context.getContentResolver().update(uri, values, selection, selectionArgs);
        if (counter > 0) {
            retVal = true;
        }

        return retVal;
    }

    /**
     * This method is used to delete all contacts from Phone and SIM
     *
     * @param context
     * @return true if anyone of the operation is successful
     */
    public static boolean deleteAllContacts(Context context) {
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : deleteAllContacts()");
        // The non-short-circuit | makes SIM deletion run even when phone deletion already returned
        // true.
        return (deleteAllPhoneContacts(context) | deleteAllSimContacts(context));
    }

    public static boolean deleteAllPhoneContacts(Context context) {
        boolean isAnyDeleted = false;
        // The ids already exclude contacts whose account type contains "sim".
        ArrayList<Long> idList = getPhoneContactsIds(context);
        boolean result = false;
        for (long id : idList) {
            result = deletePhoneContact(context, id);
            // Stays true once any single deletion succeeds.
            isAnyDeleted = result ? true : isAnyDeleted;
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : deleteAllPhoneContacts() anySuccess=" + isAnyDeleted);
        return isAnyDeleted;
    }

    public static boolean deleteAllSimContacts(Context context) {
        boolean isAnyDeleted = false;

        boolean result = false;
        // SIM1 entries are deleted through the fixed ICC URI, matching the map's name against the
        // tag column and its number against the number column.
        HashMap<String, String> simContactList = getSIM1Contacts(context);
        if (simContactList != null && !simContactList.isEmpty()) {
            for (Map.Entry<String, String> entry : simContactList.entrySet()) {

                String key = entry.getKey();
                String val = entry.getValue();

                result = deleteSimContact(context, SIM_CONTACT_URI, key, val);
                isAnyDeleted = result ? true : isAnyDeleted;
            }
        }

        // SIM2 entries are deleted only if getSim2Uri finds a URI that answers a query.
        simContactList = getSIM2Contacts(context);
        if (simContactList != null && !simContactList.isEmpty()) {
            Uri sim2Uri = getSim2Uri(context.getContentResolver());
            if (sim2Uri != null) {
                for (Map.Entry<String, String> entry : simContactList.entrySet()) {

                    String key = entry.getKey();
                    String val = entry.getValue();

                    result = deleteSimContact(context, sim2Uri, key, val);
                    isAnyDeleted = result ? true : isAnyDeleted;
                }
            }
        }

        // Afterwards, raw contacts in the contacts provider whose account type contains "sim" are
        // deleted, and any positive count marks success.
        int count = deleteAllRawSimContacts(context);
        isAnyDeleted = (count > 0) ? true : isAnyDeleted;
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : deleteAllSimContacts() anySuccess=" + isAnyDeleted);
        return isAnyDeleted;
    }

    /**
     * This method deletes contact with input number if found in Phone contact
     * book
     *
     * @param context
     * @param number
     *            which has to be erased
     * @return returns true if contact number deleted successfully
     */
    public static boolean deletePhoneContact(Context context, String number) {
        // Deletes through the phone lookup URI for the number; empty input or any exception gives
        // false.
        boolean isDeleted = false;
        if (!validateInput(number)) {
            return isDeleted;
        }

        ContentResolver contentResolver = context.getContentResolver();

        try {
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            // The provider's delete count decides the result; zero rows means false.
            int count = contentResolver.delete(contactUri, null, null);
            if (count > 0) {
                isDeleted = true;
            }
        } catch (Exception ex) {
            isDeleted = false;
        }

        return isDeleted;
    }

    /**
     * This method returns the contact map corresponding to the sim contacts in
     * Sim1
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> getSIM1Contacts(Context context) {
        // Reads SIM1 only when TelephonyInfo reports the SIM present; an absent SIM, null cursor
        // or error gives an empty map, never null.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getSIM1Contacts()");
        HashMap<String, String> simContactList = new HashMap<String, String>();

        Cursor simc = null;
        try {
            /* Get the information */
            if (TelephonyInfo.getInstance(context).isSim1Present()) {
                // A null projection returns every column, so the name and number columns are found
                // by name below.
                simc = context.getContentResolver().query(SIM_CONTACT_URI, null, null, null, null);
                if (simc == null) {
                    return simContactList;
                }

                // On an empty cursor this leaves it after the last row, so the loop does not run.
                simc.moveToFirst();
                while (simc.isAfterLast() == false) {
                    // Name maps to number, so two SIM entries with the same name keep only the
                    // later number.
                    simContactList.put(simc.getString(simc.getColumnIndex(COLUMN_SIM_NAME)), simc.getString(simc.getColumnIndex(COLUMN_SIM_NUMBER)));
                    simc.moveToNext();
                }
            }

        } catch (SecurityException secEx) {
            // A permission failure is rethrown; other errors are logged and the partial map is
            // returned.
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getSIM1Contacts() Exception:" + ex);
        } finally {
            if (simc != null) {
                simc.close();
            }
        }

        return simContactList;
    }

    /**
     * This method returns the contact map corresponding to the sim contacts in
     * Sim2
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> getSIM2Contacts(Context context) {
        // Same as getSIM1Contacts for the second SIM, except the URI comes from getSim2Cursor and
        // a null cursor just yields an empty map.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getSIM2Contacts()");
        HashMap<String, String> simContactList = new HashMap<String, String>();

        Cursor simc = null;
        try {
            /* Get the information */
            if (TelephonyInfo.getInstance(context).isSim2Present()) {
                // try to get the cursor from the different URIs available
                simc = getSim2Cursor(context.getContentResolver());
                // null when no candidate URI answered or the second query threw.
                if (simc != null) {
                    simc.moveToFirst();
                    while (simc.isAfterLast() == false) {
                        simContactList.put(simc.getString(simc.getColumnIndex(COLUMN_SIM_NAME)), simc.getString(simc.getColumnIndex(COLUMN_SIM_NUMBER)));
                        simc.moveToNext();
                    }
                }
            }
        } catch (SecurityException secEx) {
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getSIM2Contacts() Exception:" + ex);
        } finally {
            if (simc != null) {
                simc.close();
            }
        }
        return simContactList;
    }

    /**
     * getSim2Uri already queries and closes a probe cursor, so the chosen URI is queried a second
     * time here; any exception gives null.
     */
    private static Cursor getSim2Cursor(ContentResolver resolver) {
        Cursor simc = null;
        Uri sim2Uri = getSim2Uri(resolver);
        try {
            if (sim2Uri != null) {
                simc = resolver.query(sim2Uri, null, null, null, null);
            }
        } catch (Exception ex) {
        }
        return simc;
    }

    /**
     * Finds the second SIM contact uri: the next uri is tried only when the
     * query on the previous one fails with an exception
     *
     * @param resolver
     * @return
     */
    public static Uri getSim2Uri(ContentResolver resolver) {
        // A candidate is chosen once its query returns without throwing, even if that query
        // returns null; for example, if URI_1 throws and URI_2 returns null, URI_2 is used. Only
        // the fourth attempt rethrows SecurityException, and earlier ones just move on to the next
        // candidate.
        Uri uri = null;
        Cursor simc = null;
        try {
            simc = resolver.query(SIM2_CONTACT_URI_1, null, null, null, null);
            uri = SIM2_CONTACT_URI_1;
        } catch (Exception ex) {
            try {
                simc = resolver.query(SIM2_CONTACT_URI_2, null, null, null, null);
                uri = SIM2_CONTACT_URI_2;
            } catch (Exception ex2) {
                try {
                    simc = resolver.query(SIM2_CONTACT_URI_3, null, null, null, null);
                    uri = SIM2_CONTACT_URI_3;
                } catch (Exception ex3) {
                    try {
                        simc = resolver.query(SIM2_CONTACT_URI_4, null, null, null, null);
                        uri = SIM2_CONTACT_URI_4;
                    } catch (SecurityException secEx) {
                        throw secEx;
                    } catch (Exception ex4) {
                        // No candidate answered, so callers skip all SIM2 work.
                        uri = null;
                    }
                }
            }
        } finally {
            // At most one query can succeed, so at most one cursor is open here and it is closed.
            if (simc != null) {
                simc.close();
            }
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : getSim2Uri():" + uri);
        return uri;
    }

    /**
     * Method to delete all the raw contacts of sim
     *
     * @param context
     * @return
     */
    public static int deleteAllRawSimContacts(Context context) {
        // Finds raw contacts whose account type contains "sim" and deletes each one by _ID,
        // returning the total rows deleted.
        int count = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor dataCursor = null;

        try {

            // The match pattern is built into the selection string from the constant, so no
            // selection arguments are passed.
            dataCursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[] { Data._ID, ContactsContract.RawContacts.ACCOUNT_TYPE },
                    ContactsContract.RawContacts.ACCOUNT_TYPE + " LIKE " + "'%" + ACCOUNT_TYPE_PART_SIM + "%' ", null, null);

            if (dataCursor == null) {
                return count;
            }

            // moveToNext from the initial position visits every row and ends cleanly on an empty
            // cursor.
            while (dataCursor.moveToNext()) {

                // Each row's _ID is deleted one by one and the provider's counts are summed.
                count += contentResolver.delete(ContactsContract.RawContacts.CONTENT_URI, RawContacts._ID + "=?", new String[] { dataCursor.getString(0) });

            }
            dataCursor.close();

        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : deleteAllRawSimContacts() Exception:" + ex);
            // On an exception the count so far is kept and the cursor is closed here, since the
            // close above was not reached.
            if (dataCursor != null) {
                dataCursor.close();
            }
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : deleteAllRawSimContacts() count:" + count);
        return count;
    }

    /**
     * Get Phone contact ids
     *
     * @param context
     * @return array list of phone contact ids
     */
    public static ArrayList<Long> getPhoneContactsIds(Context context) {
        // Returns the _ID of each contact whose account type does not contain "sim"; a null cursor
        // gives an empty list.
        QhErrorLog.addEntry("TELEPHONY", 3, "QhContactManager : getPhoneContactsIds()");
        ArrayList<Long> list = new ArrayList<Long>();
        Cursor cursor = null;
        try {
            cursor = context
                    .getContentResolver()
                    .query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts._ID }, null, null, null);
            if (cursor == null) {
                return list;
            }
            cursor.moveToFirst();
            while (cursor.isAfterLast() == false) {
                long id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // A null account type is not treated as SIM, so such contacts are included.
                if (!isAccountTypeSim(getAccountType(context, id))) {
                    list.add(id);
                }
                cursor.moveToNext();
            }

        } catch (SecurityException secEx) {
            // A permission failure is rethrown; other errors are logged and the ids gathered so
            // far are returned.
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager : getPhoneContactsIds() Exception:" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Method to delete Phone Contact with contact id
     *
     * @param context
     *            pass by the caller
     * @param id
     *            of the contact
     * @return true or false based on whether delete is successful
     */
    public static boolean deletePhoneContact(Context context, long id) {
        // Deletes the contact row with that _ID from the Contacts table; any exception gives
        // false.
        int count = 0;
        boolean isDeleted = false;

        try {
            count = context.getContentResolver().delete(ContentUris.withAppendedId(Contacts.CONTENT_URI, id), null, null);

            if (count > 0) {
                isDeleted = true;
            }
        } catch (Exception ex) {
            isDeleted = false;
        }

        return isDeleted;
    }

    /**
     * Deletes a SIM row whose tag equals key and whose number equals val, reporting true when at
     * least one row goes.
     */
    public static boolean deleteSimContact(Context context, Uri uri, String key, String val) {
        int count = 0;
        boolean isDeleted = false;
        // format of string for searching in sim
        String inColumns = COLUMN_SIM_TAG + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(key)) + " AND " + COLUMN_SIM_NUMBER + "="
                + DatabaseUtils.sqlEscapeString(String.valueOf(val));
        try {
            // Both values are quoted into the selection with sqlEscapeString, so no arguments are
            // passed; a key of O'Neil becomes 'O''Neil', and String.valueOf turns a null value
            // into the text null.
            count = context.getContentResolver().delete(uri, inColumns, null);
            if (count > 0) {
                isDeleted = true;
            }
        } catch (Exception ex) {
            isDeleted = false;
        }
        return isDeleted;
    }

    /**
     * The second argument is bound to whichever column the selection names second, a lookup key or
     * a display name, and the first is always the phone MIME type.
     */
    private static Cursor getDefaultCursor(Context context, String[] projection, String selection, String name) {
        return context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selection, new String[] { Phone.CONTENT_ITEM_TYPE, name },
                null);
    }

    /**
     * Null and empty strings are rejected, which is why most lookups return null or false before
     * querying.
     */
    private static boolean validateInput(String input) {
        return (!PhoneNumberUtils2.isNullOrEmpty(input));
    }

    /**
     * Lower-cases before the substring test, so "Local.SimAccount" counts as SIM; null or empty
     * types count as phone.
     */
    private static boolean isAccountTypeSim(String accountType) {
        if (!PhoneNumberUtils2.isNullOrEmpty(accountType) && accountType.toLowerCase().contains(ACCOUNT_TYPE_PART_SIM)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads column 0 of the first row and closes the cursor on both paths; null for a null or
     * empty cursor.
     */
    private static String toString(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    /**
     * Copies column 0 of every row and closes the cursor; a null cursor gives null, an empty one a
     * zero-length array.
     */
    private static String[] toArray(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        // Sized from getCount, so the index i never passes the array's end.
        String[] array = new String[cursor.getCount()];
        int i = 0;
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            array[i] = cursor.getString(0);
            cursor.moveToNext();
            i++;
        }
        cursor.close();

        return array;
    }

    /**
     * Wipe all available contacts both on phone and sim
     *
     * @param context
     * @param wipeAlgo
     * @return
     */
    public static int wipeAllContacts(Context context, int wipeAlgo) {
        // SIM contacts are wiped before phone contacts, and the return value is the sum of both
        // counts.
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : wipeAllContacts() algo:" + wipeAlgo);
        return wipeSimContacts(context, wipeAlgo) + wipePhoneContacts(context, wipeAlgo);
    }

    /**
     * Wipe all available contacts both on sim
     *
     * @param context
     * @param wipeAlgo
     * @return
     */
    public static int wipeSimContacts(Context context, int wipeAlgo) {
        // Counts each SIM entry whose final delete succeeded, then adds the number of SIM-account
        // raw contacts deleted.
        int deleteCount = 0;
        HashMap<String, String> simContactList = getSIM1Contacts(context);
        boolean result = false;
        if (simContactList != null && !simContactList.isEmpty()) {
            for (Map.Entry<String, String> entry : simContactList.entrySet()) {

                String key = entry.getKey();
                String val = entry.getValue();

                // SIM1 rows use the fixed ICC URI; the map key is the SIM name and the value its
                // number.
                result = secureWipeSimContact(context, SIM_CONTACT_URI, key, val, wipeAlgo);
                deleteCount = result ? deleteCount + 1 : deleteCount;
            }
        }

        simContactList = getSIM2Contacts(context);
        if (simContactList != null && !simContactList.isEmpty()) {
            // SIM2 rows are wiped only when a working URI is found.
            Uri sim2Uri = getSim2Uri(context.getContentResolver());
            if (sim2Uri != null) {
                for (Map.Entry<String, String> entry : simContactList.entrySet()) {

                    String key = entry.getKey();
                    String val = entry.getValue();

                    result = secureWipeSimContact(context, sim2Uri, key, val, wipeAlgo);
                    deleteCount = result ? deleteCount + 1 : deleteCount;
                }
            }
        }

        // Raw contacts in the contacts provider whose account type contains "sim" are deleted
        // without any overwriting pass.
        deleteCount += deleteAllRawSimContacts(context);
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : wipeSimContacts() algo:" + wipeAlgo + ",deleteCount=" + deleteCount);
        return deleteCount;
    }

    /**
     * Wipe all available contacts both on phone
     *
     * @param context
     * @param wipeAlgo
     * @return
     */
    public static int wipePhoneContacts(Context context, int wipeAlgo) {
        // Overwrites and then deletes each non-SIM contact, counting those whose delete succeeded.
        int deleteCount = 0;
        ArrayList<Long> pContactStore = getPhoneContactsIds(context);
        boolean result = false;
        for (long id : pContactStore) {
            // Each id is handled independently, so one failure does not stop the rest.
            result = secureWipePhoneContact(context, id, wipeAlgo);
            deleteCount = result ? deleteCount + 1 : deleteCount;
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : wipePhoneContacts() algo:" + wipeAlgo + ",deleteCount="
                + deleteCount);
        return deleteCount;
    }

    public static boolean secureWipePhoneContact(Context context, long id, int wipeAlgo) {
        try {
            // Only 256, 257 and 258 trigger overwriting; any other value skips straight to
            // deletion.
            switch (wipeAlgo) {
            case 256:
                // One pass with a 20-byte random string.
                wipePhoneContact(context, getRandomString(), id);
                break;

            case 257:
                // Two passes, first every byte 0x00, then every byte 0x01.
                wipePhoneContact(context, getString((byte) 0x00), id);
                wipePhoneContact(context, getString((byte) 0x01), id);
                break;

            case 258:
                // Three passes: the two fixed-byte strings followed by a random one.
                wipePhoneContact(context, getString((byte) 0x00), id);
                wipePhoneContact(context, getString((byte) 0x01), id);
                wipePhoneContact(context, getRandomString(), id);
                break;
            }
            // delete the contact from phone
            return deletePhoneContact(context, id);

        } catch (Exception ex) {
        }
        // Reached only when an exception escapes, since the delete result is returned from inside
        // the try.
        return false;
    }

    /**
     * Same pass schedule as secureWipePhoneContact, applied to one SIM row found by its current
     * name and number.
     */
    public static boolean secureWipeSimContact(Context context, Uri uri, String name, String number, int wipeAlgo) {
        try {
            switch (wipeAlgo) {
            case 256:
                wipeSimContact(context, uri, getRandomString(), name, number);
                break;

            case 257:
                wipeSimContact(context, uri, getString((byte) 0x00), name, number);
                wipeSimContact(context, uri, getString((byte) 0x01), name, number);
                break;

            case 258:
                wipeSimContact(context, uri, getString((byte) 0x00), name, number);
                wipeSimContact(context, uri, getString((byte) 0x01), name, number);
                wipeSimContact(context, uri, getRandomString(), name, number);
                break;

            }
            // The delete matches the original name and number, not the filler values written by
            // the passes.
            return deleteSimContact(context, uri, name, number);

        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Writes the filler into every Data row of the contact, whatever the row's MIME type;
     * exceptions, including those from updateContact, are swallowed.
     */
    private static void wipePhoneContact(Context context, String inputString, long id) {

        final Uri cursorUri = ContactsContract.Data.CONTENT_URI;

        try {
            ContentValues values = new ContentValues();
            // StructuredName.DISPLAY_NAME and Phone.NUMBER both name the data1 column, so the
            // second put replaces the first and a single column is written.
            values.put(StructuredName.DISPLAY_NAME, inputString);
            values.put(Phone.NUMBER, inputString);

            // overwrite the contact data so that shredding can be done
            updateContact(context, cursorUri, values, Data.CONTACT_ID + " = ?", new String[] { Long.toString(id) });

        } catch (Exception ex) {
        }
    }

    /**
     * Sends the current tag and number to identify the row and the filler as the new tag and
     * number; all exceptions are swallowed.
     */
    private static void wipeSimContact(Context context, Uri uri, String inputString, String name, String number) {
        try {
            ContentValues values = new ContentValues();

            // column names which needs to be updated
            values.put(COLUMN_SIM_TAG, name);
            // The selection below matches on the name column while these values go under tag and
            // number; both carry the same existing name and number.
            values.put(COLUMN_SIM_NUMBER, number);
            // update columns for shredding
            values.put(COLUMN_SIM_NEW_TAG, inputString);
            values.put(COLUMN_SIM_NEW_NUMBER, inputString);

            // note we should update "tag"/"name" and "nummber" with the already
            // existing value and use the new name and number for shredding
            updateContact(context, uri, values, COLUMN_SIM_NAME + " = ? and " + COLUMN_SIM_NUMBER + " = ?", new String[] { name, number });

        } catch (Exception ex) {
        }
    }

    /**
     * Generates random string of 20 characters
     *
     * @return
     */
    private static String getRandomString() {
        // Twenty random bytes are decoded with the platform default charset, so invalid sequences
        // become replacement characters and the string's length may differ from 20.
        byte[] data = new byte[20];
        new Random().nextBytes(data);
        return new String(data);
    }

    /**
     * Fills input data with one value
     *
     * @param value
     * @return
     */
    private static String getString(byte value) {
        // Builds 20 bytes all set to value; getString((byte) 0x01) yields twenty U+0001
        // characters.
        byte[] data = new byte[20];
        for (int i = 0; i < data.length; i++) {
            data[i] = value;
        }
        return new String(data);
    }

    /**
     * Returns the total count of contacts saved in the phone and in both sim1
     * and sim2.
     *
     * @param context
     *            passed by the caller
     * @return count of contacts
     */
    private static int getTotalCount(Context context) {
        // Adds the Data-table row count to both SIM row counts.
        return getTotalPhoneCount(context) + getTotalSimCount(context);
    }

    /**
     * Returns total number of contacts in the phone
     *
     * @param context
     * @return
     */
    private static int getTotalPhoneCount(Context context) {
        // Counts every Data row, not contacts, so one contact with a name and two numbers adds at
        // least three; errors other than SecurityException leave the count at 0.
        int count = 0;
        try {
            Uri dataUri = ContactsContract.Data.CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(dataUri, new String[] { ContactsContract.Data._ID }, null, null, null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }
        } catch (SecurityException secEx) {
            throw secEx;
        } catch (Exception ex) {
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : getTotalPhoneCount() Count= " + count);
        return count;
    }

    private static int getTotalSimCount(Context context) {
        // Each SIM counter queries its provider independently and returns 0 on failure.
        return getSim1Count(context) + getSim2Count(context);
    }

    /**
     * Queries the ICC URI without checking whether SIM1 is present, unlike getSIM1Contacts.
     */
    private static int getSim1Count(Context context) {
        int totalNumSimContacts = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(SIM_CONTACT_URI, null, null, null, null);
            if (cursor != null) {
                totalNumSimContacts = cursor.getCount();
            }
        } catch (SecurityException secEx) {
            throw secEx;
        } catch (Exception ex) {
            QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager :  getSIM1Count() Exception:" + ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : getSIM1Count() Count=" + totalNumSimContacts);
        return totalNumSimContacts;
    }

    private static int getSim2Count(Context context) {
        int totalNumSimContacts = 0;
        ContentResolver resolver = context.getContentResolver();

        // getSim2Uri opens and closes its own probe cursor, so the chosen URI is queried again
        // here; no URI found means a count of 0.
        Uri sim2Uri = getSim2Uri(resolver);
        Cursor cursor = null;
        if (sim2Uri != null) {
            try {
                cursor = resolver.query(sim2Uri, null, null, null, null);
                if (cursor != null) {
                    totalNumSimContacts = cursor.getCount();
                }
            } catch (SecurityException secEx) {
                throw secEx;
            } catch (Exception ex) {
                QhErrorLog.addEntry("TELEPHONY", 5, "QhContactManager :  getSIM2Count() Exception:" + ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        QhErrorLog.addEntry("TELEPHONY", 1, "QhContactManager : getSIM2Count() Count=" + totalNumSimContacts);
        return totalNumSimContacts;
    }
}
