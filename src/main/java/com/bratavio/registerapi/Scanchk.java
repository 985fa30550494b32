package com.bratavio.registerapi;

import java.io.Serializable;

/**
 * Installation record kept in scanchk.dat: product flags as characters and device and user
 * details as text, each rotated by Register before it is written.
 */
public class Scanchk implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean bIsValidInstInfo;
    public boolean bIsPiracyCheckON;
    public boolean isLockDisabled;
    public String strOSVerSupported;
    public char chFlag;
    public char chRemoveVirus;
    public char chCheckSerialType;
    public char chSerialType;
    public char chOEMFreeTrial;
    public char chCopyType;
    public char chKey;
    public char chProductType;
    public String strBlueToothMACID;
    public String strCompanyName;
    public String strIMEI;
    public String strInstallationDate;
    public String strInstallationNumber;
    public String strMobileNumber;
    public String strProductName;
    public String strSIMNumber;
    public String strWiFiMACID;
    public String strEmailID;
    public String strCountryCode;
    public String strPremiumPurchaseDate;
    public String unknownId;
}
