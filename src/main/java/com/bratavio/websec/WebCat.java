/*
 * Wraps a URL categorization engine. Init loads a category mapping into a database, then reads an
 * encrypted, CRC-checked config file for server addresses and a license key, and starts the engine
 * with them. WCGetURLCategories asks the engine for a URL's real category IDs, retrying up to five
 * times. It maps each ID to a logical category through the database and drops unmapped and
 * repeated ones. Lookups that exhaust every retry are counted in a static counter shared by all
 * instances; every third one triggers switchTempServer, which reads an alternate config file and
 * hands its first server address to the engine. Init must run before lookups, and DeInit drops the
 * engine and clears the initialized flag.
 */
package com.bratavio.websec;

import android.content.Context;

import com.bratavio.core.CategoryModel;
import com.bratavio.core.Logger2;
import com.bratavio.core.ResultItem;
import com.bratavio.core.UrlCatEngine;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

class WebCat {

	private static final String FILE_WEB_CONFIG = "wscatcnf.dat";
	private static final String FILE_WEB_CONFIG_ALT = "wsaltcnf.dat";
	private static final String CLASS_LOG_TAG = "WebCat : ";
	/**
	 * The flag is cleared before the engine is released, so isInit reports false at once. A second
	 * call finds the engine null and only clears the flag again. Always returns true.
	 */
	boolean DeInit() {
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Entry DeInit");
		m_bIsQhUrlCatInitialized = false;
		if (m_ucengine != null) {
			m_ucengine.deInit();
			m_ucengine = null;
		}
		return true;
	}

	WebCat(Context objContext) {
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "WebCat::Webcat");
		
		m_objContext = objContext;
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Exit");
	}

	/**
	 * Returns false for a null or blank path or when the mapping cannot be read. Returns the
	 * engine's init result when the config supplies both a key and a server list. Otherwise it
	 * returns true with the initialized flag false, so only isInit tells whether lookups will
	 * work. File names are appended to strFilePath with concat, so the path must already end with
	 * a separator.
	 */
	boolean Init(String strFilePath, boolean isAgressiveUpdateEnabled) {
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "WebCat::Init " + strFilePath );

		if ((null == strFilePath)||("".equals(strFilePath.trim()))) {
			if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "strFilePath is null in webcat");
			return false;
		}		

		m_strFilePath = strFilePath;
		WSUtil objWSUtil = new WSUtil();
		WebcatMapping objarrWebcatMapping = objWSUtil.ReadWcmap(m_strFilePath);
		if (null == objarrWebcatMapping)
			return false;

		WcDbHelper objwcdbhelper = WcDbHelper.getInstance(m_objContext);
		// The table is created only when missing, so rows from earlier Init calls stay, and
		// addCategory then adds each mapping entry.
		if(!objwcdbhelper.isTableExist())
		{
			objwcdbhelper.createDb();
		}

		for (WebcatMappingInfo entry : objarrWebcatMapping.m_objarrWebcatMappingInfo) {
			WcDbHelper.addCategory(entry);
		}
		
		// Reads the primary config file, since isAltInfo is false here.
		WebCatConfigInfo objWebCatConfigInfo = WebCatAltConfigInfo(m_strFilePath,false);
		
		if(null != objWebCatConfigInfo)
		{
			if((null != objWebCatConfigInfo.m_strLicenseKey) && (null != objWebCatConfigInfo.m_strServerPath))
			{
				// UrlCatLibrary Init call
				m_ucengine = UrlCatEngine.getInstance(m_objContext, objWebCatConfigInfo.m_strServerPath,
						objWebCatConfigInfo.m_strLicenseKey);
				// The engine reference stays set even when init fails; WCGetURLCategories then
				// refuses lookups through the flag instead.
				m_bIsQhUrlCatInitialized = m_ucengine.init(isAgressiveUpdateEnabled);
				if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG +
						"urlcat initialization result=m_bIsQhUrlCatInitialized" + m_bIsQhUrlCatInitialized);
				return m_bIsQhUrlCatInitialized;
			}
		}
		
		m_bIsQhUrlCatInitialized = false;
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Reading wccnf.dat file failed.");		

		return true;
	}

	/**
	 * Returns null when the URL or engine is null, when the engine is not initialized, when the
	 * engine yields no categories, or when an exception escapes. Otherwise it returns logical IDs
	 * in first-seen order, which is an empty array if no real ID has a mapping.
	 */
	int[] WCGetURLCategories(String strURL) {
        if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "WebCat::WCGetURLCategories Entry Input URL to URLCat: " + strURL);
        int[] iarrTempCatID;

		if ((null == strURL)||(null == m_ucengine)) {
			if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Invalid input parameter. URL: " + strURL);
			return null;
		}

		if (!m_bIsQhUrlCatInitialized){
			if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "UrlCatLibrary is not initialized.");
			return null;
		}

		ArrayList<CategoryModel> arrayListCatInfo = null;
		
		try {
			int count = 0;
			// Up to five attempts with a one-second sleep after each null result, so one lookup
			// can block for about five seconds. An exception from classifyUrl leaves the loop at
			// once with count below 5, so it is not counted as a delay.
			for (count = 0; count < 5; count++) {
				try {
					arrayListCatInfo = m_ucengine.classifyUrl(strURL);
				} catch (Exception e) {
					// a failing lookup ends the retries early
					break;
				}
				if (arrayListCatInfo != null) {
					break;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					if (Logger2.loggingEnabled)
						Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG
								+ "InterruptedException exception occurred by Thread.sleep() method. " + e);
				} catch (Exception e) {
					if (Logger2.loggingEnabled)
						Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG + "Exception occurred by Thread.sleep() method. " + e);
				}
			}

			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG + "Delay responce execution");

			// count reaches 5 only when all five attempts returned null; a result on the fifth
			// attempt breaks with count 4. Example: the third exhausted lookup raises the counter
			// from 2 to 3, which meets SERVER_DELAY_COUNTER, so the counter goes back to 0 and the
			// server switch runs.
			if (count == 5) {
				responceDelayCount++;

				if (Logger2.loggingEnabled)
					Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG + " Delay responce count is " + responceDelayCount);

				if (responceDelayCount >= SERVER_DELAY_COUNTER) {
					responceDelayCount = 0;
					switchTempServer();
				}
			}

			if (null == arrayListCatInfo || arrayListCatInfo.size() == 0) {
                if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "ArrayList of categories returned by UrlCatLibrary server is empty.");
                return null;
            } else {
                int size = arrayListCatInfo.size();
                // Sized to the real list because each real ID yields at most one logical ID. The
                // -1 fill is never read back, since only the first iArrayCount slots are copied
                // out.
                iarrTempCatID = new int[size];

                for (int i = 0; i < size; i++) {
                    iarrTempCatID[i] = -1;
                }

                int j = 0,iArrayCount = 0,iRet;
                for(CategoryModel categoryModel : arrayListCatInfo) {
                    iRet = ConvertFromRealToLogical(categoryModel.getCategoryId());
                    if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "UrlCatLibrary Category: " + categoryModel.getCategoryId() + ", Examplesoft Category: " + iRet);
                    // The caller treats -1 as meaning no logical category is mapped to this real
                    // ID.
                    if(-1 == iRet) continue;

                    // A linear scan for duplicates: j equals iArrayCount after the loop only when
                    // the ID was not found. Example: real IDs mapping to 7, 7, 3 leave the array
                    // as [7, 3, -1] with iArrayCount 2.
                    for(j = 0; j < iArrayCount; j++)
                    {
                        if(iRet == iarrTempCatID[j] ) {
                            if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "UrlCatLibrary Category:iRet" + iRet);
                            break;
                        }
                    }
                    if( j == iArrayCount)
                    {
                        if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "UrlCatLibrary Category: Logical category not already in the list");
                        iarrTempCatID[iArrayCount] = iRet;
                        iArrayCount++;
                    }
                    else
                    {
                        if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "UrlCatLibrary Category: Logical category already in the list");
                    }
                }
                // Trims to the filled part, so [7, 3, -1] becomes [7, 3].
                int[] iarrTempCatIDNew = new int[iArrayCount];
                for(j = 0; j < iArrayCount;j++)
                {
                    iarrTempCatIDNew[j] = iarrTempCatID[j];
                    if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "UrlCatLibrary Category: iarrTempCatID="+iarrTempCatID[j]);
                }
                if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Exit");
                return iarrTempCatIDNew;
            }
		} catch (Exception e) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("WEBSEC", 5, CLASS_LOG_TAG + "Exception occurred while classifying url by UrlCatLibrary server. " + e);
			return null;
		}
	}

	/**
	 * Expects a fixed layout: an 88-byte header, then a 360-byte block. The checksum is taken over
	 * the block while it is still encrypted. The block is then decrypted and the license key is
	 * read from bytes 260 to 359. The header is verified against the checksum. Server paths are
	 * left null. Returns null on any read, length or verification failure.
	 */
	private WebCatConfigInfo WCReadConfigSettings(String strCategoryFilePath) {
		if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Entry WCReadConfigSettings");

		WebCatConfigInfo objWebCatConfigInfo;

		// checking the input parameters
		if (null == strCategoryFilePath) {
			if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Invalid input file path.");
			return null;
		}

		FileInputStream objFileInputStream = null;
		DataInputStream objDataInputStream = null;
		QHCrc32 objQHCrc32;
		String strReadLicenseKey;
		long lBuffCrc32Checksum;

		try {

			objFileInputStream = new FileInputStream(strCategoryFilePath.concat(FILE_WEB_CONFIG));
			objDataInputStream = new DataInputStream(objFileInputStream);
			objWebCatConfigInfo = new WebCatConfigInfo();

			// reading the header from the input file
			byte[] arrbHeaderBytes;
			arrbHeaderBytes = new byte[88];

			int nReadBytes = objDataInputStream.read(arrbHeaderBytes, 0, 88);
			if (nReadBytes != 88) {
				if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Error in reading wccnf.dat file header.");
				return null;
			}

			// reading the UrlCatLibrary server address and license key from the input file
			objQHCrc32 = new QHCrc32();
			byte[] arrbServerAndKey = new byte[360];
			nReadBytes = objDataInputStream.read(arrbServerAndKey, 0, 360);
			if (nReadBytes != 360) {
				if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Error in reading UrlCatLibrary server address and license key from file wccnf.dat.");
				return null;
			}
			lBuffCrc32Checksum = objQHCrc32.GetBuffCrc32Ex(arrbServerAndKey, nReadBytes, 4294967295L);
			// XOR with 0xffffffff inverts all 32 bits of the running CRC value to give the final
			// checksum compared with the header.
			lBuffCrc32Checksum = lBuffCrc32Checksum ^ 0xffffffffL;
			arrbServerAndKey = QHEncDec.DecryptBuffer(arrbServerAndKey, 167);
			// Uses the platform default charset, unlike the ISO-8859-1 decoding in
			// WebCatAltConfigInfo.
			strReadLicenseKey = new String(arrbServerAndKey, 260, 100).trim();

			// A mismatch returns null before the key is stored, so nothing from an unverified
			// block reaches the caller.
			if (!QHFileConstants.VerifyWSHeader(arrbHeaderBytes, lBuffCrc32Checksum)) {
				if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Verifying header of file wccnf.dat failed.");
				return null;
			}

			objWebCatConfigInfo.m_strLicenseKey = strReadLicenseKey;

		} catch (Exception e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Exception is thrown by file operations.");
			return null;
		} finally {
			try {
				if (objDataInputStream != null) objDataInputStream.close();
				if (objFileInputStream != null) objFileInputStream.close();
			} catch (Exception e) {
				if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Exception is thrown by file close method.");
			}
		}

		if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Exit.");
		
		return objWebCatConfigInfo;
	}
	
	/**
	 * Reads the primary or alternate file depending on isAltInfo. The block after the 88-byte
	 * header is taken to be the whole rest of the file, sized from File.length, rather than a
	 * fixed 360 bytes.
	 */
	private WebCatConfigInfo WebCatAltConfigInfo(String strCategoryFilePath, boolean isAltInfo) {
		if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Entry WCReadConfigSettings");

		WebCatConfigInfo objWebCatConfigInfo;

		// checking the input parameters
		if (null == strCategoryFilePath) {
			if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Invalid input file path.");
			return null;
		}

		FileInputStream objFileInputStream = null;
		DataInputStream objDataInputStream = null;
		QHCrc32 objQHCrc32;
		String strReadLicenseKey;
		long lBuffCrc32Checksum;

		try {

			if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + " 1");
			if(isAltInfo)
			objFileInputStream = new FileInputStream(strCategoryFilePath.concat(FILE_WEB_CONFIG_ALT));
			else
			objFileInputStream = new FileInputStream(strCategoryFilePath.concat(FILE_WEB_CONFIG));

			objDataInputStream = new DataInputStream(objFileInputStream);
	        File file;
	        if(isAltInfo) {
                file = new File(strCategoryFilePath.concat(FILE_WEB_CONFIG_ALT));
            }
	        else {
                file = new File(strCategoryFilePath.concat(FILE_WEB_CONFIG));
            }
	        // A file shorter than 88 bytes gives a negative length, so the array allocation below
	        // throws and the catch returns null.
	        int nLength = (int)file.length()  - 88; // file length minus header length
			
			objWebCatConfigInfo = new WebCatConfigInfo();

			// reading the header from the input file
			byte[] arrbHeaderBytes;
			arrbHeaderBytes = new byte[88];

			int nReadBytes = objDataInputStream.read(arrbHeaderBytes, 0, 88);
			if (nReadBytes != 88) {
				if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Error in reading wccnf.dat file header.");
				return null;
			}

			// reading the UrlCatLibrary server addresses and license key from the input file
			objQHCrc32 = new QHCrc32();
			byte[] arrbServerAndKey = new byte[nLength];
			// A single read must deliver the whole block; any shorter read returns null.
			nReadBytes = objDataInputStream.read(arrbServerAndKey, 0, nLength);
			if (nReadBytes != (nLength)) {
				if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Error in reading UrlCatLibrary server address and license key from file wccnf.dat.");
				return null;
			}
			lBuffCrc32Checksum = objQHCrc32.GetBuffCrc32Ex(arrbServerAndKey, nReadBytes, 4294967295L);
			lBuffCrc32Checksum = lBuffCrc32Checksum ^ 0xffffffffL;
			arrbServerAndKey = QHEncDec.DecryptBuffer(arrbServerAndKey, 167);
			objWebCatConfigInfo.m_strServerPath = new String[5];
			// Five 260-byte address slots at 1024-byte strides (offsets 0, 1024, 2048, 3072,
			// 4096), then a 100-byte key at 5120. The decrypted block therefore needs at least
			// 5220 bytes, or the String constructor throws and null is returned.
			for (int i = 0; i <= 4; i++)
                objWebCatConfigInfo.m_strServerPath[i] = (new String(arrbServerAndKey, i * 1024,
			                        260,"ISO-8859-1")).trim();
			strReadLicenseKey = new String(arrbServerAndKey, 5120,
			                               100,"ISO-8859-1").trim();

			if (!QHFileConstants.VerifyWSHeader(arrbHeaderBytes, lBuffCrc32Checksum)) {
				if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Verifying header of file wccnf.dat failed.");
				return null;
			}

			// The key is stored only after the header check passes, so a failed check returns
			// null.
			objWebCatConfigInfo.m_strLicenseKey = strReadLicenseKey;

		} catch (Exception e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "Exception is thrown by file operations.");
			return null;
		} finally {
			try {
				if (objDataInputStream != null) objDataInputStream.close();
				if (objFileInputStream != null) objFileInputStream.close();
			} catch (Exception e) {
				if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Exception is thrown by file close method.");
			}
		}

		if (Logger2.loggingEnabled) Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Exit.");
		
		return objWebCatConfigInfo;
	}
	/**
	 * Only resets the engine's cache; does nothing before Init or after DeInit.
	 */
	public void alterTable()
	{
		if(m_ucengine!=null){
			m_ucengine.resetCache();
		}
	}

	/**
	 * Copies the action into a ResultItem: the action ID becomes code, isPrimaryServer becomes
	 * enabled, and the temporary address becomes label. Returns false when no engine exists.
	 */
	public boolean executeOperation(WSActionId m_WsActionId)
	{
		ResultItem m_ResultItem=new ResultItem();
		m_ResultItem.code=m_WsActionId.wsActionId;
		m_ResultItem.enabled= m_WsActionId.isPrimaryServer;
		m_ResultItem.label=m_WsActionId.tempServerAddress;
		if(m_ucengine!=null){
			return m_ucengine.performOperation(m_ResultItem);
		}
		return false;
	}

	/**
	 * Acts only when WSTimeOut reports an alternate server and returns a non-null value, which is
	 * then used as the path prefix for the alternate config file. Every exception is logged and
	 * swallowed, so a failed switch leaves the current server in place.
	 */
	public void switchTempServer()
	{
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "switchTempServer ");
		try
		{
			if(WSTimeOut.isAlternateSeverAvailable())
			{
				String newServerForSlowResponce =WSTimeOut.getNewServerForSlowResponce(m_objContext);

				if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, "WSTimeOutnewServerLink = " + newServerForSlowResponce);

				if(newServerForSlowResponce != null) 
				{
					WebCatConfigInfo objWebCatConfigInfo = WebCatAltConfigInfo(newServerForSlowResponce,true);

					if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, "WSTimeOut is objWebCatConfigInfo = null " + (null == objWebCatConfigInfo));

					if( ( null != objWebCatConfigInfo ) &&
					( (null != objWebCatConfigInfo.m_strLicenseKey) &&
					(null !=objWebCatConfigInfo.m_strServerPath ) ) 	)
					{
						if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, "WSTimeOutnew slow m_strServerPath = " + objWebCatConfigInfo.m_strServerPath);
						try
						{
							String[] tempAltServerArray = objWebCatConfigInfo.m_strServerPath;
							if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, "WSTimeOut temp = " + tempAltServerArray[0]);
							WSActionId m_WsActionId = new WSActionId();
							m_WsActionId.wsActionId = 4;
							// Only the first of the five addresses read from the file is passed to
							// the engine.
							m_WsActionId.tempServerAddress = ""+ tempAltServerArray[0];
							m_WsActionId.isPrimaryServer = false;
							executeOperation(m_WsActionId);
						}
						catch(Exception e)
						{
							if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, "WSTimeOutwsNewServerSwitchTimer cancel exception " + e.toString());
						}
					}
					// The alternate file is deleted whether or not reading it succeeded, so each
					// such file is tried at most once.
					WSTimeOut.deleteFile(m_objContext,newServerForSlowResponce + FILE_WEB_CONFIG_ALT);
				}
			} 
		}
		catch(Exception ex )
		{
			if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 1, CLASS_LOG_TAG + "switchTempServer exception " + ex);
		}
	}

	/**
	 * Looks up the logical category mapped to a real category.
	 * 
	 * @param iRealCatId
	 *            Real category.
	 * @return Logical corresponding to the real category.
	 */
	private int ConvertFromRealToLogical(int iRealCatId) {
		if (Logger2.loggingEnabled)Logger2.logMessage("WEBSEC", 3, CLASS_LOG_TAG + "Entry ConvertFromRealToLogical");
		// look up the mapping in the category database
		int iLogicalCat = WcDbHelper.getInstance(m_objContext).getRealCat(iRealCatId);

		return iLogicalCat;
	}

	public boolean isInit() {
		return m_bIsQhUrlCatInitialized;
	}
	
	/**
	 * Filled by the two config readers; m_strServerPath stays null when WCReadConfigSettings fills
	 * it.
	 */
	private class WebCatConfigInfo {
		public String[] m_strServerPath;
		public String m_strLicenseKey;
	}

	
	private String m_strFilePath;
	private boolean m_bIsQhUrlCatInitialized = false;
	private UrlCatEngine m_ucengine = null;
	private Context m_objContext;
	/**
	 * Static, so it is shared by every WebCat instance. A successful lookup does not reset it; it
	 * goes back to zero only when it reaches the threshold.
	 */
	private static int responceDelayCount;
	/**
	 * Number of exhausted lookups that triggers switchTempServer.
	 */
	private static final int SERVER_DELAY_COUNTER = 3;
	private static final long NEW_SERVER_SWITCH_REFRESH_PERIOD = 300000;
	private static final long NEW_SERVER_SWITCH_DELAY = 60000;
	private static final int SERVER_DELAY_TIME = 5;
}
