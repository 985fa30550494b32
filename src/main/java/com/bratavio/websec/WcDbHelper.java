/*
 * Keeps one process-wide DatabaseHelper2 for wc.db and forwards category-mapping work to the
 * static methods of WcMapDB. getInstance stores the context in a static field. createDb opens the
 * database with this object as callback, so onDbCreate can build the table. getDatabase opens it
 * lazily without a callback. WcMapDB reaches the connection only through getDatabase, so a
 * getInstance call must set appContext before the first database access.
 */
package com.bratavio.websec;

import android.content.Context;

import com.bratavio.core.DatabaseHelper2;
import com.bratavio.core.Logger2;

import java.io.File;
import java.util.ArrayList;

/**
 * Single shared helper for wc.db. The connection and context are static, so every instance and
 * every static caller uses the same DatabaseHelper2.
 */
public class WcDbHelper implements DatabaseHelper2.DatabaseCallback
{   
	private static final String CAT_WC_DB = "Wc DB";
	private static final String DB_NAME = "wc.db";
	private static final int DB_VER     = 1;
	
	/**
	 * Null until createDb, getDatabase or onDbCreate assigns it; once set it is reused for the
	 * life of the process.
	 */
	private static DatabaseHelper2 wcDB;    
	private static WcDbHelper instance;
	private static Context appContext;
	
	
	private static final int RESULT_ALREADY_EXIST = 0;
	private static final int RESULT_SUCCESS		  = 1;
	private static final int RESULT_FAILURE		  = 2;
	
	private WcDbHelper(Context context)
	{ 	
		appContext = context;		
	}
	
	/**
	 * Only the context from the first call is kept; contexts passed on later calls are ignored.
	 */
	public static WcDbHelper getInstance(Context context)
	{
		if (instance == null)
			instance = new WcDbHelper(context);
		return instance;
	}	
	
	/**
	 * If the DatabaseHelper2 constructor throws, the exception is only logged and null is
	 * returned. The WcMapDB callers then fail on the null and fall into their own catch blocks.
	 */
	public static DatabaseHelper2 getDatabase() 
	{	   			
		if (instance == null)
			instance = new WcDbHelper(appContext);
		if (wcDB == null) 		
		{
		   if (Logger2.loggingEnabled)
			   Logger2.logMessage(CAT_WC_DB, 5, "WcDbHelper: getDatabase null");
	       try 
	       {
	            // No callback is registered on this path, unlike in createDb.
	            wcDB = new DatabaseHelper2(appContext, DB_NAME, DB_VER, null);             
            	if (Logger2.loggingEnabled)
            		Logger2.logMessage(CAT_WC_DB, 5, "WcDbHelper: getDatabase null create new ");
	        } catch (Exception exp) 
	        {
	        	if (Logger2.loggingEnabled)
	        		Logger2.logMessage(CAT_WC_DB, 5, "WcDbHelper: createDb() exception:" + exp);
	        }
		}
	   	return wcDB;    	
	}
	
	public void createDb()
	{
		if (Logger2.loggingEnabled)
			Logger2.logMessage(CAT_WC_DB, 3, "WcDbHelper: createDb()");   	
	       
	        // Once getDatabase has opened the connection, this guard makes createDb a no-op, so
	        // this object is never registered as callback.
	        if (wcDB == null) 
	        {
	    		try 
	    		{
	    			wcDB = new DatabaseHelper2(appContext, DB_NAME, DB_VER, this);
	    		} catch (Exception exp) 
	    		{
	    			if (Logger2.loggingEnabled)
	    				Logger2.logMessage(CAT_WC_DB, 5, "WcDbHelper: createDb() exception:" + exp);
	    		} 
	        }
	    }	
		
	/**
	 * Checks only that the database file exists on disk, not that WcTable exists inside it.
	 */
	public boolean isTableExist()
	    {
		if (Logger2.loggingEnabled)
			Logger2.logMessage(CAT_WC_DB, 3, "WcDbHelper: isTableExist()");
	    	
	        String databasePath = appContext.getDatabasePath(DB_NAME).getAbsolutePath();        
	        try 
	        {
	            return (new File(databasePath)).exists();
	        } 
	        catch (Exception e) { }
	        return false;
	    }
	
	@Override
	public void onDbCreate(DatabaseHelper2 database) 
	{
		if (Logger2.loggingEnabled)
			Logger2.logMessage(CAT_WC_DB, 3, "WcDbHelper: onDbCreate()");
		
		// Assigned before createTable because createTable reaches the database through
		// getDatabase. While wcDB is still null there, getDatabase would construct a second
		// helper.
		wcDB = database;		
		WcMapDB.createTable();
	}
	
	@Override
	public void onDbUpgrade(DatabaseHelper2 database, int oldVer, int newVer) {
	}
	
	/**
	 * Returns the result of the last insert actually performed. For example, with real ids {4, 7}
	 * where (catid, 4) already exists, only 7 is inserted and its outcome is returned. An empty
	 * array, or ids that all exist already, returns false.
	 */
	public static boolean addCategory(WebcatMappingInfo wcInfo) 
	{
		if (Logger2.loggingEnabled)
	    	Logger2.logMessage("WEBSECWc DB", 3, "WcDbHelper addCategory");
		
		int catid = wcInfo.m_iCatId;
		String cat_name = wcInfo.m_strCategoryName;
		String cat_desp = wcInfo.m_strDescription;
		int RC_cnt = wcInfo.m_iRealCategoriesCnt;
		int[] arr_realcat_ids = wcInfo.m_iarrRealCatIds;
		boolean result = false;
		
		// One row is stored per real category id
		for (int i : arr_realcat_ids) 
		{
			if (Logger2.loggingEnabled)
		    	Logger2.logMessage("WEBSEC" + CAT_WC_DB, 5, "" + " -> addCategory(): catid=" + catid + " Name=" + cat_name + " cnt=" + RC_cnt + " realId=" + i);
			    
			    if (!WcMapDB.isExist(catid, i))
			    	result = WcMapDB.addCategory(catid, cat_name, cat_desp, RC_cnt, i);
		}
		
		return result;
	}	
	public static ArrayList<WSCategoryName> getWCByCategoryID(int[] categoryid) {
		return WcMapDB.getWCByCategoryID(categoryid);
	}	

	/**
	 * These instance methods pass straight through to WcMapDB and keep no state of their own.
	 */
	public boolean deleteAllUrl(boolean listtype) {
		return WcMapDB.deleteAllUrl(listtype);
	}
	
	public boolean deleteUrl(boolean listtype,String list) {
		return WcMapDB.deleteUrl(listtype,list);
	}

	public int getRealCat(int catid) {
		return WcMapDB.getRealCat(catid);
	}

	public boolean isUrlPresent(boolean listType, String url) {
		return WcMapDB.isUrlPresent(listType,url);
	}
}
