/*
 * Keeps a flat WcTable in which each row pairs a category id with one real category id, along with
 * the category name, description and count, and answers lookups in both directions. Each method
 * fetches the shared connection from WcDbHelper.getDatabase on every call. Each catches all
 * exceptions and only logs them, returning false, -1 or whatever list it built so far. createTable
 * is run from WcDbHelper.onDbCreate and must have run before the other methods find any rows.
 */
package com.bratavio.websec;

import android.content.ContentValues;
import android.database.Cursor;

import com.bratavio.core.Logger2;

import java.net.URL;
import java.util.ArrayList;

public class WcMapDB {
	private static final String TABLE_NAME = "WcTable";
	private static final String COLUMN_CAT_ID = "catid";
	private static final String COLUMN_CATEGORYNAME = "categoryname";
	private static final String COLUMN_DESCRIPTION = "description";
	private static final String COLUMN_REALCATEGORIES_CNT = "realcategories_cnt";
	private static final String COLUMN_ARR_REALCAT_IDS = "arr_realcat_ids";

	private static final String CAT_WC_DB = ": Wc DB";

	/**
	 * "if not exists" makes repeated creation harmless. The table has no key, so duplicate pairs
	 * are kept out only by the isExist check in WcDbHelper.addCategory.
	 */
	private static final String QUERY_CREATE_TABLE = "create table if not exists "
			+ TABLE_NAME + "( " + COLUMN_CAT_ID + " INTEGER, "
			+ COLUMN_CATEGORYNAME + " TEXT, " 
			+ COLUMN_DESCRIPTION + " TEXT, "
			+ COLUMN_REALCATEGORIES_CNT + " INTEGER, " 
			+ COLUMN_ARR_REALCAT_IDS + " INTEGER " 
			+ " );";
	
	public static void createTable() 
	{
		if (Logger2.loggingEnabled)
			Logger2.logMessage(CAT_WC_DB, 3, " -> createTable()");

		try 
		{
			WcDbHelper.getDatabase().execSql(QUERY_CREATE_TABLE);
		} catch (Exception exp) 
		{
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 5, " -> createTable() exception=" + exp);
		}
	}

	/**
	 * Stores one row for a single real category id. It reports success when insert returns
	 * anything other than -1, and reports failure when an exception is thrown.
	 */
	public static boolean addCategory(int catid,String cat_name, String cat_desp,int RC_cnt, int RCIds)
	{
	
		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEBSEC" + CAT_WC_DB, 3, " -> addCategory()");

		long result;
		ContentValues addValues = new ContentValues();

		try 
		{
			addValues.put(COLUMN_CAT_ID, catid);
			addValues.put(COLUMN_CATEGORYNAME, cat_name);
			addValues.put(COLUMN_DESCRIPTION, cat_desp);
			addValues.put(COLUMN_REALCATEGORIES_CNT, RC_cnt);
			addValues.put(COLUMN_ARR_REALCAT_IDS, RCIds);
			
			result = WcDbHelper.getDatabase().insert(TABLE_NAME, addValues);
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 5, " -> addCategory(): catid=" + catid + " Name=" + cat_name + " cnt=" + RC_cnt + " realId=" + RCIds);
		} catch (Exception exp) 
		{
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 5, " -> addCategory() Exception: " + exp);
			return false;
		}

		return (result != -1);
	}

	/**
	 * Runs one distinct query per id and appends the matches in the order of the input array, so
	 * an id repeated in the array yields repeated entries. A null cursor discards everything
	 * collected and returns null. An exception part way through returns the entries gathered so
	 * far. A null array returns an empty list.
	 */
	public static ArrayList<WSCategoryName> getWCByCategoryID(int[] categoryids) {
		if (Logger2.loggingEnabled)
			Logger2.logMessage(CAT_WC_DB, 3, " -> getWCByCategoryID() ");

		Cursor cursor = null;
		ArrayList<WSCategoryName> wcNameList = new ArrayList<WSCategoryName>();
		WSCategoryName WSCatName;
		try 
		{
			for(int i = 0; i <categoryids.length; i++)
			{
				// The int is concatenated directly into the clause; no quoting is needed for a
				// numeric value.
				String whereClause = COLUMN_CAT_ID + "=" + categoryids[i];
			
			cursor = WcDbHelper.getDatabase().query(true, TABLE_NAME, null,
					whereClause, null, null, null, null, null);
			
			if (cursor == null)
				return null;
			
			while (cursor.moveToNext()) 
			{
				 WSCatName = new WSCategoryName();
				 WSCatName.strCategoryName = cursor.getString(cursor.getColumnIndex(COLUMN_CATEGORYNAME));
				 WSCatName.categoryId = cursor.getInt(cursor.getColumnIndex(COLUMN_CAT_ID));
				wcNameList.add(WSCatName);				
			}
			// Each cursor is closed inside the loop because the variable is reused; the finally
			// block only ever sees the last one.
			cursor.close();
			}
		} 
		catch (Exception exp)
		{
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 5, " -> geturl() Exception: " + exp);
		}
		finally 
		{
			if (cursor != null)
			{
				cursor.close();
		    }
		}
		return wcNameList;
	}
	/**
	 * True when at least one row holds this exact catid and real id pair. A query failure yields
	 * false, so the caller goes on to insert.
	 */
	public static boolean isExist(int cat_ID,int elem_ID) 
	{	
		
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 3, "WcMapDb isExist");
			
			String whereClause 	= COLUMN_CAT_ID + "=" + cat_ID +" AND " + COLUMN_ARR_REALCAT_IDS + "=" + elem_ID;
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 3, "WcMapDb -> whereClause() " + whereClause);
			Cursor cursor = null;
			try {
				cursor = WcDbHelper.getDatabase().query(true, TABLE_NAME, null,
						whereClause, null, null, null, null, null);
				if (cursor == null)
					return false;

				// cnt is used only for the log line; the check below calls getCount again.
				int cnt = cursor.getCount();
				if (Logger2.loggingEnabled)
			    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 3, "WcMapDb -> isExist() " + cnt);				
			      
				if (cursor.getCount() >= 1)
					return true;
			} 
			catch (Exception exp)
			{
				if (Logger2.loggingEnabled)
			    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 3, "WcMapDb -> isExist() Exception: " + exp);				
			}
			finally 
			{
				if (cursor != null)
				{
					cursor.close();
			    }
			}
		return false;
	}

	/**
	 * Deletes rows whose catid equals 1 for true and 0 for false. It returns true only when
	 * exactly one row was removed. For example, removing three rows returns false, as does
	 * removing none.
	 */
	public static boolean deleteAllUrl(boolean listtype)
	{	
		
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 3, " -> DElete All()");
			
			try
			{
				int del=WcDbHelper.getDatabase().delete(TABLE_NAME, COLUMN_CAT_ID + "=?",String.valueOf(listtype ? 1 : 0));	                                                       
				if(del == 1)
					return true;                                                                                                                                                                                                                                                                                                                                    
		}
		catch(Exception exp){
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 5, " -> removeApp() Exception: " + exp);
			return false;
		}
		return false;

	}

	public static boolean deleteUrl(boolean listtype,String list)
	{	
		
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 3, " -> deleteUrl()");
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 1, " -> deleteUrl() for "+ list);
			
			try
			{
				// Compares catid against the given string, passed as a bound argument rather than
				// concatenated.
				int del = WcDbHelper.getDatabase().delete(TABLE_NAME, COLUMN_CAT_ID + "=?", "" + list);	                                                       
				if(del == 1)
					return true;                                                                                                                                                                                                                                                                                                                                    
		}
		catch(Exception exp)
		{
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 5, " -> deleteUrl() Exception: " + exp);
			return false;
		}
				return false;

	}

	/**
	 * Reverse lookup from a real category id to its catid. When several rows share the real id,
	 * the catid of whichever row the cursor yields last is returned. It returns -1 when nothing
	 * matches, the cursor is null, or the query throws.
	 */
	public static int getRealCat(int catid) {

		if (Logger2.loggingEnabled)
			Logger2.logMessage(CAT_WC_DB, 3, " -> getRealCat() =" + catid);

		Cursor cursor = null;
		String categoryId = COLUMN_ARR_REALCAT_IDS + "=" + catid;
		int catID = -1;
		
		try 
		{
			cursor = WcDbHelper.getDatabase().query(true, TABLE_NAME, null,
					categoryId, null, null, null, null, null);
			if (cursor == null) {
				return -1;
			}
			while (cursor.moveToNext()) {
				catID = cursor.getInt(cursor.getColumnIndex(COLUMN_CAT_ID));				
			}
			
			return catID;
		} 
		catch (Exception exp) 
		{
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 5, " -> geturl() Exception: " + exp);
		} 
		finally 
		{
			if (cursor != null) 
			{
				cursor.close();
			}
		}

		return catID;
	}

	/**
	 * Reduces the input to its host with java.net.URL before searching. A string without a scheme
	 * fails to parse, leaves strMessage empty and is searched as given.
	 */
	public static boolean isUrlPresent(boolean listType, String url) 
	{		
		int cnt=0;
			String strMessage = "";
			try 
			{
				URL siteUrl = new URL(url);
				strMessage = siteUrl.getHost();
			} catch (Exception e)
			{
				if (Logger2.loggingEnabled)
			    	Logger2.logWithThrowable(CAT_WC_DB, 3, " -> isUrlPresent() exce = ", e);
			}	
			
			// Fall back to the raw string when no host could be parsed
			if(strMessage.isEmpty())
				strMessage = url;
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 3, " -> isUrlPresent()=" + strMessage);
		
						
			// Both conditions test the catid column: the first against 1 or 0 from listType, the
			// second against the LIKE pattern built below.
			String whereClause = COLUMN_CAT_ID + "=? AND "+COLUMN_CAT_ID+" LIKE?";
			String params[] = new String[2];
			params[0] = String.valueOf(listType ? 1 : 0);
			// The host is wrapped in % so any stored value containing it matches. A % or _ inside
			// the host also acts as a wildcard.
			params[1] = "%"+strMessage+"%";
			Cursor cursor = null;
			try 
			{
				cursor = WcDbHelper.getDatabase().query(true, TABLE_NAME, null, whereClause, params, null, null, null, null);
				if (cursor != null)
				{
					cnt = cursor.getCount();
					cursor.close();
				}
				if (Logger2.loggingEnabled)
			    	Logger2.logMessage(CAT_WC_DB, 3, " -> isUrlPresent()=" + cnt);
				
				if (cnt>=1)
					return true;
				return false;
			} 
			catch (Exception exp) 
			{
				if (Logger2.loggingEnabled)
			    	Logger2.logMessage(CAT_WC_DB, 5, " -> isUrlPresent() Exception: " + exp);
			} 
			finally 
			{
				if (cursor != null)
				{
					cursor.close();
			    }
			}
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage(CAT_WC_DB, 3, " -> isUrlPresent()= false");
			
		// Reached only when the query threw, since the try block returns on every other path.
		return false;
	}
}
