/*
 * Each function gets the AppCategoryDatabase instance for the given context and passes one call to
 * its app category DAO. The DAO stores category records keyed by package name and answers lookups
 * both ways, from package to category and from category to packages.
 */
package com.bratavio.core

import android.content.Context
import com.bratavio.platform.websecurity.backend.core.AppCategoryDetails

class AppCategoryManager {
    companion object AppCategoryAccess{

        fun insertAppCategory(context: Context, appCategoryDetails: AppCategoryDetails) = AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.insert(appCategoryDetails)

        fun deleteAppCategory(context: Context, packageName: String) = AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.deleteByPackage(packageName)

        /**
         * A null anywhere in the safe-call chain reaches the cast as null, and casting null to a
         * non-null List throws, so the three list queries raise an exception instead of returning
         * an empty list. The single-value lookups return null instead.
         */
        fun getAllAppCategories(context: Context): List<AppCategoryDetails>{
            return AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.getAll() as List<AppCategoryDetails>
        }

        fun getAppsInCategory(context: Context, category: String): List<String>{
            return AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.getPackagesInCategory(category) as List<String>
        }

        fun getCategoryForPackage(context: Context, packageName: String): String?{
            return AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.getCategoryOf(packageName)
        }

        fun getCategoryIdForPackage (context: Context, packageName: String): Int? {
            return AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.getCategoryId(packageName)
        }

        fun getAllCategoryNames(context: Context): List<String>{
            return AppCategoryDatabase.getInstance(context)?.database?.appCategoryDao()?.getAllCategoryNames() as List<String>
        }
    }


}
