/*
 * Holds registration details for a product key, along with key names and key-type values. All
 * instance data lives in static fields, so the constructor and setProductKeyType overwrite values
 * shared by every instance, and the static getters return the most recent ones.
 */
package com.bratavio.core;

public class RegistrationDetails {

    public final static String KEY_TYPE = "keyType";

    public final static String KEY_TYPE_MTS_PRODUCT = "MTS-Product";
    public final static String KEY_TYPE_FDN = "FDN";
    public final static String KEY_TYPE_MULTI_DEVICE_PRODUCT = "Multidevice-Product";
    public final static String KEY_TYPE_MULTI_DEVICE_RENEWAL = "Multidevice-Renewal";
    public final static String KEY_TYPE_MTS_RENEWAL = "MTS-Renewal";
    public final static String KEY_TYPE_MTS_UNIVERSAL = "MTS-UNIVERSAL";

    public final static String STATUS = "status";

    public final static String ERROR_CODE = "errorCode";

    public final static String KEY_USED = "keyUsed";

    public final static String ERROR_CODE_SUCCESS = "200";

    /**
     * These fields are shared across all instances and stay null until a constructor or setter
     * assigns them.
     */
    private static String _productKeyType;
    private static String _keyUsed;
    private static String _status;
    private static String _errorCode;
    private static String _producKey;


    public RegistrationDetails(String productKey, String productKeyType, String keyUsed, String status, String errorCode){
        this._producKey = productKey;
        this._productKeyType = productKeyType;
        this._keyUsed = keyUsed;
        this._status = status;
        this._errorCode = errorCode;
    }

    public static void setProductKeyType(String productKeyType) {
        _productKeyType = productKeyType;
    }

    public static String getProductKeyType() {
        return _productKeyType;
    }
    public static String getKeyUsed() {
        return _keyUsed;
    }

    public static String getProductKey() {
        return _producKey;
    }


    /**
     * Parses status as a decimal integer: "1" gives true, "0" or any other number gives false, and
     * non-numeric or null input throws NumberFormatException.
     */
    public static Boolean parseBoolean(String status)
    {
        switch (Integer.parseInt(status)){
            case 0:
                return false;
            case 1:
                return true;
                default:
                    return false;
        }
    }

    /**
     * Lists key type, key used, status and error code, but leaves out the product key itself.
     */
    @Override
    public String toString() {
        return "RegistrationDetails{" +
                "_productKeyType='" + _productKeyType + '\'' +
                ", _keyUsed='" + _keyUsed + '\'' +
                ", _status='" + _status + '\'' +
                ", _errorCode='" + _errorCode + '\'' +
                '}';
    }


}
