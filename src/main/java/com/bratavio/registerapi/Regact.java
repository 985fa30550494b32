package com.bratavio.registerapi;

import java.io.Serializable;

/**
 * Licence record kept in andact.dat. Register writes it as a serialised object (or field by field
 * as records when serialisation fails) with every text field XOR-ed by the first character of the
 * installation number, and checks iChecksum on reading.
 */
public class Regact implements Serializable {
    private static final long serialVersionUID = 1L;

    public char[] szReserved = new char[8];
    public int iChecksum;
    public int iReserved1;
    public int iReserved2;
    public int iTotalLicense;
    public String strBlueToothMACID;
    public String strCountryCode;
    public String strExpiryDate;
    public String strIMEI;
    public String strInstallationNumber;
    public String strProductKey;
    public String strRemainingCount;
    public String masterKey;
    public String strSIMNumber;
    public String strUserName;
    public String strWiFiMACID;
    public String unknownId;
    public String iIspType;
    public String sBackupSpace;
    public String sBackupType;
    public String strPremiumExpiryDate;
    public String strPremiumEndDate;
    public int iPremiumAutoRenew;
    public int insuranceActivated;
    public int offerUsed;
    public String imeiList;
    public int premiumPurchaseMode;
    public String subJsonAray;
}
