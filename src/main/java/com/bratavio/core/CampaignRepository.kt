/*
 * Static helpers reach the campaign DAO through the CampaignDataDbHolder singleton, and each runs
 * one insert, expiry delete, query by template type or seen-status update. Every call looks up the
 * holder, database and DAO with safe calls, so if any of them is missing, insert and update return
 * null and delete does nothing.
 */
package com.bratavio.core

import android.content.Context

import com.bratavio.platform.offer.backend.database.CampaignData

class CampaignRepository {

    companion object {
        /**
         * Returns Unit when the insert runs and null when the DAO cannot be reached.
         */
        fun insertCampaign(context: Context, campaignData: CampaignData): Unit? {
            val dbHolder = CampaignDataDbHolder.companion.getInstance(context)
            val daoObj = dbHolder?.database?.campaignDao();
            return daoObj?.insertCampaign(campaignData)
        }

        fun deleteCampaign(context: Context,time:Long) {
            val dbHolder = CampaignDataDbHolder.companion.getInstance(context)
            val daoObj = dbHolder?.database?.campaignDao();
            daoObj?.deleteExpiredCampaigns(time)
        }

        fun getCampaigns(context: Context,templateType:String): List<CampaignData> {
            val dbHolder = CampaignDataDbHolder.companion.getInstance(context)
            val dao = dbHolder?.database?.campaignDao()
            val campaignDataList =  dao?.getCampaignsByTemplateType(templateType)
            // If the DAO cannot be reached, casting null to a non-null List throws an exception.
            return campaignDataList as List<CampaignData>
        }
        /**
         * Despite its name, this writes the seen status for the id and returns the DAO's result,
         * or null when there is no DAO.
         */
        fun getCampaignStatus(context: Context,id:String,seenStatus:Boolean): Int? {
            val dbHolder = CampaignDataDbHolder.companion.getInstance(context)
            val dao = dbHolder?.database?.campaignDao()
            val updateStatus =  dao?.updateSeenStatus(seenStatus,id)
            return updateStatus;
        }
    }
}
