/*
 * Gathers every field of one exchange into a single Gson-mapped object, so one decode fills the
 * nested backup, device, feature, insurance, key, order, point, product and user objects along
 * with the arrays of ad, purchase, option and product-key entries. Every getter only returns its
 * field and every setter only assigns it, with no checks or copying. Because SerializedName fixes
 * each wire key, Java names and accessors can be renamed freely, but changing a key string changes
 * what Gson reads and writes. Boxed Integer fields stay null when their key is absent, while
 * isFresh and keyUsed fall back to 0.
 */
package com.bratavio.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Flat holder for one request or response. Short uppercase keys sit beside camelCase ones, and
 * nested objects and arrays carry the grouped parts. Each field carries its wire key in
 * SerializedName, and the Java name and the key often differ.
 */
public class BasicInfo {
    /**
     * Every field carries Expose, so all are kept whether or not the Gson instance excludes
     * unannotated ones. This one is sent under CN but is reached through getCTR and setCTR, so
     * trace it by key, not by name.
     */
    @Expose
    @SerializedName("CN")
    private String ctr;

    @Expose
    @SerializedName("EXD")
    private String expiryDate;

    @Expose
    @SerializedName("FDN")
    private String FDN;

    @Expose
    @SerializedName("IN")
    private String installationNumber;

    @Expose
    @SerializedName("OEM")
    private String oem;

    @Expose
    @SerializedName("STT")
    private String STT;

    /**
     * UID at this level is separate from DeviceInfo's UID, which sits inside the deviceInfo object
     * and is decoded on its own.
     */
    @Expose
    @SerializedName("UID")
    private String UID;

    @Expose
    @SerializedName("PK")
    private String productKey;

    @Expose
    @SerializedName("EP")
    private String expiryPeriod;

    @Expose
    @SerializedName("CTY")
    private String CTY;

    /**
     * errorCode and statusCode are boxed, so a reply without them leaves null; setErrorCode takes
     * an int, so once it is set through that setter the field cannot be cleared back to null.
     */
    @Expose
    @SerializedName("errorCode")
    private Integer errorCode;

    @Expose
    @SerializedName("errorDesc")
    private String errorDesc;

    @Expose
    @SerializedName("MKEY")
    private String masterKey;

    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;

    @Expose
    @SerializedName("TXN_KEY")
    private String transactionKey;

    /**
     * purchaseFlag is boxed, so null marks an absent key, while 0 means 0 was actually sent.
     */
    @Expose
    @SerializedName("purchaseFlag")
    private Integer purchaseFlag;

    /**
     * Decoded from a JSON array; the getter returns this same array, so writing into it changes
     * this object, and a missing key leaves null rather than an empty array.
     */
    @Expose
    @SerializedName("adInfo")
    private AdInfo[] adInfo;

    @Expose
    @SerializedName("RPK")
    private String restoreProductKey;

    @Expose
    @SerializedName("TR")
    private String trialFlag;

    @Expose
    @SerializedName("FL")
    private String updateFlag;

    @Expose
    @SerializedName("VT")
    private String vendorType;

    @Expose
    @SerializedName("OPK")
    private String referrerKey;

    /**
     * The wire key is adStatus, while the field and its accessors are named adStats; both refer to
     * the same AdStats array.
     */
    @Expose
    @SerializedName("adStatus")
    private AdStats[] adStats;

    /**
     * A single nested BackupInfo, printed first by toString.
     */
    @Expose
    @SerializedName("backupInfo")
    private BackupInfo backupInfo;

    /**
     * The key purchaseInfo fills the field purchaseList, which is reached through getPurchaseList
     * and setPurchaseList.
     */
    @Expose
    @SerializedName("purchaseInfo")
    private PurchaseInfo[] purchaseList;

    /**
     * The key feature_name holds a single FeatureNameInfo object, not an array.
     */
    @Expose
    @SerializedName("feature_name")
    private FeatureNameInfo featureName;

    /**
     * A single nested InsuranceInfo whose insuranceState getter unboxes, so read that value only
     * when ISTT was present.
     */
    @Expose
    @SerializedName("insuranceInfo")
    private InsuranceInfo insuranceInfo;

    /**
     * premiumOptions and renewalOptions decode the same PremiumOption type from two separate keys,
     * so each list is kept on its own.
     */
    @Expose
    @SerializedName("premiumOptions")
    private PremiumOption[] premiumOptions;

    @Expose
    @SerializedName("renewalOptions")
    private PremiumOption[] renewalOptions;

    /**
     * A nested DeviceInfo, whose own toString output appears inside this class's toString.
     */
    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;

    @Expose
    @SerializedName("keyInfo")
    private KeyInfo keyInfo;

    @Expose
    @SerializedName("orderInfo")
    private OrderInfo orderInfo;

    @Expose
    @SerializedName("pointInfo")
    private PointInfo pointInfo;

    @Expose
    @SerializedName("productInfo")
    private ProductInfo productInfo;

    @Expose
    @SerializedName("userInfo")
    private UserInfo userInfo;

    /**
     * HDPRODUCTKEY maps to trialProductKey, PRODUCTKEY further down maps to registerProductKey,
     * and PK maps to productKey; these are three separate fields.
     */
    @Expose
    @SerializedName("HDPRODUCTKEY")
    private String trialProductKey;

    @Expose
    @SerializedName("RK")
    private String renewalKey;

    @Expose
    @SerializedName("RID")
    private String renewalId;

    /**
     * isFresh and keyUsed are primitive ints: an absent key leaves 0, which reads the same as a
     * sent 0, and both are always written when this object is serialized.
     */
    @Expose
    @SerializedName("ISFRESH")
    private int isFresh;

    @Expose
    @SerializedName("keyType")
    private String keyType;

    @Expose
    @SerializedName("keyUsed")
    private int keyUsed;

    /**
     * Gson matches keys case-sensitively, so lowercase pkinfo fills fpProductKeyInfo and uppercase
     * PKINFO fills productKeyInfo, and both can arrive in one payload.
     */
    @Expose
    @SerializedName("pkinfo")
    private ProductKeyInfo[] fpProductKeyInfo;

    @Expose
    @SerializedName("PKINFO")
    private ProductKeyInfo[] productKeyInfo;

    /**
     * Boxed, but setStatus takes an int, so the field stays null only while the key was absent and
     * no setter has run.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("PRODUCTKEY")
    private String registerProductKey;

    /**
     * A single value kept as a string; IMEI_LIST below is decoded from a JSON array of strings
     * into imeiList.
     */
    @Expose
    @SerializedName("IMEI")
    private String IMEI;


    @Expose
    @SerializedName("IMEI_LIST")
    private String[] imeiList;

    /**
     * Stored as PFG but reached through getPFGFlag and setPFGFlag.
     */
    @Expose
    @SerializedName("PFG")
    private Integer PFG;

    /**
     * CHK fills checkFlag, which is boxed like the other flags, so an absent key stays null.
     */
    @Expose
    @SerializedName("CHK")
    private Integer checkFlag;

    @Expose
    @SerializedName("PID")
    private String promoterId;

    @Expose
    @SerializedName("RR")
    private String reactivationFlag;

    /**
     * Gson matches the key string CHECHACTIVE exactly as written here, regardless of the field
     * name.
     */
    @Expose
    @SerializedName("CHECHACTIVE")
    private Integer checkActive;

    /**
     * Returns the stored array itself, not a copy; the same holds for every array getter below.
     */
    public AdInfo[] getAdInfo() {
        return adInfo;
    }

    public AdStats[] getAdStats() {
        return adStats;
    }

    public BackupInfo getBackupInfo() {
        return backupInfo;
    }

    public String getCTR() {
        return ctr;
    }

    public String getCTY() {
        return CTY;
    }

    public Integer getCheckActive() {
        return checkActive;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExpiryPeriod() {
        return expiryPeriod;
    }

    public String getFDN() {
        return FDN;
    }

    public FeatureNameInfo getFeatureName() {
        return featureName;
    }

    /**
     * Returns the array from lowercase pkinfo; getProductKeyInfo returns the one from PKINFO.
     */
    public ProductKeyInfo[] getFpProductKeyInfo() {
        return fpProductKeyInfo;
    }

    public String getIMEI() {
        return IMEI;
    }

    /**
     * Returns the IMEI_LIST array itself, or null when that key was absent.
     */
    public String[] getImeiList() {
        return imeiList;
    }

    public String getInstallationNumber() {
        return installationNumber;
    }

    public InsuranceInfo getInsuranceInfo() {
        return insuranceInfo;
    }

    /**
     * Returns 0 both when ISFRESH was 0 and when it was absent.
     */
    public int getIsFresh() {
        return isFresh;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public String getKeyType() {
        return keyType;
    }

    public int getKeyUsed() {
        return keyUsed;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public String getOem() {
        return oem;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public Integer getPFGFlag() {
        return PFG;
    }

    public PointInfo getPointInfo() {
        return pointInfo;
    }


    public PremiumOption[] getPremiumOptions() {
        return premiumOptions;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getProductKey() {
        return productKey;
    }

    public ProductKeyInfo[] getProductKeyInfo() {
        return productKeyInfo;
    }

    public String getPromoterId() {
        return promoterId;
    }

    public Integer getPurchaseFlag() {
        return purchaseFlag;
    }

    public PurchaseInfo[] getPurchaseList() {
        return purchaseList;
    }

    public String getReactivationFlag() {
        return reactivationFlag;
    }

    public String getReferrerKey() {
        return referrerKey;
    }

    public String getRegisterProductKey() {
        return registerProductKey;
    }

    public String getRenewalId() {
        return renewalId;
    }

    public String getRenewalKey() {
        return renewalKey;
    }

    public PremiumOption[] getRenewalOptions() {
        return renewalOptions;
    }

    public String getRestoreProductKey() {
        return restoreProductKey;
    }

    public String getSTT() {
        return STT;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

    public String getTrialFlag() {
        return trialFlag;
    }

    public String getTrialProductKey() {
        return trialProductKey;
    }

    public String getUID() {
        return UID;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setAdInfo(AdInfo[] adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdStats(AdStats[] adStats) {
        this.adStats = adStats;
    }

    public void setBackupInfo(BackupInfo backupInfo) {
        this.backupInfo = backupInfo;
    }

    public void setCTR(String ctr) {
        this.ctr = ctr;
    }

    public void setCTY(String CTY) {
        this.CTY = CTY;
    }

    public void setCheckActive(Integer checkActive) {
        this.checkActive = checkActive;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * The int argument is autoboxed into the Integer field, so this setter cannot store null.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setExpiryPeriod(String expiryPeriod) {
        this.expiryPeriod = expiryPeriod;
    }

    public void setFDN(String FDN) {
        this.FDN = FDN;
    }

    public void setFeatureName(FeatureNameInfo featureName) {
        this.featureName = featureName;
    }

    public void setFpProductKeyInfo(ProductKeyInfo[] fpProductKeyInfo) {
        this.fpProductKeyInfo = fpProductKeyInfo;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setImeiList(String[] imeiList) {
        this.imeiList = imeiList;
    }

    public void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public void setInsuranceInfo(InsuranceInfo insuranceInfo) {
        this.insuranceInfo = insuranceInfo;
    }

    public void setIsFresh(int isFresh) {
        this.isFresh = isFresh;
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public void setKeyUsed(int keyUsed) {
        this.keyUsed = keyUsed;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Writes the field PFG despite the PFGFlag name.
     */
    public void setPFGFlag(Integer PFGFlag) {
        this.PFG = PFGFlag;
    }

    public void setPointInfo(PointInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    public void setPremiumOptions(PremiumOption[] premiumOptions) {
        this.premiumOptions = premiumOptions;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProductKeyInfo(ProductKeyInfo[] productKeyInfo) {
        this.productKeyInfo = productKeyInfo;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public void setPurchaseFlag(Integer purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public void setPurchaseList(PurchaseInfo[] purchaseList) {
        this.purchaseList = purchaseList;
    }

    public void setReactivationFlag(String reactivationFlag) {
        this.reactivationFlag = reactivationFlag;
    }

    public void setReferrerKey(String referrerKey) {
        this.referrerKey = referrerKey;
    }

    public void setRegisterProductKey(String registerProductKey) {
        this.registerProductKey = registerProductKey;
    }


    public void setRenewalId(String renewalId) {
        this.renewalId = renewalId;
    }

    public void setRenewalKey(String renewalKey) {
        this.renewalKey = renewalKey;
    }

    public void setRenewalOptions(PremiumOption[] renewalOptions) {
        this.renewalOptions = renewalOptions;
    }

    public void setRestoreProductKey(String restoreProductKey) {
        this.restoreProductKey = restoreProductKey;
    }

    public void setSTT(String STT) {
        this.STT = STT;
    }

    /**
     * As with setErrorCode, the int is boxed, so status cannot be reset to null here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setTransactionKey(String transactionKey) {
        this.transactionKey = transactionKey;
    }

    public void setTrialFlag(String trialFlag) {
        this.trialFlag = trialFlag;
    }

    public void setTrialProductKey(String trialProductKey) {
        this.trialProductKey = trialProductKey;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    /**
     * Labels its output RequestResponse and prints only fourteen entries, with nested objects
     * shown through their own toString. The numbers status and errorCode are quoted like strings,
     * for example status='1', and an unset one prints as status='null'; isFresh is printed bare,
     * for example isFresh=0.
     */
    @Override
    public String toString() {
        return "RequestResponse{" +
                "backupInfo=" + backupInfo +
                ", status='" + status + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDesc='" + errorDesc + '\'' +
                ", productKey='" + productKey + '\'' +
                ", IMEI='" + IMEI + '\'' +
                ", renewalKey='" + renewalKey + '\'' +
                ", renewalId='" + renewalId + '\'' +
                ", installationNumber='" + installationNumber + '\'' +
                ", userInfo=" + userInfo +
                ", orderInfo=" + orderInfo +
                ", deviceInfo=" + deviceInfo +
                ", productInfo=" + productInfo +
                ", isFresh=" + isFresh +
                '}';
    }
}
