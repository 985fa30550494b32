package com.bratavio.registerapi;

import com.bratavio.core.FileLogger2;
import com.bratavio.models.BasicInfo;
import com.bratavio.models.PremiumOption;
import com.bratavio.models.ProductKeyInfo;
import com.bratavio.models.UserInfo;

/**
 * Reads the licence server's replies to the requests RegistrationRequest builds. A reply counts
 * only once Register.getDecryptedResponse has decrypted it with this device's key (RegUtil); the
 * reply's status code and description go to the caller's status object.
 */
public class RegistrationResponse extends Register {

    public RegistrationResponse() {
    }

    private BasicInfo decrypt(String response, RegisterStatus status) {
        if (null == status) {
            return null;
        }
        if (isNullOrEmpty(response)) {
            status.iStatusCode = 0;
            status.strDescription = "Empty response.";
            return null;
        }
        RegisterInfo info = SetRegisterInfo() ? mRegisterInfo : new RegisterInfo();
        BasicInfo basicInfo = getDecryptedResponse(response, info, status);
        if (null == basicInfo) {
            return null;
        }
        Integer code = basicInfo.getStatusCode();
        status.iStatusCode = code != null ? code : 0;
        status.strDescription = basicInfo.getErrorDesc();
        return basicInfo;
    }

    /** The register details a validated reply carries, or null when the reply does not decrypt. */
    public RegisterInfo getRegisterInfo(String response, RegisterStatus status) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getRegisterInfo");
        BasicInfo basicInfo = decrypt(response, status);
        if (null == basicInfo) {
            log.log(3, "Invalid response.");
            return null;
        }
        RegisterInfo info = new RegisterInfo();
        Integer replyStatus = basicInfo.getStatus();
        info.status = replyStatus != null && replyStatus == 1;
        info.statusCode = status.iStatusCode;
        info.strProductKey = basicInfo.getProductKey();
        info.strRenewalKey = basicInfo.getRenewalKey();
        info.strPremiumExpiryDate = basicInfo.getExpiryDate();
        info.strCountryCode = basicInfo.getCTY();
        info.purchaseFlag = basicInfo.getPurchaseFlag();
        info.featureName = basicInfo.getFeatureName();
        info.premiumOptions = basicInfo.getPremiumOptions();
        info.keyType = basicInfo.getKeyType();
        info.KeyUsed = basicInfo.getKeyUsed();
        info.usedKeyCount = String.valueOf(basicInfo.getKeyUsed());
        info.bIsRegisteredUser = basicInfo.getIsFresh() == 1;
        ProductKeyInfo[] fpKeys = basicInfo.getFpProductKeyInfo();
        info.isFP = fpKeys != null;
        info.productKeyInfo = fpKeys != null ? fpKeys : basicInfo.getProductKeyInfo();
        UserInfo userInfo = basicInfo.getUserInfo();
        if (null != userInfo) {
            info.strUserName = userInfo.getUserName();
            info.strEmailID = userInfo.getEmail();
            info.strMobileNumber = userInfo.getMobileNumber();
            if (null != userInfo.getCountryCode()) {
                info.strCountryCode = userInfo.getCountryCode();
            }
        }
        return info;
    }

    /** The renewal options of a market renewal reply, or null. */
    public PremiumOption[] getMarketRenewalOptions(String response, RegisterStatus status) {
        BasicInfo basicInfo = decrypt(response, status);
        if (null == basicInfo) {
            return null;
        }
        PremiumOption[] options = basicInfo.getRenewalOptions();
        return options != null ? options : basicInfo.getPremiumOptions();
    }

    /** The token of an app-present reply, or null. */
    public String getApplicationPresentResponse(String response, RegisterStatus status) {
        BasicInfo basicInfo = decrypt(response, status);
        if (null == basicInfo) {
            return null;
        }
        return basicInfo.getTransactionKey();
    }
}
