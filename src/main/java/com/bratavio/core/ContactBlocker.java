package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;
import com.bratavio.lib.system.telephony.contact.QhPhoneNumber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.bratavio.platform.features.FeatureChecker;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A wrapper around {@link AlternateContacts}. Limits the number of contacts to a fixed value
 * and keeps the numbers of all stored contacts.
 */
public final class ContactBlocker {
    public static final Companion Companion = new Companion(null);

    /**
     * Fetched once at construction. The size checks below read this list.
     */
    @NotNull
    private final List<IContact> contacts = AlternateContacts.Companion.getInstance().getContacts();

    /**
     * Numbers of all stored contacts.
     */
    @NotNull
    private final Set<IPhoneNumber> blockedNumbers;

    public ContactBlocker() {
        // Seeded from every contact already held by AlternateContacts, so containsNumber covers
        // contacts added before this instance existed. Duplicate numbers collapse in the set.
        this.blockedNumbers = new HashSet<>(4);
        for (IContact contact : this.contacts) {
            IPhoneNumber[] numbers = contact.getNumbers();
            Collections.addAll(this.blockedNumbers, Arrays.copyOf(numbers, numbers.length));
        }
    }

    /**
     * Adds a contact to the list if the limit is not reached yet.
     */
    public final void addContact(@NotNull IContact contact, int primaryIndex) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        insertContact(contact, primaryIndex, false);
    }

    @SuppressLint({"Range", "Recycle"})
    @NotNull
    public final ContactModel lookupContact(@NotNull Context context, @NotNull String contactNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contactNumber, "contactNumber");

        FeatureChecker.Companion s = FeatureChecker.Companion;
        if (s.isPermissionGranted("android.permission.READ_CONTACTS") &&
                s.isPermissionGranted("android.permission.WRITE_CONTACTS")) {
            // The device is searched only when both contact permissions are granted; otherwise
            // the placeholder with id "0" and an empty name is returned.
            return lookupContactOnDevice(context, contactNumber);
        }
        return new ContactModel("0", null, "", contactNumber);
    }

    // Searches the device contacts for a phone number matching contactNumber, ignoring spaces, brackets and dashes.
    private static final ContactModel lookupContactOnDevice(Context context, String contactNumber) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(contactNumber, "$contactNumber");
        ContentResolver r = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(r, "context.contentResolver");

        Cursor cur = r.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC");
        ContactModel model = null;
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                Intrinsics.checkNotNullExpressionValue(id, "cursor.getString(\n      \u2026ID)\n                    )");
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                Cursor cp = r.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                while (cp != null && cp.moveToNext()) {
                    String number = cp.getString(cp.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    Intrinsics.checkNotNullExpressionValue(number, "cursorInfo.getString(cur\u2026nDataKinds.Phone.NUMBER))");
                    // Strips spaces, brackets and dashes, so "(555) 123-4567" becomes "5551234567"
                    // before it is compared with contactNumber.
                    String clrNumber = StringsKt.replace(number, " ", "", false);
                    clrNumber = StringsKt.replace(clrNumber, "(", "", false);
                    clrNumber = StringsKt.replace(clrNumber, ")", "", false);
                    clrNumber = StringsKt.replace(clrNumber, "-", "", false);

                    // A missing display name becomes "" so the model always gets a non-null name.
                    if (name == null) {
                        name = "";
                    }
                    // A row matches on exact equality or when contactNumber ends with the cleaned number.
                    // Scanning continues afterwards, so the last matching row wins.
                    if (contactNumber.equals(clrNumber) || StringsKt.endsWith(contactNumber, clrNumber, false)) {
                        model = new ContactModel(id, null, name, contactNumber);
                    }
                }
                if (cp != null) {
                    cp.close();
                }
            }
        }
        if (cur != null) {
            cur.close();
        }
        // When nothing matches, or the cursor is null or empty, this falls back to the same
        // placeholder.
        if (model == null) {
            model = new ContactModel("0",null, "", contactNumber);
        }
        return model;
    }

    /**
     * Remove a contact from the list.
     */
    public final void removeContact(@NotNull IContact contact, int primaryIndex) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 5, "removeContact = " + primaryIndex);
        }
        AlternateContacts.Companion.getInstance().removeContact(contact);
        for (IPhoneNumber it : contact.getNumbers()) {
            this.blockedNumbers.remove(it);
        }
    }

    /**
     * Clears all stored contacts and their numbers.
     */
    public final void clearContacts() {
        AlternateContacts.Companion.getInstance().clearContacts();
        this.blockedNumbers.clear();
    }

    // Applies the default value of primaryIndex when its bit is set in the mask.
    public static void addContactDefaults(ContactBlocker contactBlocker, IContact contact,
                                          int primaryIndex, int mask, Object marker) {
        // When bit value 2 is set in mask, primaryIndex is reset to 0 whatever the caller passed.
        if ((mask & 2) != 0) primaryIndex = 0;
        contactBlocker.addContact(contact, primaryIndex);
    }

    /**
     * Returns whether the number of saved contacts is below maximum (2).
     */
    public final boolean isBelowLimit() {
        // The limit is 2, and insertContact refuses new contacts once it is reached.
        return this.contacts.size() < 2;
    }

    /**
     * Returns whether this list has multiple entries.
     */
    public final boolean hasMultipleContacts() {
        return this.contacts.size() > 1;
    }

    @NotNull
    public final List<IContact> getContacts() { return this.contacts; }

    /**
     * Returns whether the given number is in the list of blocked numbers.
     */
     public final boolean containsNumber(@NotNull IPhoneNumber number) {
        return CollectionsKt.contains(
            this.blockedNumbers, number);
    }

    /**
     * Returns whether this contact list contains the number represented as text.
     */
    public final boolean containsNumberText(@NotNull String numberText) {
        // Matches only when the new PhoneNumberImpl equals a stored number under HashSet lookup.
        return containsNumber(new QhPhoneNumber(numberText));
    }

    private void insertContact(IContact contact, int primaryIndex, boolean allMatchesFound) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 3, "addContact = " + primaryIndex + allMatchesFound);
        }
        // Once two contacts are stored, the contact is dropped silently. No exception is thrown
        // and blockedNumbers stays unchanged.
        if (!this.isBelowLimit()) {
            return;
        }
        // The wrapper is what gets stored, and its numbers are the ones added, so blockedNumbers
        // matches the stored object.
        IContact namedContact = new NamedParamsDescriptor(contact);
        AlternateContacts.Companion.getInstance().addContact(namedContact);
        for (IPhoneNumber it : namedContact.getNumbers()) {
            this.blockedNumbers.add(it);
        }
    }

    public static final class Companion {
        private Companion(){}
        /**
         * Delegates to the private constructor; the marker argument is not read.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
