/*
 * Keeps an in-memory list of alternate contacts that is mirrored in a JSON settings file, each
 * entry holding an identifier, a name and an array of phone number strings. A single eagerly
 * created instance loads the file on construction, and every mutation of the list rewrites the
 * whole file through persist. The write happens in two passes: the contacts are serialized first,
 * then the file is read back, a checksum of its JSON is added and it is written again.
 * verifyChecksum lets readers confirm that the stored checksum still matches the rest of the
 * content.
 */
package com.bratavio.core
import com.bratavio.lib.system.telephony.contact.IContact
import com.bratavio.lib.system.telephony.contact.IPhoneNumber
import com.bratavio.lib.system.telephony.contact.QhPhoneNumber

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AlternateContacts private constructor() {

    val contacts: MutableList<IContact> = ArrayList(3)

    init {
        reload()
    }

    /**
     * Builds one QhPhoneNumber per string in the array, keeping the array order; an empty array
     * gives an empty result.
     */
    private fun parseNumbers(rules: JSONArray): Array<IPhoneNumber> {
        return Array<IPhoneNumber>(rules.length()) {
            QhPhoneNumber(rules.getString(it))
        }
    }

    /**
     * A null array is written as an empty JSON array, so every entry always has a numbers key.
     */
    private fun toJsonNumbers(rules: Array<IPhoneNumber>?): JSONArray {
        val ar = JSONArray()
        if(rules == null)
            return ar

        for(pn in rules)
            ar.put(pn.number)
        return ar
    }

    /**
     * Returns false and leaves the list as it was when the read gives null; the list is cleared
     * only after the contacts array is found, so any missing key or wrong type is caught below and
     * returns false.
     */
    private fun loadFromFile(): Boolean {
        try {
            val json = SettingsManager.readSettings(FILE_NAME) ?: return false

            val listOfUrl = json.getJSONArray(ALTERNATE_CONTACTS)
            contacts.clear()
            if(listOfUrl == null)
                return false

            for(i in 0 until listOfUrl.length()) {
                val cObj = listOfUrl.getJSONObject(i)
                val key = cObj.getString(KEY_IDENTIFIER)
                val name = cObj.getString(KEY_NAME)
                val numbers = cObj.getJSONArray(KEY_NUMBERS)
                val pn =parseNumbers(numbers)
                contacts.add( ParcelableRule(key, name, pn) )
            }

            return true
            

        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("ANTITHEFT", android.util.Log.WARN, e.toString(), e, true)
            }
            return false
        }
    }

    /**
     * Every contact must be a ParcelableRule; any other IContact fails the cast, is logged, and
     * nothing is written.
     */
    private fun writeToFile(): Boolean {

        try {
            val jObj = JSONObject()
            // Contacts array
            val jUrls = JSONArray()
            for (contact in contacts) {
                val cJobj = JSONObject()
                contact as ParcelableRule
                cJobj.put(KEY_IDENTIFIER, contact.identifier)
                cJobj.put(KEY_NAME, contact.name)
                cJobj.put(KEY_NUMBERS, toJsonNumbers(contact.numbers))
                jUrls.put(cJobj)
            }

            jObj.put(ALTERNATE_CONTACTS, jUrls)

            // Only the file write is locked; serializing the list above runs without the lock.
            synchronized(this) {
                SettingsManager.writeSettings(FILE_NAME, jObj)
            }

            return true

        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("ANTITHEFT", android.util.Log.WARN, e.toString(), e, true)
            }
            return false
        }
    }

    /**
     * The write result is ignored, so the checksum stamp runs on whatever the file holds even if
     * the write failed.
     */
    private fun persist() {
        writeToFile()
        readAndStampFile()
    }

    private fun reload(): Boolean {
        return loadFromFile()
    }

    /**
     * Removal uses the contact's equals; a contact that is not in the list still triggers a
     * rewrite.
     */
    fun removeContact(contact :IContact?) {
        contact ?: return

        contacts.remove(contact)
        persist()
    }

    fun addContact(contact: IContact) {
        contacts.add(contact)
        persist()
    }

    /**
     * If the read then returns null, loadFromFile returns before clearing, so the in-memory list
     * is kept.
     */
    fun deleteFile() {
        SettingsManager.refreshSettings(FILE_NAME)
        reload()
    }

    fun clearContacts() {
        contacts.clear()
        persist()
    }

    companion object {

        const val FILE_NAME = "AlternateContacts.properties"
        /**
         * Created when the companion is initialized, so the file is read at that point through
         * init.
         */
        val instance = AlternateContacts()

        private const val KEY_IDENTIFIER = "identifier"
        private const val KEY_NAME = "name"
        private const val KEY_NUMBERS = "numbers"
        private const val ALTERNATE_CONTACTS = "alternate_contacts"

        private const val KEY_CHECKSUM = "atcontactjsonfilechecksum"

        /**
         * A null object gives 0.
         */
        private fun computeChecksum(jobj: JSONObject?): Long {
            if (jobj == null)
                return 0
            val checksum = SettingsManager.Checksum()
            checksum.update(jobj.toString().toByteArray())
            return checksum.value
        }

        // Puts the checksum of the JSON object into it
        private fun writeChecksum(jobj: JSONObject) {
            try {
                // The checksum is computed before the key is added, which matches verifyChecksum
                // removing the key before recomputing.
                jobj.put(KEY_CHECKSUM, computeChecksum(jobj))
            }catch (e: JSONException){

            }
        }

        // Verifies the stored checksum; a missing checksum counts as valid
        fun verifyChecksum(jobj: JSONObject?): Boolean {
            if (jobj == null)
                return false
            try {
                // The checksum key is removed from the caller's object, so after this call the
                // object no longer carries it.
                val checksum = jobj.getLong(KEY_CHECKSUM)
                jobj.remove(KEY_CHECKSUM)
                val newChecksum = computeChecksum(jobj)
                return (checksum == newChecksum)
            }catch (e: JSONException){
                return true
            }
        }

        /**
         * Reads back the file just written and rewrites it with the checksum key added.
         */
        private fun readAndStampFile() {
            SettingsManager.readSettings(FILE_NAME)?.let{
                writeChecksum(it)
                SettingsManager.writeSettings(FILE_NAME, it)
            }
        }

    }
}
