package com.bratavio.core;

import com.bratavio.models.FeatureNameInfo;
import com.bratavio.models.ProductKeyInfo;

/**
 * The licence details the last validated register reply gave (RegistrationManager.getLicenseInfo):
 * the product key and, after a key check, the user's details, the keys of a family pack, the
 * purchase flag and feature names, or after an MS-Lite register/verify the premium expiry date.
 */
public class ProductKeyDetails {

    private final String productKey;
    private String userName;
    private String mobileNumber;
    private String emailId;
    private boolean createAccount;
    private String countryCode;
    private ProductKeyInfo[] productKeyInfo;
    private final Integer purchaseFlag;
    private FeatureNameInfo featureName;
    private String expiryDate;
    private boolean registeredUser;

    public ProductKeyDetails(String productKey, String userName, String mobileNumber, String emailId,
                             boolean createAccount, String countryCode, ProductKeyInfo[] productKeyInfo,
                             Integer purchaseFlag) {
        this(productKey, userName, mobileNumber, emailId, createAccount, countryCode, productKeyInfo,
                purchaseFlag, null);
    }

    public ProductKeyDetails(String productKey, String userName, String mobileNumber, String emailId,
                             boolean createAccount, String countryCode, ProductKeyInfo[] productKeyInfo,
                             Integer purchaseFlag, FeatureNameInfo featureName) {
        this.productKey = productKey;
        this.userName = userName;
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
        this.createAccount = createAccount;
        this.countryCode = countryCode;
        this.productKeyInfo = productKeyInfo;
        this.purchaseFlag = purchaseFlag;
        this.featureName = featureName;
    }

    public ProductKeyDetails(String productKey, String expiryDate, Integer purchaseFlag) {
        this.productKey = productKey;
        this.expiryDate = expiryDate;
        this.purchaseFlag = purchaseFlag;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setRegisteredUser(boolean registeredUser) {
        this.registeredUser = registeredUser;
    }
}
