/*
 * Supplies a policy-permission screen with two lists built from the current meta setting ids that
 * ErrorCodeFormatter returns. One list holds the permissions those settings need, described
 * through PolicyTypeLookup. The other holds the features that FeatureRegistry reports as
 * unavailable. Each list is rebuilt on every read of permissionList or featureList, and that read
 * also posts the result to a private MutableLiveData, so the getter must be read before observers
 * of permissionState or featureState see data. Titles for feature ids come from fixed id-to-string
 * tables, where ids 19 and 21 are treated as one YouTube entry.
 */
package com.bratavio.platform.mobile.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bratavio.platform.AppContextProvider
import com.bratavio.mdrs.ButtonStringIds
import com.bratavio.core.Logger2
import com.bratavio.mdrs.DrawableRes
import com.bratavio.mdrs.ErrorCodeFormatter
import com.bratavio.mdrs.PermissionItem
import com.bratavio.mdrs.PolicyItem
import com.bratavio.mdrs.PolicyTypeLookup
import com.bratavio.platform.features.FeatureRegistry
import kotlinx.coroutines.launch

class PolicyPermissionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written only by the permissionList getter, and it holds the same list object that the getter
     * returns.
     */
    private val permissionLiveData = MutableLiveData<List<PermissionItem>?>()
    /**
     * This is the read-only view for observers. The map lambda returns the source's current value,
     * which is the list just set, so each emission republishes that list unchanged.
     */
    val permissionState: LiveData<List<PermissionItem>?> =
        permissionLiveData.map { list -> permissionLiveData.value }

    /**
     * Written only by the featureList getter, and only when there is at least one meta setting id.
     */
    private val featureLiveData = MutableLiveData<List<PermissionItem>?>()
    val featureState: LiveData<List<PermissionItem>?> =
        featureLiveData.map { list -> featureLiveData.value }
    /**
     * This is the policy id that getPolicyTitle treats specially. With it, the title follows the
     * meta setting id; with any other id, a fixed anti-theft permission string is returned.
     */
    val defaultPolicyId = 1

    /**
     * Every read calls ErrorCodeFormatter.getMetaSettingName() again.
     */
    val metaSettingNames: ArrayList<Int>
        get() = ErrorCodeFormatter.getMetaSettingName()

    /**
     * Builds the permission rows for the screen. It merges and deduplicates the permissions of
     * every meta setting, then splits them into excluded and non-excluded sets. Each permission is
     * resolved to a PolicyItem by trying six policy types in a fixed order. Excluded permissions
     * give rows deduplicated by policy name, and non-excluded ones give one row per resolved
     * permission. Permissions that match no policy type produce no row.
     */
    val permissionList: List<PermissionItem?>?
        get() {
            val mList = ErrorCodeFormatter.getMetaSettingName()
            val list: MutableList<String> = ArrayList()
            val permissionList: MutableList<String> = ArrayList()
            val tempPermissionList: MutableList<String> = ArrayList()
            val uniquePermissionItems: MutableList<PermissionItem> =
                ArrayList<PermissionItem>()

            for (metaSetting in mList) {
                val permissions =
                    FeatureRegistry.getPermissionsFor(metaSetting)
                // This throws if FeatureRegistry returns null for any id, so every meta setting id
                // must map to a permission list, even an empty one.
                list.addAll(permissions!!)
            }

            // toSet keeps first-seen order. For example, settings yielding [A, B] and [B, C] give
            // A, B, C.
            val uniqueList = list.toSet()
            permissionList.clear()
            tempPermissionList.clear()
            for (item in uniqueList) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "PUSH NOTIFICATION",
                        1,
                        "permissionList : $item"
                    )
                }
                permissionList.add(item)

                // Both lists start with every unique permission, and the two removals below split
                // them apart.
                tempPermissionList.add(item)
            }

            // permissionList keeps the permissions reported by getExcludedPermissions(), tempPermissionList the rest
            tempPermissionList.removeAll(PolicyTypeLookup.getExcludedPermissions().toSet())
            // Example: with A, B, C and excluded [B], tempPermissionList becomes A, C and
            // permissionList becomes B.
            permissionList.removeAll(tempPermissionList.toSet())
            // When coarse or fine location is among the excluded permissions, background location
            // gets no row of its own from the non-excluded pass.
            if (permissionList.contains("android.permission.ACCESS_COARSE_LOCATION") || permissionList.contains(
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            ) {
                tempPermissionList.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            }

            for (item in permissionList) {
                // The first non-null lookup wins, in this order: anti-theft, parental control,
                // intruder, YouTube, YouTube Shorts, then screen time.
                var policyItem: PolicyItem? = null
                policyItem = PolicyTypeLookup.findPolicy(
                    item,
                    AppContextProvider.getContext().getString(ButtonStringIds.policy_type_antitheft)
                )

                if (policyItem == null) {
                    policyItem = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_parental_control)
                    )
                }

                if (policyItem == null) {
                    policyItem = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_intruder)
                    )
                }
                if (policyItem == null) {
                    policyItem = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_youtube)
                    )
                }
                if (policyItem == null) {
                    policyItem = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_youubeshorts)
                    )
                }
                if (policyItem == null) {
                    policyItem = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_screentime)
                    )
                }


                // Several permissions can resolve to the same policy. The case-insensitive
                // comparison of each existing row's permission against the policy name keeps one
                // row per policy name.
                if (policyItem != null) {
                    var exists = false
                    for (permission in uniquePermissionItems) {
                        if (permission.permission.equals(policyItem.name, true)) {
                            exists = true
                            break
                        }
                    }
                    if (!exists) {
                        // Permission rows are built with id 0, while featureList rows carry the
                        // meta setting id.
                        val permissionItems = PermissionItem(
                            0,
                            policyItem.name,
                            policyItem.summary,
                            policyItem.detail
                        )
                        uniquePermissionItems.add(permissionItems)
                    }
                }
            }

            // Uses the same lookup order as the excluded pass, but rows here are not checked for
            // duplicates.
            for (item in tempPermissionList) {
                var policyItems: PolicyItem? = null
                policyItems = PolicyTypeLookup.findPolicy(
                    item,
                    AppContextProvider.getContext().getString(ButtonStringIds.policy_type_antitheft)
                )

                if (policyItems == null) {
                    policyItems = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_parental_control)
                    )
                }

                if (policyItems == null) {
                    policyItems = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_intruder)
                    )
                }
                if (policyItems == null) {
                    policyItems = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_youtube)
                    )
                }
                if (policyItems == null) {
                    policyItems = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_youubeshorts)
                    )
                }
                if (policyItems == null) {
                    policyItems = PolicyTypeLookup.findPolicy(
                        item,
                        AppContextProvider.getContext().getString(ButtonStringIds.policy_type_screentime)
                    )
                }

                // The arguments here are title, name and detail, which is a different order from
                // the rows built in the excluded pass.
                if (policyItems != null) {
                    val permissionItem2 = PermissionItem(
                        0,
                        policyItems.title,
                        policyItems.name,
                        policyItems.detail
                    )
                    uniquePermissionItems.add(permissionItem2)
                }
            }
            // viewModelScope dispatches on the main thread, so the value is set there even if this
            // getter is read on another thread. When the getter is already on the main thread, the
            // value is set before the return.
            viewModelScope.launch {
                permissionLiveData.value = uniquePermissionItems
            }
            // The returned list is the same instance that was posted, so changing it later also
            // changes what observers hold.
            return uniquePermissionItems
        }

    val permissionSubtitle: String
        get() = AppContextProvider.getContext().getString(ButtonStringIds.policy_permission_subtitle)

    /**
     * Builds one row for each meta setting id whose feature FeatureRegistry reports as not
     * available. It returns null without posting when there are no ids. Otherwise the list,
     * possibly empty, is posted and returned.
     */
    val featureList: MutableList<PermissionItem>?
        get() {
            val list: MutableList<PermissionItem> =
                ArrayList<PermissionItem>()
            val metaSettingNames = ErrorCodeFormatter.getMetaSettingName()
            if (metaSettingNames != null && !metaSettingNames.isEmpty()) {
                // 19 and 21 share a single YouTube entry
                if (metaSettingNames.contains(19) && metaSettingNames.contains(
                        21
                    )
                ) metaSettingNames.remove(21)
                // Ids other than 2, 6, 7, 8, 19, 20 and 21 are skipped. For example, ids [2, 19,
                // 21, 5] with 2 and 19 unavailable become [2, 19, 5] after the removal and give
                // rows for 2 and 19.
                for (id in metaSettingNames) {
                    if (!FeatureRegistry.isFeatureAvailable(id)) {
                        if (id == 2) {
                            val name = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_title_anti_theft
                            )
                            val summary = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_subtitle_anti_theft
                            )
                            list.add(PermissionItem(2, name, summary, null))
                        } else if (id == 6) {
                            val name = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_title_intruder
                            )
                            val summary = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_subtitle_intruder
                            )
                            list.add(PermissionItem(6, name, summary, null))
                        } else if (id == 19 || id == 21) {
                            val name = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_title_youtube_supervision
                            )
                            val summary = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_subtitle__youtube
                            )
                            list.add(PermissionItem(19, name, summary, null))
                        } else if (id == 20) {
                            val name = AppContextProvider.getContext().getString(
                                ButtonStringIds.screen_time
                            )
                            val summary = AppContextProvider.getContext().getString(
                                ButtonStringIds.screen_time_subtext
                            )
                            list.add(PermissionItem(20, name, summary, null))
                        } else if (id == 7) {
                            val name = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_title_parental_control
                            )
                            val summary = AppContextProvider.getContext().getString(
                                ButtonStringIds.policy_feature_subtitle_parental_control
                            )
                            list.add(PermissionItem(7, name, summary, null))
                        } else if (id == 8) {
                            val name = AppContextProvider.getContext().getString(
                                ButtonStringIds.safe_browsing_h
                            )
                            val summary = AppContextProvider.getContext().getString(
                                ButtonStringIds.protects_you_against_any_fraudulent_url
                            )
                            list.add(PermissionItem(8, name, summary, null))
                        }
                    }
                }
                // Posted through viewModelScope on the main thread, in the same way as
                // permissionList.
                viewModelScope.launch {
                    featureLiveData.value = list
                }

                return list
            }
            return null
        }

    /**
     * Joins the titles of the meta setting ids with ", " for display, after folding 21 into 19 as
     * featureList does. Ids that getFeatureTitle does not know give an empty title. While name is
     * still empty such ids add nothing, so ids [5, 2] give just the anti-theft title.
     */
    fun getFeatureName(): String {
        val mList = ErrorCodeFormatter.getMetaSettingName()

        // 19 and 21 share a single YouTube entry
        if (mList.contains(19) && mList.contains(
                21
            )
        ) mList.remove(21)

        var name = ""
        for (i in mList) {
            if (name.isEmpty()) {
                name += getFeatureTitle(i!!)
            } else {
                val nameStr = name + ", " + getFeatureTitle(i!!)
                name = nameStr
            }
        }
        Logger2.logMessage(
            "META_NOTIFICATIONS",
            1,
            "getFeatureName():name = $name"
        )
        return name
    }

    /**
     * Context.getDrawable can return null, which is why this property is nullable.
     */
    val permissionIllustration: Drawable?
        get() = AppContextProvider.getContext().getDrawable(
            DrawableRes.illustration_meta_permission
        )

    /**
     * When policyId equals defaultPolicyId, only ids 2, 6, 7, 8, 19 and 20 map to a title, and any
     * other metaName, including 21, gives an empty string. For any other policyId, metaName is
     * ignored.
     */
    fun getPolicyTitle(policyId: Int, metaName: Int): String {
        if (policyId == defaultPolicyId) {
            return when (metaName) {
                2 -> AppContextProvider.getContext().getString(
                    ButtonStringIds.policy_feature_title_anti_theft
                )

                6 -> AppContextProvider.getContext().getString(
                    ButtonStringIds.policy_feature_title_intruder
                )

                7 -> AppContextProvider.getContext().getString(
                    ButtonStringIds.policy_feature_title_parental_control
                )

                8 -> AppContextProvider.getContext().getString(
                    ButtonStringIds.safe_browsing_h
                )

                19 -> AppContextProvider.getContext().getString(
                    ButtonStringIds.policy_feature_title_youtube_supervision
                )

                20 -> AppContextProvider.getContext().getString(
                    ButtonStringIds.screen_time
                )

                else -> ""
            }
        } else return AppContextProvider.getContext().getString(
            ButtonStringIds.policy_permission_anti_theft
        )
    }

    /**
     * Used by getFeatureName. Unlike getPolicyTitle, it maps 21 to the same YouTube title as 19
     * and needs no policy id.
     */
    private fun getFeatureTitle(metaName: Int): String {
        val title: String
        when (metaName) {
            2 -> title = AppContextProvider.getContext().getString(
                ButtonStringIds.policy_feature_title_anti_theft
            )

            7 -> title = AppContextProvider.getContext().getString(
                ButtonStringIds.policy_feature_title_parental_control
            )

            6 -> title = AppContextProvider.getContext().getString(
                ButtonStringIds.policy_feature_title_intruder
            )

            19, 21 -> title = AppContextProvider.getContext().getString(
                ButtonStringIds.policy_feature_title_youtube_supervision
            )

            20 -> title = AppContextProvider.getContext().getString(
                ButtonStringIds.screen_time
            )

            8 -> title = AppContextProvider.getContext().getString(
                ButtonStringIds.safe_browsing_h
            )

            else -> title = ""
        }
        return title
    }
}
