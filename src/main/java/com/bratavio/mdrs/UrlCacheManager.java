/*
 * Keeps a local SQLite cache of domains, their URL category assignments and public-suffix data. On
 * first construction, when a context is available and no database file exists yet, the singleton
 * copies a bundled database asset into the app's database path and then opens it for writing
 * through an inner handler that owns the single SQLiteDatabase handle. Most manager methods log,
 * sometimes reject null input, and delegate to that handler. Domain rows are typed root ('r') or
 * sub ('s') and marked 'seen' or 'unseen'; the domain inserts in insertDomainFromDC and
 * insertSubDomainInCache first evict least recently accessed rows once the row count reaches the
 * configured cache size. URL lookups match stored path prefixes of a requested path within one
 * domain and bump that domain's hit count and access time. After closeAll or clearInstance the
 * handler stays closed, so further work needs a fresh instance from getInstance.
 */
package com.bratavio.mdrs;

import com.bratavio.core.Category;
import com.bratavio.core.ContextHolder;
import com.bratavio.core.DomainEntry;
import com.bratavio.core.Logger2;
import com.bratavio.core.PublicSuffixProps;
import com.bratavio.core.StringUtils3;
import com.bratavio.core.SubDomainNameBean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Lazily created singleton that pairs the preparation of the database file with the inner handler
 * holding the open connection; its package-private methods add logging and some null checks before
 * delegating.
 */
public class UrlCacheManager {
	/**
	 * Held until clearInstance sets it back to null; getInstance then builds a new manager, which
	 * repeats the file check and opens a new handle.
	 */
	private static UrlCacheManager m_instance = null;
	
	/**
	 * Taken from ContextHolder at construction; createDataBaseIfNeeded looks it up again if it is
	 * still null when a copy is needed.
	 */
	private Context m_context = null;
	/**
	 * Created at the end of the constructor, after the database file has been prepared, and used
	 * by every delegating method; closed by closeAll.
	 */
	private CacheDbHandler m_dbHandler;
    /**
     * Absolute path of UrlCache.db inside the app's database directory; checkDataBase tests it for
     * existence and copyDataBase writes the asset to it. Both path fields stay null when no
     * context was available at construction.
     */
    private String m_dbFullPath;
    private String m_dbParentPath;
    /**
     * Set by updateColumnInDB before it alters the tables, so the column addition is attempted at
     * most once per manager instance, even when it fails.
     */
    boolean m_columnsUpdated = false;
    private static final String CLASS_LOG_TAG = "CacheManager : ";
    private static final String LOG_FILENAME = "WEBURLCATLIB";
    /**
     * Compared with endsWith in readUrl, which is case-sensitive, so a request path ending in
     * ".CSS" skips the extra category check there.
     */
    private static final String FILE_EXTENSION_CSS = ".css";

    /**
     * Prepares the file before the handler exists: when a context is present the asset copy may
     * run, and only then is the SQLiteOpenHelper created and opened. With no context the copy step
     * is skipped and the handler is still built from a second ContextHolder lookup.
     */
    private UrlCacheManager() {
		m_context = ContextHolder.getInstance().getContext();
		
        if (m_context != null) {
			File authenticateDBFile = m_context.getDatabasePath(DATABASE_NAME);
			m_dbFullPath = authenticateDBFile.getAbsolutePath();
			m_dbParentPath = authenticateDBFile.getParent();
			
			if (Logger2.loggingEnabled) {
                Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry CacheManager dbFullPath :" + m_dbFullPath + " dbParentPath:" + m_dbParentPath);
            }   
            // Runs before the helper opens the file so that, when the file is missing, the bundled
            // database is copied in rather than the helper creating an empty database at the same
            // path.
            initialize();
        }	
		// The handler opens the database for writing in its constructor, so the file prepared
		// above is opened here.
		m_dbHandler = new CacheDbHandler(ContextHolder.getInstance().getContext());
	}
    
    /**
     * Wraps createDataBaseIfNeeded and logs any exception at level 5 instead of letting it escape
     * the constructor or resetDatabase.
     */
    private void initialize() {
    	 if (Logger2.loggingEnabled) {
             Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry Init");
         }  
        try {
            createDataBaseIfNeeded();
        } catch (Exception sqle) {
        	 if (Logger2.loggingEnabled) {
                 Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "MasterDatabase-Initialize-SQLException Exception while opening database :" + sqle.toString());
             }   
        }
    }

    /**
     * Serves both as the asset name to copy and as the helper's database name, so the copied file
     * is the one the helper later opens.
     */
    private static final String DATABASE_NAME = "UrlCache.db";

    
    /**
     * Streams the bundled asset, locale-specific when one exists, into m_dbFullPath. Any failure
     * closes whatever streams were opened and is logged here rather than rethrown.
     */
    private void copyDataBase(Context context) throws IOException {
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
        	 if (Logger2.loggingEnabled) {
                 Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Entry copyDataBase");
             }   
            // getLocalizedAssetPath picks locale-<language>/UrlCache.db when that asset exists,
            // and the plain name otherwise.
            myInput = context.getAssets().open(UrlCacheManager.getLocalizedAssetPath(DATABASE_NAME, context));
            File dbFile = new File(m_dbParentPath);
            // The database directory may not exist yet on first launch, and FileOutputStream would
            // fail to create the file without it.
            dbFile.mkdirs();
            myOutput = new FileOutputStream(m_dbFullPath);
            byte[] buffer = new byte[4096];

            int length;

            // read returns -1 at end of stream, which ends the loop; each pass copies at most 4096
            // bytes, so a 10000-byte asset is written as 4096, 4096 and 1808 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            if (myInput != null) {
                try { myInput.close(); } catch (IOException ignore) { }
            }
            if (myOutput != null) {
                try { myOutput.close(); } catch (IOException ignore) { }
                // A partly written file would otherwise be taken as a complete database later.
                new File(m_dbFullPath).delete();
            }
        	 if (Logger2.loggingEnabled) {
                 Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "MasterDatabase-createDataBase-Exception-" + e);
             }  
        }
    }

    /**
     * Copies the asset only when no file exists at m_dbFullPath; an existing file is kept as it
     * is, whatever its contents.
     */
    private void createDataBaseIfNeeded() {
    	if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "createDataBaseIfNeeded Entry");
        }  
        boolean dbExist = checkDataBase();
        if (dbExist) {
        	if (Logger2.loggingEnabled) {
                Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "db exist");
            }  
        } else {
            try {
                // copyDataBase needs a context for the asset manager, so a null field is looked up
                // again here before the copy.
                if (m_context == null) {
                    m_context = ContextHolder.getInstance().getContext();
                }
              
               copyDataBase(m_context);
            } catch (IOException e) {
            	if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "MasterDatabase-createDataBaseIfNeeded-Exception-" + e);
                }  
            }
       }
    }
    
    private static final String _LOCALE_DIR_PREFIX = "locale-";

    /**
     * Returns the locale-specific asset path when such an asset can be opened, otherwise assetName
     * unchanged. The language comes from the Configuration locale of the given context.
     */
    public static String getLocalizedAssetPath(String assetName, Context context){
       // The locale could be ISO 639-1 or ISO 639-2 (2 or 3 chars).
       final String languageCode = context.getResources().getConfiguration().locale.getLanguage();
       // For a device language of "de" and assetName "UrlCache.db" this builds
       // "locale-de/UrlCache.db".
       String localizedAssetPath = new File(_LOCALE_DIR_PREFIX + languageCode, assetName).getPath();

       try {
    	 // Opening and at once closing the stream only probes for existence; an IOException from
    	 // open leaves assetName as it was passed in.
    	 context.getAssets().open(localizedAssetPath).close();
    	 assetName = localizedAssetPath;
       } catch (IOException ignore) {
       }

       return assetName;
    }

    /**
     * Creates the manager on the first call and again after clearInstance has reset the static
     * field; otherwise returns the stored instance.
     */
    static UrlCacheManager getInstance() {
    	if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry. getInstance");
        }
		if(m_instance == null){
			if ( Logger2.loggingEnabled) {
                Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Creating cache manager instance.");
            }
			m_instance = new UrlCacheManager();
		}
		
		return m_instance;
	}
    
    /**
     * Tests only whether a file exists at m_dbFullPath; a null path makes the File constructor
     * throw, which is caught here and reported as false.
     */
    public boolean checkDataBase() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "checkDataBase");
        }
        try {
            /* Check exist dB file */
            File checkExist = new File(m_dbFullPath);
            if (checkExist.exists()) {
                return true;
            }
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "MasterDatabase-createDataBase-Exception-" + e);
            }
        }
        return false;
    }

	
	/**
	 * Closes the current handler, drops the singleton, deletes the database through the context
	 * and copies the asset back. The handler of this object stays closed afterwards, so further
	 * calls must use a new instance from getInstance. The result is what deleteDatabase reported,
	 * not the outcome of the re-copy.
	 */
	boolean resetDatabase() {
		 clearInstance();
		 boolean dbDeleteSuccess = m_context.deleteDatabase(DATABASE_NAME);
		 if(Logger2.loggingEnabled){
			 Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + " dbDeleteSuccess =" + dbDeleteSuccess);
		 }
		 // With the file gone, checkDataBase now returns false, so the asset is copied again.
		 initialize();
		return dbDeleteSuccess;
	}
	
	
	/**
	 * Synchronized on the manager, so two addDomain calls, each of which may evict rows before
	 * inserting, run one after the other. It overwrites the caller's hit count with 1 and access
	 * time with the current time before writing.
	 */
	synchronized boolean addDomain(DomainEntry domain) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. addDomainInDB");
        }
        
        // A newly added domain starts at one hit; readUrl adds one for each later lookup that
        // finds the domain row.
        domain.domainCacheHits =  1L;
        domain.lastAccessTime = System.currentTimeMillis();
        
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. addDomainInDB");
        }
        
        return m_dbHandler.insertDomainFromDC(domain);
    }
	
    /**
     * Delegates without a null check; a null domain makes the handler throw inside its try, which
     * it reports as false.
     */
    boolean updateDomainAfterCacheRefresh(DomainEntry domain) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. updateDomainAfterCacheRefresh");
        }
        
        boolean result =  m_dbHandler.updateDomainAfterCacheRefresh(domain);
        
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. updateDomainAfterCacheRefresh");
        }
        
        return result;
    }
	
	
    /**
     * url must be non-null: the handler reads its category ids before entering any try.
     */
    boolean addUrl(String domainId, UrlEntry url) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry. addUrl");
        }
        
        return m_dbHandler.addUrl(domainId, url);
    }
	
	/**
	 * Adds one public-suffix row; returns false for null props or when the insert fails.
	 */
	boolean insertSuffixName(PublicSuffixProps publicSuffixProps) {
		if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry. insertSuffixName");
        }
		
		if(publicSuffixProps == null){
			if (Logger2.loggingEnabled) {
				Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Invalid publicSuffixProps for insertion.");
			}
			return false;
		}
		
		return m_dbHandler.insertSuffix(publicSuffixProps);
	}
	
	/**
	 * Removes the single row keyed by domainId and url.urlId; false when no row matched.
	 */
	boolean deleteUrl(String domainId, UrlEntry url) {
		if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry.deleteUrl");
        }
		
        return m_dbHandler.deleteUrl(domainId, url);
    }
	
	/**
	 * Stores domain.domainHierarchyLmt on the domain row; once it equals the stored hierarchy time
	 * from the cache refresh, getRootDomainsForHierarchyRefresh stops returning this root.
	 */
	boolean updateDomainAfterHierarchyRefresh(DomainEntry domain) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. updateDomainAfterHierarchyRefresh");
        }
        
        if(domain == null){
        	if (Logger2.loggingEnabled) {
                Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Invalid domain for update.");
            }
        	return false;
        }
        
        boolean result =  m_dbHandler.updateDomainAfterHierarchyRefresh(domain);
        
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. updateDomainAfterHierarchyRefresh");
        }
        
        return result;
    }
	
	
	/**
	 * Leaves m_dbHandler set, so this manager keeps pointing at the closed handler; clearInstance
	 * is what lets getInstance build a replacement.
	 */
	void closeAll() {
		if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. closeAll");
         }
		if(m_dbHandler != null){
			m_dbHandler.close();
		}
	}
	
	
	
	/**
	 * Wraps each category id of the best matching URL entry in a Category. Returns null when the
	 * domain or path is empty, nothing matches, the CSS check in readUrl rejects the match, or any
	 * exception occurs.
	 */
	ArrayList<Category> getUrlCategories(String domainName, String urlPath){
		 if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + " Entry. getUrlCategories");
	        }
		 Category category = null;
		 ArrayList<Category> urlCat = null;
		 UrlEntry urlEntry = null;
		 int i = 0;
		 
		 try{
			 // readUrl also increments the domain's hit count and access time whenever the domain
			 // row exists, so this read writes to the database.
			 urlEntry = m_dbHandler.readUrl(domainName, urlPath);
			 if( urlEntry != null){
				 urlCat = new ArrayList<Category>();
				 // A stored category string that was empty or failed to parse leaves categoryIds
				 // null; reading its length then throws and the catch below returns null.
				 for(i = 0; i < urlEntry.categoryIds.length; i++){
					 category = new Category();
					 category.setCategoryId(urlEntry.categoryIds[i]);
					 urlCat.add(category);
				 }
			 }
			 
		 }catch(Exception e){
			 if (Logger2.loggingEnabled) {
		         Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Exception. " + e);
		     }
			 return null;
		 }
		 
		if (Logger2.loggingEnabled) {
	        Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "CacheManger Exit. getUrlCategories");
	    }
		
		return urlCat;
	}
	

	/**
	 * Deletes the domain row family and its URL rows through deleteDomainFamily; a family with no
	 * URL rows to delete reports false even though its domain rows were removed.
	 */
	boolean deleteDomainAfterCacheRefresh(DomainEntry domain) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteDomainAfterCacheRefresh");
        }
        
        boolean result =  m_dbHandler.deleteDomainFamily(domain);
        
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. deleteDomainAfterCacheRefresh");
        }
        
        return result;
    }
	
	
	/**
	 * Closes the handler and clears the static reference, so the next getInstance call creates a
	 * new manager with a new connection; returns true once done.
	 */
	boolean clearInstance() {
        closeAll();
        if (m_instance != null) {
            m_instance = null;
        }
        return true;
    }
	
	/**
	 * Null returns false without a query; otherwise the result is true when at least one suffix
	 * row matches exactly.
	 */
	public boolean isPublicSuffixPresent(String suffName) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. isPublicSuffixPresent");
        }
        
        if(suffName == null){
        	 if (Logger2.loggingEnabled) {
                 Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Invalid suffix for pres or not checking.");
             }
        	 return false;
        }
        boolean result =  m_dbHandler.isPublicSuffixPresent(suffName);
        
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. isPublicSuffixPresent =" + result);
        }
        
        return result;
    }

	

    /**
     * Rewrites category ids, path and referral URL of the row keyed by domainId and url.urlId; the
     * key itself is not changed, and no matching row yields false.
     */
    boolean updateUrl(String domainId, UrlEntry url) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry. updateUrl");
       }
        
        return m_dbHandler.updateUrl(domainId, url);
    }
   
	/**
	 * Plain lookup by domain name; unlike readUrl it does not touch the hit count or access time.
	 */
	DomainEntry isDomainPresentInCache(String domainName) {
		if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry. isDomainPresentInCache");
        }
		
		
		return m_dbHandler.isDomainAvailableInCache(domainName);
	}
	
	/**
	 * Returns -1 when the suffix timestamp table is empty or the query fails.
	 */
	long getSuffixLastModifiedTime() {
		   if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. insertSuffixLastModifiedTime");
	       
	        }
		   long result =  m_dbHandler.getSuffixLastModifiedTime();
   		
	        if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. insertSuffixLastModifiedTime =" + result);
	        }
	        
	        return result;
	  }
	
	/**
	 * Null gives null; any other name gives a non-null PublicSuffixProps, left unfilled when no
	 * row matches.
	 */
	public PublicSuffixProps getPublicSuffixValue(String suffixName) {
		
		 if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. getPublicSuffixValue");
	        }
		
		 if(suffixName == null){
			 if (Logger2.loggingEnabled) {
				   Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "invalid suffix to get public suffix values.");
			   }
			 
			 return null;
		 }
		 PublicSuffixProps publicSuffixProps = m_dbHandler.getPublicSuffixValue(suffixName);
		 
		 if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. getPublicSuffixValue");
	        }
		
		return publicSuffixProps;
	}
		
	/**
	 * The flag is set before the ALTER statements run, so a failed attempt is not repeated until a
	 * new manager is created.
	 */
	synchronized void updateColumnInDB() {
		if(!m_columnsUpdated){
			m_columnsUpdated = true;
		         if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. updateColumnInDB");
			     }

			     m_dbHandler.addReferralUrlColumns();
	    }
	}
	
	/**
	 * With update true a missing expression is filled in, with false a missing exception, on the
	 * stored row for the same suffix; values already present are kept.
	 */
	void updateSuffixName(PublicSuffixProps publicSuffixProps, boolean update) {
		if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Entry. updateSuffixName");
        }
		
		if(publicSuffixProps == null){
			if (Logger2.loggingEnabled) {
				Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Invalid suffix for pres or not checking.");
			}
			
		}
	 m_dbHandler.updateSuffixName(publicSuffixProps, update);
		
		if (Logger2.loggingEnabled) {
            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG + "Exit. updateSuffixName");
        }
	}

	/**
	 * Writes the domain's hierarchy entries as sub domain rows; returns false for a null domain or
	 * an empty hierarchy list.
	 */
	boolean insertSubDomainInCache(DomainEntry domain) {
		   if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. insertSubDomainInCache");
	       }
		   
		   if(domain == null){
			    if (Logger2.loggingEnabled) {
		                Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Invalid domain for update.");
		        }
		        	return false;
	       }
		   
		   boolean result =  m_dbHandler.insertSubDomainInCache(domain);
    		
	        if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. insertSubDomainInCache");
	        }
	        
	        return result;
	}
	
	/**
	 * Stores the suffix list timestamp with CONFLICT_REPLACE; false only when the insert throws.
	 */
	boolean insertSuffixLastModifiedTime(long suffixLastModifiedTime) {
		   if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. insertSuffixLastModifiedTime");
	       
	        }
		   boolean result =  m_dbHandler.insertSuffixLastModifiedTime(suffixLastModifiedTime);
   		
	        if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  + "Exit. insertSuffixLastModifiedTime =" + result);
	        }
	        
	        return result;
	  }
	
	/**
	 * Root rows whose two hierarchy timestamps differ; null when no root rows exist or on error,
	 * and an empty list when every root is in step.
	 */
	ArrayList<DomainEntry> getRootDomainsForHierarchyRefresh() {
		return  m_dbHandler.getRootDomainsForHierarchyRefresh();
	}
	
	/**
	 * Seen rows ready for a refresh request; rows with a zero last modified time are deleted with
	 * their family while this list is built, so the call also writes.
	 */
	ArrayList<DomainEntry> getSeenCachedDomains() {
		return  m_dbHandler.getSeenCachedDomains();
	}
	
	/**
	 * Empties the domain and URL tables but keeps the suffix tables, unlike resetDatabase, which
	 * replaces the whole file.
	 */
	boolean resetDb(){
		return  m_dbHandler.clearAllTables();
	}
	
	
	
	/**
	 * Owns the single database handle used by every query below. close closes it and the helper
	 * together.
	 */
	private class CacheDbHandler {
		/**
		 * Created from the same context as the handler; closed together with m_database in close.
		 */
		private DbOpenHelper m_dbOpenHelper;
		private static final String CLASS_LOG_TAG = "CacheDbHandler : ";
		 	
		private Context m_context;
		/**
		 * Set only by openDatabase while it is null and never reset, so the first handle opened is
		 * the one every query below uses.
		 */
		private SQLiteDatabase m_database = null;

		/**
		 * Opens for writing at once; the helper's onOpen, and onUpgrade or onDowngrade on a
		 * version mismatch, run during this call.
		 */
		private CacheDbHandler(Context context) {
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. CacheDbHandler() context");
	        }
			m_context = context;
			m_dbOpenHelper = new DbOpenHelper(m_context);
			// 2 equals OPEN_DB_WRITE_MODE; a failed open leaves m_database null.
			openDatabase(2);
		}
		
		/**
		 * Opens only when no handle is held yet, so repeated calls keep the first handle and its
		 * mode. Returns false only when the helper throws SQLException; a mode other than 1 or 2
		 * opens nothing and still returns true.
		 */
		private boolean openDatabase(int mode) {
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "CacheManger Entry. open");
	        }
			if (null == m_database) {
				if (OPEN_DB_READ_MODE == mode) {
					try {
						m_database = m_dbOpenHelper.getReadableDatabase();
					} catch (SQLException e) {
						e.printStackTrace();
						if (Logger2.loggingEnabled) {
			                Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Open db in read mode failed. " + e);
			            }
						return false;
					}
				} else if (OPEN_DB_WRITE_MODE == mode) {
					try {
						m_database = m_dbOpenHelper.getWritableDatabase();
					} catch (SQLException e) {
						e.printStackTrace();
						 if (Logger2.loggingEnabled) {
				                Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Open db in write mode failed. " + e);
				            }
						return false;
					}
				}
			}
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "CacheManger Exit. open");
	        }
			return true;
		}
		
		
		/**
		 * Checks whether the domain table has any row and, if so, deletes all domain and URL rows;
		 * when the domain table was already empty it returns false and leaves URL rows as they
		 * are.
		 */
		private boolean clearAllTables() {
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. resetDB");
	        }
			boolean domainFound = false;
			Cursor cursor = null;
				
			try{ 
			 	cursor = m_database.query(TABLE_DOMAINS, null, null,  null, null, null, null);
			 	if(cursor != null){
			 		 if(cursor.getCount() > 0){
			 			 domainFound = true;
			 		 }
			 	}
			 }catch(Exception e){
				 	if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "Exception while retrieving all domains from db during reset cache . " + e);
			        }
				 	// A failed count is treated as data present, so the deletion is still
				 	// attempted.
				 	domainFound = true;
			 }finally{
	        	 if(cursor != null){
	        		 cursor.close();
	        	 }
			 }
				
			// These deletes sit outside the try, so an exception from them reaches the caller of
			// resetDb.
			if(domainFound){
				 	m_database.delete(TABLE_DOMAINS, null, null);
				 	m_database.delete(TABLE_URLS, null, null);
				 	return true;
			}
			return false;
		}
		
	
		/**
		 * Points the framework helper at UrlCache.db with schema version 3; its callbacks run no
		 * SQL, so the tables must already exist in the file it opens, such as the copied asset.
		 */
		private class DbOpenHelper extends SQLiteOpenHelper {

			private static final String TEXT_TYPE = " TEXT";
			private static final String COMMA_SEP = ",";

			private DbOpenHelper(Context context) {
				// 3 is compared with the version stored in the file; a difference calls onUpgrade
				// or onDowngrade, and both end in onCreate.
				super(context, DATABASE_NAME, null, 3);
			}

			/**
			 * Called by the framework for a file with no version set; it only logs, so no tables
			 * are created here.
			 */
			@Override
			public void onCreate(SQLiteDatabase db) {
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "CacheManger Entry. onCreate");
		        }
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "CacheManger Exit. onCreate");
		        }
			}

			/**
			 * Routing downgrades to onUpgrade keeps SQLiteOpenHelper from throwing its default
			 * downgrade exception when the file carries a version above 3.
			 */
			@Override
			public void onDowngrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "Entry. onDowngrade");
		        }
				onUpgrade(db, oldVersion, newVersion);
			}

			@Override
			public void onOpen(SQLiteDatabase db) {
				super.onOpen(db);
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "CacheManger Entry. onOpen");
		        }
			}

			/**
			 * Only logs and calls onCreate, so a version change leaves existing tables and rows
			 * untouched; the referralUrl columns are added separately by addReferralUrlColumns.
			 */
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion,
					int newVersion) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Entry. onUpgrade");
				}
				
				if (Logger2.loggingEnabled) {
					Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Exit. onUpgrade");
				}
				
				onCreate(db);
			}

			private static final String SQL_CREATE_DOMAIN_TABLE = "CREATE TABLE "
					+ TABLE_DOMAINS
					+ " ("
					+ DIdDomainTable.ID
					+ " TEXT PRIMARY KEY,"

					+ DIdDomainTable.DOMAIN_NAME
					+ TEXT_TYPE
					+ COMMA_SEP

					+ DIdDomainTable.COUNTRY
					+ " TEXT" + COMMA_SEP

					+ DIdDomainTable.DOMAIN_CACHE_HITS
					+ " INTEGER" + COMMA_SEP

					+ DIdDomainTable.DOMAIN_LENGTH
					+ " INTEGER" + COMMA_SEP

					+ DIdDomainTable.LAST_ACCESS_TIME
					+ " UNSIGNED BIG INTEGER" + COMMA_SEP

					+ DIdDomainTable.LAST_MODIFIED_TIME
					+ " UNSIGNED BIG INTEGER" + COMMA_SEP

					+ DIdDomainTable.TYPE_OF_DOMAIN
					+ TEXT_TYPE
					+ COMMA_SEP

					+ DIdDomainTable.CATEGORIZATION_STATUS
					+ " TEXT" + COMMA_SEP
					
					+ DIdDomainTable.REQUEST_PENDING_FLAG
					+ " INTEGER" + COMMA_SEP
					
					+ DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME
					+ " UNSIGNED BIG INTEGER" + COMMA_SEP
					
					+ DIdDomainTable.ROOT_EXPLORED_FLAG
					+ " INTEGER" + COMMA_SEP
					
					+ DIdDomainTable.ROOT_DOMAIN_NAME
					+ TEXT_TYPE + COMMA_SEP

					+ DIdDomainTable.REFERRAL_URL
					+ TEXT_TYPE	+ COMMA_SEP
				  
					+ DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME_FROM_DC
					+ " UNSIGNED BIG INTEGER" + " )";


			private static final String SQL_CREATE_URL_TABLE = "CREATE TABLE "
					+ TABLE_URLS
					+ " ("
					+ UrlTable.URL_ID
					+ TEXT_TYPE
					+ COMMA_SEP

					+ UrlTable.URL_PATH
					+ TEXT_TYPE
					+ COMMA_SEP

					+ UrlTable.CATEGORY_IDS
					+ TEXT_TYPE
					+ COMMA_SEP

					+ UrlTable.DOMAIN_ID
					+ TEXT_TYPE
					+ COMMA_SEP
					+ " FOREIGN KEY ("
					+ UrlTable.DOMAIN_ID
					+ ") REFERENCES "
					+ TABLE_DOMAINS
					+ " ("
					+ DIdDomainTable.ID
					+ "), "

					+ " PRIMARY KEY ("
					+ UrlTable.URL_ID
					+ ", "
					+ UrlTable.DOMAIN_ID
					+ ")"
					
					+UrlTable.REFERRAL_URL
					+ TEXT_TYPE + COMMA_SEP + " )";

			private static final String SQL_CREATE_SUFFIX_LIST_LAST_MODIFIED_TIME_TABLE = "CREATE TABLE "
					+ TABLE_SUFFIX_LIST_LMT
					+ " ("
					+ SuffixLMT.MODIFIED_TIME
					+ " UNSIGNED BIG INTEGER" + " )";

			private static final String SQL_CREATE_SUFFIX_MAP_TABLE = "CREATE TABLE "
					+ TABLE_SUFFIX_MAP
					+ " ("
					+ SuffixMap.PUBLIC_SUFFIX
					+ TEXT_TYPE
					+ COMMA_SEP
					+ SuffixMap.EXPRESSION
					+ TEXT_TYPE
					+ COMMA_SEP
					+ SuffixMap.EXCEPTION + TEXT_TYPE + " )";
		}

		
		// Reads the longest matching url entry of a domain; returns null if none matches
		private UrlEntry readUrl(String domainName, String urlPath){
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG +  "Entry. readUrl");
	        }
		
			// An empty domain or path returns null before any query, so in that case the domain's
			// hit count is not updated either.
			if(StringUtils3.isEmpty(domainName)){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG +  "Invalid domain name.");
			        }
				return null;
			}
			
			if(StringUtils3.isEmpty(urlPath)){
				
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 3,  CLASS_LOG_TAG +  "Invalid url path.");
			        }
				
				return null;
			}
			UrlEntry	urlEntry = null;
			DomainEntry		domainEntry = null;
			Cursor 		cursorDomain = null;
			Cursor		cursorUrl = null;
			
			//Check if domain record is available
			String selection = DIdDomainTable.DOMAIN_NAME + "=?";
			// Reads the domain row by name, then the best URL match, then updates the domain's
			// counters, all on the shared handle and without a transaction.
			try {
				cursorDomain = m_database.query(TABLE_DOMAINS, null, selection, new String[]{ domainName }, null, null, null);
				// Only the first row with this name is used; its id scopes the URL query below.
				if(cursorDomain.moveToFirst()){
					domainEntry = new DomainEntry();						
					domainEntry.domainCountry = cursorDomain.getString(cursorDomain.getColumnIndex( DIdDomainTable.COUNTRY));
					domainEntry.domainCacheHits = cursorDomain.getLong(cursorDomain.getColumnIndex(DIdDomainTable.DOMAIN_CACHE_HITS));
					
					domainEntry.domainId = cursorDomain.getString(cursorDomain.getColumnIndex( DIdDomainTable.ID));
					domainEntry.domainLength = cursorDomain.getInt(cursorDomain.getColumnIndex( DIdDomainTable.DOMAIN_LENGTH));
					domainEntry.domainName = cursorDomain.getString(cursorDomain.getColumnIndex( DIdDomainTable.DOMAIN_NAME));
					domainEntry.lastAccessTime = cursorDomain.getLong(cursorDomain.getColumnIndex( DIdDomainTable.LAST_ACCESS_TIME));
					domainEntry.domainLastModifiedTime = cursorDomain.getLong(cursorDomain.getColumnIndex( DIdDomainTable.LAST_MODIFIED_TIME));
					domainEntry.referralUrl =  cursorDomain.getString(cursorDomain.getColumnIndex( DIdDomainTable.REFERRAL_URL));						
					domainEntry.categorizationStatus =  cursorDomain.getString(cursorDomain.getColumnIndex( DIdDomainTable.CATEGORIZATION_STATUS));

					// The requested path is the left operand and each stored path plus '%' is the
					// pattern, so a row matches when its path is a prefix of the request: for
					// "/news/a/b", stored "/news/" and "/news/a" match but "/news/a/c" does not.
					// SQLite's LIKE ignores ASCII case and treats '%' and '_' inside stored paths
					// as wildcards.
					selection = UrlTable.DOMAIN_ID + "=? AND " + "?" + " LIKE (" + UrlTable.URL_PATH + " || '%')";
					String order;
					// Without a file extension only the longest prefix is fetched; with one, all
					// prefixes come back longest first so the loop can pass over rows that name a
					// different file.
					if(!hasFileExtension(urlPath)){
						order = "length(" + UrlTable.URL_PATH + ") DESC LIMIT 1";
					}else{
						order = "length(" + UrlTable.URL_PATH + ") DESC";
					}
					
					cursorUrl = m_database.query(TABLE_URLS, null, selection, new String[]{ domainEntry.domainId, urlPath }, null, null, order);
					// Takes the first row, in length order, that is a directory-like prefix or the
					// exact file. For "/docs/page.html" with stored "/docs/page.htm" and "/docs/",
					// the first is a prefix with an extension but not equal, so it is skipped and
					// "/docs/" is used.
					while( cursorUrl.moveToNext()){
						String urlPathFromDb = cursorUrl.getString(cursorUrl.getColumnIndex( UrlTable.URL_PATH));
						// Under the LIMIT 1 order only one row is examined, so if it fails this
						// test no entry is returned. Equality ignores case, in line with LIKE's
						// ASCII behaviour.
						if(!hasFileExtension(urlPathFromDb) || urlPathFromDb.equalsIgnoreCase(urlPath)){							
							urlEntry = new UrlEntry();
							urlEntry.urlId = cursorUrl.getString(cursorUrl.getColumnIndex( UrlTable.URL_ID));
							urlEntry.urlPath = urlPathFromDb; 
							urlEntry.categoryIds = parseCategoryIds(cursorUrl.getString(cursorUrl.getColumnIndex( UrlTable.CATEGORY_IDS)));
							urlEntry.referralUrl = cursorUrl.getString(cursorUrl.getColumnIndex( UrlTable.REFERRAL_URL));
							break;
						}
					}
					cursorUrl.close();
				}
				cursorDomain.close();

				// Runs whenever the domain row was found, even when no URL matched or the CSS
				// check below rejects the match, so each such lookup counts as a hit. A stored
				// count of 7 is written back as 8 together with the current time.
				if(domainEntry != null){            
	                domainEntry.domainCacheHits = domainEntry.domainCacheHits + 1;
	                domainEntry.lastAccessTime = System.currentTimeMillis();
	                selection = DIdDomainTable.ID + "=?";
	                ContentValues updatedValue = new ContentValues();
	                updatedValue.put(DIdDomainTable.DOMAIN_CACHE_HITS,domainEntry.domainCacheHits);
	                updatedValue.put(DIdDomainTable.LAST_ACCESS_TIME,domainEntry.lastAccessTime); 
	                try {
	                		int numberOfRowsAffected;
	                		numberOfRowsAffected =	m_database.update(TABLE_DOMAINS, updatedValue, selection, new String[]{ domainEntry.domainId });
	                		if (Logger2.loggingEnabled) {
	                             Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "Number of rows updated: " + numberOfRowsAffected);
	                  		}
	                		
					} catch (Exception e) {
						if (Logger2.loggingEnabled) {
							Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG +  "Updating domain in domain table failed. " + e);
						}
						// A failed counter update discards any URL match found above.
						return null;
					}
				}
				
	            //Extra check to validate category of .css file
	            if( urlPath.endsWith(FILE_EXTENSION_CSS) && urlEntry != null && !urlPath.equalsIgnoreCase(urlEntry.urlPath)){
	                // Applies only when a ".css" request was matched by a shorter prefix rather
	                // than its own row; the prefix's categories are kept only if they contain one
	                // of the four ids listed below, otherwise the lookup yields null. Null
	                // category ids throw in this loop and the outer catch returns null.
	                boolean flag = false;
	                for( int catId : urlEntry.categoryIds){
	                    if(catId == 34 || catId == 24 || catId == 63 || catId == 69){
	                        flag = true;
	                        break;
	                    }
	                }
	                if(!flag){
	               	 return null; 
	                }
	                   
	            }
				if (Logger2.loggingEnabled) {
			        Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG +  "Exit. readUrl");
			    }
						
				return urlEntry;
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG +  "Reading url data failed. " + e);
				}
				return null;
			} finally{
				if(cursorUrl != null){
					cursorUrl.close();
				}
				if(cursorDomain != null){
					cursorDomain.close();
				}
			}
		}
		
	     
	    /**
	     * Modes accepted by openDatabase; the handler's constructor passes the write value as the
	     * literal 2.
	     */
	    private static final int OPEN_DB_READ_MODE = 1;
	    private static final int OPEN_DB_WRITE_MODE = 2; 
		/**
		 * Table names shared by the queries below; addReferralUrlColumns spells the domain and url
		 * names out literally, so a rename must change both places.
		 */
		private static final String TABLE_DOMAINS = "domain";
		private static final String TABLE_URLS = "url";
		private static final String TABLE_SUFFIX_LIST_LMT = "suffixListLMT";
		private static final String TABLE_SUFFIX_MAP = "suffixMap";
		/**
		 * insertUrlsInTable compares with this constant and with 'd'; insertSubDomainInCache
		 * checks the same two letters literally. Any other first letter is handled as an insert.
		 */
		private static final char URL_OPERATION_DELETE = 'D';
		/**
		 * Separator for stored category id lists, which are written as "12, 7" and split here back
		 * into tokens before trimming.
		 */
		private static final String REGEX_EXPRESSION_DELIMITOR_COMMA = ",";

		/**
		 * Single-column table read by getSuffixLastModifiedTime and written by
		 * insertSuffixLastModifiedTime.
		 */
		class SuffixLMT{
			static final String MODIFIED_TIME = "suffixlmt";
		}
		
		class SuffixMap{
			// The column name ends with a no-break space
			static final String PUBLIC_SUFFIX = "publicSuffix\u00a0";
			static final String EXPRESSION = "expression";
			static final String EXCEPTION = "exception";
		}
		
		
		/**
		 * Column names of the domain table, used by the selections and ContentValues below.
		 */
		class DIdDomainTable {
			static final String ID = "domainId";
			static final String DOMAIN_NAME = "domainName";
			static final String COUNTRY = "country";
			static final String DOMAIN_CACHE_HITS = "domainCacheHits";
			static final String DOMAIN_LENGTH = "domainLength";
			static final String LAST_ACCESS_TIME = "lastAccessTime";
			static final String LAST_MODIFIED_TIME = "lastModifiedTime";
			static final String TYPE_OF_DOMAIN = "typeOfDomain";
			static final String CATEGORIZATION_STATUS = "categorizationStatus";
			static final String REQUEST_PENDING_FLAG = "requestPendingFlag";
			/**
			 * HIERARCHY_LAST_MODIFIED_TIME is written by the hierarchy refresh and
			 * HIERARCHY_LAST_MODIFIED_TIME_FROM_DC by the cache refresh;
			 * getRootDomainsForHierarchyRefresh selects roots where the two differ.
			 */
			static final String HIERARCHY_LAST_MODIFIED_TIME = "hierarchyLastModifiedTime";
			static final String HIERARCHY_LAST_MODIFIED_TIME_FROM_DC = "hierarchyLastModifiedTimeFromDC";
			static final String ROOT_EXPLORED_FLAG = "rootExploredFlag";
			/**
			 * Holds the root domain's name on root and sub rows alike, which is how
			 * deleteDomainFamily finds a whole family.
			 */
			static final String ROOT_DOMAIN_NAME = "rootDomain";
			
			static final String REFERRAL_URL = "referralUrl"; 
		}

		/**
		 * Column names of the url table; DOMAIN_ID has the same name as the domain table's id
		 * column, and url rows are addressed by the pair of domain id and url id.
		 */
		class UrlTable {
			static final String URL_ID = "urlId";
			static final String URL_PATH = "urlPath";
			static final String CATEGORY_IDS = "categoryIds";
			static final String DOMAIN_ID = "domainId";
			static final String REFERRAL_URL = "referralUrl"; 
		}		
		
		
		/**
		 * Turns a stored list such as "12, 7,40" into {12, 7, 40}; empty tokens are skipped by
		 * StringTokenizer, so "12,,7" gives {12, 7}. An empty string or any non-numeric token
		 * gives null rather than a partial array.
		 */
		private int[] parseCategoryIds(String categoryIds) {
			if(StringUtils3.isEmpty(categoryIds)){
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Invalid category id string.");
		        }
				return null;
			}
			
			StringTokenizer stringTokenizer = new StringTokenizer(categoryIds, REGEX_EXPRESSION_DELIMITOR_COMMA);
			int success = 1;
			// Counting first sizes the array; the loop then takes exactly that many tokens.
			int tokenCount = stringTokenizer.countTokens();
			int[]	categoryIdsArray = new int[tokenCount];
			
			//Log error in catch blocks and return null if parsing fails
			try{
				for(int i = 0; i< tokenCount; i++){
					categoryIdsArray[i] = Integer.parseInt(stringTokenizer.nextToken().trim());	
				}
			}catch(NoSuchElementException e){
				success = 0;
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Category id parsing failed. " + e);
		        }
			}catch(NumberFormatException e){
				success = 0;
				if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Category id parsing failed. " + e);
		        }
			}
			
			if(success == 0){
				return null;
			}else{
				return categoryIdsArray;
			}
		}
	
	 /**
	  * Stores a domain received with its URLs and hierarchy. A root domain, whose id equals its
	  * root id, is written as a seen root; a sub domain first makes sure a seen root row exists,
	  * adding an unseen placeholder root when none does, and then becomes a seen sub row if it was
	  * not one already. Both paths then write the URL rows and hierarchy rows, whose outcomes do
	  * not change the true returned.
	  */
	 private boolean insertDomainFromDC(DomainEntry domainEntry) {
		 long insertedDomainId =(long)-1;
		 ContentValues values;
		 Cursor cursor = null;
		
		 if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. insertDomainFromDC");
	        }
		 // domainEntry.domainId must be non-null, since equals is called on it before any try.
		 if(domainEntry.domainId.equals(domainEntry.rootDomainId)){
			 // This is root domain.
			 values = new ContentValues();
			 values.put(DIdDomainTable.ID,domainEntry.rootDomainId); 
			 values.put(DIdDomainTable.DOMAIN_NAME,domainEntry.rootDomainName);
			 values.put(DIdDomainTable.LAST_ACCESS_TIME,domainEntry.lastAccessTime);
			 values.put(DIdDomainTable.LAST_MODIFIED_TIME, domainEntry.domainLastModifiedTime); 
			 values.put(DIdDomainTable.DOMAIN_LENGTH, domainEntry.domainLength);
			 values.put(DIdDomainTable.COUNTRY, domainEntry.domainCountry);
			 values.put(DIdDomainTable.DOMAIN_CACHE_HITS,domainEntry.domainCacheHits);
			 // A root written from this path is marked seen, unlike the unseen placeholder roots
			 // added for sub domains below.
			 values.put(DIdDomainTable.TYPE_OF_DOMAIN, "r");
			 values.put(DIdDomainTable.CATEGORIZATION_STATUS, "seen");
			 values.put(DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME,  domainEntry.domainHierarchyLmt);
			 values.put(DIdDomainTable.ROOT_EXPLORED_FLAG, domainEntry.isExplored ? 1 : 0);
			 values.put(DIdDomainTable.ROOT_DOMAIN_NAME,domainEntry.rootDomainName);
			 values.put(DIdDomainTable.REFERRAL_URL,domainEntry.referralUrl);
			 
			 try{
			 // Eviction runs first, while the new row is not yet counted; deleteLeastUsedDomain
			 // decides how many rows go.
			 deleteLeastUsedDomain();
			 // CONFLICT_REPLACE overwrites an existing row with the same id, including an unseen
			 // placeholder written earlier for this root, instead of failing.
			 insertedDomainId = m_database.insertWithOnConflict(TABLE_DOMAINS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			 }catch(Exception e){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Inserting domain in db failed. if rid and id are equal" + e);
			    }
				 return  false;
				
			 }
			 // insertWithOnConflict reports failure as -1; in that case no URL or hierarchy rows
			 // are written.
			 if(insertedDomainId == -1){
				 return false;
			 }
			 if(insertedDomainId != -1){
				 //Insert in url table
				 insertUrlsInTable(domainEntry);
				 insertSubDomainInCache(domainEntry);
				 return true;
			 }	 
			 
		}else if(!domainEntry.domainId.equals(domainEntry.rootDomainId)){
            // Check if root domain entry is present in root domain table. 
            // If present then go ahead otherwise insert in root domain table first.
			try{
				 // Only a seen root counts as present; an unseen placeholder with this id is
				 // rewritten by the insert below.
				 String selectionClause = DIdDomainTable.ID + "=?"  + " AND " + DIdDomainTable.CATEGORIZATION_STATUS + "='seen'" ;

				        if (Logger2.loggingEnabled) {
				            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "selection=" + selectionClause);
				        }

				cursor = m_database.query(TABLE_DOMAINS, null, selectionClause , new String[]{ domainEntry.rootDomainId }, null, null,  null);
				if (Logger2.loggingEnabled) {
					Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "cursor count="+ cursor.getCount());
				}
			}catch(Exception e){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Inserting domain in db failed.  if rid and id not equal and no record was found" + e);
			  }
				 if(cursor != null){
					cursor.close();
				 }
				 return  false;
				
			}
            if(cursor==null){                  						
            	return false;
        	}
        	
            // The count is read before the cursor is closed, since a closed cursor can no longer
            // be queried.
            int rootCount = cursor.getCount();
            cursor.close();
            if( rootCount <= 0){
                // Root domain entry is not present hence insert
            	try{
            		values = new ContentValues();
            		values.put(DIdDomainTable.ID,domainEntry.rootDomainId); 
           		 	values.put(DIdDomainTable.DOMAIN_NAME,domainEntry.rootDomainName);
           		 	values.put(DIdDomainTable.LAST_ACCESS_TIME,domainEntry.lastAccessTime);
           		 	// Status unseen keeps this placeholder out of getSeenCachedDomains, and
           		 	// deleteUnseenAndRootDomain evicts such rows before any seen rows are
           		 	// considered.
           		 	values.put(DIdDomainTable.LAST_MODIFIED_TIME, 0); 
           		 	// The placeholder takes the root name's length, not the length of the sub
           		 	// domain being stored.
           		 	values.put(DIdDomainTable.DOMAIN_LENGTH, domainEntry.rootDomainNameLength);
           		 	values.put(DIdDomainTable.COUNTRY, domainEntry.domainCountry);
           		 	values.put(DIdDomainTable.DOMAIN_CACHE_HITS,domainEntry.domainCacheHits);
           		 	values.put(DIdDomainTable.TYPE_OF_DOMAIN, "r");
           		 	values.put(DIdDomainTable.CATEGORIZATION_STATUS, "unseen");
           		 	values.put(DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME, domainEntry.domainHierarchyLmt); 
           		 	values.put(DIdDomainTable.ROOT_EXPLORED_FLAG, domainEntry.isExplored ? 1 : 0);
           		 	values.put(DIdDomainTable.ROOT_DOMAIN_NAME,domainEntry.rootDomainName);	                		 	
            		values.put(DIdDomainTable.REFERRAL_URL,domainEntry.referralUrl);
            		
            		// Eviction here runs only when a placeholder is needed; the seen sub row
            		// itself is written by changeStatusOfSubDomain, and insertSubDomainInCache
            		// evicts again for each hierarchy entry.
            		deleteLeastUsedDomain();
            		m_database.insertWithOnConflict(TABLE_DOMAINS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            	}catch(Exception e){
            	  	if (Logger2.loggingEnabled) {
  		                Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Inserting domain in db failed. if rid and id not equal " + e);
  			        }     	    				 
            		return  false;     	    			 
            	}                    	
            }
            // Change entry to seen and insert is also taken care in this function if sub domain not in db 
            changeStatusOfSubDomain(domainEntry);                
		}
		
		//Insert in url table
		insertUrlsInTable(domainEntry);
		insertSubDomainInCache(domainEntry);
		return true;
		
	}
	
	 
	 /**
	  * Returns true when no seen row exists for domainId, that is, when the id is absent or only
	  * stored as unseen; false when a seen row exists or the query fails. changeStatusOfSubDomain
	  * writes the seen row only on true.
	  */
	 private boolean isDomainIsSeen(String domainId){
		 if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Entry. isDomainIsSeen");
	        }
		 
		 Cursor		cursor = null;
		 
		 
		 try {
			 boolean isDomainNotSeenInDB  ;
             
             String selection = DIdDomainTable.ID + "=?" + " AND " + DIdDomainTable.CATEGORIZATION_STATUS + "='seen'";

             cursor = m_database.query(TABLE_DOMAINS, null, selection, new String[]{ domainId }, null, null,  null);
         if(cursor != null){
              
         		// A count of zero seen rows gives true.
         		isDomainNotSeenInDB =  cursor.getCount() <= 0;
         		cursor.close();
         		       		
         		if(isDomainNotSeenInDB){
         			return true;
         		}else{
         			return false;
         		}
             
         }
			 return false;   
	        }catch(Exception e){
	            if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Inserting domain in db failed. sub domain inserting" + e);
			    }
	            
	            if(cursor != null){
					 cursor.close();
				 }
	            
	            return false;
	            
	            
	        }
		 
		
	 }
	 

	 /**
	  * Writes the new modified time and the hierarchy time reported with the cache refresh; false
	  * when no row has this id or the update throws.
	  */
	 private boolean updateDomainAfterCacheRefresh(DomainEntry domainEntry) {
		 	if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. updateDomainAfterCacheRefresh");
	        }
		 
		 	try {
				
		 		String selection = DIdDomainTable.ID + "=?";
		 		ContentValues values = new ContentValues();
			 
		 		values.put(DIdDomainTable.LAST_MODIFIED_TIME, domainEntry.domainLastModifiedTime);	
		 		values.put(DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME_FROM_DC, domainEntry.hierarchyLmtFromDc);
		 		// update returns the number of rows changed; zero means the id is not in the
		 		// table.
		 		if(m_database.update(TABLE_DOMAINS, values,selection, new String[]{ domainEntry.domainId } ) <= 0){
					if (Logger2.loggingEnabled) {
                        Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + "Domain update failed after cache refresh.");
                    }
					return false;
				}
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Domain update failed after cache refresh. " + e);
                }
				return false;
			}
			
		 	if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. updateDomainAfterCacheRefresh");
	        }
			return true;
	 }
	 
		
		
		private boolean updateDomainAfterHierarchyRefresh(DomainEntry domainEntry) {
		 	if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. updateDomainAfterHierarchyRefresh");
	        }
		 
		 	if(domainEntry == null){
		 		if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + "Invalid domain to update after hierarchy.");
                }
		 		return false;
		 	}
		 	
		 	try {
		 		String selection = DIdDomainTable.ID + "=?";
		 		ContentValues values = new ContentValues();
			 
		 		// Only the local hierarchy time changes; the time from the cache refresh stays, so
		 		// the root leaves the hierarchy refresh list once both values match.
		 		values.put(DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME, domainEntry.domainHierarchyLmt);
		 		if(m_database.update(TABLE_DOMAINS, values,selection, new String[]{ domainEntry.domainId } ) <= 0){
		 				if (Logger2.loggingEnabled) {
                            Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + "Domain update failed after hierarchy refresh.");
                        }
		 				return false;
		 			}
		 	} catch (Exception e) {
		 		if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Domain update failed after hierarchy refresh. " + e);
                }
		 		return false;
		 	}
		 	
		 	if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. updateDomainAfterHierarchyRefresh");
	        }
		 	return true;
		}
	 
	 
	 
	 /**
		 * Close database.
		 */
		private void close() {
			// The database handle is closed before the helper that produced it.
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. close()");
	        }
			// The handle is not reset to null, so this handler cannot be reopened after close.
			m_database.close();
			m_dbOpenHelper.close();
		}
		
		/**
		 * Rewrites one URL row; domainId and url.urlId pick the row and are not themselves
		 * changed.
		 */
		private boolean updateUrl(String domainId,
                UrlEntry url) {
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. updateUrl");
	        }
			
			boolean 	success  = true;
			
			 String selection = UrlTable.DOMAIN_ID + "=?" + " AND " + UrlTable.URL_ID + "=?"; 						
		
			// Arrays.toString gives "[5, 17]" for {5, 17}; cutting the first and last characters
			// stores "5, 17", the form parseCategoryIds reads back. An empty array is stored as an
			// empty string, which parses back to null.
			String categoryListStringSub = Arrays.toString(url.categoryIds);
			try{
			categoryListStringSub = categoryListStringSub.substring(1,
			        categoryListStringSub.length() - 1);
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "substring failed. " + e);
			        }
				return false;
				
			}
			              
			 ContentValues values =  new ContentValues();
			 values.put(UrlTable.CATEGORY_IDS,categoryListStringSub);                      
	         values.put(UrlTable.URL_PATH,url.urlPath);	 
	         values.put(UrlTable.REFERRAL_URL,url.referralUrl);
	         try {
						// Zero rows changed means no row had this key and counts as failure.
						if( m_database.update(TABLE_URLS, values,selection, new String[]{ domainId, url.urlId } ) <= 0  ){ 
							
							if (Logger2.loggingEnabled) {
					            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Update url sqlite api failed.");
					        }
							success = false;  
							
							return false;
							
						}
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
				
			if (Logger2.loggingEnabled) {
				Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Exit updateUrl .");
			}

			return success;
		}
		
		/**
		 * Plain insert with no conflict clause; the result is false when insert reports -1 or
		 * throws.
		 */
		private boolean insertSuffix(PublicSuffixProps publicSuffixProps){
			 boolean success = false;
			
			 try{
			    ContentValues values = new ContentValues();
			    values.put(SuffixMap.PUBLIC_SUFFIX, publicSuffixProps.getPublicSuffix());
			    values.put(SuffixMap.EXCEPTION, publicSuffixProps.getException());
			    values.put(SuffixMap.EXPRESSION, publicSuffixProps.getExpression());
				
			    
			    if(m_database.insert(TABLE_SUFFIX_MAP, null, values) == -1){
			    	success = false;
			    }else{
			    	success = true;
			    }
			  
			 }catch(Exception e){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "While inserting suffix name into db failed :" + e);
			    }
			 }
			 
			return success;
		}
		
		/**
		 * Evicts up to domainToDelete seen root rows, oldest access first, deleting each one's URL
		 * rows and then its domain row; sub rows of the same root stay. Returns false when none
		 * qualify or a delete throws, and true otherwise, even if the deletes removed nothing.
		 */
		private boolean deleteSeenAndRootDomain( int domainToDelete){
			int i = 0;
			 if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteSeenAndRootDomain");
			 }
			Cursor cursor = null;
			
			try{
					String[] projection = {DIdDomainTable.ID, DIdDomainTable.LAST_ACCESS_TIME, DIdDomainTable.CATEGORIZATION_STATUS} ;
					
					// LIMIT is appended to the ORDER BY text because this query overload takes no
					// separate limit argument.
					String sortOrder  = DIdDomainTable.LAST_ACCESS_TIME + " ASC" + " LIMIT " + domainToDelete;
					
					String selection = DIdDomainTable.CATEGORIZATION_STATUS + "='seen'" + " AND " + DIdDomainTable.TYPE_OF_DOMAIN + "='r'" ;				
					
					
					cursor = m_database.query(TABLE_DOMAINS, projection, selection, null, null, null,  sortOrder);
			}catch(Exception e){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Searching last accessed record (seen & root domain)in db failed. " + e);
			    }
				 
				return false;
			}
			
			if(cursor == null || cursor.getCount() <= 0){
				if(cursor != null){
					cursor.close();
				}
				
				return false;
			}
			
			while(cursor.moveToNext()){
			     String id = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));					
				 try {
						String selection = UrlTable.DOMAIN_ID + "=?"; 
						// URL rows go first, matched on this domain id.
						i = m_database.delete(TABLE_URLS, selection, new String[]{ id });
						if(i > 0){
							 if (Logger2.loggingEnabled) {
							            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "deletion from url table success (seen & root domain)");
							 }
						}
						         selection = DIdDomainTable.ID + "=?";				                
						i = m_database.delete(TABLE_DOMAINS, selection, new String[]{ id });
						if(i > 0){
							 if (Logger2.loggingEnabled) {
							            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + 	"deletion from domain table success (seen & root domain)");
							 }     
						}   
			} catch (Exception e) {
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "deleting last accessed record (seen & root domain)in db failed. " + e);
			    }
				cursor.close();
				return false;
			}
			i = 0;

		}
			cursor.close();
			return true;
		}
		
		
		/**
		 * Reads expression and exception for an exact suffix match; the same fresh object is
		 * returned in every case and is filled only when a row exists.
		 */
		private PublicSuffixProps getPublicSuffixValue( String suffixName){
			Cursor	cursor =null;
			PublicSuffixProps publicSuffixProps = new PublicSuffixProps();
			
			if(Logger2.loggingEnabled){
				Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Entry. getPublicSuffixValue");
			}
			
			try{
				
				 String selection = SuffixMap.PUBLIC_SUFFIX + "=?";
				 // If several rows share the suffix, only the first is read.
				 cursor = m_database.query(TABLE_SUFFIX_MAP, null, selection, new String[]{ suffixName }, null, null,  null);
				
				 if(cursor != null){
					 if(cursor.moveToFirst()){
						    publicSuffixProps.setPublicSuffix(cursor.getString(cursor.getColumnIndex(SuffixMap.PUBLIC_SUFFIX)));
						    publicSuffixProps.setException(cursor.getString(cursor.getColumnIndex(SuffixMap.EXCEPTION)));
						    publicSuffixProps.setExpression(cursor.getString(cursor.getColumnIndex(SuffixMap.EXPRESSION)));
					 }
					 cursor.close();
						
					}
								
		}catch(Exception e){
			if(Logger2.loggingEnabled){
				Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "getting public suffix value from suffix name failed " + e);
			}
		}finally{
			if(cursor != null)
				cursor.close();
		}
		
		return publicSuffixProps;
			
			             			 
		}
		
		
		
		/**
		 * Adds one URL row, replacing a row that conflicts on a unique key of the url table;
		 * category ids are stored in the same "5, 17" form as in updateUrl.
		 */
		private boolean addUrl(String domainId, UrlEntry url) {
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. addUrl");
	        }
			
			ContentValues values;
			long	insertedUrlId = (long)-1;
			
			// Same conversion as in updateUrl: {3, 9} becomes "3, 9".
			String categoryListStringSub = Arrays.toString(url.categoryIds); 
			try{
				categoryListStringSub = categoryListStringSub.substring(1,
				                categoryListStringSub.length() - 1);
			} catch (IndexOutOfBoundsException e) {
				if (Logger2.loggingEnabled) {
				    Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "substring failed. " + e);
				}
				e.printStackTrace();
				return false;
			}
			
			values =  new ContentValues();
			values.put(UrlTable.CATEGORY_IDS,categoryListStringSub); 
			values.put(UrlTable.DOMAIN_ID,domainId);                      
			values.put(UrlTable.URL_ID,url.urlId); 
			values.put(UrlTable.URL_PATH,url.urlPath);
			values.put(UrlTable.REFERRAL_URL,url.referralUrl);
			try {
				// -1 from insertWithOnConflict signals that the row could not be written.
				insertedUrlId =  m_database.insertWithOnConflict(TABLE_URLS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
				if(-1 == insertedUrlId){
					if (Logger2.loggingEnabled) {
					      Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG  +"Inserting url in db failed.");
					}         
					return false;
				}
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
				    Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Inserting url in db failed. " + e);
				}
				    return false;
			}
			if (Logger2.loggingEnabled) {
			      Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + "Exit. addUrl");
			}
			return true;
		}

		/**
		 * Although the query returns up to domainToDelete seen sub rows, only the first, least
		 * recently accessed one is removed together with its URL rows; returns true after that,
		 * false when none qualify or the delete throws.
		 */
		private boolean deleteSeenSubDomain( int domainToDelete){
			
			Cursor cursor = null;
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteSeenSubDomain");
			 }
			
			try{
				
					String[] projection = {DIdDomainTable.ID, DIdDomainTable.LAST_ACCESS_TIME, DIdDomainTable.CATEGORIZATION_STATUS} ;
					
					String sortOrder  = DIdDomainTable.LAST_ACCESS_TIME + " ASC" + " LIMIT " + domainToDelete;
					
					String selection = DIdDomainTable.CATEGORIZATION_STATUS + "='seen'" + " AND " + DIdDomainTable.TYPE_OF_DOMAIN + "='s'" ;				
					
					
					cursor = m_database.query(TABLE_DOMAINS, projection, selection, null, null, null,  sortOrder);
			}catch(Exception e){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Searching last accessed record (seen & sub domain)in db failed. " + e);
			    }
				return false;
				
			}
			
			if(cursor != null && cursor.getCount() <= 0){
				cursor.close();
				return false;
			}
			if(cursor != null && cursor.getCount() > 0 && cursor.moveToNext()){
				String id = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));					
				try{
						String selection = UrlTable.DOMAIN_ID + "=?"; 
						
						int i = m_database.delete(TABLE_URLS, selection, new String[]{ id });
						if(i > 0){
							 if (Logger2.loggingEnabled) {
							            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "deletion from url table success (seen & sub domain)");
							 }
						}
						         selection = DIdDomainTable.ID + "=?";				                
						i = m_database.delete(TABLE_DOMAINS, selection, new String[]{ id });
						if(i > 0){
							 if (Logger2.loggingEnabled) {
							            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + 	"deletion from domain table success (seen & sub domain)");
							 }     
						}
						cursor.close();
						return true;
				}catch(Exception e){
					 if (Logger2.loggingEnabled) {
				            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "deleting last accessed record (seen & sub domain)in db failed. " + e);
				    }
					cursor.close();
					return false;
					
				}
			}
			return false;
			
			}
			
		
		
		/**
		 * Counts every row of the domain table, whatever its status or type, and returns 0 when
		 * the query fails, which makes deleteLeastUsedDomain skip eviction.
		 */
		private int getSeenDomainCount() {
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. getSeenDomainCount");
	        }
			int	i = 0;
			Cursor cursor = null;
			try{
				   cursor =   m_database.query(TABLE_DOMAINS, null, null, null, null, null, null);
				   if(cursor != null){
					   i = cursor.getCount();
					   cursor.close();
				   }
				   if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. getSeenDomainCount");
			        }
				   
			}catch(Exception e){
				 if (Logger2.loggingEnabled) {
		            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Get total seen domain count query failed. " + e);
		        }
				 return 0;
			}finally{
				 if(cursor != null){
		        		 cursor.close();
		        	 }
			}
			         			
			return i;
		}
		
		
		/**
		 * Applies the domain's URL list in order: a 'D' or 'd' operation deletes that URL of this
		 * domain, any other value inserts or replaces it. There is no transaction, so an error
		 * stops at that entry and leaves the earlier rows written.
		 */
		private boolean insertUrlsInTable(DomainEntry domain){
			if(Logger2.loggingEnabled)
			{
				Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Entry insertURLInTable ");					
			}
			
			char urlOperation;
			String categoryListStringSub;
    		ContentValues values;
			long insertedUrlId = (long)-1;
				                	
			// domain.urls must be non-null; an empty list leaves insertedUrlId at -1, so the
			// method returns false without writing anything.
			for (UrlEntry url : domain.urls) {                		                	
				categoryListStringSub = Arrays.toString(url.categoryIds);
				try{
					categoryListStringSub = categoryListStringSub.substring(1,categoryListStringSub.length() - 1);
				} catch (IndexOutOfBoundsException e) {
					if (Logger2.loggingEnabled) {
					    Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG +  "substring method failed for category id array string. " + e);
					}
					return false;
					
                }
				values =  new ContentValues();
				values.put(UrlTable.CATEGORY_IDS,categoryListStringSub); 
				values.put(UrlTable.DOMAIN_ID,domain.domainId);                      
				values.put(UrlTable.URL_ID,url.urlId); 
				values.put(UrlTable.URL_PATH,url.urlPath);
				values.put(UrlTable.REFERRAL_URL,url.referralUrl);
				try {
					// An empty operation string makes charAt throw, and the catch then ends the
					// loop with false.
					urlOperation = url.urlOperation.charAt(0);
					if( (urlOperation == URL_OPERATION_DELETE) || (urlOperation == 'd'))
					{
						// A deletion matches on domain id and url id, so only this domain's row
						// is removed.
						String selection  = UrlTable.DOMAIN_ID + "=? AND " + UrlTable.URL_ID + "=?";
						insertedUrlId  = m_database.delete(TABLE_URLS, selection, new String[]{ domain.domainId, url.urlId });
						if(Logger2.loggingEnabled)
						{
							Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "insertURLInTable : m_urlOperation D  rowId=" + insertedUrlId + "  url.m_urlId=" + url.urlId);					
						}
					}else
					{											   
						insertedUrlId =  m_database.insertWithOnConflict(TABLE_URLS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
						if(Logger2.loggingEnabled)
						{
							Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "insertURLInTable : m_urlOperation A/M  rowId=" + insertedUrlId + "  url.m_urlId=" + url.urlId);					
						}
					}
					
				} catch (Exception e) {
					if (Logger2.loggingEnabled) {
					    Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "insertURLInTable : Inserting url in db failed. " + e);
					}
					return false;                    			
				}
			}
			// Only the last entry's outcome is checked, and after a delete it holds a row count
			// rather than -1, so [failed insert, delete] gives true while [delete, failed insert]
			// gives false.
			if(-1 == insertedUrlId){
				return false;
			}else{
				return true;
			}   
}

		
		/**
		 * Collects seen rows, root and sub alike, as pending entries for a cache refresh. Returns
		 * null when no seen rows exist or on any exception.
		 */
		private ArrayList<DomainEntry> getSeenCachedDomains(){
			Cursor	cursor = null;
			DomainEntry	domainEntry = null;
			ArrayList<DomainEntry> domains = null;
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. getAllCachedDomains");
			 }
			
			try{
				String selection = DIdDomainTable.CATEGORIZATION_STATUS + "='seen'";
				cursor = m_database.query(TABLE_DOMAINS, null, selection, null, null, null, null);
				
				if((cursor != null) && (cursor.getCount() > 0)){
					domains = new ArrayList<DomainEntry>();
						while(cursor.moveToNext()){
							domainEntry = new DomainEntry();
							domainEntry.domainId = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));
							domainEntry.domainLastModifiedTime = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.LAST_MODIFIED_TIME));
							domainEntry.domainName = cursor.getString(cursor.getColumnIndex( DIdDomainTable.DOMAIN_NAME));
							domainEntry.typeOfDomain = cursor.getString(cursor.getColumnIndex( DIdDomainTable.TYPE_OF_DOMAIN));
							domainEntry.referralUrl = cursor.getString(cursor.getColumnIndex( DIdDomainTable.REFERRAL_URL));
							
							// A seen row with no modified time is removed from the cache with its
							// family instead of being returned.
							if(domainEntry.domainLastModifiedTime == 0){
								deleteDomainFamily(domainEntry); // Delete this domain and its sub domains.
								continue;
							}
							
							//Adding missing info for request pending entry
							domainEntry.domainLength = cursor.getInt(cursor.getColumnIndex(DIdDomainTable.DOMAIN_LENGTH));

							//Hard coding partition id information
							domainEntry.partitionHint = cursor.getString(
									cursor.getColumnIndex(DIdDomainTable.DOMAIN_NAME)).substring(0, 1);

							// The hint set above is the first character of the domain name, e.g.
							// "s" for "shop.test"; an empty name makes substring throw and the
							// whole call return null. The id is fixed at 0 for each entry.
							domainEntry.partitionId = 0;
								
							domainEntry.isPending = true;
							domainEntry.referralUrl = cursor.getString(cursor.getColumnIndex( DIdDomainTable.REFERRAL_URL));
							
							domains.add(domainEntry);
						}
						
						if (Logger2.loggingEnabled) {
	                        Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. getAllSeenCachedDomains");
	                    }
				}
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + "Exception while retrieving all seen domains from db during cache refresh. " + e);
                }
				return null;
			}finally{
				if(cursor != null){
					cursor.close();
					}
				}
				
				return domains;
		}
		
		
		
		/**
		 * Writes one sub row per hierarchy entry, marking the entry whose id equals the domain's
		 * own id as seen with its modified time and the rest as unseen with time 0, and evicts
		 * before each one. Returns true whenever the list is non-empty, whatever happened to
		 * individual rows, and false for an empty list.
		 */
		private boolean insertSubDomainInCache( DomainEntry domainEntry){
			 ContentValues values;

			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. insertSubDomainInCache");
			 }
			
	         long insertedDomainId =(long)-1;
				
				if(domainEntry.hierarchyList.size() > 0){
                    if (Logger2.loggingEnabled) {
				            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Sub domains are present");
				    }
					for(int seq= 0; seq < domainEntry.hierarchyList.size(); seq++){
					
							values = new ContentValues();
							SubDomainNameBean domain =  domainEntry.hierarchyList.get(seq);
					
							values.put(DIdDomainTable.ID, domain.subDomainIdMD5); 
							values.put(DIdDomainTable.DOMAIN_NAME,domain.subDomainName);
							values.put(DIdDomainTable.LAST_ACCESS_TIME,domainEntry.lastAccessTime);
							values.put(DIdDomainTable.DOMAIN_LENGTH, domain.subDomainNameLength);
							values.put(DIdDomainTable.COUNTRY, domainEntry.domainCountry);
							// New sub rows start with zero hits, a zero hierarchy time and a
							// cleared explored flag; access time, country and referral URL come
							// from the domain being stored.
							values.put(DIdDomainTable.DOMAIN_CACHE_HITS,0);
							values.put(DIdDomainTable.TYPE_OF_DOMAIN, "s");
							values.put(DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME, 0); 
							values.put(DIdDomainTable.ROOT_EXPLORED_FLAG, 0);
							values.put(DIdDomainTable.ROOT_DOMAIN_NAME,domainEntry.rootDomainName);
							
							
							if(domain.subDomainIdMD5.equals(domainEntry.domainId)){
								values.put(DIdDomainTable.CATEGORIZATION_STATUS , "seen");
					            values.put(DIdDomainTable.LAST_MODIFIED_TIME,domainEntry.domainLastModifiedTime); 
							}else{
								values.put(DIdDomainTable.CATEGORIZATION_STATUS , "unseen");
								values.put(DIdDomainTable.LAST_MODIFIED_TIME, 0); 
							}
							values.put(DIdDomainTable.REFERRAL_URL,domainEntry.referralUrl); //Adding referral url in db
						                				
							try{
									deleteLeastUsedDomain();
									// 'D' or 'd' deletes the sub row by id without touching its
									// URL rows; an empty operation string throws into the generic
									// catch below, which logs it and moves on to the next entry.
									char operationPerformed = domain.subDomainOperation.charAt(0);
									if((operationPerformed == 'D') || (operationPerformed == 'd'))
									{
										String selection = DIdDomainTable.ID + "=?";
										insertedDomainId = m_database.delete(TABLE_DOMAINS,selection, new String[]{ domain.subDomainIdMD5 });
										if(Logger2.loggingEnabled)
										{
											Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "insertSubDomainInCache delete rowId=" + insertedDomainId + " SubID=" + domain.subDomainIdMD5);					
										}
									}else
									{
										// Unlike the CONFLICT_REPLACE writes elsewhere, insert
										// does not overwrite a row that conflicts on the id, so an
										// existing row such as the seen one from
										// changeStatusOfSubDomain keeps its values.
										insertedDomainId = m_database.insert(TABLE_DOMAINS , null, values);
										if(Logger2.loggingEnabled)
										{
											Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "insertSubDomainInCache insert rowId=" + insertedDomainId + " SubID=" + domain.subDomainIdMD5);					
										}
									}
									//Constraint errors on sub domain insertion are ignored
								}catch(SQLiteConstraintException e){
							}catch(Exception e){
								 if (Logger2.loggingEnabled) {
								            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Inserting Sub domain in db failed. " + e);
								  }
							}
					      }
							return   true;
				}
			return false;
			
		}
		
		
		/**
		 * Scans root rows and returns those whose own hierarchy time differs from the one reported
		 * by the cache refresh, e.g. 5 against 8; rows with equal values are skipped.
		 */
		private ArrayList<DomainEntry> getRootDomainsForHierarchyRefresh(){
			Cursor	cursor = null;
			DomainEntry	domainEntry = null;
			ArrayList<DomainEntry> domains = null;
			Long	hierarchyLmt, hierarchyLmtFromDc;
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. getRootDomainsForHierarchyRefresh");
			 }
			
			try{
				String selection = DIdDomainTable.TYPE_OF_DOMAIN + "='r'";
				cursor = m_database.query(TABLE_DOMAINS, null, selection, null, null, null, null);
				
				if((cursor != null) && (cursor.getCount() > 0)){
					domains = new ArrayList<DomainEntry>();
						while(cursor.moveToNext()){
							hierarchyLmt = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME));
							hierarchyLmtFromDc = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME_FROM_DC));
							if (Logger2.loggingEnabled) {
					            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "dhlmt.compareTo(dhlmt_dc) =" + hierarchyLmt.compareTo(hierarchyLmtFromDc));
							}
							// The values are boxed Long and compared with compareTo; a non-zero
							// result in either direction puts the root into the list.
							if(hierarchyLmt.compareTo(hierarchyLmtFromDc) != 0){
								domainEntry = new DomainEntry();
								
								domainEntry.domainId = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));
								domainEntry.domainLastModifiedTime = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.LAST_MODIFIED_TIME));
								domainEntry.domainName = cursor.getString(cursor.getColumnIndex( DIdDomainTable.DOMAIN_NAME));
								domainEntry.typeOfDomain = cursor.getString(cursor.getColumnIndex( DIdDomainTable.TYPE_OF_DOMAIN));
								
								domainEntry.domainLength = cursor.getInt(cursor.getColumnIndex(DIdDomainTable.DOMAIN_LENGTH));
											
								//Hard coding partition id information
								domainEntry.partitionHint = cursor.getString(
										cursor.getColumnIndex(DIdDomainTable.DOMAIN_NAME)).substring(0, 1);
								domainEntry.partitionId = 0;
								
								domainEntry.isPending = true;
							
								domainEntry.domainHierarchyLmt = hierarchyLmt;
								domainEntry.hierarchyLmtFromDc = hierarchyLmtFromDc;
								domainEntry.referralUrl = cursor.getString(cursor.getColumnIndex( DIdDomainTable.REFERRAL_URL));
								
								domains.add(domainEntry);
							}
							
						}
						
						if (Logger2.loggingEnabled) {
	                        Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. getRootDomainsForHierarchyRefresh"+ domains.toString());
	                    }
				}
			} catch (Exception e) {
				if (Logger2.loggingEnabled) {
                    Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "Exception while retrieving all root domains from db while hierarchy refresh. " + e);
                }
				return null;
			}finally{
				if(cursor != null){
					cursor.close();
					}
				}
				
				// null when the table has no root rows, and an empty list when every root row's
				// two times match.
				return domains;
		}
		

		/**
		 * Writes the given sub domain as a seen sub row when no seen row exists for its id,
		 * replacing an unseen one; an already seen row is left as it is. Failures are only logged.
		 */
		private void changeStatusOfSubDomain(
				DomainEntry	domainEntry){
		 	if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. changeStatusOfSubDomain");
	        }
			
			ContentValues values = null;
			if(isDomainIsSeen(domainEntry.domainId)){
				try{
					values = new ContentValues();
					values.put(DIdDomainTable.ID, domainEntry.domainId); 
					values.put(DIdDomainTable.DOMAIN_NAME,domainEntry.domainName);
					values.put(DIdDomainTable.LAST_ACCESS_TIME,domainEntry.lastAccessTime);
					values.put(DIdDomainTable.LAST_MODIFIED_TIME, domainEntry.domainLastModifiedTime);
					values.put(DIdDomainTable.DOMAIN_LENGTH, domainEntry.domainLength);
					values.put(DIdDomainTable.COUNTRY, domainEntry.domainCountry);
					values.put(DIdDomainTable.DOMAIN_CACHE_HITS,domainEntry.domainCacheHits);
					values.put(DIdDomainTable.TYPE_OF_DOMAIN, "s");
					values.put(DIdDomainTable.CATEGORIZATION_STATUS,"seen");
					values.put(DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME, 0); 
					values.put(DIdDomainTable.ROOT_EXPLORED_FLAG, 0);
					values.put(DIdDomainTable.ROOT_DOMAIN_NAME,domainEntry.rootDomainName);
					values.put(DIdDomainTable.REFERRAL_URL,domainEntry.referralUrl);
					
					// CONFLICT_REPLACE turns an unseen row with this id into a full seen row
					// carrying the caller's times and counts.
					m_database.insertWithOnConflict(TABLE_DOMAINS, null, values, SQLiteDatabase.CONFLICT_REPLACE) ;
				 	}catch(Exception e){
				 		 if (Logger2.loggingEnabled) {
				 	            Logger2.logMessage(LOG_FILENAME, 5,   CLASS_LOG_TAG + "changeStatusOfSubDomain :Inserting Sub domain with status change in db failed. " + e);
				 	  }
				 	 
					}
			
			}
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. changeStatusOfSubDomain");
	        }
			
			return ;
		}


		/**
		 * Returns a filled entry for the first row with this exact name, or null when none exists
		 * or the query fails.
		 */
		private DomainEntry isDomainAvailableInCache(String domainName) {
	 	   if (Logger2.loggingEnabled) {
	 	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. isDomainavailableInCache");
	       
	 	        }
	 	   
	 	  Cursor		cursor = null;
	 	  DomainEntry   domainEntry = null;
	 	   
	 		   try {
	 			String selection = DIdDomainTable.DOMAIN_NAME + "=?";
	 	        cursor = m_database.query(TABLE_DOMAINS, null, selection, new String[]{ domainName }, null, null,  null);
	 	              
	 	        if(cursor.moveToFirst()){
	 	            domainEntry = new DomainEntry();
	 					
	 	            domainEntry.domainCountry = cursor.getString(cursor.getColumnIndex( DIdDomainTable.COUNTRY));
	 	            domainEntry.domainCacheHits = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.DOMAIN_CACHE_HITS));
	 					
	 	            domainEntry.domainId = cursor.getString(cursor.getColumnIndex(  DIdDomainTable.ID));
	 	            domainEntry.domainLength = cursor.getInt(cursor.getColumnIndex( DIdDomainTable.DOMAIN_LENGTH));
	 	            domainEntry.domainName = cursor.getString(cursor.getColumnIndex( DIdDomainTable.DOMAIN_NAME));
	 	            domainEntry.lastAccessTime = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.LAST_ACCESS_TIME));
	 	            domainEntry.domainLastModifiedTime = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.LAST_MODIFIED_TIME));
	 	            domainEntry.categorizationStatus =  cursor.getString(cursor.getColumnIndex( DIdDomainTable.CATEGORIZATION_STATUS));
	 	            domainEntry.typeOfDomain =  cursor.getString(cursor.getColumnIndex( DIdDomainTable.TYPE_OF_DOMAIN));
	 	            domainEntry.referralUrl =  cursor.getString(cursor.getColumnIndex( DIdDomainTable.REFERRAL_URL));
	 	            	
	 	            // Only the stored value 1 means explored; 0 or any other value gives false.
	 	            int	rootExploredFalg = cursor.getInt(cursor.getColumnIndex( DIdDomainTable.ROOT_EXPLORED_FLAG));
	 				if(rootExploredFalg == 1){
	 					domainEntry.isExplored = true;
	 				}else{
	 					domainEntry.isExplored = false;
	 				}
	 				domainEntry.domainHierarchyLmt = cursor.getLong(cursor.getColumnIndex( DIdDomainTable.HIERARCHY_LAST_MODIFIED_TIME));
	 					
	 	        }
	 	              
	 	        cursor.close();
	 	        return  domainEntry;
	 	        	 
	 	        }catch(Exception e){
	 	            if (Logger2.loggingEnabled) {
	 		            Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "isDomainAvailableInCache exception occur = " + e);
	 		            
	 		        }
	 	         
	 	            if(cursor != null){
	 					 cursor.close();
	 				 }
	 	            
	 	           return null;
	 	            
	 	            
	 	        }
	 		   finally{
	 			   if(cursor != null){
	 					 cursor.close();
	 				 }
	 		   }
	 		 
			
		}
		
		
		/**
		 * True when the part after the last '/' is non-empty and contains a dot: "/a/b.css" gives
		 * true, "/v1.2/page" and "/a/" give false, and "file.txt" with no slash is checked whole
		 * and gives true.
		 */
		private boolean hasFileExtension(String urlPath){
			if(StringUtils3.isEmpty(urlPath)){
				return false;
			}
			// lastIndexOf returns -1 when there is no slash, so substring(0) then takes the whole
			// path.
			int index = urlPath.lastIndexOf('/');
			String lastStringAfterSlash = urlPath.substring(index + 1);
			
			if(!StringUtils3.isEmpty(lastStringAfterSlash) && lastStringAfterSlash.contains(".")){
				return true;
			}else{
				return false;
			}
		}
		
	 
		/**
		 * Runs before domain inserts. Nothing is deleted while the row count is below the cache
		 * size; otherwise the excess plus one is passed to four strategies in turn, unseen sub,
		 * unseen root, seen sub, seen root, stopping at the first that reports success. Each
		 * strategy decides how many rows it actually removes.
		 */
		private boolean deleteLeastUsedDomain(){
			
			int seenDomainCount = 0;

			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteLeastUsedDomain");
	        }

			seenDomainCount = getSeenDomainCount();
			// CacheConfig supplies the limit on each call, so a changed size applies from the next
			// insert on.
			int cacheSize = CacheConfig.getInstance().getCacheSize();

			if (seenDomainCount >= cacheSize) {
				// With 103 rows and a size of 100 this asks for 4 deletions; at exactly 100 rows
				// it asks for 1, making room for the row about to be added.
				int deleteDomainCount = seenDomainCount - cacheSize + 1;
			     if(deleteUnseenSubDomain(deleteDomainCount)){
					 return true;
			     }
			     if(deleteUnseenAndRootDomain(deleteDomainCount)){
			    	return true;
			   	 }
			     if(deleteSeenSubDomain(deleteDomainCount)){
			    	return true;	
			     }
			     if(deleteSeenAndRootDomain(deleteDomainCount)){
					return true;
			     }
			     
			     return false;
		   }else{
			   return true;
		   }	
			
		}
			 

		/**
		 * For a root ('r') it deletes every domain row whose root name equals this domain's name,
		 * then the URL rows of each collected id; for a sub ('s') it deletes that one row and its
		 * URL rows. The result reflects only the last URL delete: ids [A, B] where A has 3 URL
		 * rows and B has none give false even though all rows were removed.
		 */
		private boolean deleteDomainFamily( DomainEntry domainEntry){
			int i = 0;

			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteDomainFamily");
	        }

			if (Logger2.loggingEnabled) {
			    Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG +  "Deleting domain's type " + domainEntry.typeOfDomain);
			}
			
			String selection;
			String[] selectionArgs = null;
			String	domainId;
			Cursor	cursor = null;
			ArrayList<String> addListId = null;
			
			if("r".equals(domainEntry.typeOfDomain)){
				addListId = new ArrayList<String>();
				
				try{
					String[] projection = {DIdDomainTable.ID};
					// Rows written by insertDomainFromDC carry the root's own name in rootDomain,
					// so the root row itself is among the collected ids.
					selection = DIdDomainTable.ROOT_DOMAIN_NAME + "=?" ;
					cursor = m_database.query(TABLE_DOMAINS, projection, selection, new String[]{ domainEntry.domainName }, null, null , null);
					 if(cursor != null && cursor.getCount() > 0){
						 while(cursor.moveToNext()){
							 domainId = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));
							 addListId.add(domainId);
						 }
						 cursor.close();
					 }	
				}catch(Exception e){
					if (Logger2.loggingEnabled) {
					    Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG +  "Deleting domain from db failed while retrieving list whose root domain name is domain name " + e);
					}
					if(cursor != null){
						 cursor.close();
					 }
					
					return false;
				}

				
				// The domain delete reuses the same rootDomain match, so it removes the rows whose
				// ids were just collected.
				selection = DIdDomainTable.ROOT_DOMAIN_NAME + "=?" ;
				selectionArgs = new String[]{ domainEntry.domainName };
			}else if("s".equals(domainEntry.typeOfDomain)){
				selection = DIdDomainTable.ID + "=?";
				selectionArgs = new String[]{ domainEntry.domainId };
			}else{
				selection = "";
			}

			 try{
				 	i = m_database.delete(TABLE_DOMAINS, selection, selectionArgs);
					
			 }catch(Exception e){
				 if (Logger2.loggingEnabled) {
				        Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG +  "Deleting domain from db failed. " + e);
				    }
				 
				 return false;
			 }
			 
			 // A root with no collected ids falls through to the branch below and deletes URL rows
			 // by its own id instead.
			 if((addListId != null) && (addListId.size() > 0)){
				 for(int idIndex = 0; idIndex < addListId.size() ; idIndex++){
					 selection = UrlTable.DOMAIN_ID + "=?" ;
					 try{
						i = m_database.delete(TABLE_URLS, selection, new String[]{ addListId.get(idIndex) });
					 }catch(Exception e){
						 if (Logger2.loggingEnabled) {
						        Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG +  "Url deletion belonging to specified root domain failed. " + e);
						 }
						 
						 return false;
					 }
					
				 }
			 }else{
				 selection = UrlTable.DOMAIN_ID + "=?" ;
				 try{
					 i = m_database.delete(TABLE_URLS, selection, new String[]{ domainEntry.domainId });
				 }catch(Exception e){
					 if (Logger2.loggingEnabled) {
					        Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG +  "Url deletion belonging to specified sub domain failed. " + e);
					 }
					 
					 return false;
				 }
			 }
			 
			 // Zero URL rows deleted counts as failure even when domain rows were removed above.
			 if(i <= 0){
				 if (Logger2.loggingEnabled) {
					        Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG +  "Deleting url's failed.");
					 }
				 
				 return false;
			 }
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. deleteDomainFamily");
	        }
			return true;
		}
		
		
		/**
		 * Removes the row keyed by domainId and url.urlId; zero rows deleted returns false.
		 */
		private boolean deleteUrl(String domainId, UrlEntry url){
			int	rowsDeleted;
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteUrl");
	        }
			
			String selection = UrlTable.DOMAIN_ID + "=?" + " AND " + UrlTable.URL_ID + "=?";
			
			try {
				rowsDeleted = m_database.delete(TABLE_URLS, selection, new String[]{ domainId, url.urlId });
				if (rowsDeleted <= 0) {
					
					if (Logger2.loggingEnabled) {
				        Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + " Url delete failed.");
				    }
					
				    return false;
				}
			} catch (Exception e) {
				
				if (Logger2.loggingEnabled) {
			        Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Url delete failed. " + e);
			    }
				
				return false;
			}
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Exit. deleteUrl");
	        }

			return true;
		}
		
		
		/**
		 * Deletes up to domainToDelete unseen root rows, oldest access first, removing domain rows
		 * only and no URL rows. Returns true when at least one row was selected, false when none
		 * qualify or a delete throws.
		 */
		private boolean deleteUnseenAndRootDomain(int domainToDelete){
			Cursor	cursor = null;
			int	i = 0;
			
			 if(Logger2.loggingEnabled){
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteUnseenAndRootDomain");
			 }
			
			try{
					String[] projection = {DIdDomainTable.ID, DIdDomainTable.LAST_ACCESS_TIME, DIdDomainTable.CATEGORIZATION_STATUS} ;
					
					String sortOrder  = DIdDomainTable.LAST_ACCESS_TIME + " ASC" + " LIMIT " + domainToDelete;
					
					String selection = DIdDomainTable.CATEGORIZATION_STATUS + "='unseen'" + " AND " + DIdDomainTable.TYPE_OF_DOMAIN + "='r'" ;				
					
					
					cursor = m_database.query(TABLE_DOMAINS, projection, selection, null, null, null,  sortOrder);
			}catch(Exception e){
				if(Logger2.loggingEnabled){
					Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "Searching last accessed record (unseen & root domain)in db failed. " + e);
				}
				return false;
			}
			
			if(cursor != null && cursor.getCount() > 0){
				while(cursor.moveToNext()){
					String id = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));					
					
					try{
							String selection = DIdDomainTable.ID + "=?";
							i = m_database.delete(TABLE_DOMAINS, selection, new String[]{ id });
							if(i > 0){
								 if (Logger2.loggingEnabled) {
								            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "deletion from domain table success (unseen & root domain)");
								 }
							}
					}catch(Exception e){
						if(Logger2.loggingEnabled){
							Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "deleting last accessed record (unseen & root domain)in db failed. " + e);
						}
						cursor.close();
						return false;
					}
					i = 0;
				}
				cursor.close();
				return true;
			}
			if(cursor != null){
				cursor.close();
			}
			return false;
		}
	
		
		/**
		 * Selects up to domainToDelete unseen sub rows but deletes only the first, least recently
		 * accessed one, then returns true; false when none qualify or the delete throws.
		 */
		private boolean deleteUnseenSubDomain(int domainToDelete){
			Cursor cursor = null;
			
			if (Logger2.loggingEnabled) {
	            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "Entry. deleteUnseenSubDomain");
			 }
				
			try{
					String[] projection = {DIdDomainTable.ID, DIdDomainTable.LAST_ACCESS_TIME, DIdDomainTable.CATEGORIZATION_STATUS} ;
					
					String sortOrder  = DIdDomainTable.LAST_ACCESS_TIME + " ASC" + " LIMIT " + domainToDelete;
					
					String selection = DIdDomainTable.CATEGORIZATION_STATUS + "='unseen'" + " AND " + DIdDomainTable.TYPE_OF_DOMAIN + "='s'" ;				
					
					
					cursor = m_database.query(TABLE_DOMAINS, projection, selection, null, null, null,  sortOrder);
			}catch(Exception e){
				 if (Logger2.loggingEnabled) {
			            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "Searching last accessed record (unseen & sub domain)in db failed. " + e);
			    }
				
				return false;
				
			}
		
			if(cursor != null && cursor.getCount() > 0){
				if(cursor.moveToNext()){
					String  id = cursor.getString(cursor.getColumnIndex( DIdDomainTable.ID));					
					try{
							String selection = DIdDomainTable.ID + "=?";
							int i = m_database.delete(TABLE_DOMAINS, selection, new String[]{ id });
							if(i > 0){
								 if (Logger2.loggingEnabled) {
								            Logger2.logMessage(LOG_FILENAME, 1,  CLASS_LOG_TAG + "deletion from domain table success (unseen & sub domain)");
								 }
							}
							cursor.close();
							return true;
					}catch(Exception e){
						 if (Logger2.loggingEnabled) {
					            Logger2.logMessage(LOG_FILENAME, 5,  CLASS_LOG_TAG + "deleting last accessed record (unseen & sub domain)in db failed. " + e);
					    }
						cursor.close();
						return false;
					}
				}
				}
			if(cursor != null){
				cursor.close();
			}
			return false;
		}
	
	
	/**
	 * Exact match on the suffix column; false when nothing matches or the query throws.
	 */
	private boolean isPublicSuffixPresent(String suffixName){
		Cursor cursor = null;
		boolean	success = false;
		
		if (Logger2.loggingEnabled) {
		    Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG +  "Entry. isPublicSuffixPresent");
		}  
		
		try{
				
				String selection = SuffixMap.PUBLIC_SUFFIX + "=?";
				
				
				cursor = m_database.query(TABLE_SUFFIX_MAP, null, selection,  new String[]{ suffixName }, null, null, null);
		
		
				if(cursor.getCount() > 0){
					success = true;
				}else{
					success = false;
				}	
		
		}catch(Exception e){
			if(Logger2.loggingEnabled){
				Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "Is suffix pre or not failed :" + e );
			}
		  
		}finally{
			if(cursor != null)
				cursor.close();
	    }	
		return success;
	}
	
	
	/**
	 * Fills one column of the stored suffix row only when it is empty: with updateFlag true the
	 * expression, otherwise the exception. The row is found by the suffix of the given props;
	 * nothing happens when no row exists, and errors are only logged.
	 */
	private void updateSuffixName(PublicSuffixProps publicSufffixProps, boolean updateFlag){
		
	 if(Logger2.loggingEnabled){
		    Logger2.logMessage(LOG_FILENAME, 1,   CLASS_LOG_TAG + "Entry. updateSuffixName");
	 }  
	 
	 ContentValues values;
     Cursor cursor = null;
	 String selection;
	 String[] selectionArgs;
     String exception = "";
	 String expression= "";
		 
    try{
        selection = SuffixMap.PUBLIC_SUFFIX + "=?";
        selectionArgs = new String[]{ publicSufffixProps.getPublicSuffix() };
        cursor = m_database.query(TABLE_SUFFIX_MAP, null, selection, selectionArgs, null, null,  null);
				    
		if(cursor != null){
			if(cursor.moveToFirst()){
				
				if(updateFlag){
					expression = cursor.getString(cursor.getColumnIndex( SuffixMap.EXPRESSION));
				}else{
					exception = cursor.getString(cursor.getColumnIndex( SuffixMap.EXCEPTION));
				}
				
				// The local that was not read stays "" and is not consulted, because each branch
				// also tests updateFlag.
				if(updateFlag && expression.length() <= 0){
					values = new ContentValues();
                    values.put(SuffixMap.EXPRESSION ,publicSufffixProps.getExpression());	    						        					      	    
                    selectionArgs = new String[]{ publicSufffixProps.getPublicSuffix() };
                    // The update matches every row with this suffix, although only the first was
                    // inspected above.
                    m_database.update( TABLE_SUFFIX_MAP, values, selection , selectionArgs );								
				}else if(!updateFlag && exception.length() <= 0){
					values = new ContentValues();
					values.put(SuffixMap.EXCEPTION,publicSufffixProps.getException()); 
					selectionArgs = new String[]{ publicSufffixProps.getPublicSuffix() };
					m_database.update(TABLE_SUFFIX_MAP, values,selection, selectionArgs );
				}
			}			
	    }
	}catch(Exception e){
		if(Logger2.loggingEnabled){
			Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "while updating suffix list exception occurs :" + e);	    								        							
		}
	}finally{
		if(cursor != null)
			cursor.close();
	}	    
	      
	    
}   
	
	/**
	 * Reads all timestamp rows and keeps the last one the cursor yields; with a single row that is
	 * its value, and -1 means no rows or a failed query.
	 */
	private long getSuffixLastModifiedTime(){
		if(Logger2.loggingEnabled){
			Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Entry. getSuffixLastModifiedTime");
		}
		
		long suffixListLmt = -1;
		Cursor cursor = null;
		
		try{
			String[] projection = {SuffixLMT.MODIFIED_TIME};
		    cursor = m_database.query(TABLE_SUFFIX_LIST_LMT, projection, null, null, null, null,  null);
		    
		    if(cursor != null && cursor.getCount() > 0){
		    	while(cursor.moveToNext()){
		    	suffixListLmt = cursor.getLong(cursor.getColumnIndex( SuffixLMT.MODIFIED_TIME));
		   
			    }
		    }
		    if (cursor != null) {
				cursor.close();
			}
		}catch(Exception e ){
			if(Logger2.loggingEnabled){
				Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "While retrieving suffix LMT from db failed =" + e);
			}
			
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return suffixListLmt;
	}
	
	
	/**
	 * CONFLICT_REPLACE replaces only a row that conflicts on a unique key; otherwise a new row is
	 * added and getSuffixLastModifiedTime returns whichever row comes last.
	 */
	private boolean insertSuffixLastModifiedTime(long suffixLmt){
		
		 if(Logger2.loggingEnabled){
			Logger2.logMessage(LOG_FILENAME, 1, CLASS_LOG_TAG + "Entry. insertSuffixListLastModifiedTime");
		 }
		 
		 ContentValues values = new ContentValues();
		 
		 values.put(SuffixLMT.MODIFIED_TIME, suffixLmt);
	
		 try{
			 m_database.insertWithOnConflict(TABLE_SUFFIX_LIST_LMT, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		 }catch(Exception e){
			if(Logger2.loggingEnabled){
				Logger2.logMessage(LOG_FILENAME, 5, CLASS_LOG_TAG + "Inserting suffix last modified time  in db failed" + e);
			}
			return false;
		 }
		
		return true;
	}
	
	
	 /**
	  * Adds referralUrl to the domain and url tables with ALTER TABLE. SQLite rejects adding a
	  * column that already exists, and the empty catch absorbs that; both statements share one
	  * try, so when the first throws the second is not run.
	  */
	 public  void addReferralUrlColumns() {
	        try {

	            m_database.execSQL("ALTER TABLE " + "domain" + " ADD referralUrl TEXT ");
	            m_database.execSQL("ALTER TABLE " + "url" + " ADD referralUrl TEXT ");

	        } catch (Exception e) {
	        }
	    }
	 
	}
}
