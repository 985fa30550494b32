package com.bratavio.sdk.antivirus;

import android.content.Context;

import com.bratavio.core.AppContextUtils;
import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.ApplicationThreat;
import com.bratavio.core.CloudConfig;
import com.bratavio.core.Logger2;
import com.bratavio.core.ScanConfig4;
import com.bratavio.core.StringUtils;
import com.bratavio.core.VulnerabilityScanResult;
import com.bratavio.scanapi.QHVirusInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class AntivirusScanner
{
	private static AntivirusScanner sInstance = null;

	private CloudConfig config;
	public Context context;
	private boolean engineEnabled;
	private boolean installed;
	private boolean cloudEnabled;
	private boolean cloudScanEnabled, localEngineEnabled;
	public int scanType;

	/**
	 * Masking with 0xFF stops sign extension, so byte -1 gives "FF" rather than "FFFFFFFF". A
	 * single digit is left-padded, so 0x0A gives "0A". The result is always two uppercase
	 * characters.
	 */
	private static String byteToHex(byte b)
	{
		// Returns hex String representation of byte b
		String hex = Integer.toHexString(b & 0xFF);
		String hexChar = hex.toUpperCase();
		if (1 == hexChar.length())
		{
			hexChar = "0".concat(hexChar);
		}
		return hexChar;
	}

	/**
	 * Returns the shared instance of this class, creating it on first use.
	 */
	public static AntivirusScanner getInstance()
	{
		if (sInstance == null)
		{
			sInstance = new AntivirusScanner();
		}
		return sInstance;
	}

	/**
	 * Private constructor
	 */
	private AntivirusScanner()
	{

	}

	/**
	 * Returns true if Scanner is installed, false otherwise
	 * 
	 * @return installed
	 */
	public boolean isEnabled()
	{
		// Reports only the installed flag set by configure, regardless of the engine and cloud
		// flags.
		return installed;
	}

	/**
	 * Initializes the Scanner, if it is installed
	 */
	public void initializeIfEnabled()
	{

		if (isEnabled())
		{
			AppContextUtils.isConnected(context);
		}

	}

	/**
	 * Configure the Scanner from the given scan configuration.
	 * 
	 * @param scanConfig
	 */
	public void configure(ScanConfig4 scanConfig)
	{
		// Every field, including context and config, is set only here, so configure must run
		// before resetScanner or any scan.
		this.localEngineEnabled = scanConfig.localEngineEnabled;
		this.cloudScanEnabled = scanConfig.cloudScanEnabled;
		this.engineEnabled = scanConfig.engineEnabled;
		this.installed = scanConfig.installed;
		this.cloudEnabled = scanConfig.cloudEnabled;
		this.config = scanConfig.config;
		this.context = scanConfig.context;
		this.scanType = scanConfig.scanType;

		if (installed)
		{
			AppContextUtils.isNetworkAvailable(context);
		}
	}

	/**
	 * resets scanner
	 */

	public void resetScanner()
	{
		// Local and cloud engines are initialised independently. Cloud init runs if any one of the
		// three cloud flags is set.
		if (localEngineEnabled)
		{
			LocalScanner.getInstance().init(context);
		}
		if (cloudScanEnabled || engineEnabled || cloudEnabled)
		{
			CloudScanner.getInstance().init(context, config);
		}
	}

	/**
	 * refreshes scanner
	 */

	private void refreshScanner()
	{

		// If all the cloud related properties are set to false then de-init
		// cloud scan
		if (!(cloudScanEnabled) && !(engineEnabled) && !(cloudEnabled))
		{
			// Cloud is torn down only when all three cloud flags are false. Otherwise it is
			// initialised again with the current config.
			CloudScanner.getInstance().deInitCloudScan();
		}
		else
		{
			CloudScanner.getInstance().init(context, config);
		}
	}

	/**
	 * 1. Check whether local scan is enable or not. 2. If enable then perform
	 * scan locally. 3. Check whether cloud scan is enable or not. 4. If enable
	 * then perform scan on cloud.
	 * 
	 * @param appInfo
	 * @param fullScan
	 * @return ScanResult
	 */

	public ScanResult2 scanApplication(AppInfo appInfo, boolean fullScan)
	{
		// Do not perform scan if the source directory is null
		ScanResult2 result = null;
		// A null source dir returns null without scanning, so callers must handle a null result.
		if (appInfo.sourceDir != null)
		{
			result = new ScanResult2();
		}
		else
		{

			return result;
		}

		// If app is not in enable state and local engine scan enable then scan
		// locally
		if ((!appInfo.enabled) && this.localEngineEnabled)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage("AntivirusSDK", 1,
						"scanner : scan() : Performing engine scan for: " + appInfo.packageName);
			}
			// The local engine is used only for disabled apps. Enabled apps keep the empty result
			// created above and go on to the cloud check.
			result = LocalScanner.getInstance().scan(appInfo.sourceDir);
		}

		// A local detection (result 0, resultCode 3) returns at once, and the cloud is not
		// queried.
		if (null != result && 0 == result.result && 3 == result.resultCode)
		{
			result.putExtra("application_threat_entry",
					new ApplicationThreat(appInfo, result.threatName, result.threatType, System.currentTimeMillis(), new QHVirusInfo()));
			return result;
		}

		// If cloudScanEnabled then scan on cloud
		if (cloudScanEnabled)
		{
			// A non-null cloud result replaces the local result entirely.
			ScanResult2 cloudResult = CloudScanner.getInstance().scanApp(appInfo.sourceDir, appInfo.packageName, appInfo.versionCode, appInfo.systemApp,
					fullScan);

			if (null != cloudResult)
			{

				if (null == cloudResult.virusInfo)
				{
					// When the cloud gives no virus details they are built here, with the index
					// derived from the file's MD5 by calculateVirusIndex.
					QHVirusInfo virusInfo = new QHVirusInfo();
					virusInfo.strVirusName = cloudResult.threatName;
					virusInfo.strInfectedFileName = "";
					virusInfo.iVirusType = cloudResult.threatType;
					virusInfo.iFileType = 5019;
					virusInfo.iEngineId = 3;
					virusInfo.iVirusIndex = calculateVirusIndex(appInfo.sourceDir);
					cloudResult.virusInfo = virusInfo;

					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage("AntivirusSDK", 1,
								"scanner : scan() : cloud scan : virus info is null so creating manually :" + virusInfo.strVirusName + ":"
										+ appInfo.sourceDir + ":" + virusInfo.iVirusIndex);
					}
				}

				// Attach the threat details for malware, a plain entry
				// otherwise
				if (cloudResult.resultCode == 3)
				{
					cloudResult.putExtra("application_threat_entry", new ApplicationThreat(appInfo, cloudResult.threatName,
							cloudResult.threatType, System.currentTimeMillis(), cloudResult.virusInfo));
				}
				else
				{
					cloudResult.putExtra("application_threat_entry", new ApplicationThreat(appInfo));
				}
				return cloudResult;
			}

		}

		// Reached when cloud scanning is off or returned null. Every non-null result leaves with
		// an application_threat_entry extra.
		if (null != result)
		{
			// Attach Application Threat
			result.putExtra("application_threat_entry", new ApplicationThreat(appInfo));
		}

		return result;
	}

	/**
	 * Returns the 16-byte MD5 of the file, or null for an empty path, a missing file or any
	 * exception while reading.
	 */
	private byte[] computeFileMd5(String filePath)
	{
		String METHOD_NAME = "SDK_MALWARE_STAT_UPLOAD";
		if (StringUtils.isNullOrEmpty(filePath))
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "Invalid file name.");
			}
			return null;
		}
		// Check that the file exists before reading it
		if (!new File(filePath).exists())
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 3, "File doesn't exist.");
			}
			return null;
		}

		FileInputStream fis = null;

		try
		{

			MessageDigest md = null;

			fis = new FileInputStream(filePath);

			md = MessageDigest.getInstance("MD5");
			// Using MessageDigest update() method to provide input
			byte[] buffer = new byte[1024];
			int numRead = 0;
			// The file is fed in chunks of up to 1024 bytes, and the loop ends when read returns
			// -1 at end of stream.
			while ((numRead = fis.read(buffer)) > 0)
			{
				md.update(buffer, 0, numRead);
			}

			return md.digest();

		}
		catch (NoSuchAlgorithmException e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "NoSuchAlgorithmException. " + e + " Message: " + e.getMessage());
			}
			return null;
		}
		catch (NullPointerException e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "NullPointerException. " + e + " Message: " + e.getMessage());
			}
			return null;
		}
		catch (IllegalArgumentException e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "IllegalArgumentException. " + e + " Message: " + e.getMessage());
			}
			return null;
		}
		catch (FileNotFoundException e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "FileNotFoundException. " + e + " Message: " + e.getMessage());
			}
			return null;
		}
		catch (IOException e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "IOException. " + e + " Message: " + e.getMessage());
			}
			return null;
		}
		catch (Exception e)
		{
			if (Logger2.loggingEnabled)
			{
				Logger2.logMessage(METHOD_NAME, 5, "Exception. " + e + " Message: " + e.getMessage());
			}
			return null;
		}
		finally
		{
			if (null != fis)
			{
				try
				{
					fis.close();
				}
				catch (IOException e)
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage(METHOD_NAME, 5, "IOException. " + e + " Message: " + e.getMessage());
					}
					return null;
				}
				catch (Exception e)
				{
					if (Logger2.loggingEnabled)
					{
						Logger2.logMessage(METHOD_NAME, 5, "Exception. " + e + " Message: " + e.getMessage());
					}
					return null;
				}
			}
		}
	}

	/**
	 * Calculate virus index2 for file passed
	 * 
	 * @param filePath
	 * @return int virus index2
	 */

	private int calculateVirusIndex(String filePath)
	{
		// Get MD5 of file
		byte[] md5Bytes = computeFileMd5(filePath);
		// For a 16-byte digest this gives 32 uppercase hex characters.
		String strMd5 = bytesToHex(md5Bytes);

		// Build a number from the first 3 bytes (6 hex digits) of the MD5;
		// values below 10^7 are moved into the range starting at 10^7

		String strFirstSixNibbles = (strMd5 == null) ? "" : strMd5.substring(0, 6);
		int len = strFirstSixNibbles.length();
		// create num out of all those bytes
		int num = 0;

		// Six hex digits give 0 to 16,777,215, which fits in an int. For example, "00A1B2" gives
		// 41,394, which is raised below to 10,041,394.
		for (int i = 0; i < len; i++)
		{
			num = num * 16 + Character.digit(strFirstSixNibbles.charAt(i), 16);
		}

		// The index always lies in 10,000,000 to 19,999,999. Values from 10^7 up to 16,777,215
		// ("FFFFFF") are kept as they are, so different prefixes can share an index: 0 and
		// 0x989680 both give 10,000,000.
		if (num < 10000000)
		{
			// num is added because the virus index2 range is defined as
			// starting
			// from 10^7
			num += 10000000;
		}

		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("AntivirusSDK", 1, "Scanner calculateVirusIndex() : " + strMd5 + ": Index: " + num);
		}

		return num;
	}

	/**
	 * Converts the {@code fileContentBytes} to a String containing hexadecimal
	 * values.
	 * 
	 * @param fileContentBytes
	 * @return A String containing the Hex values of fileContentBytes.
	 */
	private String bytesToHex(byte[] fileContentBytes)
	{
		// Null or empty input gives null, not an empty string.
		if (fileContentBytes != null && fileContentBytes.length > 0)
		{
			StringBuffer strDigest = new StringBuffer();

			for (int i = 0; i < fileContentBytes.length; i++)
			{
				strDigest.append(byteToHex(fileContentBytes[i]));
			}
			String strMD5 = new String(strDigest);

			return strMD5;
		}

		else
		{
			return null;
		}

	}

	/**
	 * Scans an installed package for vulnerabilities on the cloud scanner.
	 * 
	 * @param appName
	 * @param fullScan
	 * @return VulnerabilityScanResult
	 */

	public VulnerabilityScanResult scanInstalledPackage(String appName, boolean fullScan)
	{
		VulnerabilityScanResult vulnerObj = null;

		// Vulnerability scans are gated by engineEnabled, not by cloudScanEnabled.
		if (!engineEnabled)
		{
			return null;
		}

		String path = AppInfoUtils.getSourceDirectory(context, appName);
		int versionCode = AppInfoUtils.getVersionCode(context, appName);
		boolean activeApp = AppInfoUtils.isSystemApp(context, appName);
		vulnerObj = CloudScanner.getInstance().scanInstalledAppForVulnerabilities(path, appName, versionCode, activeApp, fullScan);

		return vulnerObj;
	}

	/**
	 * Scans an APK file for vulnerabilities on the cloud scanner.
	 * 
	 * @param file
	 * @param fullScan
	 * @return VulnerabilityScanResult
	 */

	public VulnerabilityScanResult scanFile(File file, boolean fullScan)
	{

		VulnerabilityScanResult vulnerObj = null;

		if (!engineEnabled)
		{
			return null;
		}

		String strFileName = file.getPath();
		vulnerObj = CloudScanner.getInstance().scanApkForVulnerabilities(strFileName, fullScan);
		return vulnerObj;
	}

	/**
	 * Requests a cloud scan of an app before download, if cloud is enabled.
	 * 
	 * @param ipccResult
	 * @param appName
	 * @param appMD5
	 * @param versionCode
	 * @param full
	 * @return a ScanResult2 object containing the result of the cloud scan
	 */
	ScanResult2 cloudScan(String ipccResult, String appName, String appMD5, int versionCode, boolean full)
	{
		ScanResult2 result = null;
		// Pre-download scans depend on cloudEnabled alone and return null when it is off.
		if (!cloudEnabled)
		{
			return result;
		}

		result = CloudScanner.getInstance().scanAppBeforeDownload(ipccResult, appName, appMD5, versionCode, full);
		return result;
	}

	public void setCloudEnabled(boolean cloudEnabled)
	{
		// Applies the change at once by re-running the cloud init or de-init in refreshScanner.
		this.cloudEnabled = cloudEnabled;
		refreshScanner();
	}

	/**
	 * 1. Check whether local scan is enable or not. 2. If enable then perform
	 * scan locally. 3. Check whether cloud scan is enable or not. 4. If enable
	 * then perform scan on cloud.
	 * 
	 * @param file
	 * @param fullScan
	 * @return ScanResult2
	 */
	public ScanResult2 scanFileWithCloud(File file, boolean fullScan)
	{

		// Starts non-null, so an empty result is returned when the local engine is off and the
		// cloud is off or returns null. No threat extra is attached on this path.
		ScanResult2 result = new ScanResult2();

		if (localEngineEnabled)
		{
			result = LocalScanner.getInstance().scan(file.getPath());

		}

		if ((null != result) && (0 == result.result) && (3 == result.resultCode))
		{
			return result;
		}

		// If cloudScanEnabled then scan on cloud
		if (cloudScanEnabled)
		{
			ScanResult2 cloudResult = CloudScanner.getInstance().scanFile(file.getPath(), fullScan);
			if (null != cloudResult)
			{
				return cloudResult;
			}

		}

		return result;

	}

	/**
	 * 1. Check whether local scan is enable or not. 2. If enable then perform
	 * scan locally. 3. Check whether cloud scan is enable or not. 4. If enable
	 * then perform scan on cloud.
	 * 
	 * @param appName
	 * @param fullScan
	 * @return ScanResult2
	 */

	public ScanResult2 scanPackageFile(String appName, boolean fullScan)
	{

		// Return null if the source directory is null.
		String sourceDir = AppInfoUtils.getSourceDirectory(context, appName);
		if (sourceDir == null)
		{
			return null;
		}

		// Starts non-null, so with both engines off the caller still gets a result carrying a
		// plain threat entry.
		ScanResult2 result = new ScanResult2();

		if (localEngineEnabled)
		{
			result = LocalScanner.getInstance().scan(sourceDir);

		}

		if ((null != result) && (0 == result.result) && (3 == result.resultCode))
		{
			result.putExtra("application_threat_entry", new ApplicationThreat(new AppInfo(appName), result.threatName, result.threatType,
					System.currentTimeMillis(), new QHVirusInfo()));
			return result;
		}

		// If cloudScanEnabled then scan on cloud
		if (cloudScanEnabled)
		{
			String path = AppInfoUtils.getSourceDirectory(context, appName);
			int versionCode = AppInfoUtils.getVersionCode(context, appName);
			boolean activeApp = AppInfoUtils.isSystemApp(context, appName);
			ScanResult2 cloudResult = CloudScanner.getInstance().scanApp(path, appName, versionCode, activeApp, fullScan);

			if (null != cloudResult)
			{
				// Unlike scanApplication, a cloud detection here carries a fresh QHVirusInfo, not
				// the cloud result's own virusInfo.
				if (cloudResult.resultCode == 3)
					cloudResult.putExtra("application_threat_entry", new ApplicationThreat(new AppInfo(appName), cloudResult.threatName,
							cloudResult.threatType, System.currentTimeMillis(), new QHVirusInfo()));
				else
				{
					cloudResult.putExtra("application_threat_entry", new ApplicationThreat(new AppInfo(appName)));
				}
				return cloudResult;
			}
		}

		if (null != result)
		{
			// Attach Application Threat
			result.putExtra("application_threat_entry", new ApplicationThreat(new AppInfo(appName)));
		}

		return result;

	}

	/**
	 * Updates the scan status of a particular packageName
	 * 
	 * @param packageName
	 * @param bThreatDetectedForApp
	 */

	public void updateScanStatus(String packageName, boolean bThreatDetectedForApp)
	{
		if (Logger2.loggingEnabled)
		{
			Logger2.logMessage("AntivirusSDK", 1,
					"scanner  : updateScanStatus() packageName= " + packageName + " scanStatus= " + bThreatDetectedForApp);
		}

		// The flag is stored through the controller's context, not the context given to configure.
		AppContextUtils.setFlag(AntivirusController.getInstance().getContext(), packageName, bThreatDetectedForApp);

	}

}
