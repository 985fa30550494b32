/*
 * Keeps a device's registration and licence state in files under one folder, and builds the
 * encrypted requests and parses the replies exchanged with a server. SetPath must run first, since
 * it fixes the folder and every file name; until then the file-path fields are null.
 * SetRegistrationData checks its input against the stored scan record, has WriteInstNumToScanchk
 * assign an installation number once, and then persists the shared mRegisterInfo with
 * WriteToRegInfoFile; SetRegisterInfo reads that record back into the same field. The scan record
 * is stored with its characters rotated left by three bits, behind a fixed header and a checksum.
 * The licence record has its fields XOR-ed with the first character of the installation number,
 * which is stored in plain form ahead of it.
 */
package com.bratavio.registerapi;

import com.google.gson.JsonSyntaxException;
import com.bratavio.fileio.FileIO;
import com.bratavio.fileio.FileIOStatus;
import com.bratavio.core.ActmodLogger;
import com.bratavio.core.FileLogger2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.bratavio.models.BasicInfo;
import com.bratavio.models.UdidModel;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

public class Register implements RegistrationConstants {

    /**
     * Bit count for the character rotation used on the scan record. BRol rotates left by it when
     * writing and rotateCharRight rotates right by it when reading, so both sides must use the
     * same value or existing files stop decoding.
     */
    final static int ROTATE_COUNT = 3;
    protected static final int NUM_OF_CHARS = 4;
    /**
     * Separator that join puts between imeiList entries in FillLicenseInfo and
     * FillLicenseInfoForMsLite, so {"a","b"} is stored as "a#b".
     */
    protected static final String SEPERATOR = "#";
    /**
     * Shared registration details. SetRegistrationData and SetRegisterInfo replace it.
     * FillLicenseInfo, FillScanchkInfo, GenerateInstNum and WriteInstNumToScanchk read it, and the
     * last two do so without a null check, so it must be set before they run.
     */
    protected RegisterInfo mRegisterInfo;
    /**
     * Folder with a trailing slash, set by SetPath. The four file-name fields below are built from
     * it and stay null until SetPath succeeds with a non-blank path.
     */
    String strPATH = null;
    String strAndact = null;
    String strScanchk = null;
    String strReginfo = null;
    String strHdserial = null;

    /**
     * Leaves every path null, so SetPath must be called before any file method is used.
     */
    Register() {

    }

    Register(String strPATH) {
        // The status SetPath fills in is dropped here. With a null or blank path, strPATH becomes
        // "/" while the file-name fields stay null, and nothing reports the failure.
        RegisterStatus objStatus = new RegisterStatus();
        SetPath(strPATH, objStatus);
    }

    /**
     * Left-pads the decimal text of iNumber with zeros up to iWidth characters, so Format(2, 7)
     * gives "07". A number already iWidth or more characters long comes back unchanged, so
     * Format(2, 123) gives "123". A negative value gets its zeros before the minus sign: Format(3,
     * -5) gives "0-5".
     */
    static String Format(int iWidth, int iNumber) {
        int i;
        StringBuffer strConcData = new StringBuffer();
        try {
            for (i = 0; i < iWidth - String.valueOf(iNumber).length(); i++) {
                strConcData.append("0");
            }
            strConcData = strConcData.append(String.valueOf(iNumber));
            String strRetData = new String(strConcData);
            return strRetData;
        } catch (Exception Ex) {
            return null;
        }
    }

    /**
     * Returns a copy of strFromUser with every occurrence of TagetChar removed, so "AB12-CD34"
     * with '-' becomes "AB12CD34". Null in gives null out. Used to strip dashes from product and
     * master keys before they are checked or stored.
     */
    static String replaceAllChars(String strFromUser, char TagetChar) {
        if (null == strFromUser) {
            return null;
        }
        StringBuffer strConcData = new StringBuffer();
        try {
            for (int i = 0; i < strFromUser.length(); i++) {
                if (strFromUser.charAt(i) != TagetChar) {
                    strConcData.append(strFromUser.charAt(i));
                }
            }
            String strRetData = new String(strConcData);
            return strRetData;
        } catch (Exception Ex) {
            return null;
        }
    }

    /**
     * Sums the UTF-16 code units of strData into an int, so "AB" gives 65 + 66 = 131. Null gives
     * 0, and very long input wraps around on int overflow rather than failing. Both object
     * checksums below are built from this per-string sum.
     */
    int CalculateChecksum(String strData) {
        int iCheckSum = 0;
        if (null == strData) {
            return iCheckSum;
        }
        try {
            for (int i = 0; i < strData.length(); i++) {
                iCheckSum = iCheckSum + strData.charAt(i);
            }
        } catch (Exception ex) {
            return 0;
        }
        return iCheckSum;

    }

    // XOR every character with the given key; applying it twice restores the input
    String Decrypt(String strData, char iKey1) {
        // Because XOR is its own inverse, Encrypt(String, char) just calls this method. For
        // example, key '1' (0x31) turns 'A' (0x41) into 'p' (0x70), and the same key turns it
        // back. A null string stays null and the length never changes.
        if (null == strData) {
            return null;
        }
        try {
            StringBuffer strTmp = new StringBuffer(strData);
            for (int i = 0; i < strData.length(); i++) {
                strTmp.setCharAt(i, (char) (strData.charAt(i) ^ iKey1));
            }
            return new String(strTmp);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Swaps the high and low four bits of each byte in place and returns the same array, so the
     * caller's array is changed too. For example, 0x3A becomes 0xA3 and 0xA3 becomes 0x3A, which
     * makes a second call restore the input.
     */
    protected byte[] DecryptHdserial(byte[] encryptedBytes) {
        int i;
        if (null == encryptedBytes) {
            return null;
        }
        for (i = 0; i < encryptedBytes.length; i++) {
            byte bOriginal = encryptedBytes[i];
            // The left shift moves the old low nibble up once the byte cast drops the higher bits.
            // Masking with 0xF0 before the right shift stops the sign bits of a negative byte,
            // such as 0xA3, from filling the low nibble.
            encryptedBytes[i] = (byte) (bOriginal << 4);
            encryptedBytes[i] = (byte) (encryptedBytes[i] | ((bOriginal & 0xF0) >> 4));
        }
        return encryptedBytes;
    }

    /**
     * Builds a new Scanchk for writing and leaves the argument untouched. The three boolean flags
     * are copied as they are, the eight char fields listed are rotated left by ROTATE_COUNT with
     * BRol, and the fourteen string fields are rotated character by character with
     * Encrypt(String). Decrypt(Scanchk) reverses exactly these steps and
     * CalculateChecksum(Scanchk) sums the same fields, so a field added here must be added to
     * both.
     */
    protected Scanchk Encrypt(Scanchk objScanchk) {
        if (null == objScanchk) {
            return null;
        }
        Scanchk objScanchkTmp = new Scanchk();
        objScanchkTmp.bIsValidInstInfo = objScanchk.bIsValidInstInfo;
        objScanchkTmp.bIsPiracyCheckON = objScanchk.bIsPiracyCheckON;
        objScanchkTmp.isLockDisabled = objScanchk.isLockDisabled;
        objScanchkTmp.strOSVerSupported = Encrypt(objScanchk.strOSVerSupported);
        // A rotated char keeps all 16 bits: 'A' (0x0041) rotated left by 3 becomes 0x0208, and the
        // reader's right rotation by 3 gives 0x0041 back.
        objScanchkTmp.chFlag = BRol(objScanchk.chFlag, ROTATE_COUNT);
        objScanchkTmp.chRemoveVirus = BRol(objScanchk.chRemoveVirus,
                ROTATE_COUNT);
        objScanchkTmp.chCheckSerialType = BRol(
                objScanchk.chCheckSerialType, ROTATE_COUNT);
        objScanchkTmp.chSerialType = BRol(objScanchk.chSerialType,
                ROTATE_COUNT);
        objScanchkTmp.chOEMFreeTrial = BRol(objScanchk.chOEMFreeTrial,
                ROTATE_COUNT);
        objScanchkTmp.chCopyType = BRol(objScanchk.chCopyType,
                ROTATE_COUNT);
        objScanchkTmp.chKey = BRol(objScanchk.chKey, ROTATE_COUNT);
        objScanchkTmp.chProductType = BRol(objScanchk.chProductType,
                ROTATE_COUNT);
        objScanchkTmp.strBlueToothMACID = Encrypt(objScanchk.strBlueToothMACID);
        objScanchkTmp.strCompanyName = Encrypt(objScanchk.strCompanyName);
        objScanchkTmp.strIMEI = Encrypt(objScanchk.strIMEI);
        objScanchkTmp.strInstallationDate = Encrypt(objScanchk.strInstallationDate);
        objScanchkTmp.strInstallationNumber = Encrypt(objScanchk.strInstallationNumber);
        objScanchkTmp.strMobileNumber = Encrypt(objScanchk.strMobileNumber);
        objScanchkTmp.strProductName = Encrypt(objScanchk.strProductName);
        objScanchkTmp.strSIMNumber = Encrypt(objScanchk.strSIMNumber);
        objScanchkTmp.strWiFiMACID = Encrypt(objScanchk.strWiFiMACID);
        objScanchkTmp.strEmailID = Encrypt(objScanchk.strEmailID);
        objScanchkTmp.strCountryCode = Encrypt(objScanchk.strCountryCode);
        objScanchkTmp.strPremiumPurchaseDate = Encrypt(objScanchk.strPremiumPurchaseDate);
        objScanchkTmp.unknownId = Encrypt(objScanchk.unknownId);
        return objScanchkTmp;
    }

    /**
     * Builds the plain Regact licence record from mRegisterInfo, or returns null when none is
     * loaded. The licence count comes from MobileAVPKey: a zero ASN result means one licence;
     * otherwise NOL gives the count, with zero again mapped to 1. With a null or blank product
     * key, iTotalLicense keeps whatever a new Regact holds. createLicenseFile takes such a plain
     * record and encodes it itself.
     */
    protected Regact FillLicenseInfo() {
        Regact mRegact = new Regact();
        MobileAVPKey abc = new MobileAVPKey();
        RegisterInfo mInfo = mRegisterInfo;
        if (null == mInfo) {
            return null;
        }
        mRegact.iReserved1 = mInfo.iLanguageID;
        mRegact.strBlueToothMACID = mInfo.strBlueToothMACID;
        mRegact.strIMEI = mInfo.strIMEI;

        mRegact.strInstallationNumber = mInfo.strINo;
        mRegact.strProductKey = mInfo.strProductKey;
        // masterKey is copied only when set, so a null leaves the new Regact's own value in place.
        if (null != mInfo.masterKey) {
            mRegact.masterKey = mInfo.masterKey;
        }
        mRegact.strUserName = mInfo.strUserName;
        mRegact.strWiFiMACID = mInfo.strWiFiMACID;
        mRegact.strSIMNumber = mInfo.strSIMNumber;
        mRegact.iIspType = mInfo.ispServiceType;
        mRegact.sBackupSpace = mInfo.sBackupSpace;
        mRegact.sBackupType = mInfo.sBackupType;
        mRegact.strPremiumExpiryDate = mInfo.strPremiumExpiryDate;
        mRegact.strPremiumEndDate = mInfo.strPremiumEndDate;
        mRegact.iPremiumAutoRenew = mInfo.iPremiumAutoRenew;
        mRegact.insuranceActivated = mInfo.insurancePurchased;
        mRegact.offerUsed = mInfo.offerUsed;
        // A null imeiList becomes an empty string rather than null, because join returns "" for a
        // null array.
        mRegact.imeiList = join(SEPERATOR, mInfo.imeiList);
        mRegact.premiumPurchaseMode = mRegisterInfo.premiumPurchaseMode;
        char Key[];
        if (null != mRegact.strProductKey && !mRegact.strProductKey.trim().equals("")) {
            Key = mRegact.strProductKey.toCharArray();
            if (0 == abc.ASN(Key)) {
                mRegact.iTotalLicense = 1;
            } else {
                mRegact.iTotalLicense = abc.NOL(Key);
                if (0 == mRegact.iTotalLicense) {
                    mRegact.iTotalLicense = 1;
                }
            }
        }
        mRegact.strCountryCode = mRegisterInfo.strCountryCode;
        mRegact.subJsonAray = mRegisterInfo.subList;
        return mRegact;
    }

    /**
     * Same mapping as FillLicenseInfo, with two differences. A blank installation number is filled
     * from RegUtil.getInstallationNumber(), and the licence count is always 1 without consulting
     * the key. createLicenseFile refuses a record with an empty installation number and takes its
     * XOR key from that number's first character, so this fallback keeps the write from failing
     * for that reason whenever the call supplies a value.
     */
    protected Regact FillLicenseInfoForMsLite() {
        Regact mRegact = new Regact();
        MobileAVPKey abc = new MobileAVPKey();
        RegisterInfo mInfo = mRegisterInfo;
        if (null == mInfo) {
            return null;
        }
        mRegact.iReserved1 = mInfo.iLanguageID;
        mRegact.strBlueToothMACID = mInfo.strBlueToothMACID;
        mRegact.strIMEI = mInfo.strIMEI;

        mRegact.strInstallationNumber = mInfo.strINo;
        if (isNullOrEmpty(mRegact.strInstallationNumber)) {
            mRegact.strInstallationNumber = RegUtil.getInstallationNumber();
        }
        mRegact.strProductKey = mInfo.strProductKey;
        if (null != mInfo.masterKey) {
            mRegact.masterKey = mInfo.masterKey;
        }
        mRegact.strUserName = mInfo.strUserName;
        mRegact.strWiFiMACID = mInfo.strWiFiMACID;
        mRegact.strSIMNumber = mInfo.strSIMNumber;
        mRegact.iIspType = mInfo.ispServiceType;
        mRegact.sBackupSpace = mInfo.sBackupSpace;
        mRegact.sBackupType = mInfo.sBackupType;
        mRegact.strPremiumExpiryDate = mInfo.strPremiumExpiryDate;
        mRegact.strPremiumEndDate = mInfo.strPremiumEndDate;
        mRegact.iPremiumAutoRenew = mInfo.iPremiumAutoRenew;
        mRegact.insuranceActivated = mInfo.insurancePurchased;
        mRegact.offerUsed = mInfo.offerUsed;
        mRegact.imeiList = join(SEPERATOR, mInfo.imeiList);
        mRegact.premiumPurchaseMode = mRegisterInfo.premiumPurchaseMode;

        mRegact.iTotalLicense = 1;
        mRegact.strCountryCode = mRegisterInfo.strCountryCode;
        mRegact.subJsonAray = mRegisterInfo.subList;
        return mRegact;
    }

    /**
     * Takes the scan record as ReadFromScanchkFile returns it. It overwrites the Bluetooth and
     * Wi-Fi addresses, IMEI, mobile, SIM, email, country, premium purchase date and unknownId with
     * the values in mRegisterInfo, and keeps the installation number, flags and product fields.
     * Returns null when the file cannot be read or no details are loaded. The result is in plain
     * form and must go through writeToScanchkFile to be encoded.
     */
    protected Scanchk FillScanchkInfo() {
        RegisterInfo mInfo;
        Scanchk objScanchk = ReadFromScanchkFile();
        if (objScanchk == null) {
            return null;
        }
        mInfo = mRegisterInfo;
        if (null == mInfo) {
            return null;
        }
        objScanchk.strBlueToothMACID = mInfo.strBlueToothMACID;
        objScanchk.strIMEI = mInfo.strIMEI;
        objScanchk.strMobileNumber = mInfo.strMobileNumber;
        objScanchk.strSIMNumber = mInfo.strSIMNumber;
        objScanchk.strWiFiMACID = mInfo.strWiFiMACID;
        objScanchk.strEmailID = mInfo.strEmailID;
        objScanchk.strCountryCode = mInfo.strCountryCode;
        objScanchk.strPremiumPurchaseDate = mInfo.strPremiumPurchaseDate;
        objScanchk.unknownId = mInfo.unknownId;
        return objScanchk;
    }

    /**
     * Returns the local date from Calendar's default time zone as six digits: day, month and the
     * year's last two digits, each zero-padded by Format, so day 7 contributes "07".
     * Calendar.MONTH counts from 0, hence the + 1. getFullFormatDate expands this form into
     * "20YY-MM-DD".
     */
    protected String GenerateActivationDate() {
        int iDay;
        int iMonth;
        int iYear;
        Calendar mCal;
        String strActivationDate = null;

        try {
            mCal = Calendar.getInstance();

            iDay = mCal.get(Calendar.DAY_OF_MONTH);
            iMonth = mCal.get(Calendar.MONTH) + 1;
            iYear = mCal.get(Calendar.YEAR);
            StringBuffer strConcatBuff = new StringBuffer();
            strConcatBuff.append(Format(2, iDay));
            strConcatBuff.append(Format(2, iMonth));
            strActivationDate = new String(strConcatBuff.append(Format(2,
                    iYear % 100)));
            return strActivationDate;
        } catch (Exception Ex) {
            return strActivationDate;
        }
    }

    /**
     * Builds an installation number from the product key, or from the master key when the product
     * key is null, after stripping dashes. The key must give non-zero ASN and SES results;
     * otherwise the method notes this in actmod.log and returns null. The number is made of the
     * GCD and GCM results padded to 2 digits each, 2 random digits, 5 time digits, the SES result
     * modulo 1000000 padded to 6, and a 3-digit checksum. That makes 20 characters when every part
     * fits its width.
     */
    protected String GenerateInstNum() {
        ActmodLogger logger = new ActmodLogger(strPATH, "actmod.log");
        String strInstallationNumber = null;
        MobileAVPKey objMobileAVP = new MobileAVPKey();
        StringBuffer strInstallationNo = new StringBuffer("");
        int iSerialSequence = 0;
        int iTemp = 0;
        int iChecksum = 0;
        int iSerialNumber = 0;
        String strKey = mRegisterInfo.strProductKey;
        // replaceAllChars returns null only for a null key, so the master key is used just when
        // strProductKey itself is null, not when it is empty.
        strKey = replaceAllChars(strKey, '-');
        if (null == strKey) {
            strKey = mRegisterInfo.masterKey;
            strKey = replaceAllChars(strKey, '-');
        }
        char szKey[] = strKey.toCharArray();
        iSerialNumber = objMobileAVP.ASN(szKey);
        if (0 == iSerialNumber) {
            logger.log("Serial number is zero.");
            return null;
        }
        iSerialSequence = objMobileAVP.SES(szKey);
        if (0 == iSerialSequence) {
            logger.log("Serial sequence number is zero.");
            return null;
        }
        try {
            strInstallationNo = strInstallationNo.append(Format(2, objMobileAVP
                    .GCD(szKey)));
            strInstallationNo = strInstallationNo.append(Format(2, objMobileAVP
                    .GCM(szKey)));

            long lCurrentTime = System.currentTimeMillis();
            // currentTimeMillis is positive, so this remainder lies in 0..99999 and always fits
            // the 5-digit field.
            iTemp = (int) (lCurrentTime % 100000);
            // The cast applies to nextLong() before % 100, so the remainder lies in -99..99 and
            // Math.abs brings it to 0..99, which fits two digits. The Random is seeded with the
            // same millisecond value as the 5-digit field.
            strInstallationNo = strInstallationNo.append(Format(2, Math
                    .abs((int) (new Random(lCurrentTime)).nextLong() % 100)));
            strInstallationNo = strInstallationNo.append(Format(5, Math
                    .abs(iTemp)));
            strInstallationNo = strInstallationNo.append(Format(6, Math
                    .abs(iSerialSequence % 1000000)));

            // The checksum covers only the characters built so far. It is the sum of their char
            // codes: seventeen '0' characters (48 each) sum to 816, which appends "816". Modulo
            // 1000 keeps it to three digits.
            for (int i = 0; i < strInstallationNo.length(); i++) {
                iChecksum = iChecksum + strInstallationNo.charAt(i);
            }
            strInstallationNo = strInstallationNo.append(Format(3, Math
                    .abs(iChecksum % 1000)));
            strInstallationNumber = new String(strInstallationNo);
            return strInstallationNumber;
        } catch (Exception ex) {
            logger.log("Exception in ino: " + ex);
            return null;
        }
    }

    /**
     * Returns at the first rule that applies, in this order. False when InfoRI does not report the
     * copy activated. False for a free-trial build unless the product type is 8 (copy type 'U').
     * True when the scan record is unreadable or its bIsPiracyCheckON flag is set. False when the
     * licence record is unreadable. True when the lock is not disabled and neither ILI nor ILS
     * returns 1 for the dash-stripped key. False otherwise.
     */
    public boolean IsPiracyCheckON() {
        FileLogger2 logger = new FileLogger2("register.log", "Register::IsPiracyCheckON");
        logger.log(2, "Entry.");
        Scanchk objScanchk = null;
        Regact objRegact = null;

        InfoRI mInfoRI = new InfoRI(strPATH);
        RegisterStatus objRegiStatus = new RegisterStatus();

        if (false == mInfoRI.IsActivated("", 5, objRegiStatus)) {
            logger.log(3, "Copy should be registered before checking piracy.");
            return false;
        }

        boolean bIsFreeTrialBuild = mInfoRI.IsFreeTrialBuild(objRegiStatus);
        int iProdType = getProductTypeInt(objRegiStatus);
        if (true == bIsFreeTrialBuild && iProdType != 8) {
            logger.log(3, "Product is free trial build.");
            return false;
        }

        objScanchk = ReadFromScanchkFile();
        if (null == objScanchk) {
            logger.log(3, "ReadFromScanchkFile method failed.");
            return true;
        }
        if (true == objScanchk.bIsPiracyCheckON) {
            logger.log(2, "Exit.");
            return true;
        }

        String strTmp;
        objRegact = ReadFromRegactFile();
        if (null == objRegact) {
            logger.log(3, "Reading regact.dat file failed.");
            return false;
        }
        strTmp = objRegact.strProductKey;
        strTmp = replaceAllChars(strTmp, '-');
        if (false == objScanchk.isLockDisabled) {
            MobileAVPKey objMobileAVP = new MobileAVPKey();
            if (1 != objMobileAVP.ILI(strTmp.toCharArray())
                    && 1 != objMobileAVP.ILS(strTmp.toCharArray())) {
                logger.log(2, "Exit.");
                return true;
            }
        }
        logger.log(2, "Exit.");
        return false;
    }

    /**
     * Returns the text stored in hdserial.dat. The first read must return exactly 20 bytes,
     * otherwise null; each byte then has its nibbles swapped back by DecryptHdserial before the
     * bytes are decoded as ASCII. SetRegistrationData uses the result as the product key for a
     * free-trial registration made without one. Any exception yields null, and once the file is
     * open, finally closes it on every path.
     */
    protected String ReadFromHdserialFile() {
        byte[] szBytesRead;
        FileIO objRegistrationFileIO = null;
        String strHdserialTmp = null;

        try {
            if (false == FileIO.FileExists(strHdserial)) {
                return null;
            }

            objRegistrationFileIO = new FileIO(strHdserial, 1);

            szBytesRead = objRegistrationFileIO.ReadBytes(20);
            if (null == szBytesRead) {
                return null;
            } else if (20 != szBytesRead.length) {
                return null;
            }

            szBytesRead = DecryptHdserial(szBytesRead);
            if (null != szBytesRead) {
                strHdserialTmp = new String(szBytesRead, "ASCII");
            }
        } catch (Exception Ex) {
            return null;
        } finally {
            if (null != objRegistrationFileIO) {
                objRegistrationFileIO.CloseFile();
            }
        }
        return strHdserialTmp;
    }

    /**
     * Reads scanchk.dat: a six-byte header, an int checksum, and one serialized Scanchk in encoded
     * form, returned decoded. A missing file, a wrong or short header, or an exception gives null.
     * An unreadable object or a checksum mismatch instead gives a record with copy type 'K' and
     * product type 1, the values CreateScanchkFile writes for a fresh install. The file is closed
     * in finally.
     */
    Scanchk ReadFromScanchkFile() {
        FileLogger2 logger = new FileLogger2("register.log", "RegisterBase::ReadFromScanchkFile");
        logger.log(2, "Entry.");
        FileIO objFileIO = null;

        byte[] szBytesRead = null;
        byte[] szScanchkHeader = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x5D, (byte) 0x4A};
        Scanchk objScanchkRead = null;
        int iBytesRead = 0;
        int iIntBytesRead = 0;

        try {
            if (false == FileIO.FileExists(strScanchk)) {
                logger.log(3, "FileExists() method failed.");
                return null;
            }
            objFileIO = new FileIO(strScanchk, 4);

            iBytesRead = 6;
            szBytesRead = objFileIO.ReadBytes(iBytesRead);
            if (null == szBytesRead) {
                logger.log(3, "ReadBytes() method failed.");
                return null;
            }
            // Compared byte by byte with the header writeToScanchkFile writes, so the two arrays
            // must stay identical.
            for (int i = 0; i < szScanchkHeader.length; i++) {
                if (szScanchkHeader[i] != szBytesRead[i]) {
                    logger.log(3, "Read header is invalid.");
                    return null;
                }
            }
            iIntBytesRead = objFileIO.ReadInt();

            // Only a null return counts as failure here; the status object passed in is not
            // inspected afterwards.
            objScanchkRead = (Scanchk) objFileIO.ReadObject(new FileIOStatus());
            if (null == objScanchkRead) {
                logger.log(3, "Failed to read scanchk. ReadObject failed");
                // This fallback object is returned without Decrypt, so its fields hold the plain
                // 'K' and 1 directly rather than rotated values.
                objScanchkRead = new Scanchk();
                objScanchkRead.chCopyType = 'K';
                objScanchkRead.chProductType = 1;
                return objScanchkRead;
            }

            // The sum is taken before Decrypt, because writeToScanchkFile sums the encoded fields
            // and Decrypt changes the fields in place.
            if (CalculateChecksum(objScanchkRead) != iIntBytesRead) {
                logger.log(3, "Read checksum is not matching with calculated checksum.");
                // On a mismatch the decoded data is still returned, but 'K' and 1 replace its
                // stored copy type and product type.
                Scanchk object = Decrypt(objScanchkRead);
                object.chCopyType = 'K';
                object.chProductType = 1;
                return object;
            }
            Scanchk object = Decrypt(objScanchkRead);
            logger.log(2, "Exit.");
            return object;
        } catch (Exception Ex) {
            logger.log(3, "Exception arised. " + Ex);
            return null;
        } finally {
            if (null != objFileIO) {
                objFileIO.CloseFile();
            }
        }
    }

    /**
     * Reads andact.dat: a leading char used as the XOR key, then one serialized Regact. If
     * ReadObject fails with a status code other than 1, the method reads one text record per field
     * instead. A zero key char, a missing required record, a non-numeric number record or any
     * exception gives null. The record is then decoded in place by Decrypt(Regact, char), and the
     * file is closed in finally.
     */
    Regact ReadFromRegactFile() {
        FileLogger2 logger = new FileLogger2("register.log", "RegisterBase::ReadFromRegactFile");
        logger.log(2, "Entry.");

        char cPrefixData = 0;
        Regact objRegactRead;

        FileIO objFileIO = null;

        try {
            logger.log(2, "File name with path: " + strAndact);
            if (false == FileIO.FileExists(strAndact)) {
                logger.log(3, "FileExists() method failed.");
                return null;
            }
            objFileIO = new FileIO(strAndact, 4);
            // createLicenseFile writes the first character of the plain installation number here,
            // and every encoded field was XOR-ed with it.
            cPrefixData = objFileIO.ReadChar();
            if (0 == cPrefixData) {
                logger.log(3, "ReadChar() method failed.");
                return null;
            }
            FileIOStatus objStatus = new FileIOStatus();
            objRegactRead = (Regact) objFileIO.ReadObject(objStatus);
            if (null == objRegactRead) {
                logger.log(3, "ReadObject() method failed.");
                // Status code 1 from ReadObject ends the read with null; any other failure falls
                // through to the record-by-record layout.
                if (1 == objStatus.iStatusCode) {
                    return null;
                }

                objRegactRead = new Regact();
                String strTmp = null;

                // Records come in a fixed order. The reserved characters, checksum, two reserved
                // ints and licence count must all be present. Thirteen string records follow that
                // may be null. Then insuranceActivated, offerUsed, imeiList, premiumPurchaseMode
                // and subJsonAray must be present.
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                // szReserved takes the record's characters, so its length follows the length of
                // the stored text.
                objRegactRead.szReserved = strTmp.toCharArray();
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.iChecksum = Integer.valueOf(strTmp);
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.iReserved1 = Integer.valueOf(strTmp);
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.iReserved2 = Integer.valueOf(strTmp);
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.iTotalLicense = Integer.valueOf(strTmp);
                objRegactRead.strBlueToothMACID = objFileIO.ReadRecord();
                objRegactRead.strCountryCode = objFileIO.ReadRecord();
                objRegactRead.strExpiryDate = objFileIO.ReadRecord();
                objRegactRead.strIMEI = objFileIO.ReadRecord();
                objRegactRead.strInstallationNumber = objFileIO.ReadRecord();
                objRegactRead.strProductKey = objFileIO.ReadRecord();
                objRegactRead.strRemainingCount = objFileIO.ReadRecord();
                objRegactRead.masterKey = objFileIO.ReadRecord();
                objRegactRead.strSIMNumber = objFileIO.ReadRecord();
                objRegactRead.strUserName = objFileIO.ReadRecord();
                objRegactRead.strWiFiMACID = objFileIO.ReadRecord();
                objRegactRead.unknownId = objFileIO.ReadRecord();
                objRegactRead.iIspType = objFileIO.ReadRecord();
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.insuranceActivated = Integer.valueOf(strTmp);
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.offerUsed = Integer.valueOf(strTmp);
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.imeiList = strTmp;
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecord() method failed.");
                    return null;
                }
                objRegactRead.premiumPurchaseMode = Integer.valueOf(strTmp);
                strTmp = objFileIO.ReadRecord();
                if (null == strTmp) {
                    logger.log(3, "ReadRecords() method failed.");
                    return null;
                }
                objRegactRead.subJsonAray = strTmp;
            }

            if (CalculateChecksum(objRegactRead, cPrefixData) != objRegactRead.iChecksum) {
                logger.log(3, "Calculated checksum is not matching with read checksum.");
                return null;
            }
            // Decrypt XORs the fields in place with cPrefixData and leaves iChecksum holding the
            // sum over the decoded values.
            objRegactRead = Decrypt(objRegactRead, cPrefixData);
            logger.log(2, "Exit.");
            return objRegactRead;
        } catch (Exception Ex) {
            logger.log(3, "Exception arised. " + Ex);
            return null;
        } finally {
            if (null != objFileIO) {
                objFileIO.CloseFile();
            }
        }
    }

    /**
     * Derives the folder and four file names, adding a trailing slash when missing, so "dir" gives
     * "dir/scanchk.dat", "dir/andact.dat", "dir/reginfo.dat" and "dir/hdserial.dat". A null status
     * object returns false with nothing changed. A null or blank path sets strPATH to "/" and
     * status code 5 but leaves the file-name fields as they were.
     */
    public boolean SetPath(String strPath, RegisterStatus objRegiStatus) {
        if (null == objRegiStatus) {
            return false;
        }
        if (null == strPath || true == strPath.trim().equals("")) {
            strPATH = "/";
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid path.";
            return false;
        }
        // A path that passed the blank check has at least one character, so this index is in
        // range.
        if ('/' != strPath.charAt(strPath.length() - 1)) {
            strPath = strPath.concat("/");
        }
        strPATH = strPath;
        strScanchk = strPATH.concat("scanchk.dat");
        strAndact = strPATH.concat("andact.dat");
        strReginfo = strPATH.concat("reginfo.dat");
        strHdserial = strPATH.concat("hdserial.dat");

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Setting file path is succeed.";
        return true;
    }

    /**
     * Fills mRegisterInfo from reginfo.dat, reading records in exactly the order
     * WriteToRegInfoFile writes them; changing either order without the other shifts every later
     * field. Numeric records and the registered-user flag must be present and numeric records must
     * parse, otherwise the method returns false. Plain string records may be null. Once the file
     * is open, finally closes it on every path.
     */
    protected boolean SetRegisterInfo() {
        FileLogger2 logger = new FileLogger2("register.log", "Register::SetRegisterInfo");
        logger.log(2, "Entry.");
        FileIO objRegistrationFileIO = null;
        try {
            if (!FileIO.FileExists(strReginfo)) {
                logger.log(3, "File registerinfo.dat does not exist.");
                return false;
            }
            objRegistrationFileIO = new FileIO(strReginfo, 1);
            // mRegisterInfo is replaced before any record is read, so even when the method returns
            // false the earlier contents are gone and the field holds a partly filled object.
            mRegisterInfo = new RegisterInfo();

            String strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iActivationMethod = Integer.valueOf(strTmp);

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iIsMobOrTab = Integer.valueOf(strTmp);

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iIsSIMPresent = Integer.valueOf(strTmp);

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iRegistrationType = Integer.valueOf(strTmp);

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iReserved1 = Integer.valueOf(strTmp);

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iReserved2 = Integer.valueOf(strTmp);

            mRegisterInfo.strBlueToothMACID = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strBuildVersion = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strCountryCode = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strEmailID = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.strIMEI = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.strINo = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.strMobileNumber = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strOSVersion = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strProductKey = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strRenewalKey = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strSIMNumber = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strUserName = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strWiFiMACID = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.strMake = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.strModel = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.strUID = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.strRenewalTypeID = objRegistrationFileIO
                    .ReadRecord();
            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "Reading bIsRegisteredUser failed.");
                return false;
            }
            // Only the exact text "true" sets the flag; any other text, including "TRUE", gives
            // false. This matches String.valueOf(boolean) on the writing side.
            if (strTmp.equals("true")) {
                mRegisterInfo.bIsRegisteredUser = true;
            } else {
                mRegisterInfo.bIsRegisteredUser = false;
            }

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iExpiryPeriod = Integer.valueOf(strTmp);

            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iLanguageID = Integer.valueOf(strTmp);
            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iReserved3 = Integer.valueOf(strTmp);
            strTmp = objRegistrationFileIO.ReadRecord();
            if (null == strTmp) {
                logger.log(3, "ReadRecord() method failed.");
                return false;
            }
            mRegisterInfo.iCreateAccount = Integer.valueOf(strTmp);
            mRegisterInfo.strGCMRegistrationId = objRegistrationFileIO
                    .ReadRecord();
            mRegisterInfo.unknownId = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.bc = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.imsiNumber = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.androidId = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.deviceDetails1 = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.deviceDetails2 = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.city = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.state = objRegistrationFileIO.ReadRecord();
            mRegisterInfo.country = objRegistrationFileIO.ReadRecord();
            // The last two records are optional: when ReadRecord returns null for them, loading
            // still succeeds and the fields keep their defaults.
            strTmp = objRegistrationFileIO.ReadRecord();
            if (null != strTmp) {
                mRegisterInfo.iGooglePlayEnabled = Integer.valueOf(strTmp);
            }
            strTmp = objRegistrationFileIO.ReadRecord();
            if (null != strTmp) {
                mRegisterInfo.userConsent = Integer.valueOf(strTmp);
            }
        } catch (Exception Ex) {
            logger.log(3, "Exception arised. " + Ex);
            return false;
        } finally {
            if (null != objRegistrationFileIO) {
                objRegistrationFileIO.CloseFile();
            }
        }
        logger.log(2, "Exit.");
        return true;
    }

    /**
     * Validates objRegisterInfo and reconciles it with the stored scan record. On success it
     * becomes mRegisterInfo, receives the installation number and is written to reginfo.dat.
     * Failures set a status code: 5 for bad parameters, 22 when the scan record cannot be read, 8,
     * 9 or 10 when the mobile number, IMEI or SIM differ, 0 when no free-trial key can be read,
     * and 21 or 19 for the two writes. Success sets 1 and removes actmod.log.
     */
    public boolean SetRegistrationData(RegisterInfo objRegisterInfo,
            RegisterStatus objRegiStatus) {
        FileLogger2 logger = new FileLogger2("register.log", "Register::SetRegistrationData");
        logger.log(2, "Entry.");

        if (null == objRegiStatus) {
            logger.log(3, "Invalid/Null parameter objRegiStatus.");
            return false;
        }

        if (null == objRegisterInfo || strPATH == null) {
            logger.log(3, "Invalid/Null parameter objRegisterInfo or strPATH.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameters.";
            return false;
        }

        ActmodLogger appLogger = new ActmodLogger(strPATH, "actmod.log");

        int iRegistrationType = objRegisterInfo.iRegistrationType;
        if (1 != iRegistrationType && 2 != iRegistrationType
                && 3 != iRegistrationType && 4 != iRegistrationType
                && 5 != iRegistrationType && 6 != iRegistrationType
                && 7 != iRegistrationType && 8 != iRegistrationType) {
            logger.log(3, "Invalid parameter registration type.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter registration type.";
            return false;
        }
        int iActivationMethod = objRegisterInfo.iActivationMethod;
        if (1 != iActivationMethod && 2 != iActivationMethod) {
            logger.log(3, "Invalid parameter activation method.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter activation method.";
            return false;
        }

        // Type 5 needs strUID and type 6 needs strRenewalTypeID; only null is rejected, so an
        // empty string passes.
        if ((5 == iRegistrationType && null == objRegisterInfo.strUID)
                || (6 == iRegistrationType && null == objRegisterInfo.strRenewalTypeID)) {
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Renewal type ID or google user id is invalid.";
            return false;
        }

        logger.log(2, "Input Product key: " + objRegisterInfo.strProductKey);
        // The caller's object is changed in place: its product key, and below its master key, lose
        // their dashes. Later the object itself, not a copy, becomes mRegisterInfo.
        objRegisterInfo.strProductKey = replaceAllChars(objRegisterInfo.strProductKey, '-');
        logger.log(2, "Product key: " + objRegisterInfo.strProductKey);

        String str;
        str = objRegisterInfo.masterKey;

        if (null != str) {
            objRegisterInfo.masterKey = replaceAllChars(str, '-');
        }

        Scanchk objScanchk = ReadFromScanchkFile();
        if (null == objScanchk) {
            logger.log(3, "Reading file failed.");
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Reading file failed.";
            return false;
        }


        MobileAVPKey objMobileAVP = new MobileAVPKey();
        // The device checks run only for activation method 2 with registration type 2, and only
        // when the copy is already activated and the stored lock is not disabled. The empty branch
        // below covers the other cases.
        if (2 == objRegisterInfo.iActivationMethod
                && 2 == objRegisterInfo.iRegistrationType) {

            String strKey = objRegisterInfo.strProductKey;
            strKey = replaceAllChars(strKey, '-');

            InfoRI infoRI = new InfoRI(strPATH);
            if (objScanchk.isLockDisabled
                    || true != infoRI.IsActivated("", 5, objRegiStatus)) {

            } else {
                // When ILM returns 1, the mobile number must match. If the stored number has at
                // least 10 characters, only the last 10 of each are compared, so input
                // "991234567890" matches stored "1234567890"; an input shorter than 10 characters
                // fails with status 8 first. A shorter stored number must match exactly.
                if (1 == objMobileAVP.ILM(strKey.toCharArray())) {
                    if (10 <= objScanchk.strMobileNumber.length()) {
                        if (10 > objRegisterInfo.strMobileNumber.length()) {
                            logger.log(3, "Input mobile no. is not matching with that provided at the time of registration.");
                            objRegiStatus.iStatusCode = 8;
                            objRegiStatus.strDescription = "Input mobile no. is not matching with that provided at the time of registration.";
                            return false;
                        }
                        str = objRegisterInfo.strMobileNumber;
                        str = str.substring(str.length() - 10, objRegisterInfo.strMobileNumber.length());
                        String str2 = objScanchk.strMobileNumber;
                        if (!str.equals(str2.substring(str2.length() - 10, objScanchk.strMobileNumber.length()))) {
                            logger.log(3, "Input mobile no. is not matching with that provided at the time of registration.");
                            objRegiStatus.iStatusCode = 8;
                            objRegiStatus.strDescription = "Input mobile no. is not matching with that provided at the time of registration.";
                            return false;
                        }
                    } else {
                        if (!objRegisterInfo.strMobileNumber.equals(objScanchk.strMobileNumber)) {
                            logger.log(3, "Input mobile no. is not matching with that provided at the time of registration.");
                            objRegiStatus.iStatusCode = 8;
                            objRegiStatus.strDescription = "Input mobile no. is not matching with that provided at the time of registration.";
                            return false;
                        }
                    }
                }
                // When ILI or ILS returns 1, the IMEI or SIM number must equal the stored value
                // exactly; a null input counts as a mismatch.
                if (1 == objMobileAVP.ILI(strKey.toCharArray())) {
                    str = objRegisterInfo.strIMEI;
                    if (null == str || !str.equals(objScanchk.strIMEI)) {
                        logger.log(3, "Input IMEI no. is not matching with that provided at the time of registration.");
                        objRegiStatus.iStatusCode = 9;
                        objRegiStatus.strDescription = "Input IMEI no. is not matching with that provided at the time of registration.";
                        return false;
                    }
                }
                if (1 == objMobileAVP.ILS(strKey.toCharArray())) {
                    str = objRegisterInfo.strSIMNumber;
                    if (null == str || !str.equals(objScanchk.strSIMNumber)) {
                        logger.log(3, "Input SIM no. is not matching with that provided at the time of registration.");
                        objRegiStatus.iStatusCode = 10;
                        objRegiStatus.strDescription = "Input SIM no. is not matching with that provided at the time of registration.";
                        return false;
                    }
                }
            }

        }

        // A registration of type 3 with method 1 and a blank key takes its key from hdserial.dat.
        // If that gives nothing, status 0 is set and the method returns false.
        if (isNullOrEmpty(objRegisterInfo.strProductKey) && 3 == objRegisterInfo.iRegistrationType
                && 1 == objRegisterInfo.iActivationMethod) {
            objRegisterInfo.strProductKey = ReadFromHdserialFile();
            if (null == objRegisterInfo.strProductKey) {
                logger.log(3, "ReadFromHdserialFile method failed.");
                appLogger.log("Reading trial key failed.");
                objRegiStatus.iStatusCode = 0;
                objRegiStatus.strDescription = "Reading serial no. for free trial failed.";
                return false;
            }
        }
        replaceAllChars(objRegisterInfo.strProductKey, '-');
        // From here on the caller's object is the shared state, so a failure below still leaves
        // mRegisterInfo pointing at it even though false is returned.
        mRegisterInfo = objRegisterInfo;

        // Must run before WriteToRegInfoFile, because it sets mRegisterInfo.strINo, which is one
        // of the records written next.
        if (false == WriteInstNumToScanchk()) {
            logger.log(3, "WriteInstNumToScanchk() method failed.");
            appLogger.log("Writing inst no failed.");
            objRegiStatus.iStatusCode = 21;
            objRegiStatus.strDescription = "Installation no. writing failed.";
            return false;
        }

        if (false == WriteToRegInfoFile(mRegisterInfo)) {
            logger.log(3, "WriteToRegInfoFile() method failed.");
            appLogger.log("Writing config file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing file is failed.";
            return false;
        }

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Succeed.";
        logger.log(2, "Exit.");
        // actmod.log collects notes from failed steps and is removed only after a fully successful
        // registration.
        String strFileName = strPATH + "actmod.log";
        if (true == FileIO.FileExists(strFileName)) {
            FileIO.DeleteFile(strFileName);
        }
        return true;
    }


    /**
     * Checks a key of the given type and reports the result through objRegiStatus. A missing path
     * sets status 15. For key type 1, a key that InfoRI.IsKeyLocked reports as locked gives status
     * 34. When KY returns false, the attempt is written to actmod.log. The method still succeeds
     * with status 1 if getProductTypeInt gives 15 (copy type 'K'); otherwise it sets status 0 and
     * returns false.
     */
    public boolean ValidateKey(int iKeyType, String strKey,
            RegisterStatus objRegiStatus) {
        FileLogger2 logger = new FileLogger2("register.log", "Register::ValidateKey");
        logger.log(2, "Entry.");

        if (null == objRegiStatus) {
            logger.log(3, "Null input parameter RegisterStatus.");
            return false;
        }

        if (null == strPATH) {
            logger.log(3, "Path is not set.");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is invalid.";
            return false;
        }

        if (iKeyType == 1) {
            InfoRI infoRI = new InfoRI(strPATH);
            boolean bIsPKLocked = infoRI.IsKeyLocked(strKey, 4);
            logger.log(2, "Is PK locked with market: " + bIsPKLocked);
            if (bIsPKLocked) {
                objRegiStatus.iStatusCode = 34;
                objRegiStatus.strDescription = "This key is not applicable for your product.";
                return false;
            }
        }

        MobileAVPKey objMobileAVP = new MobileAVPKey();

        if (false == objMobileAVP.KY(iKeyType, strKey, strPATH)) {
            logger.log(3, "KY() method failed.");
            ActmodLogger appLogger = new ActmodLogger(strPATH, "actmod.log");
            appLogger.log("Invalid key, keytype: " + iKeyType + ", key: " + strKey);

            if (0xF == getProductTypeInt(objRegiStatus)) {
                objRegiStatus.iStatusCode = 1;
                objRegiStatus.strDescription = "Product Key is valid.";
                return true;
            }

            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Validating key is failed.";
            return false;
        }

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Product Key is valid.";
        logger.log(2, "Exit.");
        return true;
    }

    /**
     * Ensures the scan record holds an installation number and copies it to mRegisterInfo.strINo.
     * A number is generated only while bIsValidInstInfo is false; once it is written with the flag
     * set, later registrations reuse it. If GenerateInstNum fails, the current time in
     * milliseconds as text is stored instead, so a freshly stored number is never null. Requires
     * mRegisterInfo to be set and scanchk.dat to be readable.
     */
    protected boolean WriteInstNumToScanchk() {
        FileLogger2 logger = new FileLogger2("register.log", "Register::WriteInstNumToScanchk");
        logger.log(2, "Entry.");

        Scanchk objScanchk = ReadFromScanchkFile();
        if (null == objScanchk) {
            logger.log(3, "ReadFromScanchkFile() method failed.");
            return false;
        }

        if (false == objScanchk.bIsValidInstInfo) {
            objScanchk.strInstallationNumber = GenerateInstNum();
            if (null == objScanchk.strInstallationNumber) {
                logger.log(3, "GenerateInstNum() method failed.");
                objScanchk.strInstallationNumber = String.valueOf(Calendar
                        .getInstance().getTimeInMillis());
            }
            // The flag is set before the write, so the stored file marks this number as the one to
            // keep.
            objScanchk.bIsValidInstInfo = true;
            if (false == writeToScanchkFile(objScanchk)) {
                logger.log(3, "WriteToScanchkFile() method failed.");
                return false;
            }
        }

        mRegisterInfo.strINo = objScanchk.strInstallationNumber;
        logger.log(2, "Exit.");
        return true;
    }

    /**
     * Writes the forty fields of objRegisterInfo to reginfo.dat as text records, converting
     * numbers and the boolean with String.valueOf, in the order SetRegisterInfo reads them. The
     * first failed write ends the method with false, leaving whatever was already written in the
     * file. Once the file is open, finally closes it on every path.
     */
    protected boolean WriteToRegInfoFile(RegisterInfo objRegisterInfo) {
        FileLogger2 logger = new FileLogger2("register.log", "Register::WriteToRegInfoFile");
        logger.log(2, "Entry.");

        if (null == objRegisterInfo) {
            logger.log(3, "Invalid/Null object objRegisterInfo.");
            return false;
        }
        FileIO objFileIO = null;
        try {
            objFileIO = new FileIO(strReginfo, 2);
            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iActivationMethod))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }

            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iIsMobOrTab))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iIsSIMPresent))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iRegistrationType))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iReserved1))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iReserved2))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }

            if (false == objFileIO
                    .WriteRecord((objRegisterInfo.strBlueToothMACID))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(objRegisterInfo.strBuildVersion)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord((objRegisterInfo.strCountryCode))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord((objRegisterInfo.strEmailID))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.strIMEI)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord((objRegisterInfo.strINo))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord((objRegisterInfo.strMobileNumber))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.strOSVersion)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord((objRegisterInfo.strProductKey))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord((objRegisterInfo.strRenewalKey))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord((objRegisterInfo.strSIMNumber))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord((objRegisterInfo.strUserName))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(objRegisterInfo.strWiFiMACID)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.strMake)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.strModel)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.strUID)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(objRegisterInfo.strRenewalTypeID)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(String.valueOf(objRegisterInfo.bIsRegisteredUser))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(String
                    .valueOf(objRegisterInfo.iExpiryPeriod))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(String.valueOf(objRegisterInfo.iLanguageID))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(String.valueOf(objRegisterInfo.iReserved3))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO
                    .WriteRecord(String.valueOf(objRegisterInfo.iCreateAccount))) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.strGCMRegistrationId)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.unknownId)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.bc)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.imsiNumber)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.androidId)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.deviceDetails1)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.deviceDetails2)) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            // Concatenating "" turns a null into the text "null", so these records are always
            // written with some text.
            if (false == objFileIO.WriteRecord(objRegisterInfo.city + "")) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.state + "")) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.country + "")) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.iGooglePlayEnabled + "")) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
            if (false == objFileIO.WriteRecord(objRegisterInfo.userConsent + "")) {
                logger.log(3, "WriteRecord() method failed.");
                return false;
            }
        } catch (Exception Ex) {
            logger.log(3, "Exception arised. " + Ex);
            return false;
        } finally {
            if (null != objFileIO) {
                objFileIO.CloseFile();
            }
        }
        logger.log(2, "Exit.");
        return true;
    }

    /**
     * Writes the licence record to andact.dat. First comes the plain first character of the
     * installation number, which serves as the XOR key, then the record as encoded by
     * Encrypt(Regact). A null record, or a null or empty installation number, returns false before
     * the file is opened. The caller's iChecksum is reset to 0; the encoded copy carries its own
     * checksum.
     */
    protected boolean createLicenseFile(Regact objRegact) {
        FileLogger2 logger = new FileLogger2("register.log", "Register::CreateLicenseFile");
        logger.log(2, "Entry.");
        if (null == objRegact) {
            logger.log(3, "Invalid/Null parameter objRegact.");
            return false;
        }
        FileIO objFileIO = null;

        try {
            String strTmp = objRegact.strInstallationNumber;

            if (null == strTmp || strTmp.equals("")) {
                logger.log(3, "Null/Invalid installation number.");
                System.out.println("***********Null/Invalid installation number.");
                return false;
            }
            char cPrefixChar;
            cPrefixChar = objRegact.strInstallationNumber.charAt(0);
            objRegact.iChecksum = 0;
            Regact objRegactTmp;
            objRegactTmp = Encrypt(objRegact);
            if (null == objRegactTmp) {
                logger.log(3, "Encrypt() method failed.");
                return false;
            }
            objFileIO = new FileIO(strAndact, 5);

            if (false == objFileIO.WriteChar(cPrefixChar)) {
                logger.log(3, "WriteChar() method failed.");
                return false;
            }
            FileIOStatus objStatus = new FileIOStatus();
            if (false == objFileIO.WriteObject(objRegactTmp, objStatus)) {
                logger.log(3, "WriteObject() method failed.");
                // Status code 1 ends the write with false. Any other WriteObject failure continues
                // on the same open file with the per-field records below.
                if (1 == objStatus.iStatusCode) {
                    return false;
                }
                // Object serialization failed: fall back to writing the fields as records
                if (false == objFileIO.WriteRecord(String
                        .valueOf(objRegactTmp.szReserved))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String
                        .valueOf(objRegactTmp.iChecksum))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String
                        .valueOf(objRegactTmp.iReserved1))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String
                        .valueOf(objRegactTmp.iReserved2))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String
                        .valueOf(objRegactTmp.iTotalLicense))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO
                        .WriteRecord((objRegactTmp.strBlueToothMACID))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strCountryCode))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strExpiryDate))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strIMEI))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO
                        .WriteRecord((objRegactTmp.strInstallationNumber))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strProductKey))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO
                        .WriteRecord((objRegactTmp.strRemainingCount))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                // masterKey, and subJsonAray further down, are written only when present, so the
                // number of records varies with the data.
                if (null != objRegactTmp.masterKey) {
                    if (false == objFileIO.WriteRecord((objRegactTmp.masterKey))) {
                        logger.log(3, "WriteRecord() method failed.");
                        return false;
                    }
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strSIMNumber))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strUserName))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strWiFiMACID))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }

                if (false == objFileIO.WriteRecord((objRegactTmp.unknownId))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.iIspType))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.sBackupSpace))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.sBackupType))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strPremiumExpiryDate))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord((objRegactTmp.strPremiumEndDate))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String.valueOf(objRegactTmp.iPremiumAutoRenew))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String.valueOf(objRegactTmp.insuranceActivated))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String.valueOf(objRegactTmp.offerUsed))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String.valueOf(objRegactTmp.imeiList))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (false == objFileIO.WriteRecord(String.valueOf(objRegactTmp.premiumPurchaseMode))) {
                    logger.log(3, "WriteRecord() method failed.");
                    return false;
                }
                if (!isNullOrEmpty(objRegactTmp.subJsonAray)) {
                    if (false == objFileIO.WriteRecord(objRegactTmp.subJsonAray)) {
                        logger.log(3, "WriteRecords() method failed.");
                        return false;
                    }
                }
            }
        } catch (Exception Ex) {
            logger
                    .log(3, "Exception arised. " + Ex);
            return false;
        } finally {
            if (null != objFileIO) {
                objFileIO.CloseFile();
            }
        }
        logger.log(2, "Exit.");
        return true;
    }

    /**
     * Decrypts a server reply and parses it as BasicInfo JSON. The key comes from
     * RegUtil.getEncryptionKey with the IMEI and installation number of the mRegisterInfo
     * parameter, which shadows the field of the same name. A null key sets status 20 and a blank
     * plain text sets 18. For invalid JSON, the raw reply is decrypted again through
     * getDecryptedResponseFromString and parsed once more. A second failure sets 58, while a null
     * retry returns null with the status unchanged.
     */
    protected final BasicInfo getDecryptedResponse(String response, RegisterInfo mRegisterInfo, RegisterStatus status) {
        ActmodLogger appLogger = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 logger = new FileLogger2("register.log", "Register::decryptResponse");
        String key = RegUtil.getEncryptionKey(mRegisterInfo.strIMEI, mRegisterInfo.strINo, "DEFAULT_ENCRYPTION_KEY");
        if (key == null) {
            logger.log(3, "Retrieving encryption key failed. Invalid IMEI/installation no/default key.");
            appLogger.log("Invalid imei/inst no.");
            status.iStatusCode = 20;
            status.strDescription = "Invalid IMEI/installation no/default key.";
            System.out.println("SDK:Register getDecryptedResponse():Invalid IMEI/installation no/default key.");
            return null;
        }
        PhpOp phpOp = new PhpOp(key);
        logger.log(2, "Encrypted response received from server: " + response);
        logger.log(2, "IMEI: " + mRegisterInfo.strIMEI);
        logger.log(2, "Ino: " + mRegisterInfo.strINo);

        String strResponse = phpOp.ConvertToPlainString(response);
        if (isNullOrEmpty(strResponse)) {
            logger.log(3, "Failed to convert response to plain text");
            appLogger.log("Failed to convert response to plain text");
            status.iStatusCode = 18;
            status.strDescription = "Failed to convert response to plain text";
            System.out.println("SDK:Register getDecryptedResponse():Failed to convert response to plain text");
            return null;
        }

        Gson gson = new Gson();
        try {
            System.out.println("SDK:Register getDecryptedResponse():strResponse: " + strResponse);
            return gson.fromJson(strResponse, BasicInfo.class);
        } catch (JsonSyntaxException e) {
            // Retry with the default key only
            String responseString = getDecryptedResponseFromString(response);

            System.out.println("SDK:Register getDecryptedResponse():responseString: " + responseString);

            if (responseString == null) {
                return null;
            }

            BasicInfo basicInfo;
            try {
                basicInfo = gson.fromJson(responseString, BasicInfo.class);
            } catch (JsonSyntaxException ex) {
                basicInfo = null;
            }
            if (basicInfo != null) {
                return basicInfo;
            } else {
                appLogger.log("Failed to convert json to object");
                status.iStatusCode = 58;
                status.strDescription = "Failed to convert json to object";
                System.out.println("SDK:Register getDecryptedResponse():Failed to convert json to object");
                return null;
            }
        }
    }

    /**
     * Same steps as the RegisterInfo overload, keyed by the record's IMEI and installation number,
     * but with no default-key retry: invalid JSON sets status 58 at once.
     */
    protected final BasicInfo getDecryptedResponse(String response, Regact objRegact, RegisterStatus status) {
        ActmodLogger appLogger = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 logger = new FileLogger2("register.log", "Register::decryptResponse");
        String key = RegUtil.getEncryptionKey(objRegact.strIMEI, objRegact.strInstallationNumber,
                "DEFAULT_ENCRYPTION_KEY");
        if (key == null) {
            logger.log(3, "Retrieving encryption key failed. Invalid IMEI/installation no/default key.");
            appLogger.log("Invalid imei/inst no.");
            status.iStatusCode = 20;
            status.strDescription = "Invalid IMEI/installation no/default key.";
            return null;
        }
        PhpOp phpOp = new PhpOp(key);
        logger.log(2, "Encrypted response received from server: " + response);
        logger.log(2, "IMEI: " + objRegact.strIMEI);
        logger.log(2, "Ino: " + objRegact.strInstallationNumber);

        String strResponse = phpOp.ConvertToPlainString(response);
        if (isNullOrEmpty(strResponse)) {
            logger.log(3, "Failed to convert response to plain text");
            appLogger.log("Failed to convert response to plain text");
            status.iStatusCode = 18;
            status.strDescription = "Failed to convert response to plain text";
            return null;
        }

        Gson gson = new Gson();
        try {
            return gson.fromJson(strResponse, BasicInfo.class);
        } catch (JsonSyntaxException e) {
            appLogger.log("Failed to convert json to object");
            status.iStatusCode = 58;
            status.strDescription = "Failed to convert json to object";
            return null;
        }
    }

    /**
     * Decrypts with the key RegUtil.getEncryptionKey gives for no IMEI and no installation number.
     * Returns null on a null key or a blank result, and sets no status.
     */
    public final String getDecryptedResponseFromString(String response) {
        ActmodLogger appLogger = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 logger = new FileLogger2("register.log", "Register::decryptResponse");
        String key = RegUtil.getEncryptionKey(null, null, "DEFAULT_ENCRYPTION_KEY");
        if (key == null) {
            logger.log(3, "Retrieving encryption key failed. Invalid IMEI/installation no/default key.");
            appLogger.log("Invalid imei/inst no.");
            return null;
        }
        PhpOp phpOp = new PhpOp(key);
        String strResponse = phpOp.ConvertToPlainString(response);
        if (isNullOrEmpty(strResponse)) {
            logger.log(3, "Failed to convert response to plain text");
            appLogger.log("Failed to convert response to plain text");
            return null;
        }
        return strResponse;
    }


    /**
     * Turns a six-character DDMMYY string, as GenerateActivationDate makes, into "20YY-MM-DD" by
     * moving character pairs. Characters past the sixth are ignored, shorter or blank input gives
     * null, and no character is checked to be a digit.
     */
    protected final String getFullFormatDate(String shortFormatDate) {
        String fullFormatDate;
        if (!isNullOrEmpty(shortFormatDate) && shortFormatDate.length() >= 6) {
            fullFormatDate = new String("20" + String.valueOf(shortFormatDate.charAt(4))
                    + String.valueOf(shortFormatDate.charAt(5))
                    + "-" + String.valueOf(shortFormatDate.charAt(2))
                    + String.valueOf(shortFormatDate.charAt(3))
                    + "-" + String.valueOf(shortFormatDate.charAt(0))
                    + String.valueOf(shortFormatDate.charAt(1)));
            return fullFormatDate;
        } else return null;
    }

    /**
     * Each of the three request builders serialises its argument to JSON with Gson and encodes it
     * with a PhpOp built from the fixed default key. Replies, by contrast, are first decoded with
     * a key derived from IMEI and installation number.
     */
    public final String getEncryptedRequest(BasicInfo basicInfo) {
        Gson builder = new GsonBuilder().create();
        String strRequest = builder.toJson(basicInfo);
        PhpOp phpOp = new PhpOp("DEFAULT_ENCRYPTION_KEY");
        return phpOp.ConvertToSecureString(new String(strRequest));
    }

    public final String getEncryptedRequestForUdid(UdidModel udidModel) {
        Gson builder = new GsonBuilder().create();
        String strRequest = builder.toJson(udidModel);
        PhpOp phpOp = new PhpOp("DEFAULT_ENCRYPTION_KEY");
        return phpOp.ConvertToSecureString(new String(strRequest));
    }

    public final String getEncryptedRequestFromJson(JsonObject jsonObjectNode) {
        Gson builder = new GsonBuilder().create();
        String strRequest = builder.toJson(jsonObjectNode);
        PhpOp phpOp = new PhpOp("DEFAULT_ENCRYPTION_KEY");
        return phpOp.ConvertToSecureString(new String(strRequest));
    }

    /**
     * Maps the copy-type letter InfoRI reports to a number. 'M', 'N', 'P', 'Q', 'R', 'S', 'T' and
     * 'U' give 1 to 8 in that order, 'K' gives 15 and 'V' gives 16. Anything else logs a failure
     * and gives -1. IsPiracyCheckON tests for 8 and ValidateKey for 15.
     */
    protected final int getProductTypeInt(RegisterStatus objRegiStatus) {
        InfoRI objInfoRI = new InfoRI(strPATH);
        char RelType = objInfoRI.GetProductCopyType(objRegiStatus);
        FileLogger2 logger = new FileLogger2("register.log", "Register::getProductCopyTypeInt");
        if ('M' == RelType) {
            return 1;
        }
        if ('N' == RelType) {
            return 2;
        }
        if ('P' == RelType) {
            return 3;
        }
        if ('Q' == RelType) {
            return 4;
        }
        if ('R' == RelType) {
            return 5;
        }
        if ('S' == RelType) {
            return 6;
        }
        if ('T' == RelType) {
            return 7;
        }
        if ('U' == RelType) {
            return 8;
        }
        if ('K' == RelType) {
            return 15;
        }
        if ('V' == RelType) {
            return 16;
        }
        logger.log(3, "Reading license info failed.");
        return -1;
    }

    /**
     * Reverse of getFullFormatDate for a ten-character "YYYY-MM-DD" string: it takes the day, the
     * month and the last two year digits to form DDMMYY. Any other length or blank input gives
     * null, and the dashes are not checked.
     */
    protected final String getShortFormatDate(String fullFomatDate) {
        String shortFormatDate;
        if (!isNullOrEmpty(fullFomatDate) && fullFomatDate.length() == 10) {
            shortFormatDate = new String(String.valueOf(fullFomatDate.charAt(8))
                    + String.valueOf(fullFomatDate.charAt(9))
                    + String.valueOf(fullFomatDate.charAt(5))
                    + String.valueOf(fullFomatDate.charAt(6))
                    + String.valueOf(fullFomatDate.charAt(2))
                    + String.valueOf(fullFomatDate.charAt(3)));
            return shortFormatDate;
        } else return shortFormatDate = null;
    }

    /**
     * Joins the array's entries with delim between them, so {"a","b","c"} with "#" gives "a#b#c".
     * A null array gives "", and a null entry is appended as the text "null".
     */
    protected String join(String delim, String[] array) {
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean start = true;
        for (String str : array) {
            if (start) start = false;
            else sb.append(delim);
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * Updates one registration field and rewrites reginfo.dat. It first reloads mRegisterInfo from
     * the file, discarding any in-memory changes; if loading fails it starts from a new
     * RegisterInfo, so every other record is written as that object holds it. Codes with no case
     * return false, and a value of the wrong type throws ClassCastException to the caller. A null
     * value returns false with nothing changed.
     */
    protected boolean setRegisterInfoField(int fieldCode, Object objRegiData) {
        if (null == objRegiData) {
            return false;
        }

        RegisterInfo mInfo = SetRegisterInfo() ? mRegisterInfo : new RegisterInfo();

        switch (fieldCode) {
            case 0:
                mInfo.iRegistrationType = (Integer) objRegiData;
                break;
            case 1:
                mInfo.strINo = (String) objRegiData;
                break;
            case 2:
                mInfo.strUserName = (String) objRegiData;
                break;
            case 3:
                mInfo.strProductKey = (String) objRegiData;
                break;
            case 4:
                mInfo.strRenewalKey = (String) objRegiData;
                break;
            case 5:
                mInfo.strIMEI = (String) objRegiData;
                break;
            case 6:
                mInfo.strSIMNumber = (String) objRegiData;
                break;
            case 7:
                mInfo.strBlueToothMACID = (String) objRegiData;
                break;
            case 8:
                mInfo.strWiFiMACID = (String) objRegiData;
                break;
            case 9:
                mInfo.strMobileNumber = (String) objRegiData;
                break;
            case 10:
                mInfo.strCountryCode = (String) objRegiData;
                break;
            case 11:
                mInfo.strMake = (String) objRegiData;
                break;
            case 12:
                mInfo.strModel = (String) objRegiData;
                break;
            case 13:
                mInfo.iActivationMethod = (Integer) objRegiData;
                break;
            case 14:
                mInfo.strEmailID = (String) objRegiData;
                break;
            case 15:
                mInfo.strOSVersion = (String) objRegiData;
                break;
            case 16:
                mInfo.strBuildVersion = (String) objRegiData;
                break;
            case 17:
                mInfo.iIsMobOrTab = (Integer) objRegiData;
                break;
            case 18:
                mInfo.iIsSIMPresent = (Integer) objRegiData;
                break;
            case 19:
                mInfo.iReserved1 = (Integer) objRegiData;
                break;
            case 20:
                mInfo.iReserved2 = (Integer) objRegiData;
                break;
            case 21:
                mInfo.strUID = (String) objRegiData;
                break;
            case 22:
                mInfo.strRenewalTypeID = (String) objRegiData;
                break;
            case 23:
                mInfo.bIsRegisteredUser = (Boolean) objRegiData;
                break;
            case 24:
                mInfo.iExpiryPeriod = (Integer) objRegiData;
                break;
            case 25:
                mInfo.iLanguageID = (Integer) objRegiData;
                break;
            case 26:
                mInfo.iReserved3 = (Integer) objRegiData;
                break;
            case 27:
                mInfo.iCreateAccount = (Integer) objRegiData;
                break;
            case 28:
                mInfo.strGCMRegistrationId = (String) objRegiData;
                break;
            case 32:
                mInfo.city = (String) objRegiData;
                break;
            case 33:
                mInfo.state = (String) objRegiData;
                break;
            case 34:
                mInfo.country = (String) objRegiData;
                break;
            case 35:
                mInfo.iGooglePlayEnabled = (Integer) objRegiData;
                break;
            case 36:
                mInfo.userConsent = (Integer) objRegiData;
                break;
            case 37:
                mInfo.strPassword = (String) objRegiData;
                break;

            case 47:
                mInfo.backupPurchaseId = (String) objRegiData;
                break;

            case 48:
                mInfo.strPremiumPurchaseDate = (String) objRegiData;
                break;

            case 49:
                mInfo.strPremiumPurchaseDate = (String) objRegiData;
                break;

            case 50:
                mInfo.strPremiumOption = (String) objRegiData;
                break;

            case 51:
                mInfo.strPremiumToken = (String) objRegiData;
                break;

            case 52:
                mInfo.iPremiumAutoRenew = (Integer) objRegiData;
                break;

            case 53:
                mInfo.strOrderId = (String) objRegiData;
                break;

            case 54:
                mInfo.strRestoreKey = (String) objRegiData;
                break;

            case 55:
                mInfo.iVendorId = (Integer) objRegiData;
                break;

            case 61:
                mInfo.transactionKey = (String) objRegiData;
                break;

            default:
                return false;
        }
        return WriteToRegInfoFile(mInfo);
    }


    /**
     * Writes the licence file of a fresh, unregistered install when there is none yet, making the
     * folder first: only the product and copy type that ReadFromScanchkFile falls back to, with no
     * key, activation, trial, expiry or purchase.
     */
    public boolean CreateScanchkFile() {
        if (null == strScanchk) {
            return false;
        }
        // An existing file is left as it is, so calling this again never resets a registered copy.
        if (true == FileIO.FileExists(strScanchk)) {
            return true;
        }
        try {
            new File(strPATH).mkdirs();
            // Opening and closing the file creates it empty, which writeToScanchkFile needs, since
            // it refuses to write when the file is missing.
            new FileIO(strScanchk, 5).CloseFile();
        } catch (IOException Ex) {
            return false;
        }
        Scanchk objScanchk = new Scanchk();
        objScanchk.chCopyType = 'K';
        objScanchk.chProductType = 1;
        return writeToScanchkFile(objScanchk);
    }

    /**
     * Encodes objScanchk with Encrypt(Scanchk), sums the encoded fields with CalculateChecksum,
     * and writes the six-byte header, the sum as an int and the encoded object, which is the
     * layout ReadFromScanchkFile expects. The file must already exist, a zero sum is treated as
     * failure, and the argument is not changed.
     */
    protected boolean writeToScanchkFile(Scanchk objScanchk) {

        FileLogger2 logger = new FileLogger2("register.log", "Register::WriteToScanchkFile");
        logger.log(2, "Entry.");

        FileIO objFileIO = null;
        Scanchk objScanchkTmp;
        byte[] szFileHeader = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0x5D, (byte) 0x4A};
        int iCheckSum;

        if (null == objScanchk) {
            logger.log(3, "Invalid/Null parameter objScanchk.");
            return false;
        }

        try {
            if (false == FileIO.FileExists(strScanchk)) {
                logger.log(3, "File scanchk.dat does not exist[exists() method failed].");
                return false;
            }

            objScanchkTmp = Encrypt(objScanchk);
            if (null == objScanchkTmp) {
                logger.log(3, "Encrypt() method failed.");
                return false;
            }
            iCheckSum = CalculateChecksum(objScanchkTmp);
            if (0 == iCheckSum) {
                logger.log(3, "CalculateChecksum() method failed.");
                return false;
            }
            objFileIO = new FileIO(strScanchk, 5);

            if (false == objFileIO.WriteBytes(szFileHeader)) {
                logger.log(3, "WriteBytes() method failed.");
                return false;
            }

            if (false == objFileIO.WriteInt(iCheckSum)) {
                logger.log(3, "WriteInt() method failed.");
                return false;
            }

            FileIOStatus objStatus = new FileIOStatus();
            if (false == objFileIO.WriteObject(objScanchkTmp, objStatus)) {
                logger.log(3, "Failed to write to scanchk");
                return false;
            }
        } catch (Exception Ex) {
            logger
                    .log(3, "Exception arised. " + Ex);
            return false;
        } finally {
            if (null != objFileIO) {
                objFileIO.CloseFile();
            }
        }
        logger.log(2, "Exit.");
        return true;
    }

    /**
     * Sums the eight char fields and the character codes of the fourteen string fields; the three
     * boolean flags are not part of it. A null field adds 0, and the int wraps on overflow.
     */
    int CalculateChecksum(Scanchk objScanchk) {
        int iCheckSum = 0;

        if (null == objScanchk) {
            return iCheckSum;
        }
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strOSVerSupported);
        iCheckSum = iCheckSum + objScanchk.chFlag;
        iCheckSum = iCheckSum + objScanchk.chRemoveVirus;
        iCheckSum = iCheckSum + objScanchk.chCheckSerialType;
        iCheckSum = iCheckSum + objScanchk.chSerialType;
        iCheckSum = iCheckSum + objScanchk.chOEMFreeTrial;
        iCheckSum = iCheckSum + objScanchk.chCopyType;
        iCheckSum = iCheckSum + objScanchk.chKey;
        iCheckSum = iCheckSum + objScanchk.chProductType;

        iCheckSum = iCheckSum
                + CalculateChecksum(objScanchk.strBlueToothMACID);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strCompanyName);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strIMEI);
        iCheckSum = iCheckSum
                + CalculateChecksum(objScanchk.strInstallationDate);
        iCheckSum = iCheckSum
                + CalculateChecksum(objScanchk.strInstallationNumber);
        iCheckSum = iCheckSum
                + CalculateChecksum(objScanchk.strMobileNumber);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strProductName);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strSIMNumber);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strWiFiMACID);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strEmailID);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.strCountryCode);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk
                .strPremiumPurchaseDate);
        iCheckSum = iCheckSum + CalculateChecksum(objScanchk.unknownId);
        return iCheckSum;
    }

    /**
     * Adds up string character codes, the licence count, the reserved characters and several int
     * fields of the record. It stores the total in iChecksum and also returns it, so the call
     * changes the record. szReserved must not be null, and a null record returns 0.
     */
    int CalculateChecksum(Regact objRegact, char cKey) {
        int i;
        int iCheckSum = 0;
        if (null == objRegact) {
            return iCheckSum;
        }
        objRegact.iChecksum = 0;
        objRegact.iChecksum += CalculateChecksum(objRegact.strExpiryDate);
        objRegact.iChecksum += CalculateChecksum(objRegact.strInstallationNumber);
        objRegact.iChecksum += CalculateChecksum(objRegact.strUserName);
        objRegact.iChecksum += CalculateChecksum(objRegact.strProductKey);
        objRegact.iChecksum += CalculateChecksum(objRegact.strCountryCode);
        objRegact.iChecksum += +objRegact.iTotalLicense;
        for (i = 0; i < objRegact.szReserved.length; i++) {
            objRegact.iChecksum += objRegact.szReserved[i];
        }
        objRegact.iChecksum += +CalculateChecksum(objRegact.strIMEI);
        objRegact.iChecksum += +CalculateChecksum(objRegact.strSIMNumber);
        objRegact.iChecksum += +CalculateChecksum(objRegact.strBlueToothMACID);
        objRegact.iChecksum += +CalculateChecksum(objRegact.strWiFiMACID);
        objRegact.iChecksum += +objRegact.iReserved1;
        objRegact.iChecksum += +objRegact.iReserved2;
        objRegact.iChecksum += +CalculateChecksum(objRegact.iIspType);
        objRegact.iChecksum += +CalculateChecksum(objRegact.sBackupSpace);
        objRegact.iChecksum += +CalculateChecksum(objRegact.sBackupType);
        objRegact.iChecksum += +CalculateChecksum(objRegact.strPremiumExpiryDate);
        objRegact.iChecksum += +CalculateChecksum(objRegact.strPremiumEndDate);
        objRegact.iChecksum += +objRegact.insuranceActivated;
        objRegact.iChecksum += +objRegact.offerUsed;
        objRegact.iChecksum += objRegact.premiumPurchaseMode;
        objRegact.iChecksum += CalculateChecksum(objRegact.imeiList);
        objRegact.iChecksum += CalculateChecksum(objRegact.subJsonAray);
        return objRegact.iChecksum;
    }

    /**
     * Decodes the record in place by XOR-ing the listed strings' characters, the int fields and
     * szReserved with cKey. It then recomputes iChecksum over the decoded values, so iChecksum no
     * longer holds the value read from the file.
     */
    private Regact Decrypt(Regact objRegact, char cKey) {
        int i;
        if (null == objRegact) {
            return null;
        }
        objRegact.strExpiryDate = Decrypt(objRegact.strExpiryDate, cKey);
        objRegact.strInstallationNumber = Decrypt(objRegact.strInstallationNumber, cKey);
        objRegact.strUserName = Decrypt(objRegact.strUserName, cKey);
        objRegact.strProductKey = Decrypt(objRegact.strProductKey, cKey);
        objRegact.strRemainingCount = Decrypt(objRegact.strRemainingCount, cKey);
        objRegact.masterKey = Decrypt(objRegact.masterKey, cKey);
        objRegact.iTotalLicense = objRegact.iTotalLicense ^ cKey;
        for (i = 0; i < objRegact.szReserved.length; i++) {
            objRegact.szReserved[i] = (char) (objRegact.szReserved[i] ^ cKey);
        }
        objRegact.strIMEI = Decrypt(objRegact.strIMEI, cKey);
        objRegact.strSIMNumber = Decrypt(objRegact.strSIMNumber, cKey);
        objRegact.strBlueToothMACID = Decrypt(objRegact.strBlueToothMACID, cKey);
        objRegact.strWiFiMACID = Decrypt(objRegact.strWiFiMACID, cKey);
        objRegact.strCountryCode = Decrypt(objRegact.strCountryCode, cKey);
        objRegact.iReserved1 = objRegact.iReserved1 ^ cKey;
        objRegact.iReserved2 = objRegact.iReserved2 ^ cKey;
        objRegact.iIspType = Decrypt(objRegact.iIspType, cKey);
        objRegact.sBackupSpace = Decrypt(objRegact.sBackupSpace, cKey);
        objRegact.sBackupType = Decrypt(objRegact.sBackupType, cKey);
        objRegact.strPremiumExpiryDate = Decrypt(objRegact.strPremiumExpiryDate, cKey);
        objRegact.iPremiumAutoRenew = objRegact.iPremiumAutoRenew ^ cKey;
        objRegact.insuranceActivated = objRegact.insuranceActivated ^ cKey;
        objRegact.offerUsed = objRegact.offerUsed ^ cKey;
        objRegact.imeiList = Decrypt(objRegact.imeiList, cKey);
        objRegact.premiumPurchaseMode = objRegact.premiumPurchaseMode ^ cKey;
        objRegact.subJsonAray = Decrypt(objRegact.subJsonAray, cKey);
        objRegact.iChecksum = CalculateChecksum(objRegact, cKey);
        return objRegact;
    }

    // Fields are XOR-ed with the first character of the installation number
    protected Regact Encrypt(Regact objRegactInfo) {
        // Returns a new Regact and leaves the input unchanged apart from iChecksum, which is reset
        // to 0. A null input, or a null or empty installation number, returns null. Fields not
        // listed keep a new Regact's defaults. The szReserved loop indexes the new object's array
        // by the input's length, so that array must be at least as long.
        int i;
        if (null == objRegactInfo) {
            return null;
        }

        String strTmp = objRegactInfo.strInstallationNumber;
        if (null == strTmp || strTmp.equals("")) {
            return null;
        }

        objRegactInfo.iChecksum = 0;
        Regact objRegactInfoTmp = new Regact();
        objRegactInfoTmp.iChecksum = 0;
        char cPrefixData = 0;
        // Because the plain first character is the key, the encoded installation number always
        // begins with char value 0.
        cPrefixData = objRegactInfo.strInstallationNumber.charAt(0);
        objRegactInfoTmp.strExpiryDate = Encrypt(objRegactInfo.strExpiryDate,
                cPrefixData);
        objRegactInfoTmp.strInstallationNumber = Encrypt(objRegactInfo.strInstallationNumber, cPrefixData);
        objRegactInfoTmp.strUserName = Encrypt(objRegactInfo.strUserName,
                cPrefixData);
        objRegactInfoTmp.strProductKey = Encrypt(objRegactInfo.strProductKey,
                cPrefixData);

        objRegactInfoTmp.strRemainingCount = Encrypt(objRegactInfo.strRemainingCount, cPrefixData);
        objRegactInfoTmp.masterKey = Encrypt(objRegactInfo.masterKey,
                cPrefixData);

        objRegactInfoTmp.strCountryCode = Encrypt(
                objRegactInfo.strCountryCode, cPrefixData);
        objRegactInfoTmp.iTotalLicense = objRegactInfo.iTotalLicense ^ cPrefixData;
        for (i = 0; i < objRegactInfo.szReserved.length; i++) {
            objRegactInfoTmp.szReserved[i] = (char) (objRegactInfo.szReserved[i] ^ cPrefixData);
        }
        objRegactInfoTmp.strIMEI = Encrypt(objRegactInfo.strIMEI, cPrefixData);
        objRegactInfoTmp.strSIMNumber = Encrypt(objRegactInfo.strSIMNumber,
                cPrefixData);
        objRegactInfoTmp.strBlueToothMACID = Encrypt(objRegactInfo.strBlueToothMACID, cPrefixData);
        objRegactInfoTmp.strWiFiMACID = Encrypt(
                objRegactInfo.strWiFiMACID, cPrefixData);
        objRegactInfoTmp.iReserved1 = objRegactInfo.iReserved1 ^ cPrefixData;
        objRegactInfoTmp.iReserved2 = objRegactInfo.iReserved2 ^ cPrefixData;
        objRegactInfoTmp.iIspType = Encrypt(objRegactInfo.iIspType, cPrefixData);
        objRegactInfoTmp.sBackupSpace = Encrypt(objRegactInfo.sBackupSpace, cPrefixData);
        objRegactInfoTmp.sBackupType = Encrypt(objRegactInfo.sBackupType, cPrefixData);
        objRegactInfoTmp.sBackupType = Encrypt(objRegactInfo.sBackupType, cPrefixData);
        objRegactInfoTmp.strPremiumExpiryDate = Encrypt(objRegactInfo.strPremiumExpiryDate, cPrefixData);
        objRegactInfoTmp.strPremiumEndDate = Encrypt(objRegactInfo.strPremiumEndDate, cPrefixData);
        objRegactInfoTmp.iPremiumAutoRenew = objRegactInfo.iPremiumAutoRenew ^ cPrefixData;
        objRegactInfoTmp.insuranceActivated = objRegactInfo.insuranceActivated ^ cPrefixData;
        objRegactInfoTmp.offerUsed = objRegactInfo.offerUsed ^ cPrefixData;
        objRegactInfoTmp.imeiList = Encrypt(objRegactInfo.imeiList, cPrefixData);
        objRegactInfoTmp.premiumPurchaseMode = objRegactInfo.premiumPurchaseMode ^ cPrefixData;
        objRegactInfoTmp.subJsonAray = Encrypt(objRegactInfo.subJsonAray, cPrefixData);
        // The checksum is taken over the encoded fields, the form in which the record is written.
        objRegactInfoTmp.iChecksum = CalculateChecksum(objRegactInfoTmp, cPrefixData);
        return objRegactInfoTmp;
    }

    /**
     * Rotates every character right by ROTATE_COUNT bits, undoing Encrypt(String) exactly; null
     * stays null.
     */
    private String Decrypt(String strData) {
        StringBuffer strTmp;
        if (null == strData) {
            return null;
        }
        try {
            strTmp = new StringBuffer(strData);
            for (int i = 0; i < strData.length(); i++) {
                strTmp.setCharAt(i, rotateCharRight(strData.charAt(i),
                        ROTATE_COUNT));
            }
            return new String(strTmp);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Decodes a scan record in place, reversing Encrypt(Scanchk) field by field. The boolean flags
     * were never encoded and are left alone.
     */
    private Scanchk Decrypt(Scanchk objScanchk) {
        if (null == objScanchk) {
            return null;
        }
        objScanchk.chCopyType = rotateCharRight(objScanchk.chCopyType,
                ROTATE_COUNT);
        objScanchk.chKey = rotateCharRight(objScanchk.chKey, ROTATE_COUNT);
        objScanchk.chProductType = rotateCharRight(objScanchk.chProductType,
                ROTATE_COUNT);
        objScanchk.chCheckSerialType = rotateCharRight(
                objScanchk.chCheckSerialType, ROTATE_COUNT);
        objScanchk.chFlag = rotateCharRight(objScanchk.chFlag, ROTATE_COUNT);
        objScanchk.chOEMFreeTrial = rotateCharRight(objScanchk.chOEMFreeTrial,
                ROTATE_COUNT);
        objScanchk.chRemoveVirus = rotateCharRight(objScanchk.chRemoveVirus,
                ROTATE_COUNT);
        objScanchk.chSerialType = rotateCharRight(objScanchk.chSerialType,
                ROTATE_COUNT);
        objScanchk.strOSVerSupported = Decrypt(objScanchk.strOSVerSupported);
        objScanchk.strBlueToothMACID = Decrypt(objScanchk.strBlueToothMACID);
        objScanchk.strCompanyName = Decrypt(objScanchk.strCompanyName);
        objScanchk.strIMEI = Decrypt(objScanchk.strIMEI);
        objScanchk.strInstallationDate = Decrypt(objScanchk.strInstallationDate);
        objScanchk.strInstallationNumber = Decrypt(objScanchk.strInstallationNumber);
        objScanchk.strMobileNumber = Decrypt(objScanchk.strMobileNumber);
        objScanchk.strProductName = Decrypt(objScanchk.strProductName);
        objScanchk.strSIMNumber = Decrypt(objScanchk.strSIMNumber);
        objScanchk.strWiFiMACID = Decrypt(objScanchk.strWiFiMACID);
        objScanchk.strEmailID = Decrypt(objScanchk.strEmailID);
        objScanchk.strCountryCode = Decrypt(objScanchk.strCountryCode);
        objScanchk.strPremiumPurchaseDate = Decrypt(objScanchk.strPremiumPurchaseDate);
        objScanchk.unknownId = Decrypt(objScanchk.unknownId);
        return objScanchk;
    }

    /**
     * Rotates each character left by ROTATE_COUNT within 16 bits, so the length is kept and
     * Decrypt(String) restores the text exactly.
     */
    protected String Encrypt(String strData) {
        StringBuffer strTmp;
        if (null == strData) {
            return null;
        }
        try {
            strTmp = new StringBuffer(strData);
            for (int i = 0; i < strData.length(); i++) {
                strTmp.setCharAt(i, BRol(strData.charAt(i),
                        ROTATE_COUNT));
            }
            return new String(strTmp);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Shares the XOR routine with Decrypt(String, char), since encoding and decoding are the same
     * operation.
     */
    protected String Encrypt(String strData, char Key) {
        return Decrypt(strData, Key);
    }

    // 16-bit rotate right
    private char rotateCharRight(char c, int iRotateOffset) {
        char cRightRotated;

        // The offset is reduced modulo 16, so 19 acts like 3.
        iRotateOffset = iRotateOffset % 16;
        // c << (16 - n) moves the low n bits to the top, and the outer cast cuts the int back to
        // 16 bits; 0x0208 rotated right by 3 gives 0x0041.
        cRightRotated = (char) (c << (16 - iRotateOffset) | (char) (c >> iRotateOffset));
        return cRightRotated;
    }

    /**
     * Whitespace-only strings count as empty, so "  " gives true.
     */
    static protected boolean isNullOrEmpty(String str) {
        if (null == str || str.trim().equals("")) {
            return true;
        } else return false;
    }

    // 16-bit rotate left
    protected char BRol(char c, int iRotateOffset) {
        char cLeftRotated;

        // c >> (16 - n) brings the top n bits down, and the cast drops what the left shift pushed
        // above bit 15; 0x8001 rotated left by 3 gives 0x000C.
        iRotateOffset = iRotateOffset % 16;
        cLeftRotated = (char) ((c >> (16 - iRotateOffset) | (char) (c << iRotateOffset)));
        return cLeftRotated;
    }

    /**
     * Maps a language ID to a name. ID 1, and any ID outside 2 to 20, gives "English".
     */
    protected String GetLanguage(int iLaguageID) {
        String strLanguageName = "English";
        switch (iLaguageID) {
            case 2:
                strLanguageName = "Hindi";
                break;
            case 3:
                strLanguageName = "Korean";
                break;
            case 4:
                strLanguageName = "French";
                break;
            case 5:
                strLanguageName = "Tamil";
                break;
            case 6:
                strLanguageName = "Marathi";
                break;
            case 7:
                strLanguageName = "Italy";
                break;
            case 8:
                strLanguageName = "Bangla";
                break;
            case 9:
                strLanguageName = "Czech";
                break;
            case 10:
                strLanguageName = "Norway";
                break;
            case 11:
                strLanguageName = "Spanish";
                break;
            case 12:
                strLanguageName = "Portuguese";
                break;
            case 13:
                strLanguageName = "Hungary";
                break;
            case 14:
                strLanguageName = "Greek";
                break;
            case 15:
                strLanguageName = "German";
                break;
            case 16:
                strLanguageName = "Turkey";
                break;
            case 17:
                strLanguageName = "Russian";
                break;
            case 18:
                strLanguageName = "SChinese";
                break;
            case 19:
                strLanguageName = "TChinese";
                break;
            case 20:
                strLanguageName = "Japanese";
                break;
            default:
                break;
        }
        return strLanguageName;
    }
}
