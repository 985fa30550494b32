/*
 * Keeps the trusted SIM entries as a lazily created in-memory singleton backed by a JSON settings
 * file. The constructor loads the list once, and addEntry appends an entry and rewrites the whole
 * file. clear asks SettingsManager to refresh the file and then reloads the list. The quiet
 * wrappers log failures instead of throwing them.
 */
package com.bratavio.core

import org.json.JSONArray
import org.json.JSONObject
import java.util.Vector

class TrustedSimList private constructor() {




    /**
     * This is the live list. It is filled by load, appended to by addEntry, and handed out
     * directly by getEntries.
     */
    private val entries: Vector<SimInfo> = Vector<SimInfo>()

    companion object {
        private var instance: TrustedSimList? = null
        private const val fileName: String = "TrustedSims.properties"
        private const val trustedSims: String = "trustedSims"
        private const val simTitle: String = "simTitle"
        private const val simImsi: String = "IMSI"

        /**
         * 
         * @return shared trusted sim list, created on first use
         */
        fun getInstance(): TrustedSimList? {
            if (instance == null) {
                instance = TrustedSimList()
            }
            return instance
        }
    }

    /**
     * Loading here means the first getInstance call reads the settings file.
     */
    init {
        this.loadQuietly()

    }
    /**
     * 
     * @return success of load operation
     */
    private fun loadQuietly(): Boolean {
        // load catches its own exceptions, so this catch only handles what escapes it, and returns
        // false.
        try {
            return this.load()
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("TRUSTED_SIMS_LIST", 5, e.toString())
            }
        }
        return false
    }

    /**
     * 
     * @return success of load operation
     */
    private fun load(): Boolean {
        try {
            val settings: JSONObject? = SettingsManager.readSettings(fileName)
            // When no settings exist, the list keeps its current entries.
            if (settings == null) {
                return false
            }
            // org.json's getJSONArray throws when the key is absent. The catch then returns false
            // before the list is cleared, so the previous entries stay.
            val simJsonArray: JSONArray? = settings.getJSONArray(trustedSims)
            // Clearing happens before parsing. A field missing from an entry reads as empty, so
            // the entry and the ones after it are still loaded.
            entries.clear()
            if (simJsonArray == null) {
                return true
            }
            /* Inflate trusted sim entries. */
            val length = simJsonArray.length();
            for (i in 0 until length) {
                // getJSONObject throws for a non-object element. That leaves the entries parsed so
                // far in the list and returns false.
                val simObject = simJsonArray.getJSONObject(i)
                val IMSI= simObject.optString(simImsi)
                val port= simObject.optString(simTitle)
                val sim = SimInfo(IMSI,port)
                entries.addElement(sim)
            }
            return true

        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("TRUSTED_SIMS_LIST", 5, e.toString(), e, true)
            }
        }
        return false
    }

    /**
     * Serializes every entry as an object with simTitle and IMSI fields under "trustedSims",
     * matching the keys load reads back.
     */
    private fun save() {
        try {
            val settings = JSONObject()
            val simArray = JSONArray()
            /* Deflate trusted sim entries. */
            var length = entries.size
            for (i in 0 until length) {
                val simObject = JSONObject()
                val sim = entries.elementAt(i)
                simObject.put(simTitle, sim.getSimTitle())
                simObject.put(simImsi, sim.getSimImsi())
                simArray.put(simObject)
            }
            settings.put(trustedSims, simArray)
            try {
                // Only the write is synchronized, not the building of the JSON.
                synchronized(this) {
                    SettingsManager.writeSettings(fileName, settings)
                }
            } catch (e: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithStackTrace("TRUSTED_SIMS_LIST", 5, e.toString(), e, true)
                }
            }
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithStackTrace("TRUSTED_SIMS_LIST", 5, e.toString(), e, true)
            }
        }
    }

    /**
     * save already catches its own exceptions, so this catch rarely fires.
     */
    private fun saveQuietly() {
        try {
            this.save()
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("TRUSTED_SIMS_LIST", 5, e.toString())
            }
        }
    }

    /**
     * 
     * @param entry trusted sim to add
     */
    fun addEntry(entry: SimInfo) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ANTITHEFT", 1, "AT :Trusted Sim added ${entry.getSimImsi()}")
        }
        // There is no duplicate check, so adding the same IMSI twice stores two entries. The whole
        // list is saved at once.
        entries.addElement(entry)
        this.saveQuietly()
    }

    /**
     * The in-memory list is cleared only if the reload gets past its settings and array checks.
     * Otherwise the old entries remain.
     */
    fun clear() {
        SettingsManager.refreshSettings(fileName);
        this.loadQuietly()
    }

    /**
     * 
     * @return list of trusted sim entries
     */
    fun getEntries(): Vector<SimInfo> {
        // Callers get the live Vector. Changes they make are not saved until the next addEntry.
        return entries
    }
}
