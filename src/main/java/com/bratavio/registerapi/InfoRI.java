package com.bratavio.registerapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bratavio.core.FileLogger2;

/**
 * Reads license details through ReadFromRegactFile (andact.dat) and ReadFromScanchkFile
 * (scanchk.dat) from Register. Every getter calls the reader again, so nothing is cached in this
 * class. A null status object returns the failure value and leaves nothing written. Otherwise code
 * 1 means success, and failures use 24 for andact.dat, 22 for scanchk.dat and 20 in the premium
 * and insurance getters.
 */
public class InfoRI extends Register {
	/**
	 * These values are the iLockType cases of IsKeyLocked and also the lower iDevIdentityFlag
	 * values of IsActivated, so renumbering them changes both methods.
	 */
	public static final int LOCK_TYPE_MOB_NO = 1;
	public static final int LOCK_TYPE_IMEI = 2;
	
	public static final int LOCK_TYPE_SIM = 3;
	
	public static final int LOCK_TYPE_MARKET = 4;
	public static final int LOCK_TYPE_GOOGLEID = 5;
	
	public InfoRI() {}
	
	/**
	 * Returns the activation date saved in the license file.
	 * @param objRegiStatus
	 * @return activation date or null if not able to read.
	 */
	public String GetActivationDate(RegisterStatus objRegiStatus)
	{
		
		
		//Check if client has provide proper register status object reference or not.
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return null;
		}
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Reading license info is failed.";
			return null;
		}
		String sActDate = obSc.strInstallationDate;
		if(null == sActDate)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Invalid activation date.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Activation date is valid.";
		return  sActDate;
	}

	/**
	 * Returns backup space from license file (andact.dat).
	 * @param objRegiStatus
	 * @return storage space for Backup product.
	 */
	public Long GetBackupSpace(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::GetBackupSpace");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objReact.sBackupSpace)
		{
			objFileLogger.log(3, "Invalid/Null ISP type in andact.dat file.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null backup space.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Backup space is valid.";
		objFileLogger.log(2, "Exit.");
		try
		{
			// The status is set to 1 before parsing. Unparsable text still returns null through
			// the catch, so callers must check the return value and not only the code.
			return Long.parseLong(objReact.sBackupSpace);
		}
		catch(NumberFormatException ex)
		{
			return null;
		}
	}
	
	/**
	 * Returns backup type from license file (Regact).
	 * @param objRegiStatus
	 * @return backup type.
	 */
	public String GetBackupType(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::GetBackupType");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objReact.sBackupType)
		{
			objFileLogger.log(3, "Invalid/Null backup type in andact.dat file.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null backup type.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Backup type is valid.";
		objFileLogger.log(2, "Exit.");
		return objReact.sBackupType;
	}
	/**
	 * Returns the Company Name, read from license file .
	 * @param objRegiStatus
	 * @return company name .
	 */
	public String GetCompanyName(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return null;
		}
		// The code is set to 0 first, so both failure paths below report 0 and only success
		// changes it to 1.
		objRegiStatus.iStatusCode = 0;
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		String sCompName = obSc.strCompanyName;
		if(null == sCompName)
		{
			objRegiStatus.strDescription = "Null company name.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Company name is valid.";
		return sCompName;
	}
	
	/**
	 * Returns the Email Id, read from license file.
	 * @param objRegiStatus
	 * @return email id.
	 */
	public String GetEmailID(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return null;
		}
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.iStatusCode = 0;
			objRegiStatus.strDescription = "Reading license info failed.";
			return null;
		}
		String sEmailId = obSc.strEmailID;
		if(null == sEmailId)
		{
			objRegiStatus.iStatusCode = 0;
			objRegiStatus.strDescription = "Null email ID.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Email Id is valid.";
		return sEmailId;
	}
	
	/**
	 * Returns the expiry date corresponding to the product key.
	 * @param objRegiStatus
	 * @return expiry date of the product.
	 */
	public String GetExpiryDate(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return null;
		}
		Regact obReact = ReadFromRegactFile();
		if(null == obReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Reading license info is failed.";
			return null;
		}
		String sExpDate = obReact.strExpiryDate;
		if(null == sExpDate)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Invalid expiry date.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Expiry date is valid.";
		return sExpDate;
	}
	
	
	/**
	 * Returns the IMEI number saved in the license file (Registration file i.e andact.dat). 
	 * @param objRegiStatus
	 * @return IMEI of the device or null if not able to read. 
	 */
	public String GetIMEI(RegisterStatus objRegiStatus)
	{
		String sIMEI;
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		sIMEI = objReact.strIMEI;
		if(null == sIMEI)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null IMEI.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "IMEI is valid.";
		return sIMEI;
	}
	
	
	/**
	 * Fills ini and jti from the installation number and returns false if either buffer is null or
	 * the number cannot be read.
	 */
	public boolean GetINI(StringBuffer ini, StringBuffer jti)
	{
		if(null == ini || null == jti)
		{
			//Invalid parameters provided.
			return false;
		}
		RegisterStatus objRegStatus = new RegisterStatus();
		String sInstNo = GetInstallationNumber(objRegStatus);
		if(null == sInstNo)
		{
			return  false;
		}
		try
		{
			ini.delete(0, ini.length());
			// ini gets the last three characters and jti gets characters 6 to 10. For example
			// "123456789012" gives ini "012" and jti "78901". The number must be at least 11
			// characters long.
			ini.append(sInstNo.substring(sInstNo.length()-3));
			jti.delete(0, jti.length());
			// A short installation number throws here and returns false through the catch. ini may
			// already be cleared or set, and jti may be cleared, so the buffers are only
			// meaningful on true.
			jti.append(sInstNo.substring(6, 11));
		}
		catch(Exception ex)
		{
			return false;
		}
		return true;
	}
	/**
	 * Returns installation number saved in license file (Registration file i.e andact.dat). 
	 * @param statusObject
	 * @return Installation number of the device or null if not able to read. 
	 */
	String GetInstallationNumber(RegisterStatus statusObject)
	{
		//Validate parameter.
		if(null == statusObject)
		{
			return null;
		}
		//Read 'andact.dat' file.
		Regact regObj = ReadFromRegactFile();
		if(null == regObj)
		{
			statusObject.iStatusCode = 24;
			statusObject.strDescription = "Read license info failed.";
			return null;
		}
		String instNo = regObj.strInstallationNumber;
		if(null == instNo)
		{
			statusObject.iStatusCode = 24;
			statusObject.strDescription = "Null installation no.";
			return null;
		}
		statusObject.iStatusCode = 1;
		statusObject.strDescription = "Installation no. is valid.";
		return instNo;
	}
	/**
	 * Returns ISP type from license file.
	 * @param objRegiStatus
	 * @return IspType.
	 */
	public Integer GetIspType(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::GetIspType");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objReact.iIspType)
		{
			objFileLogger.log(3, "Invalid/Null ISP type in andact.dat file.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null IispType.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "ISP type is valid.";
		objFileLogger.log(2, "Exit.");
		// A non-numeric stored value makes parseInt throw NumberFormatException, which is not
		// caught here. The status is already set to 1 when that happens.
		return Integer.parseInt(objReact.iIspType);
	}
	/**
	 * Returns the Mobile Number, read from license file .
	 * @param objRegiStatus
	 * @return mobile number.
	 */
	public String GetMobileNumber(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return null;
		}
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		String sMobNo = obSc.strMobileNumber;
		if(null == sMobNo)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Null mobile number.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Mobile number is valid.";
		return sMobNo;
	}
	/**
	 * Splits values out of the stored product key into four caller buffers. It returns false on a
	 * null buffer, a missing key, a zero result from ASN or SES, or any exception while
	 * formatting.
	 */
	public boolean GetPKI(StringBuffer sb6, StringBuffer ij, StringBuffer sb3, StringBuffer oa)
	{
		if(null == sb6 || null == ij || null == sb3 || null == oa)
		{
			//Invalid parameters provided.
			return false;
		}
		RegisterStatus objRegStatus = new RegisterStatus();
		String sProductKey = GetProductKey(objRegStatus );
		if(null == sProductKey)
		{
			return  false;
		}
		MobileAVPKey objAvpKey = new MobileAVPKey();
		// All character indices below refer to the string returned here, not to the stored key.
		String sRaw = Register.replaceAllChars(sProductKey, '-');
		if(null == sRaw)
		{
			return  false;
		}
		char[] chProductKey = sRaw.toCharArray();
		int iISPType = objAvpKey.ASN(chProductKey);
		if(0 == iISPType)
		{
			return false;
		}
		// oa is never cleared, so repeated calls keep appending to whatever it already holds. This
		// happens before the try, so it is not covered by the catch.
		oa.append(chProductKey[2]);
		int iLUI = objAvpKey.SES(chProductKey);
		if(0 == iLUI)
		{
			return false;
		}
		try
		{
			// The remainder keeps the last six digits, e.g. 12345678 gives 345678. A negative iLUI
			// gives a negative remainder in Java.
			String sLui = Register.Format(6, iLUI % 1000000);
			sb6.delete(0, sb6.length());
			// The substring keeps at most the last six characters of the formatted value. It
			// throws into the catch if that value is shorter than six.
			sb6.append(sLui.substring(sLui.length()-6));
			ij.delete(0, ij.length());
			// Characters 16 and 17 require a key of at least 18 characters. A shorter key throws
			// into the catch after sb6 is already filled.
			ij.append(chProductKey[16]);
			ij.append(chProductKey[17]);
			sb3.delete(0, sb3.length());
			// Each value is reduced modulo 100 before formatting, e.g. 2024 becomes 24.
			sb3.append(Register.Format(2, objAvpKey.GCM(chProductKey) % 100));
			sb3.append(Register.Format(2, objAvpKey.GCY(chProductKey) % 100));
		}
		catch(Exception ex)
		{
			return false;
		}
		return true;
	}
	
	public char GetProductCopyType(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::GetProductCopyType");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			// The NUL character is the failure value for both a null status and a read failure, so
			// it cannot also be a stored copy type.
			return '\0';
		}
		Scanchk objScanchk = ReadFromScanchkFile();
		if(null == objScanchk)
		{
			objFileLogger.log(3, "ReadFromScanchkFile() method failed.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return '\0';
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Product copy type is valid.";
		objFileLogger.log(2, "Exit.");
		objFileLogger.log(2, "Befor exit : chcopytype :" + objScanchk.chCopyType);
		return  objScanchk.chCopyType;
	}
	/**
	 * Returns the product key present in the license file (Regact File i.e andact.dat).
	 * @param objRegiStatus
	 * @return Product Key of the application.
	 */
	public String GetProductKey(RegisterStatus objRegiStatus)
	{
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		String sProductKey = objReact.strProductKey;
		if(null == sProductKey)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null product key.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Product key is valid.";
		return  sProductKey;
	}
	
	/**
	 * Returns the Product Name, read from license file.
	 * @param objRegiStatus
	 * @return product name.
	 */
	public String GetProductName(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return null;
		}
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		String sProdName = obSc.strProductName;
		if(null == sProdName)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Null product name.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Product name is retrieved.";
		return sProdName;
	}
	/**
	 * Returns whether product is free trial build, by reading license file (scanchk.dat).
	 * @param objRegiStatus
	 * @return true if product is free trial build.
	 */
	public boolean IsFreeTrialBuild(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return false;
		}
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return false;
		}
		String sFrmt = String.valueOf(obSc.chOEMFreeTrial);
		if("1".equals(sFrmt)){
			objRegiStatus.iStatusCode = 1;
			objRegiStatus.strDescription = "Product is free trial build.";
			return true;
		}
		// Code 0 here means "not a trial build", not a failure. A read failure uses 22 instead.
		objRegiStatus.iStatusCode = 0;
		objRegiStatus.strDescription = "Product is not free trial build.";
		return false;
	}
	
	/**
	 * Returns whether key is locked with particular device identity.
	 * @param sKey
	 * @param iLockType
	 * @return true if key is locked.
	 */
	public boolean IsKeyLocked(String sKey, int iLockType)
	{
		// Keys that are null, empty or longer than 23 characters are rejected before the license
		// file is read.
		if(null == sKey || true == sKey.equals("") || 23 < sKey.length())
		{
			//Invalid parameter is provided by client application
			return false;
		}
		String sRaw = Register.replaceAllChars(sKey, '-');
		if(null == sRaw)
		{
			return false;
		}
		Scanchk objScanchk = ReadFromScanchkFile();
		if(null == objScanchk )
		{
			return false;
		}
		// When the lock has been disabled (see updateLockStatus), every key reports unlocked,
		// whatever the lock type.
		if(objScanchk.isLockDisabled)
			return false;

		MobileAVPKey objAvpKey = new MobileAVPKey();
		int bResult = 0;
		switch(iLockType)
		{
			case LOCK_TYPE_MOB_NO:
				bResult = objAvpKey.ILM(sRaw.toCharArray());
				break;
			case LOCK_TYPE_IMEI:
				bResult = objAvpKey.ILI(sRaw.toCharArray());
				break;
			case LOCK_TYPE_SIM:
				bResult = objAvpKey.ILS(sRaw.toCharArray());
				break;
			case LOCK_TYPE_MARKET:
				bResult = objAvpKey.ILMM(sRaw.toCharArray());
				break;
			case LOCK_TYPE_GOOGLEID:
				bResult = objAvpKey.ILGID(sRaw.toCharArray());
				break;

			// Lock types outside 1 to 5 are never treated as locked.
			default:
				return false;
		}
		// Only a result of exactly 1 counts as locked. Any other non-zero value returns false.
		if((byte) 1 == bResult)
			return true;
		return false;
	}
	/**
	 * Returns the numeric code of chProductType as text, e.g. 'A' gives "65". "0" is returned for
	 * a null status or a read failure, which looks the same as a stored type of code 0.
	 */
	String getCopyType(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application.
			return String.valueOf(0);
		}
		Scanchk obSc = ReadFromScanchkFile();
		if(null == obSc)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return String.valueOf(0);
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Product type is valid.";
		return String.valueOf((int) obSc.chProductType);
	}
	/**
	 * Returns the country Code, read from license file (Scanchk).
	 * @param objRegiStatus
	 * @return country code.
	 */
	public String getCountryCode(RegisterStatus objRegiStatus)
	{

		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::getCountryCode");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Scanchk objScanchk = ReadFromScanchkFile();
		if(null == objScanchk)
		{
			objFileLogger.log(3, "ReadFromScanchkFile() method failed.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objScanchk.strCountryCode)
		{
			objFileLogger.log(3, "Invalid/Null backup type in andact.dat file.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Null country code.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Country code is valid";
		objFileLogger.log(2, "Exit.");
		return objScanchk.strCountryCode;
	}
	
	/**
	 * Returns the number of remaining product keys, read from license file.
	 * @param objRegiStatus
	 * @return remaining key count.
	 */
	public String getFpRemainingKeyCount(RegisterStatus objRegiStatus)
	{
		
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		String sRemainingKey = objReact.strRemainingCount;
		if(null == sRemainingKey)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null data found.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Product key is valid.";
		return sRemainingKey;
	
	}
	/**
	 * Returns the installation number reversed, e.g. "12345" gives "54321", or null if it cannot
	 * be read. The status details are not exposed to the caller.
	 */
	public String getIN()
	{
		RegisterStatus objRegStatus = new RegisterStatus();
		String sInstNo = GetInstallationNumber(objRegStatus);
		if(null == sInstNo)
		{
			return  null;
		}
		StringBuffer sFrmt = new StringBuffer(sInstNo);
		sFrmt.reverse();
		String sIN = new String(sFrmt);
		return sIN;
	}
	public String getMasterKey(RegisterStatus objRegiStatus)
	{

		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		String sMasterKey = objReact.masterKey;
		if(null == sMasterKey)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null master key.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Master key is valid.";
		return sMasterKey;
	
	}
	/**
	 * Returns the premium expiry date read from the license file (andact.dat).
	 * @return Premium Expiry date of application.
	 */
	
	public String getPremiumExpiryDate(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::getPremiumExpiryDate");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 20;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objReact.strPremiumExpiryDate)
		{
			objFileLogger.log(3, "Invalid/Null premium expiry date in andact.dat file.");
			objRegiStatus.iStatusCode = 20;
			objRegiStatus.strDescription = "Null Premium Expiry date.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Premium Expiry date is valid";
		objFileLogger.log(2, "Exit.");
		return objReact.strPremiumExpiryDate;
	}
	
	
	/**
	 * Returns the premium purchase date read from the license file (scanchk.dat).
	 * @return Premium purchase date of application.
	 */
	public String getPremiumPurchaseDate(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::getPremiumPurchaseDate");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Scanchk objscanchk = ReadFromScanchkFile();
		if(null == objscanchk)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objscanchk.strPremiumPurchaseDate)
		{
			objFileLogger.log(3, "Invalid/Null premium purchase date in scanchk.dat file.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Null Premium Purchase date.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Premium purchase date is valid";
		objFileLogger.log(2, "Exit.");
		return objscanchk.strPremiumPurchaseDate;
	}
	/**
	 * Returns the premium purchase mode read from the license file (andact.dat).
	 * @return premium purchase mode, 0 on error.
	 */
	public int getPremiumPurchaseMode(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::isInsuranceActive");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return 0;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 20;
			objRegiStatus.strDescription = "Read license info failed.";
			return 0;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "insurance purchase value is available";
		objFileLogger.log(2, "Exit.");
		return objReact.premiumPurchaseMode;
	}
	
	/**
	 * Returns whether insurance is activated, read from the license file (andact.dat).
	 * @return true if insurance is activated
	 */
	public boolean isInsuranceActive(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::isInsuranceActive");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return false;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 20;
			objRegiStatus.strDescription = "Read license info failed.";
			return false;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "insurance purchase value is available";
		objFileLogger.log(2, "Exit.");
		// Only a stored value of exactly 1 counts as active.
		if(1 == objReact.insuranceActivated){
			return true;
		}
		return false;

	}
	
	/**
	 * Returns whether the offer is used, read from the license file (andact.dat).
	 * @return true if offer is used.
	 */
	public boolean isOfferused(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::isInsuranceActive");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return false;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 20;
			objRegiStatus.strDescription = "Read license info failed.";
			return false;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "offer used value is available";
		objFileLogger.log(2, "Exit.");
		// Only a stored value of exactly 1 counts as used.
		if(1 == objReact.offerUsed){
			return true;
		}
		return false;

	}

	/**
	 * Returns the parental control expiry date from the "parent_c" entry of the
	 * subscription JSON in the license file (andact.dat).
	 * @return expiry date in short format, or null.
	 */
	
	public String GetParentalControlExpiryDate(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application
			return null;
		}
		Regact obReact = ReadFromRegactFile();
		if(null == obReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Reading license info is failed.";
			return null;
		}
		String sExpDate = obReact.subJsonAray;

		if(null == sExpDate)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Invalid expiry date.";
			return null;
		}
		// The status becomes 1 once the subscription JSON text exists, even if the "parent_c"
		// entry or its EDT value is missing or the text cannot be parsed. In those cases null is
		// returned with code 1.
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Expiry date is valid.";
		if(sExpDate != null)
		{
			try {
				JsonElement objJsonParser = JsonParser.parseString(obReact.subJsonAray);
				if(objJsonParser != null)
				{
					JsonObject objRootNode = objJsonParser.getAsJsonObject();
					if(objRootNode == null) return null;
					JsonObject objChildNodes = objRootNode.getAsJsonObject("parent_c");
					if(objChildNodes == null) return null;
					// Any exception during parsing or lookup is caught below, and the method then
					// falls through to return null.
					String sEDT= objChildNodes.get("EDT").getAsString();
					if(Register.isNullOrEmpty(sEDT)) return null;
					// An empty or null EDT returns null instead of being passed to
					// getShortFormatDate.
					return getShortFormatDate(sEDT);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null; 
	}

	/**
	 * Returns the safe payment expiry date from the "safe_p" entry of the
	 * subscription JSON in the license file (andact.dat).
	 * @return expiry date in short format, or null.
	 */
	public String GetSafePeExpiryDate(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			//Invalid parameter is provided by client application
			return null;
		}
		Regact obReact = ReadFromRegactFile();
		if(null == obReact)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Reading license info is failed.";
			return null;
		}
		String sExpDate = obReact.subJsonAray;

		if(null == sExpDate)
		{
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Invalid expiry date.";
			return null;
		}
		// The status becomes 1 before parsing, so a missing "safe_p" entry, a missing EDT or
		// unparsable JSON still returns null with code 1.
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Expiry date is valid.";
		if(sExpDate != null)
		{
			try {
				JsonElement objJsonParser = JsonParser.parseString(obReact.subJsonAray);
				if(objJsonParser != null)
				{
					JsonObject objRootNode = objJsonParser.getAsJsonObject();
					if(objRootNode == null) return null;
					JsonObject objChildNodes = objRootNode.getAsJsonObject("safe_p");
					if(objChildNodes == null) return null;
					String sEDT= objChildNodes.get("EDT").getAsString();
					if(Register.isNullOrEmpty(sEDT)) return null;
					return getShortFormatDate(sEDT);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null; 
	}
	/**
	 * Returns the user name read from license file (Regact. e.g andact.dat).
	 * @param objRegiStatus
	 * @return user name 
	 */
	public String GetUserName(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::GetUserName");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return null;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Read license info failed.";
			return null;
		}
		if(null == objReact.strUserName)
		{
			objFileLogger.log(3, "Invalid/Null username in andact.dat file.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Null Username.";
			return null;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "User name is valid.";
		objFileLogger.log(2, "Exit.");
		return objReact.strUserName;
	}
	/**
	 *Returns whether product is activated, read from license file (andact.dat) and match it with provided input 
	 * according to input device identity flag.
	 * @param sDevIdentityNo
	 * @param iDevIdentityFlag
	 * @param objRegiStatus
	 * @return true if product is activated, otherwise false
	 */
	public boolean IsActivated(String sDevIdentityNo, int iDevIdentityFlag, RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::IsActivated");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return false;
		}
		//Provide the supported identity flag check.
		if(1 > iDevIdentityFlag || 6 < iDevIdentityFlag || null == sDevIdentityNo)
		{
			objFileLogger.log(3, "Invalid/Null parameter strDeviceIdentity/iDevIdentityFlag.");
			objRegiStatus.iStatusCode = 5;
			objRegiStatus.strDescription = "Invalid parameter device identity flag or device identity string.";
			return false;
		}
		Regact objReact = ReadFromRegactFile();
		if(null == objReact)
		{
			objFileLogger.log(3, "ReadFromRegactFile() method failed.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Reading license file is failed.";
			return false;
		}
		Scanchk objScanchk = ReadFromScanchkFile();
		if(null == objScanchk)
		{
			objFileLogger.log(3, "ReadFromScanchkFile() method failed.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Reading license info is failed.";			
			return false;
		}
		// The expiry date must be present and exactly six characters long. Its value is not
		// checked further here.
		if((null == objReact.strExpiryDate) || 
				(6 != objReact.strExpiryDate.length()))
		{
			objFileLogger.log(3, "Invalid/Null expiry date in read andact.dat file.");
			objRegiStatus.iStatusCode = 24;
			objRegiStatus.strDescription = "Invalid expiry date.";			
			return false;
		}
		//compare installation number.
		if(false == objReact.strInstallationNumber.equals(objScanchk.strInstallationNumber))
		{
			objFileLogger.log(3, "Installation nos in files andact.dat and scanchk.dat are not matching.");
			objRegiStatus.iStatusCode = 0;
			objRegiStatus.strDescription = "Invalid installation number.";	
			return false;
		}
		String strDeviceValueFromRegactFile = null;
		String strDeviceValueFromScanchkFile = null;

		//Flags 5 and 6 need no device identity comparison.
		if(5 != iDevIdentityFlag && 6 != iDevIdentityFlag)
		{
			//Compare according to flag.
			if(LOCK_TYPE_MOB_NO == iDevIdentityFlag)
			{
				strDeviceValueFromRegactFile = objReact.strIMEI;
				strDeviceValueFromScanchkFile = objScanchk.strIMEI;
			}
			else if(LOCK_TYPE_IMEI == iDevIdentityFlag)
			{
				strDeviceValueFromRegactFile = objReact.strBlueToothMACID;
				strDeviceValueFromScanchkFile = objScanchk.strBlueToothMACID;
			}
			else if(LOCK_TYPE_SIM == iDevIdentityFlag)
			{
				strDeviceValueFromRegactFile = objReact.strWiFiMACID;
				strDeviceValueFromScanchkFile = objScanchk.strWiFiMACID;
			}
			else if(LOCK_TYPE_MARKET == iDevIdentityFlag)
			{
				strDeviceValueFromRegactFile = objReact.strSIMNumber;
				strDeviceValueFromScanchkFile = objScanchk.strSIMNumber;
			}
			else if(7 == iDevIdentityFlag)
			{
				strDeviceValueFromRegactFile = objReact.unknownId;
				strDeviceValueFromScanchkFile = objScanchk.unknownId;
			}
			else
			{
				objFileLogger.log(3, "Invalid device identity flag.");
				objRegiStatus.iStatusCode = 0;
				objRegiStatus.strDescription = "Invalid device identity flag.";			
				return false;
			}
			// Each selected field must be present in both files. A missing value in either file
			// fails with code 0.
			if(null == strDeviceValueFromRegactFile 
					|| null == strDeviceValueFromScanchkFile)
			{
				objFileLogger.log(3, "Invalid/Null bluetooth MAC ID/IMEI no./WiFi MAC ID/SIM no. in scanchk.dat or andact.dat file.");
				objRegiStatus.iStatusCode = 0;
				objRegiStatus.strDescription = "Invalid/Null bluetooth MAC ID/IMEI no./WiFi MAC ID/SIM no.";			
				return false;
			}
			// The input must equal the value in both files. A match with only one file fails.
			if((false == sDevIdentityNo.equals(strDeviceValueFromRegactFile) || 
					false == sDevIdentityNo.equals(strDeviceValueFromScanchkFile)))
			{
				objFileLogger.log(3, "Input no is not matching with that read from file andact.dat/scanchk.dat.");
				objRegiStatus.iStatusCode = 0;
				objRegiStatus.strDescription = "Numbers are not matched.";							
				return false;
			}
			objRegiStatus.iStatusCode = 1;
			objRegiStatus.strDescription = "Product is already activated.";	
			objFileLogger.log(2, "Exit.");
			return true;
		}
		objRegiStatus.iStatusCode = 1;
		objRegiStatus.strDescription = "Product is already activated";	
		objFileLogger.log(2, "Exit.");
		return true; 
	}

	/**
	 * Hands s to the Register constructor.
	 */
	public InfoRI(String s)
	{
		super(s);
	}

	/**
	 * Returns the total number of allowed licenses.
	 * @return always 0
	 */
	public int getTotalAllowedLicenses(RegisterStatus objRegiStatus)
	{
		return 0; 
	}

	/**
	 * Returns the number of activated licenses.
	 * @return always 0
	 */
	public int getActivatedLicenseCount(RegisterStatus objRegiStatus)
	{
		return 0; 
	}
	
	
	
	/**
	 * Returns whether the product key lock is enforced.
	 * @param objRegiStatus
	 * @return true if the lock is enforced or on error, false if the lock is disabled
	 */
	public boolean isPKLockEnforced(RegisterStatus objRegiStatus)
	{
		if(null == objRegiStatus)
		{
			return true;
		}
		Scanchk objScanChk = ReadFromScanchkFile();
		if(null == objScanChk)
		{
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read Scanchk failed.";
			return true;
		} 
		
		if(true == objScanChk.isLockDisabled)
			return false;
		
		return true;
	}
	
	/**
	 * Disables the product key lock in the license file (scanchk.dat).
	 * @param objRegiStatus
	 * @return true if the license file was written
	 */
	public boolean updateLockStatus(RegisterStatus objRegiStatus)
	{
		FileLogger2 objFileLogger = new FileLogger2("register.log", "InfoRI::isInsuranceActive");
		objFileLogger.log(2, "Entry.");
		//Check if client has provided proper register status object reference or not.
		if(null == objRegiStatus)
		{
			objFileLogger.log(3, "Invalid/Null parameter objRegiStatus.");
			return false;
		}
		Scanchk objScanChk = ReadFromScanchkFile();
		if(null == objScanChk)
		{
			objFileLogger.log(3, "ReadFromScanchkFile() method failed.");
			objRegiStatus.iStatusCode = 22;
			objRegiStatus.strDescription = "Read Scanchk failed.";
			return false;
		} 
		objScanChk.isLockDisabled = true;
		// The status code is not updated from the write result, so callers rely on the returned
		// boolean.
		boolean retValue = writeToScanchkFile(objScanChk);
		objFileLogger.log(2, "Exit.");
		return retValue;
	}
}
