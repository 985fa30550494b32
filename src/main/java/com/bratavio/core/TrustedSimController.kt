/*
 * Adds the SIMs found in the phone's slots to a shared trusted list, checks whether a given IMSI
 * is on it, and builds the text shown to the user. A caller of addTrustedSim reaches
 * addTrustedSimMessage, which reads TelephonyInfo, stops in airplane mode, and then calls trustSim
 * for slot 1 and, on dual-SIM phones, for slot 2. Each trustSim call returns a SimResult whose
 * success flag and message id decide which notifier message is shown, whether the event is posted
 * and which string is returned. Every method reads and changes the trustedSims instance, so an
 * entry added for slot 1 is already there when slot 2 is checked.
 */
package com.bratavio.core
import kotlin.jvm.internal.Intrinsics

import android.content.Context
import android.os.Build
import com.bratavio.lib.system.telephony.TelephonyInfo
import com.bratavio.core.Logger2.loggingEnabled
import com.bratavio.core.Logger2.logMessage
import com.bratavio.core.Logger2.logWithThrowable

class TrustedSimController(context: Context) {

    /**
     * Every use dereferences this with !!, so a null singleton makes each method throw
     * NullPointerException.
     */
    private var trustedSims: TrustedSimList? = TrustedSimList.getInstance()
    /**
     * The !! runs at construction, so the controller cannot be built while the service instance is
     * null.
     */
    private val notifier: AntitheftService = AntitheftService.getInstance()!!

    /**
     * Returns one more than the numeric suffix of the last entry, in list order, whose title
     * contains simName, or 1 if none matches; with "Op - 2" before "Op - 1" the result is 2, not
     * 3.
     */
    private fun getNextNumber(simName: String?): Int {
        val values = trustedSims!!.getEntries()
        var index = 1
        try {
            val count = values.size

            for (i in 0..count - 1) {
                val entry = values.get(i) as SimInfo
                val entryName = entry.simTitle

                // A null simName throws here, is caught below, and 1 or the index found so far is
                // returned.
                if (entryName.contains(simName!!)) {
                    val parts =
                        entryName.split(" - ")
                            .toTypedArray()

                    // Only suffixes of one or two characters count, so a title such as "Op -
                    // 5551234" is skipped; a non-numeric suffix like "ab" throws in toInt and ends
                    // the scan.
                    if (parts.size > 1 && parts[1].length < 3) {
                        index = parts[1].toInt() + 1
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops the loop, and the index reached so far is still returned.
            if (loggingEnabled) logMessage("ANTITHEFT", 5,
                "Error in TrustedSimController -> _getNextNumber")
        }
        return index
    }

    /**
     * Returns the user-facing outcome text, or null only when reading TelephonyInfo throws
     * SecurityException.
     */
    private fun addTrustedSimMessage(slot: Int, simTitle: String?): String? {
        val telInfo: TelephonyInfo
        val isDualSim: Boolean
        try {
            telInfo = TelephonyInfo.getInstance(AppController.getAppContext())
            isDualSim = telInfo.isDualSimEnabled
        } catch (se: SecurityException) {
            if (loggingEnabled) logWithThrowable(
                "ANTITHEFT",
                3,
                "add -> Security Exception",
                se
            )
            return null
        }

        // A slot with no SIM id is taken as empty, as for a phone without a SIM.
        val simIdentifier1 = telInfo.imsi1 ?: ""
        val simIdentifier2 = telInfo.imsi2 ?: ""
        if (loggingEnabled) logMessage(
            "ANTITHEFT",
            1,
            "TrustedSimController :add :isDualSimDevice: $isDualSim simIdentifier1 : $simIdentifier1 simIdentifier2: $simIdentifier2"
        )

        // This check comes before any trustSim call, so nothing is added in airplane mode.
        if (SystemManager.isAirplaneModeOn(AppController.getAppContext())) {
            return ResourceUtils2.getString2(StringIds.msg_at_sim_could_not_be_trusted_in_airplane_mode)
        }

        // Only slot 1 gets the caller's title; the slot 2 call passes none, so its title is always
        // built from operator and number.
        val result = trustSim(simIdentifier1, TelephonyInfo.sim1Slot, slot, simTitle)
        // 0 stands for a null result, which trustSim gives only on SecurityException.
        var sim1Result = if (result != null) result.messageId else 0

        if (result != null && result.isSuccess) {
            AntitheftService.getInstance()?.onSim1Trusted(simIdentifier1)
        }

        var message: String
        // Single-SIM success path: show the change, post the event and return at once without
        // reaching the dual-SIM logic.
        if (sim1Result == StringIds.msg_at_sim_is_now_trusted && !isDualSim) {
            val resultMsg: String? = result?.message
            if (result != null && result.messageId != StringIds.msg_at_sim_could_not_be_trusted)
                notifier.showMessage(
                    ResourceUtils2.getString2(
                        StringIds.msg_at_report_trusted_simlist_changed
                    )
                            + "\n"
                            + ResourceUtils2.getString2(
                        StringIds.msg_at_report_trusted_simlist_added
                    )
                            + " : "
                            + resultMsg, slot
                )
            // The same event is posted in the dual-SIM branch; the single-SIM paths that do not
            // trust a SIM post nothing.
            AppController.getInstance()
                .postEvent(
                    34, null, 53
                )
            return ResourceUtils2.getString2(sim1Result)
        } else {
            // On a single-SIM phone this is the final answer, such as already trusted or the limit
            // message.
            message = AppController.getAppContext().getString(sim1Result)
        }

        if (isDualSim) {
            // The !! relies on trustSim returning null only on SecurityException.
            val result2 = trustSim(simIdentifier2, TelephonyInfo.sim2Slot, slot)!!
            var sim2Result = result2.messageId

            if (result2.isSuccess) {
                AntitheftService.getInstance()?.onSim2Trusted(simIdentifier2)
            }
            // The notification is shown only if at least one slot was newly added.
            if ((result != null && result.isSuccess) || result2.isSuccess) {
                notifyTrustChanges(arrayOf(result, result2), slot)
            }

            AppController.getInstance()
                .postEvent(
                    34, null, 53
                )

            // Same IMSI in both slots: slot 1 is added, slot 2 then reports already trusted, and
            // this branch reports already trusted for the pair.
            if (isDualSim && !StringUtils.isNullOrEmpty(simIdentifier1) && !StringUtils.isNullOrEmpty(
                    simIdentifier2
                ) && simIdentifier1 == simIdentifier2
            ) {
                message = ResourceUtils2.getString2(StringIds.msg_at_sim_is_already_trusted)
            } else if (sim1Result == StringIds.msg_at_sim_is_now_trusted && sim1Result == sim2Result) {
                message = ResourceUtils2.getString2(StringIds.msg_at_both_sims_now_trusted)
            } else if (sim1Result == StringIds.msg_at_sim_is_already_trusted && sim1Result == sim2Result) {
                message = ResourceUtils2.getString2(StringIds.msg_at_both_sims_already_trusted)
            } else if (sim1Result == StringIds.msg_at_sim_could_not_be_trusted && sim1Result == sim2Result) {
                message = ResourceUtils2.getString2(StringIds.msg_at_sim_could_not_be_trusted)
            } else {
                // Mixed outcomes are turned into per-slot strings; ids with no per-slot form, such
                // as the limit message, stay as they are.
                if (sim1Result == StringIds.msg_at_sim_is_now_trusted) {
                    sim1Result = StringIds.msg_at_sim_1_is_now_trusted
                } else if (sim1Result == StringIds.msg_at_sim_is_already_trusted) {
                    sim1Result = StringIds.msg_at_sim_1_is_already_trusted
                } else if (sim1Result == StringIds.msg_at_sim_could_not_be_trusted) {
                    sim1Result = StringIds.msg_at_sim_1_could_not_be_trusted
                }

                if (sim2Result == StringIds.msg_at_sim_is_now_trusted) {
                    sim2Result = StringIds.msg_at_sim_2_is_now_trusted
                } else if (sim2Result == StringIds.msg_at_sim_is_already_trusted) {
                    sim2Result = StringIds.msg_at_sim_2_is_already_trusted
                } else if (sim2Result == StringIds.msg_at_sim_could_not_be_trusted) {
                    // On Samsung, when slot 2 fails but slot 1 is newly or already trusted, only
                    // the generic slot 1 outcome is returned.
                    if (Build.MANUFACTURER.equals(
                            "samsung",
                            ignoreCase = true
                        ) && isDualSim
                    ) {
                        if (sim1Result == StringIds.msg_at_sim_1_is_now_trusted) {
                            return ResourceUtils2.getString2(StringIds.msg_at_sim_is_now_trusted)
                        }
                        if (sim1Result == StringIds.msg_at_sim_1_is_already_trusted) {
                            return ResourceUtils2.getString2(StringIds.msg_at_sim_is_already_trusted)
                        }
                    } else {
                        sim2Result = StringIds.msg_at_sim_2_could_not_be_trusted
                    }
                }

                // trimIndent strips the shared indent, giving the slot 1 text, a blank line, then
                // the slot 2 text.
                message = """
                ${ResourceUtils2.getString2(sim1Result)}
                
                ${ResourceUtils2.getString2(sim2Result)}
                """.trimIndent()
            }
        }

        return message
    }

    /**
     * Notification Message when user trust the sim
     */
    private fun notifyTrustChanges(results: Array<SimResult?>, slot: Int) {
        // Both slots failing with the could-not-be-trusted id means there is nothing to report.
        if (results[0]!!.messageId == StringIds.msg_at_sim_could_not_be_trusted && (results[1]!!.messageId == StringIds.msg_at_sim_could_not_be_trusted))
            return

        var msg = ResourceUtils2.getString2(StringIds.msg_at_report_trusted_simlist_changed)
        msg += "\n"
        msg += ResourceUtils2.getString2(StringIds.msg_at_report_trusted_simlist_added)
        msg += " : "

        var msgSim1 = ""
        var msgSim2 = ""
        var conjunction =
            ""

        // With both added the text reads "<changed>\n<added> : Op - 1<slot 1 text>and Op2 -
        // 555<slot 2 text>", with "and " as a fixed literal.
        if (results[0]!!.isSuccess) {
            msgSim1 = results[0]!!.message
            msgSim1 += ResourceUtils2.getString2(StringIds.msg_at_added_sim_from_slot_1)

            if (results[1]!!.isSuccess)
                conjunction = "and "
        }

        if (results[1]!!.isSuccess) {
            msgSim2 =
                conjunction + results[1]!!.message + ResourceUtils2.getString2(StringIds.msg_at_added_sim_from_slot_2)
        }

        msg += msgSim1 + msgSim2
        notifier.showMessage(msg, slot)
    }

    /**
     * message holds the new entry's title on success and is empty on every failure.
     */
    class SimResult(val isSuccess: Boolean, val messageId: Int, val message: String)

    /**
     * To trust the SIM
     * @param simIdentifierImsi Sim IMSI
     * @param simSlot Where this SIM is inserted
     * @return success or failure of the trusting the sim
     */
    private fun trustSim(
        simIdentifierImsi: String,
        simSlot: Int,
        antiTheftSlot: Int,
        simTitle: String? = null
    ): SimResult? {
        val result: SimResult
        val telInfo: TelephonyInfo
        try {
            telInfo = TelephonyInfo.getInstance(AppController.getAppContext())
        } catch (se: SecurityException) {
            if (loggingEnabled) logWithThrowable(
                "ANTITHEFT",
                3,
                "trustSim -> Security Exception",
                se
            )
            return null
        }

        /**
         * Intrinsics run in order: empty IMSI fails, then already trusted, then the 50-entry limit.
         * Only a SIM that passes all three is added.
         */
        if (!StringUtils.isNullOrEmpty(simIdentifierImsi)) {
            // The match is case-insensitive, see isTrusted.
            if (!isTrusted(simIdentifierImsi)) {
                // at most 50 SIMs can be trusted
                if (trustedSims!!.getEntries().size != 50) {
                    val simInfo: SimInfo
                    // A caller-given title is used as is, with no suffix added.
                    if (simTitle != null) {
                        simInfo = SimInfo(simIdentifierImsi, simTitle)
                    } else {
                        // Any slot value other than sim1Slot reads the slot 2 number and operator.
                        val simNumber =
                            if (simSlot == TelephonyInfo.sim1Slot) telInfo.mobileNumber1 else telInfo.mobileNumber2
                        var simName: String? =
                            if (simSlot == TelephonyInfo.sim1Slot) telInfo.operator1 else telInfo.operator2
                        // An empty operator name falls back to the generic SIM label.
                        if (StringUtils.isNullOrEmpty(simName)) {
                            simName = ResourceUtils2.getString2(StringRes.lbl_SIM)
                        }
                        // Operator "Op" with number "555" gives "Op - 555"; with no number and "Op
                        // - 1" already stored it gives "Op - 2".
                        val title =
                            simName + (if (!StringUtils.isNullOrEmpty(simNumber)) " - " + simNumber else " - " + getNextNumber(
                                simName
                            ))
                        simInfo = SimInfo(simIdentifierImsi, title)
                    }

                    // The entry is stored before returning, so a later check in the same run sees
                    // it.
                    trustedSims!!.addEntry(simInfo)

                    result =
                        SimResult(
                            true,
                            StringIds.msg_at_sim_is_now_trusted,
                            simInfo.simTitle
                        )

                } else {
                    result =
                        SimResult(
                            false,
                            StringIds.msg_at_maximum_sim_limit_exceeded,
                            ""
                        )
                }
            } else {
                result =
                    SimResult(
                        false,
                        StringIds.msg_at_sim_is_already_trusted,
                        ""
                    )
            }
        } else {
            // An empty IMSI, which the caller uses for a missing one, is never stored.
            result =
                SimResult(
                    false,
                    StringIds.msg_at_sim_could_not_be_trusted,
                    ""
                )
        }

        return result
    }

    /**
     * To check whether the SIM is trusted or not
     * @param simImsi Sim IMSI
     * @return whether trusted sim or not
     */
    fun isTrusted(simImsi: String?): Boolean {
        // The entry list is treated as possibly null, and every null check below keeps that case
        // from throwing.
        val tSiMs = trustedSims!!.getEntries()
        if (tSiMs != null) {
            if (loggingEnabled) logMessage(
                "TRUSTED_SIMS_LIST",
                3,
                "Trusted SIM List size " + tSiMs.size
            )
        }

        // null is never trusted, but an empty IMSI counts as trusted only while the list is empty,
        // for example no SIM and nothing stored.
        if (simImsi == null)
            return false

        if (StringUtils.isNullOrEmpty(simImsi)) {
            if (tSiMs != null && tSiMs.size != 0)
                return false
            else {
                if (loggingEnabled) logMessage("TRUSTED_SIMS_LIST", 3, "No sim present and no entries in TrustedList so return true")
                return true
            }
        }

        if (tSiMs != null && tSiMs.size != 0) {
            val count = tSiMs.size

            // Linear scan; the first case-insensitive IMSI match returns true.
            for (i in 0..count - 1) {
                val simInfo = tSiMs.get(i) as SimInfo
                if (simInfo.simImsi.compareTo(simImsi, ignoreCase = true) == 0)
                    return true
            }
        }

        return false
    }

    /**
     * The slot only goes to notifier.showMessage; both physical slots are tried whatever its
     * value.
     */
    fun addTrustedSim(slot: Int = 0): String? {
        return addTrustedSimMessage(slot, null)
    }

    companion object

}
