package com.bratavio.core.activation;

/**
 * The details an activation sends: product key, user name, mobile number and e-mail address.
 */
public class ActivationInfo {
    private final String productKey;
    private final String userName;
    private final String mobileNumber;
    private final String emailAddress;

    public ActivationInfo(String productKey, String userName, String mobileNumber, String emailAddress) {
        this.productKey = productKey;
        this.userName = userName;
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }
}
