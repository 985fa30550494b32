/*
 * Computes a privacy score by adding a weight for each of six protection items, and gives each
 * item's on state, title and subtitle. Each item is addressed by an INDEX_ constant, which is also
 * its position in the weight array loaded from resources. The weights load on the first
 * computeScore call; loadWeightages then works out the score itself, caches it in the score field
 * and passes it to NotificationReceiver.showPrivacyCard. Most items count only when their feature
 * check passes and UiUtil.isPaid() is true, while the password and accessibility items skip the
 * payment check.
 */
package com.bratavio.core

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.pm.ResolveInfo
import android.view.accessibility.AccessibilityManager
import com.bratavio.platform.features.AntiSpywareUtil
import com.bratavio.mdrs.NotificationReceiver

object PrivacyScore {

    /**
     * Item indices. Each is the key passed to isProtectionActive, getTitle and getSubtitle, and
     * also the position of that item's weight in weightages.
     */
    const val INDEX_DATA_BREACH: Int = 0

    const val INDEX_ANTISPYWARE: Int = 1

    /**
     * Per-item weights, read at INDEX_ positions. This stays null until loadWeightages runs, and
     * getWeightage dereferences it with !!, so a lookup before loading throws.
     */
    private var weightages: IntArray? = null

    /**
     * Cached total, written only by loadWeightages and read by getScore. computeScore returns a
     * fresh total without storing it here.
     */
    private var score = 0

    /**
     * Counts getWeightage calls and is reset at the start of each computeScore pass, so after a
     * pass it equals the number of items that earned points. For example, if only the password and
     * accessibility items are on, it is 2.
     */
    private var lookupCount = 0

    const val INDEX_INTRUDER: Int = 2
    const val INDEX_PASSWORD_PROTECTED: Int = 3
    const val INDEX_SAFE_PE: Int = 4
    const val INDEX_ACCESSIBILITY_SERVICE: Int = 5

    /**
     * Index 0, 1, 2 and 4 need both their feature condition and UiUtil.isPaid(). Password
     * and accessibility items do not check payment. Any unknown index is false.
     */
    fun isProtectionActive(index: Int): Boolean {
        // Each index drops through the nested checks to its own branch. The data breach,
        // antispyware, intruder and safe PE branches reach the final return true only after both
        // of their checks pass.
        if (index != INDEX_DATA_BREACH) {
            if (index != INDEX_ANTISPYWARE) {
                if (index != INDEX_INTRUDER) {
                    if (index != INDEX_PASSWORD_PROTECTED) {
                        if (index != INDEX_SAFE_PE) {
                            if (index != INDEX_ACCESSIBILITY_SERVICE) {
                                return false
                            }
                            return isAccessibilityServiceEnabled()
                        }
                        if (!RiskRepository.getInstance().isScanEnabled()) {
                            return false
                        }
                        if (!UiUtil.isPaid()) {
                            return false
                        }
                    } else {
                        return isPasswordProtected()
                    }
                } else {
                    if (!IntruderUtils.hasIntruderRecord()) {
                        return false
                    }
                    if (!UiUtil.isPaid()) {
                        return false
                    }
                }
            } else {
                if (!AntiSpywareUtil.isAntiSpywareEnabled()) {
                    return false
                }
                if (!UiUtil.isPaid()) {
                    return false
                }
            }
        } else {
            // Data breach counts as protected when no value is stored, which is the reverse sense
            // of the other feature checks.
            if (DataBreachHelper.hasStoredValue()) {
                return false
            }
            if (!UiUtil.isPaid()) {
                return false
            }
        }
        return true
    }

    /**
     * Picks the on or off subtitle from the same condition each item uses for its points, without
     * the payment check. An unknown index gives an empty string.
     */
    fun getSubtitle(index: Int): String {
        when (index) {
            INDEX_DATA_BREACH -> return if (!DataBreachHelper.hasStoredValue()) ResourceUtils2.getString2(StringResources.privacy_data_breach_subtitle) else ResourceUtils2.getString2(StringResources.privacy_data_breach_off_subtitle)

            INDEX_ANTISPYWARE -> return if (AntiSpywareUtil.isAntiSpywareEnabled()) ResourceUtils2.getString2(StringResources.privacy_antispyware_subtitle) else ResourceUtils2.getString2(StringResources.privacy_antispyware_off_subtitle)

            INDEX_INTRUDER -> return if (IntruderUtils.hasIntruderRecord()) ResourceUtils2.getString2(StringResources.privacy_intruder_subtitle) else ResourceUtils2.getString2(StringResources.privacy_intruder_off_subtitle)
            INDEX_PASSWORD_PROTECTED ->
                return if (isPasswordProtected()) ResourceUtils2.getString2(StringResources.privacy_password_protected_subtitle) else ResourceUtils2.getString2(StringResources.privacy_password_protected_off_subtitle)

            INDEX_SAFE_PE -> return if (RiskRepository.getInstance().isScanEnabled()) ResourceUtils2.getString2(StringResources.security_safe_pe_subtitle) else ResourceUtils2.getString2(StringResources.security_safe_pe_off_subtitle)

            INDEX_ACCESSIBILITY_SERVICE -> {
                return if (isAccessibilityServiceEnabled()) ResourceUtils2.getString2(StringResources.security_accessibility_service_on_subtitle) else ResourceUtils2.getString2(StringResources.security_accessibility_service_off_subtitle)
            }

            else -> return ""
        }
    }


    /**
     * Returns 0 only when settings exist and are not risky; null settings still get scored. On the
     * first call the weights load, and loadWeightages runs a nested computeScore and caches its
     * result before this pass goes on, so the sum is worked out twice on that call.
     */
    fun computeScore(): Int {
        val prefs = AppController.getInstance().settings

        // Early exit: settings are present but not in risky mode
        if (prefs != null && !prefs.isRisky()) {
            return 0
        }

        if (weightages == null) {
            loadWeightages()
        }

        // Reset after any loading, so lookupCount reflects only this pass and not the nested pass
        // run during loading.
        lookupCount = 0
        // This local total shadows the field, so the object's score field is left untouched here.
        var score = 0

        score += getDataBreachPoints()     // Index 0
        score += getAntispywarePoints()    // Index 1
        score += getPasswordPoints()       // Index 3
        score += getIntruderPoints()       // Index 2
        score += getSafePePoints()         // Index 4
        score += getAccessibilityPoints()  // Index 5

        return score
    }


    /**
     * Counts every lookup, then reads the weight at index. It needs loadWeightages to have run
     * first, and an index past the end of the array throws.
     */
    fun getWeightage(index: Int): Int {
        lookupCount++
        val wt: Int = this.weightages!!.get(index)

        return wt
    }


    fun loadWeightages() {
        // The flag picks which resource array supplies the weights.
        weightages = if (FeatureFlags.isDisabledB()) {
            ResourceUtils2.getIntArray2(ArrayResourceIds.privacy_score_weightage_for_mslite)
        } else {
            ResourceUtils2.getIntArray2(ArrayResourceIds.privacy_score_weightage)
        }
        // With the weights now set, this nested computeScore skips loading. It returns the sum, or
        // 0 when settings are not risky, and that value is both cached and shown.
        score = computeScore()
        NotificationReceiver.showPrivacyCard(score)
    }

    /**
     * Uses the same on or off choice as getSubtitle, except that antispyware always has a single
     * title.
     */
    fun getTitle(index: Int): String {
        when (index) {
            INDEX_DATA_BREACH -> return if (!DataBreachHelper.hasStoredValue()) ResourceUtils2.getString2(StringResources.privacy_data_breach_title) else ResourceUtils2.getString2(StringResources.privacy_data_breach_off_title)

            INDEX_ANTISPYWARE -> return ResourceUtils2.getString2(StringResources.privacy_antispyware_title)

            INDEX_INTRUDER -> return if (IntruderUtils.hasIntruderRecord()) ResourceUtils2.getString2(StringResources.privacy_intruder_title) else ResourceUtils2.getString2(StringResources.privacy_intruder_off_title)
            INDEX_PASSWORD_PROTECTED ->
                return if (isPasswordProtected()) ResourceUtils2.getString2(StringResources.privacy_password_protected_title) else ResourceUtils2.getString2(StringResources.privacy_password_protected_off_title)

            INDEX_SAFE_PE -> return if (RiskRepository.getInstance().isScanEnabled()) ResourceUtils2.getString2(StringResources.security_safe_pe_title) else ResourceUtils2.getString2(StringResources.security_safe_pe_off_title)

            INDEX_ACCESSIBILITY_SERVICE -> {
                return if (isAccessibilityServiceEnabled()) ResourceUtils2.getString2(StringResources.security_accessibility_service_on_title) else ResourceUtils2.getString2(StringResources.security_accessibility_service_off_title)
            }

            else -> return ""
        }
    }

    /**
     * Read-only view of lookupCount.
     */
    val lookUpCount: Int
        get() = lookupCount


    // Returns true if no third-party accessibility service is enabled
    fun hasNoThirdPartyAccessibilityService(context: Context): Boolean {
        val am: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // FEEDBACK_ALL_MASK asks for enabled services of every feedback type.
        val enabledServices: List<AccessibilityServiceInfo>? = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

        // Having no enabled services counts as having none from other packages.
        if (enabledServices == null || enabledServices.isEmpty()) {
            return true
        }

        var thirdPartyCount = 0
        for (service in enabledServices) {
            val resolveInfo: ResolveInfo? = service.resolveInfo
            // A service whose resolve info or service info is null is not counted as third-party.
            if (resolveInfo != null && resolveInfo.serviceInfo != null) {
                if (context.packageName != resolveInfo.serviceInfo.packageName) {
                    thirdPartyCount++
                }
            }
        }
        // For example, one enabled service from this app plus one from another package gives a
        // count of 1, so this returns false.
        return thirdPartyCount == 0
    }

    // Accessibility Service is ON if all enabled services are from this app
    fun getAccessibilityPoints(): Int {
        // Adds this item's weight without any payment check.
        if (isAccessibilityServiceEnabled()) {
            return getWeightage(INDEX_ACCESSIBILITY_SERVICE)
        }
        return 0
    }

    /**
     * Returns the value cached by the last loadWeightages, which later computeScore calls do not
     * refresh.
     */
    fun getScore(): Int {
        return score
    }

    // Intruder: only counted if a record exists and the app is paid
    fun getIntruderPoints(): Int {
        val hasIntruder: Boolean = IntruderUtils.hasIntruderRecord()
        if (hasIntruder) {
            val paid: Boolean = UiUtil.isPaid()
            if (paid) {
                // Intruder points need both checks; a record without payment scores 0.
                return getWeightage(INDEX_INTRUDER)
            }
        }
        return 0
    }


    fun getPasswordPoints(): Int {
        val password: Boolean = isPasswordProtected()
        return if (password) getWeightage(INDEX_PASSWORD_PROTECTED) else 0
    }

    fun isPasswordProtected(): Boolean {
        // Uses the application context, so it can be called without an Activity.
        return FeatureGate.isPinLockActive(AppController.getAppContext())
    }

    // Accessibility Service
    fun isAccessibilityServiceEnabled(): Boolean {
        val context = AppController.getAppContext()
        // True when no other package's accessibility service is enabled, including when none are
        // enabled at all. This state is what the item treats as on.
        return hasNoThirdPartyAccessibilityService(context)
    }

    // SafePe: only counted if SafePe is ON and the app is paid
    fun getSafePePoints(): Int {
        val enabled: Boolean = RiskRepository.getInstance().isScanEnabled()
        // When scanning is off, this returns 0 before payment is checked, so isPaid is not called.
        if (!enabled) return 0
        val paid: Boolean = UiUtil.isPaid()
        if (paid) {
            return getWeightage(INDEX_SAFE_PE)
        }
        return 0
    }

    // Anti-Spyware
    fun getAntispywarePoints(): Int {
        val enabled: Boolean = AntiSpywareUtil.isAntiSpywareEnabled()
        // Antispyware follows the same order: feature check first, then payment.
        if (!enabled) return 0
        val paid: Boolean = UiUtil.isPaid()
        if (paid) {
            return getWeightage(INDEX_ANTISPYWARE)
        }
        return 0
    }

    // Data Breach: only counted if the stored value is empty and the app is paid
    fun getDataBreachPoints(): Int {
        // Points need an empty stored value, which matches the on state used by getTitle,
        // getSubtitle and isProtectionActive.
        val noBreach: Boolean = !DataBreachHelper.hasStoredValue()
        if (!noBreach) return 0
        val paid: Boolean = UiUtil.isPaid()
        if (paid) {
            return getWeightage(INDEX_DATA_BREACH)
        }
        return 0
    }
}
