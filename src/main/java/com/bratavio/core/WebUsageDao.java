/*
 * Room data access interface for the WebUsage table. It inserts or replaces a row, updates visit
 * data by site name, queries rows, names, visit counts and extras, and deletes all rows or rows by
 * date.
 */
package com.bratavio.core;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bratavio.platform.websecurity.backend.core.WebUsage;

import java.util.List;

@Dao
public interface WebUsageDao {


	/**
	 * REPLACE overwrites an existing row with a conflicting key instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertUsage(WebUsage webUsage);

	@Query("UPDATE WebUsage SET IsBlock = :isBlock, NumberOfVisits = :numberOfVisits, WUsage = :wUsage WHERE WebsiteName = :website")
	void updateUsage(boolean isBlock, String website, int numberOfVisits, long wUsage);

	/**
	 * Matches on the Extras column, not on Date.
	 */
	@Query("SELECT * FROM WebUsage WHERE Extras = :date")
	List<WebUsage> getUsagesByExtra(long date);

	@Query("SELECT * FROM WebUsage")
	List<WebUsage> getAllUsages();


	@Query("SELECT WebsiteName FROM WebUsage")
	List<String> getAllWebsiteNames();

	/**
	 * Boxed Integer, so a site with no row gives null rather than 0.
	 */
	@Query("SELECT NumberOfVisits FROM WebUsage WHERE WebsiteName = :website")
	Integer getVisitCount(String website);


	@Query("SELECT Extras FROM WebUsage  WHERE Date < :date")
	List<String> getExtrasBeforeDate(long date );

	@Query("DELETE FROM WebUsage")
	void deleteAll();

	/**
	 * Inclusive: rows whose Date equals the argument are removed too, unlike the strict less-than
	 * in getExtrasBeforeDate.
	 */
	@Query("DELETE FROM WebUsage WHERE Date <= :date")
	void deleteOlderThan(long date);
}
