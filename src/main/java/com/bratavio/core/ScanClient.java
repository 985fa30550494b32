/*
 * Static front end for one shared WSWebSec engine that handles site blocking, browsing, phishing
 * and category protection. initEngine creates the instance and must run first, because most other
 * methods log and return early, null or false while it is absent. loadEngine initialises the
 * engine from its module path, app settings and the stored blocked-site lists, then starts a
 * background thread that polls for categories. The setters pass their flags straight to the engine
 * and log failures instead of throwing, except setCategory, which returns the engine's result.
 */
package com.bratavio.core;

import android.webkit.URLUtil;

import com.bratavio.websec.WSActionId;
import com.bratavio.websec.WSCategory;
import com.bratavio.websec.WSError;
import com.bratavio.websec.WSWebSec;

public class ScanClient {

    /**
     * Subfolder name under the app's internal files where getEnginePath locates the engine module.
     */
    private final static String DIRECTORY_ENGINE = "engine";
    /**
     * Set only by initEngine and read by every other method; no synchronisation guards it.
     */
    private static WSWebSec engine;

    public static WSCategory[] getCategoriesForEngine() {
        String strModulePath = getEnginePath();
        strModulePath = NewsFile.joinPath(strModulePath, "");

        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper getCategory strModulePath=" + strModulePath);

        // append a trailing slash to a non-empty path that lacks one
        if(strModulePath.length() != 0 && '/' != strModulePath.charAt(strModulePath.length()-1))
            strModulePath = strModulePath.concat("/");
        // Static lookup that does not use the shared instance, so it also works before
        // initEngine.
        return WSWebSec.getCategory(strModulePath);

    }

    /**
     * Exceptions from the engine are logged and swallowed. The engine field stays set afterwards.
     */
    public static void deinitEngine() {
        try {
            if (engine != null) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : deInitEngine() : deinit WS engine");
                engine.WSDeInitWebSecurity();
            }
        } catch (Exception ex) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("WEB BlockSites", 5, "WebSecurityEngineHelper : deInitEngine()", ex);
        }
    }

    /**
     * Reports true only when the engine exists and both IsInitializationComplete and isWeCatInit
     * return true; a missing engine or any thrown exception gives false.
     */
    public static boolean isEngineReady() {
        try {
            if (engine != null) {
                if (Logger2.loggingEnabled)
                    Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : deInitEngine() : deinit WS engine = "
                              + engine.IsInitializationComplete());
                return engine.IsInitializationComplete() && engine.isWeCatInit();
            }
        } catch (Exception ex) {
            if (Logger2.loggingEnabled)
                Logger2.logWithThrowable("WEB BlockSites", 5, "WebSecurityEngineHelper : deInitEngine()", ex);
        }
        return false;
    }


    public static void addToWhiteList(String domain) {
        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : addToWhiteList()");
        if (engine != null && !URLUtil.isValidUrl(domain))
            checkResult(engine.WSWhiteListURL(domain), "Could not add to white list " + domain);

        else {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : addToWhiteList() : engine null");
        }
    }

    /**
     * Failures are only logged at level 5 and never thrown, so callers carry on either way.
     */
    private static void checkResult(boolean res, String msg) {
        if(!res){
        	if (Logger2.loggingEnabled)
        	Logger2.logMessage("WEB BlockSites", 5, msg);
        }
    }
    /**
     * Waits 15 s, then calls getCategories(false) once a second until it returns non-null, for at
     * most 15 tries. The result is not kept. An interrupt only cuts the current sleep short and
     * polling continues.
     */
    private final static class CategoryLoaderTask implements Runnable {

		@Override
		public void run() {
			try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("WEB BlockSites", 3,
							"WebSecurityEngineHelper ", e);
			}
			WSCategory[] categories = null;
			int retryCount = 0;
			do {
				// getCategories returns null while no engine exists, so in that case all 15 tries
				// run.
				categories = getCategories(false);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					if (Logger2.loggingEnabled)
						Logger2.logWithThrowable("WEB BlockSites", 3,
								"WebSecurityEngineHelper", e);
				}
				retryCount++;
			} while (categories==null && retryCount<15);
		}
	}


	/**
	 * Blocks the calling thread: each attempt that does not leave the engine ready is followed by
	 * a 30 s sleep, including the second, so up to 60 s when it never becomes ready.
	 */
	public static void loadEngine(){
		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : loadEngine()");
		if(engine == null){
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : loadEngine() : engine null");
			return;
		}

		String strModulePath = getEnginePath();
		strModulePath = NewsFile.joinPath(strModulePath, "");

		// All inputs are read once before the loop, so both attempts use the same settings and
		// site lists.
		boolean debugLogEnable =  AppProvider.isDebugEnabled();
		boolean cloudEnable =  AppProvider.isCloudEnabled();

		boolean urlAuthentication = true;

		// The flag picks the list: true reads the excluded sites, false the restricted ones, the
		// same mapping used by updateExcludedWebsites.
		String[] excludedWebsites = WebSecurityDbHelper.getInstance().getBlockedSites(true);
		String[] restrictedWebsites = WebSecurityDbHelper.getInstance().getBlockedSites(false);


		String serverURL = AppProvider.getServerUrl();
		String clientID =  AppProvider.getClientId();
		boolean proxyEnable =  AppProvider.isProxyEnabled();

		// One error object is handed to the engine on every attempt and is not read afterwards
		// here.
		WSError error = new WSError();
		// up to two load attempts, waiting between them until the engine is ready
		for (int loadEngineAttempts = 0; loadEngineAttempts < 2; loadEngineAttempts++) {
			// debugLogEnable is passed for both of the first two flags.
			boolean engineLoadRes = engine.WSInitWebSecurity(strModulePath, debugLogEnable, debugLogEnable, cloudEnable,
					urlAuthentication, excludedWebsites, restrictedWebsites, error, proxyEnable, serverURL, clientID);

			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : loadEngine() : Engine load res: "+engineLoadRes);

			if (isEngineReady()) {
				break;
			}
			try {
				Thread.sleep(30000);
			} catch (InterruptedException e) {
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("WEB BlockSites", 5, "WebSecurityEngineHelper : loadEngine() : ", e);
			}
		}
		// The category thread starts whether or not the engine became ready.
		new Thread(new CategoryLoaderTask(), "WebSecurityCategoriesHandlerThread").start();

	}


	/**
	 * The flag is passed unchanged to WSGetCategories; without an engine the result is null.
	 */
	public static WSCategory[] getCategories(boolean updateLocalCategoriesList) {

		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : getCategories()");
		if(engine == null){
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : getCategories() : engine null");
			return null;
		}
		WSCategory[] categories = engine.WSGetCategories(updateLocalCategoriesList);
		return categories;
	}

	public static void initEngine(){
		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : initEngine()");
		// Each call builds a new instance bound to the application context and replaces the field.
		engine = new WSWebSec( AppProvider.getAppContext());
	}

	public static void updateExcludedWebsites(boolean excludedWebsites) {

		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : updateExcludedWebsites()");
		if(engine == null){
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : updateExcludedWebsites() : engine null");
			return;
		}

		boolean res;
		// true pushes the stored excluded list through WSSetExcludeWebsites, and false pushes the
		// restricted list through WSSetRestrictedWebsites. Each call re-reads the list from the
		// database.
		if(excludedWebsites){
			res = engine.WSSetExcludeWebsites(WebSecurityDbHelper.getInstance().getBlockedSites(excludedWebsites));
		}else{
			res = engine.WSSetRestrictedWebsites(WebSecurityDbHelper.getInstance().getBlockedSites(excludedWebsites));
		}

		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : updateExcludedWebsites() value="+res);
		checkResult(res, "Could not update excluded web sites list");

	}

	public static void setEnableBrowsingProtection(boolean enableBrowsingProtection) {
		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : setEnableBrowsingProtection()");
		if(engine == null){
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : setEnableBrowsingProtection() : engine null");
			return;
		}

		boolean res = engine.WSSetBrowsingProtection(enableBrowsingProtection);
		checkResult(res, "Could not set browsing protection " + enableBrowsingProtection);
	}
	public static void setEnablePhishingProtection(boolean enablePhishing) {
		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : setEnablePhishingProtection()");
		if(engine == null){
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : setEnablePhishingProtection() : engine null");
			return;
		}

		boolean res = engine.WSSetPhishingProtection(enablePhishing);
		checkResult(res, "Could not set phishing protection " + enablePhishing);
	}



	public static void setEnableParentalControl(boolean enableParentalControl) {
		if (Logger2.loggingEnabled)
			Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : setEnableParentalControl()");
		if(engine == null){
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : setEnableParentalControl() : engine null");
			return;
		}

		// Switches category restriction as a whole, while individual categories are chosen through
		// setCategory.
		boolean res = engine.WSSetRestrictCategory(enableParentalControl);
		checkResult(res, "Could not set web sites categories " + enableParentalControl);
	}

	private static String getEnginePath() {
    	// Resolves the "engine" folder inside the app's internal file storage, which serves as the
    	// module path for loading and for getCategoriesForEngine.
    	return EnginePathProvider.getInternalAppFilePath(AppProvider.getAppContext(), DIRECTORY_ENGINE);
    }

    public static void resetWebSecurity() {
        // Sends action id 0 through executeOperation. Without an engine nothing is logged and
        // nothing happens.
        if (engine != null) {
            WSActionId actionID = new WSActionId();
            actionID.wsActionId = 0;
            engine.executeOperation(actionID);
        }
    }

    /**
     * Returns false without an engine; otherwise it returns the engine's result for this category
     * id and selection.
     */
    public static boolean setCategory(int id, boolean enabled) {

        if (Logger2.loggingEnabled)
            Logger2.logMessage("WEB BlockSites", 3, "WebSecurityEngineHelper : setCategory() : categoryId: " + id + " isSelected: " + enabled);
        if (engine == null) {
            if (Logger2.loggingEnabled)
                Logger2.logMessage("WEB BlockSites", 1, "WebSecurityEngineHelper : setCategory() : engine null");
            return false;
        }
        return engine.WSSetCategory(id, enabled);
    }


    /**
     * Null until initEngine has run.
     */
    public static WSWebSec getEngine() {
    	return engine;
    }
}
