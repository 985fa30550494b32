package com.bratavio.platform.contacts;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bratavio.core.AppController;

/**
 * Labels for numbers and contact ids, read from the device's contacts. Without the contacts
 * permission or a contacts provider nothing is found: a number is then shown as itself.
 */
public final class LabelResolver {
	private LabelResolver() {
	}

	private static String query(Uri uri, String column, String selection, String[] args) {
		try (Cursor cursor = AppController.getAppContext().getContentResolver().query(uri,
				new String[] { column }, selection, args, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (RuntimeException e) {
			// No permission or no provider: nothing found.
		}
		return null;
	}

	private static Uri lookupUri(String number) {
		return Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
	}

	/** The display name of a contact id, or null. */
	public static String getNameForContactId(String contactId) {
		if (contactId == null || contactId.length() == 0) {
			return null;
		}
		return query(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts.DISPLAY_NAME,
				ContactsContract.Contacts._ID + " = ?", new String[] { contactId });
	}

	public static String resolveName(String contactId) {
		return getNameForContactId(contactId);
	}

	/** The name of the contact holding this number, or the number itself. */
	public static String getNameForNumber(String number) {
		if (number == null || number.length() == 0) {
			return number;
		}
		String name = query(lookupUri(number), ContactsContract.PhoneLookup.DISPLAY_NAME, null, null);
		return name != null ? name : number;
	}

	public static String resolveNumber(String number) {
		return getNameForNumber(number);
	}

	public static String getContactName(String number) {
		return getNameForNumber(number);
	}

	/** The id of the contact holding this number, or null. */
	public static String getContactIdForNumber(String number) {
		if (number == null || number.length() == 0) {
			return null;
		}
		return query(lookupUri(number), ContactsContract.PhoneLookup._ID, null, null);
	}

	public static boolean isInContacts(String number) {
		return getContactIdForNumber(number) != null;
	}
}
