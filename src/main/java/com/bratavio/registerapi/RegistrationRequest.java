/*
 * Builds the encrypted request strings used for activation, renewal, premium purchase, profile
 * updates and license sync. Most public get…Request methods follow one path. They check inputs and
 * record failures in the caller's RegisterStatus (iStatusCode plus strDescription). They read the
 * stored license record through ReadFromRegactFile, fill a BasicInfo tree of UserInfo, DeviceInfo,
 * ProductInfo and other model parts, log it to actmod.log, and pass it to getEncryptedRequest,
 * returning null on any failure. Many methods assign the caller's RegisterInfo to the inherited
 * mRegisterInfo field and then write license values into it, so the caller's object changes;
 * getKeyVerifyData, getRegistrationData and getRenewalData take no info parameter and read
 * mRegisterInfo as an earlier call left it. Update methods persist values with
 * setRegisterInfoField or WriteToRegInfoFile before building, so stored data can change even when
 * a later step fails.
 */
package com.bratavio.registerapi;

import com.bratavio.core.ActmodLogger;
import com.bratavio.core.FileLogger2;
import com.bratavio.models.BackupInfo;
import com.bratavio.models.BasicInfo;
import com.bratavio.models.DeviceInfo;
import com.bratavio.models.DeviceInfoUdid;
import com.bratavio.models.InsuranceInfo;
import com.bratavio.models.LicenseInfo;
import com.bratavio.models.OrderInfo;
import com.bratavio.models.PremiumInfo;
import com.bratavio.models.ProductInfo;
import com.bratavio.models.UdidModel;
import com.bratavio.models.UserInfo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no fields of its own and works through members inherited from Register: strPATH (the
 * configuration file path), mRegisterInfo (the register info in current use) and helpers such as
 * ReadFromRegactFile, WriteToRegInfoFile, setRegisterInfoField, replaceAllChars, getProductTypeInt
 * and getEncryptedRequest. All state between calls therefore lives in those inherited members and
 * in the files they read and write.
 */
public class RegistrationRequest extends Register {

    /**
     * Builds the insurance activation request for a copy that is already activated. Identity
     * (product key, installation number, IMEI) comes from the license record, while user, device,
     * product and every insurance field come from objRegiInfo. Returns the encrypted string with
     * status 1, or null with status 4 (not activated), 24 (license unreadable or missing key or
     * installation number), 5 (empty path) or 0 (encryption failed). A null objRegiStatus returns
     * null with nothing recorded, because there is no object to report into.
     */
    public String getActivateInsuranceRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        // FileLogger2 tags every entry with the method name; this class uses level 2 for entry,
        // exit and request text and level 3 for failures.
        FileLogger2 log = new FileLogger2("register.log", "Register::getActivateInsuranceRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null parameter registerStatus.");
            return null;
        }

        // Aliases the caller's object into the shared mRegisterInfo field. The rest of this method
        // reads through that field, and later calls that rely on mRegisterInfo see this info too.
        mRegisterInfo = objRegiInfo;
        // The transaction key is normalized with replaceAllChars on '-' before it goes into the
        // request; objRegiInfo.transactionKey itself keeps the value the caller passed, since only
        // the local string receives the result.
        String strTrKey = Register.replaceAllChars(objRegiInfo.transactionKey, '-');

        InfoRI objInfoRi = new InfoRI(strPATH);
        // Activation is checked before the license file is read, so an inactive copy reports
        // status 4 even when the license file would also fail.
        if (!objInfoRi.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 4;
            objRegiStatus.strDescription = "Product is not activated.";
            return null;
        }

        Regact objRegact = ReadFromRegactFile();
        // Three different problems share status 24 here: no record at all, an empty product key,
        // or an empty installation number.
        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            acttemp.log("Reading license information failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }

        // This empty-path test runs only after InfoRI and the license read have already been
        // handed strPATH, so it only decides the status when those earlier steps still succeeded.
        if (isNullOrEmpty(strPATH)) {
            log.log(3, "Invalid file path.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid file path.";
            return null;
        }

        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        basicInfo.setTransactionKey(strTrKey);
        // The promoter id is sent only when it is non-empty; otherwise this method leaves that
        // BasicInfo field unset.
        if (!isNullOrEmpty(mRegisterInfo.promoterId)) {
            basicInfo.setPromoterId(mRegisterInfo.promoterId);
        }

        // Merges the '#'-separated IMEI string stored in the license record with the caller's
        // array. An empty merge result leaves the BasicInfo list unset instead of sending an empty
        // array.
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNumber(mRegisterInfo.strMobileNumber);
        userInfo.setEmail(mRegisterInfo.strEmailID);
        userInfo.setUserName(mRegisterInfo.strUserName);
        basicInfo.setUserInfo(userInfo);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOsVersion(mRegisterInfo.strOSVersion);
        deviceInfo.setDeviceType(mRegisterInfo.iIsMobOrTab);
        deviceInfo.setDeviceMake(mRegisterInfo.strMake);
        deviceInfo.setDeviceModel(mRegisterInfo.strModel);
        basicInfo.setDeviceInfo(deviceInfo);

        // The copy type comes from InfoRI reading the configuration under strPATH, and the version
        // is the caller's build version string.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);

        // The lock flag is sent as an int: 1 when InfoRI reports the product-key lock as enforced,
        // 0 otherwise.
        productInfo.setCheckLock(objInfoRi.isPKLockEnforced(objRegiStatus) ? 1 : 0);

        basicInfo.setProductInfo(productInfo);
        // Insurance fields are copied as they are, nulls included, and the InsuranceInfo is always
        // attached. getRegistrationData, by contrast, attaches it only when an invoice number is
        // present.
        InsuranceInfo insuranceInfo = new InsuranceInfo();
        insuranceInfo.setStoreId(mRegisterInfo.storeId);
        insuranceInfo.setInvoiceDate(mRegisterInfo.invDate);
        insuranceInfo.setInvoiceNumber(mRegisterInfo.invNumber);
        insuranceInfo.setNetSale(mRegisterInfo.netSale);
        insuranceInfo.setFatherName(mRegisterInfo.fatherName);
        insuranceInfo.setBirthDate(mRegisterInfo.birthDate);
        insuranceInfo.setOtherDetails(mRegisterInfo.otherDet);

        insuranceInfo.setInsuranceState(mRegisterInfo.insuranceState);
        insuranceInfo.setInsuranceCity(mRegisterInfo.insuranceCity);

        insuranceInfo.setImei(mRegisterInfo.insImei);
        basicInfo.setInsuranceInfo(insuranceInfo);
        // The plain BasicInfo text is logged before encryption, so actmod.log holds the
        // unencrypted field values of the request.
        acttemp.log("Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        // A null from getEncryptedRequest reports status 0, the code several builders in this
        // class use for a failed construction step.
        if (null == secureReq) {
            log.log(3, "Constructing expiry date updation request failed.");
            acttemp.log("Constructing extend subscription request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Request: " + secureReq);
        log.log(2, "Exit.");
        acttemp.log("Insurance Activation Request: " + secureReq);
        return secureReq;
    }

    /**
     * Builds the all-purchases lookup request from the license record's installation number and
     * IMEI plus the caller's product key. Checks run in this order: status present, path set (5),
     * info present (5), license record readable (20), product activated (4). On success it returns
     * the encrypted string without setting status 1 itself; encryption failure gives 41.
     */
    public String getAllPurchaseRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getAllPurchaseRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }

        // Only null is rejected here; an empty path passes, unlike getActivateInsuranceRequest,
        // which uses isNullOrEmpty.
        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }

        // Created only after the path is known to be non-null, so the earlier failures are written
        // only to register.log.
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }

        // The license record is read before the activation check, so an unreadable record reports
        // 20 even on an inactive copy. Only a null record is rejected; empty key fields are not
        // tested here.
        Regact objRegact = ReadFromRegactFile();
        if (null == objRegact) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        if (!objInfoRI.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 4;
            objRegiStatus.strDescription = "Product is not activated.";
            return null;
        }
        // mRegisterInfo aliases the caller's object, so the two assignments below overwrite strINo
        // and strIMEI in objRegiInfo itself with the license record's values.
        mRegisterInfo = objRegiInfo;
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        mRegisterInfo.strIMEI = objRegact.strIMEI;

        BasicInfo basicInfo = new BasicInfo();
        // The product key here comes from the caller, not from the license record, and is
        // normalized with replaceAllChars on '-'.
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        basicInfo.setIMEI(mRegisterInfo.strIMEI);

        // The caller's IMEI array is merged with the stored '#'-separated list, dropping
        // duplicates and empty entries.
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        // ProductInfo carries only the copy type for this request: no build version and no lock
        // flag.
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "All Purchase details Request Creation failed.");
            acttemp.log("All Purchase details Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "All Purchase details Request Creation failed.";
            return null;
        }
        return secureReq;
    }

    /**
     * Builds a query asking whether an app with the given MD5 is known. Unlike the other builders
     * it uses neither BasicInfo nor getEncryptedRequest: it formats one key=value string and
     * passes it to PhpOp.ConvertToSecurePhpCommand. A null status, a null info or an empty appMd5
     * each return null without touching objRegiStatus. Success sets status 1; a null from PhpOp
     * sets status 0.
     */
    public String getApplicationPresentRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getApplicationPresentRequest");
        log.log(2, "Entry.");
        String hashKey = "YOUR_PHP_HASH_KEY";
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        // A null info returns null without setting any status code, even though objRegiStatus is
        // known to be present at this point.
        if (null == objRegiInfo) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        // An empty MD5 is also rejected silently; the caller sees only the null return and an
        // unchanged status.
        if (isNullOrEmpty(objRegiInfo.appMd5)) {
            log.log(3, "Null input parameter appMd5.");
            return null;
        }

        // The value is concatenated as it stands, with no encoding. For example, appMd5 "abc123"
        // gives reqdata "md5=abc123".
        String reqdata = "md5=" + objRegiInfo.appMd5;

        PhpOp objephp = new PhpOp(hashKey);
        // PhpOp is built with this method's own key, so the secured form here does not pass
        // through getEncryptedRequest as the BasicInfo requests do.
        String strSecurePhpCommand = objephp.ConvertToSecurePhpCommand(reqdata);
        String secureReq = strSecurePhpCommand;
        if (null == secureReq) {
            log.log(3, "Constructing app exists request failed.");
            acttemp.log("Constructing purchase backup request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing app exists request failed.";
            return null;
        }

        acttemp.log("app exists  request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds a request that reports the app build version for the stored license. The version must
     * be non-empty (status 5), and the license record must have a product key and an installation
     * number (status 24). The version comes from objRegiInfo and is not written to any file; only
     * the request carries it. Success sets 1; encryption failure sets 0.
     */
    public String getBuildVersionUpdateRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getBuildVersionUpdateRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        String strBuildVer = objRegiInfo.strBuildVersion;
        // Input is checked before the license record is read, so a bad build version is reported
        // without that read.
        if (isNullOrEmpty(strBuildVer)) {
            log.log(3, "Null/empty input parameter buildVersion.");
            acttemp.log("Invalid build version.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter build version.";
            return null;
        }
        // The IMEI list below merges this record's stored list with objRegiInfo.imeiList;
        // mRegisterInfo is neither read nor assigned in this method.
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            acttemp.log("Reading license info failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        // The product key is sent as stored in the license record, without replaceAllChars, unlike
        // getDeactivationData and getOsVersionUpdateRequest.
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        ProductInfo productInfo = new ProductInfo();
        productInfo.setBratavioVersion(strBuildVer);

        // A fresh InfoRI is made here only to read the copy type; there is no activation check in
        // this method.
        InfoRI objIRI = new InfoRI(strPATH);
        productInfo.setCopyType(objIRI.getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getBuildVersionUpdateRequest:Request" + basicInfo.toString());
        acttemp.log("getBuildVersionUpdateRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing build version updation request failed.");
            acttemp.log("Constructing update build version request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        acttemp.log("Update build version request: " + secureReq);
        return secureReq;
    }

    /**
     * Builds a purchase cancellation request for order id objRegiInfo.strOrderId and e-mail
     * objRegiInfo.strEmailID. Identity fields are taken from the license record and written into
     * the caller's object, because mRegisterInfo aliases it. There is no activation check. Success
     * returns the string without setting status 1; a failed record read gives 20, null path or
     * info gives 5, and encryption failure gives 17.
     */
    public String getCancelPurchaseRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getCancelPurchaseRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }

        // Only a null record is rejected; an empty product key or installation number from the
        // file is copied on as it is.
        Regact objRegact = ReadFromRegactFile();
        if (null == objRegact) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }
        // After these three lines the caller's RegisterInfo holds the license record's
        // installation number, IMEI and product key, replacing what it had; later methods reading
        // mRegisterInfo see these values too.
        mRegisterInfo = objRegiInfo;
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        mRegisterInfo.strIMEI = objRegact.strIMEI;
        mRegisterInfo.strProductKey = objRegact.strProductKey;

        BasicInfo basicInfo = new BasicInfo();
        // Normalizes with replaceAllChars on '-' the product key that was just copied from the
        // license record.
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        basicInfo.setIMEI(mRegisterInfo.strIMEI);

        // The order id is passed through as it is; a null or empty id is not rejected here.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrderId(mRegisterInfo.strOrderId);
        basicInfo.setOrderInfo(orderInfo);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        // Only the e-mail goes into UserInfo for this request, taken from the caller since
        // strEmailID was not overwritten above.
        UserInfo userInfo = new UserInfo();
        userInfo.setEmail(mRegisterInfo.strEmailID);
        basicInfo.setUserInfo(userInfo);
        ProductInfo productInfo = new ProductInfo();
        InfoRI objInfoRI = new InfoRI(strPATH);
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Get purchase cancel Request Creation failed.");
            acttemp.log("Get purchase cancel Request Creation failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Get purchase cancel Request Creation failed.";
            return null;
        }
        return secureReq;
    }

    /**
     * Builds the deactivation request from the license record: keys, installation number, IMEI,
     * and the SIM number and Bluetooth and Wi-Fi addresses stored there. objRegisterInfo
     * contributes only its IMEI array. Requires a set path (15), an activated copy (status 0
     * otherwise) and a record readable through InfoRI (24). Status 1 is set before encryption and
     * replaced by 17 if encryption returns null; that null is then returned.
     */
    public String getDeactivationData(RegisterInfo objRegisterInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::GetDeactivationData");
        log.log(2, "Entry.");

        if (null == objRegisterInfo) {
            log.log(3, "Null parameter registerInfo.");
            return null;
        }

        if (null == objRegiStatus) {
            log.log(3, "Null parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Null strPATH.");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is invalid.";
            return null;
        }

        InfoRI objInfoRi = new InfoRI(strPATH);
        // Unlike most builders here, an inactive copy reports status 0 rather than 4.
        if (!objInfoRi.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "IsActivated() method failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Product copy is not activated.";
            return null;
        }

        // Reads through InfoRI's ReadFromRegactFile rather than the inherited one, and this record
        // supplies every identity field below. Empty product key or installation number are not
        // rejected here.
        Regact objRegact = objInfoRi.ReadFromRegactFile();
        if (null == objRegact) {
            log.log(3, "ReadFromRegactFile() method failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information is failed.";
            return null;
        }

        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(objRegact.strProductKey, '-'));
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);

        // Only the IMEI array is read from objRegisterInfo; mRegisterInfo is neither read nor set
        // in this method.
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        // Each hardware value is attached only when the record holds a non-null value; empty
        // strings are still sent.
        String strTemp = objRegact.strSIMNumber;
        if (null != strTemp) {
            deviceInfo.setSimNumber(strTemp);
        }
        strTemp = objRegact.strBlueToothMACID;
        if (null != strTemp) {
            deviceInfo.setBluetoothAddress(strTemp);
        }
        strTemp = objRegact.strWiFiMACID;
        if (null != strTemp) {
            deviceInfo.setWifiAddress(strTemp);
        }
        basicInfo.setDeviceInfo(deviceInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        // Success is recorded before encryption, so the failure branch below only has to overwrite
        // it.
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Getting deactivation data is succeed.";

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        acttemp.log("getDeactivationData:Request" + basicInfo.toString());
        acttemp.log("getDeactivationData:Request" + basicInfo.toString());
        String strSecurePhpCommand = getEncryptedRequest(basicInfo);
        if (null == strSecurePhpCommand) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting deact request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Getting deactivation data is failed.";
        } else {
            log.log(2, "PHP command after encryption: " + strSecurePhpCommand);
            log.log(2, "Exit.");
            acttemp.log("Deact request: " + strSecurePhpCommand);
        }
        return strSecurePhpCommand;
    }

    /**
     * Persists a new e-mail and/or user name, then builds a request sending them with the license
     * identity. An empty e-mail or user name is skipped, not rejected, so with both empty nothing
     * is written and the request carries an empty UserInfo. The e-mail goes to register-info field
     * 14 and the user name to field 2 through setRegisterInfoField; a failed write returns null
     * with status 19, and a written e-mail stays stored if the user-name write then fails.
     */
    public String getEmailIdUpdateRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::GetEmailIdUpdateRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        String strEmail = objRegiInfo.strEmailID;
        if (isNullOrEmpty(strEmail)) {
            log.log(3, "Null/empty input parameter emailId.");
        } else {
            // Index 14 is the slot this method uses for the e-mail; the write happens before the
            // license record is read.
            if (!setRegisterInfoField(14, strEmail)) {
                objRegiStatus.iStatusCode = 19;
                objRegiStatus.strDescription = "Writing license information failed.";
                acttemp.log("Updating email id in license file failed.");
                return null;
            }
        }
        String strUserName = objRegiInfo.strUserName;
        if (isNullOrEmpty(strUserName)) {
            log.log(3, "Null/empty input parameter userName.");
        } else {
            // Index 2 is the slot used for the user name here and in
            // getUpdateUserDetailsForMsliteRequest.
            if (!setRegisterInfoField(2, strUserName)) {
                objRegiStatus.iStatusCode = 19;
                objRegiStatus.strDescription = "Writing license information failed.";
                acttemp.log("Updating user name in license file failed.");
                return null;
            }
        }
        // The license is read after the writes, so a read failure (24) comes after the new values
        // have already been stored.
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        // The master key is copied from the record without replaceAllChars, as is the product key.
        basicInfo.setMasterKey(objRegact.masterKey);
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        // Android id and OS version come from the shared mRegisterInfo, not objRegiInfo. This
        // method never assigns that field, so it sends whatever an earlier call left there.
        String androidId = this.mRegisterInfo.androidId;
        if (null != androidId) {
            deviceInfo.setAndroidId(androidId);
        }
        String strOsVersion = mRegisterInfo.strOSVersion;
        if (null != strOsVersion) {
            deviceInfo.setOsVersion(strOsVersion);
        }
        // Device type is fixed at 1 here, whatever iIsMobOrTab holds in the info.
        deviceInfo.setDeviceType(1);
        basicInfo.setDeviceInfo(deviceInfo);

        UserInfo userInfo = new UserInfo();
        // The same empty-check as the writes above decides whether each value is sent, so the
        // request matches what was stored.
        if (!isNullOrEmpty(strEmail)) {
            userInfo.setEmail(strEmail);
        }
        if (!isNullOrEmpty(strUserName)) {
            userInfo.setUserName(strUserName);
        }
        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getEmailIdUpdateRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing email id update request failed.");
            acttemp.log("Constructing email id update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        acttemp.log("email id update request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds a subscription extension order for offer iOfferId over iPeriodInMonths. Both must be
     * positive (status 5); iCheckLock is sent unchanged as BasicInfo's check flag. The IMEI list
     * comes only from the license record, since this method receives no caller array. Failures
     * give 5, 24 or 0; success sets status 1.
     */
    public String getExtendSubscriptionRequest(int iOfferId, int iPeriodInMonths, int iCheckLock, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getExtendSubscriptionRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null parameter registerStatus.");
            return null;
        }
        // Zero and negative values are rejected alike, e.g. an offer id of 0 or -3 returns null
        // with status 5.
        if (iOfferId <= 0) {
            log.log(3, "Invalid parameter iOfferId.");
            acttemp.log("Invalid extend subscription offer id.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter iOfferId.";
            return null;
        }
        if (iPeriodInMonths <= 0) {
            log.log(3, "Invalid parameter iPeriodInMonths.");
            acttemp.log("Invalid param periodInMonths.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter iPeriodInMonths.";
            return null;
        }
        // The record must carry both a product key and an installation number; either one empty
        // gives status 24.
        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            acttemp.log("Reading license information failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }

        if (isNullOrEmpty(strPATH)) {
            log.log(3, "Invalid file path.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid file path.";
            return null;
        }

        InfoRI objIr = new InfoRI(strPATH);
        // Trial status becomes the string "1" or "0" in OrderInfo. For example, offer 12 over 6
        // months on a free-trial build gives offer "12", months "6", trial "1".
        int bTrialBuild = (objIr.IsFreeTrialBuild(objRegiStatus)) ? 1 : 0;

        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        basicInfo.setCheckFlag(iCheckLock);

        // Passing null as the second argument merges nothing, so the result is just the record's
        // '#'-separated list without duplicates or empty entries.
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, null);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOffer(iOfferId + "");
        orderInfo.setMonths(iPeriodInMonths + "");
        orderInfo.setTrial(bTrialBuild + "");
        basicInfo.setOrderInfo(orderInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objIr.getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getExtendSubscriptionRequest:Request" + basicInfo.toString());
        acttemp.log("getExtendSubscriptionRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing expiry date updation request failed.");
            acttemp.log("Constructing extend subscription request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Request: " + secureReq);
        log.log(2, "Exit.");
        acttemp.log("Extend subscription request: " + secureReq);
        return secureReq;
    }

    /**
     * Builds the registration check request keyed by the product key. For registration type 3 the
     * key is first replaced by the value read from the hdserial file. The whole info is persisted
     * with WriteToRegInfoFile before the product type is resolved, so a later failure still leaves
     * the file updated. Device fields are each sent only when non-empty. Failures: 5 (no info or
     * empty key), 19 (write failed), 22 (product type -1), 17 (encryption); success sets 1.
     */
    public String getFdnCheckRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getFDNRegistrationRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");


        String strRegReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }

        // Overwrites the caller's strProductKey, since objRegiInfo is the caller's object; an
        // empty hdserial value falls through to the empty-key check below.
        if ((3 == objRegiInfo.iRegistrationType)) {

            objRegiInfo.strProductKey = ReadFromHdserialFile();
        }
        if (isNullOrEmpty(objRegiInfo.strProductKey)) {
            log.log(3, "Invalid product key.");
            acttemp.log("Reading file hdserial.dat failed.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid product key.";
            return null;
        }

        mRegisterInfo = objRegiInfo;

        // Runs before any request field is built, so the file holds this info even if the product
        // type or encryption step fails afterwards.
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing register info in file failed.");
            acttemp.log("Writing register info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing register info in file failed.";
            return null;
        }


        InfoRI objInfoRI = new InfoRI(strPATH);
        // cProdType is used only in the log line below; the request uses the integer from
        // getProductTypeInt.
        char cProdType = objInfoRI.GetProductCopyType(objRegiStatus);

        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + cProdType + " returned value :" + iProdType);
        // getProductTypeInt reports failure with -1, and this check stops the request with status
        // 22 before BasicInfo is built.
        if (iProdType == -1) {
            log.log(3, "Invalid product type.");
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Invalid product type";
            return null;
        }

        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setIMEI(mRegisterInfo.strIMEI);
        // Unlike the update builders, the caller's IMEI array is sent directly, without merging it
        // with a stored list or dropping empty entries.
        if (mRegisterInfo.imeiList != null) {
            basicInfo.setImeiList(mRegisterInfo.imeiList);
        }
        basicInfo.setCheckActive(mRegisterInfo.checkActive);
        basicInfo.setIsFresh(mRegisterInfo.isFresh);

        DeviceInfo deviceInfo = new DeviceInfo();
        if (!isNullOrEmpty(mRegisterInfo.strBlueToothMACID)) {
            deviceInfo.setBluetoothAddress(mRegisterInfo.strBlueToothMACID);
        }
        if (!isNullOrEmpty(mRegisterInfo.strWiFiMACID)) {
            deviceInfo.setWifiAddress(mRegisterInfo.strWiFiMACID);
        }
        if (!isNullOrEmpty(mRegisterInfo.androidId)) {
            deviceInfo.setAndroidId(mRegisterInfo.androidId);
            acttemp.log("getFdnCheckRequest : androidId: " + mRegisterInfo.androidId);
        }
        if (!isNullOrEmpty(mRegisterInfo.strMake)) {
            deviceInfo.setDeviceMake(mRegisterInfo.strMake);
        }
        if (!isNullOrEmpty(mRegisterInfo.strModel)) {
            deviceInfo.setDeviceModel(mRegisterInfo.strModel);
        }
        if (!isNullOrEmpty(mRegisterInfo.deviceDetails1)) {
            deviceInfo.setDD1(mRegisterInfo.deviceDetails1);
        }
        if (!isNullOrEmpty(mRegisterInfo.deviceDetails2)) {
            deviceInfo.setDD2(mRegisterInfo.deviceDetails2);
        }
        if (!isNullOrEmpty(mRegisterInfo.strOSVersion)) {
            deviceInfo.setOsVersion(mRegisterInfo.strOSVersion);
        }
        basicInfo.setDeviceInfo(deviceInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setProductType(iProdType + "");
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        basicInfo.setProductInfo(productInfo);

        // UID and GCM id are set without checks, so null values are passed on; only the device
        // fields above are guarded.
        UserInfo userInfo = new UserInfo();
        userInfo.setUniqueId(mRegisterInfo.strUID);
        userInfo.setGcmId(mRegisterInfo.strGID);
        acttemp.log("getFdnCheckRequest : userInfo:GUI: " + mRegisterInfo.strUID);
        basicInfo.setUserInfo(userInfo);

        acttemp.log("getFdnCheckRequest:Request : " + basicInfo.toString());
        strRegReq = getEncryptedRequest(basicInfo);

        if (null == strRegReq) {
            log.log(3, "Constructing FDN registration request failed.");
            acttemp.log("Encryption of FDN registration request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing FDN registration request failed.";
            return strRegReq;
        }
        acttemp.log("FDN Regi req: " + strRegReq);
        log.log(2, "Encrypted FDN request: " + strRegReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strRegReq;
    }

    /**
     * Stores a new GCM registration id in register-info field 28 and builds a request carrying it.
     * Requires a non-empty id (5), a successful write (19), a license record with product key and
     * installation number (24) and a readable scanchk file (22). A null info and an empty id share
     * status 5.
     */
    public String getGcmIdUpdateRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::GetGCMIdUpdateRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }

        if (objRegiInfo == null || isNullOrEmpty(objRegiInfo.strGCMRegistrationId)) {
            log.log(3, "Null/empty input parameter GCMId.");
            acttemp.log("Invalid GCM Id.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter GCM id.";
            return null;
        }
        String strGCMId = objRegiInfo.strGCMRegistrationId;
        // The id is written before the license and scanchk files are read, so it stays stored when
        // either read fails.
        if (!setRegisterInfoField(28, strGCMId)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating user consent status in license file failed.");
            return null;
        }
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            acttemp.log("Reading license info failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        // Only the presence of the scanchk record is checked; none of its fields go into this
        // request.
        Scanchk objScanchk = ReadFromScanchkFile();

        if (objScanchk == null) {
            log.log(3, "Reading file scanchk.dat fail.");
            acttemp.log("Reading license info failed.");
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        // objRegiInfo is known non-null here because the earlier check returned on null.
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setGcmId(strGCMId);
        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getGcmIdUpdateRequest:Request" + basicInfo.toString());
        acttemp.log("getGcmIdUpdateRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing GCM id updation request failed.");
            acttemp.log("Constructing gcm id update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        acttemp.log("GCM Id update request: " + secureReq);
        return secureReq;
    }

    // Merges the '#'-separated IMEIs with the given list, dropping duplicates and empty entries.
    public String[] getImeiList(String imeiString, String[] strImeiLush) {
        // A HashSet keeps one copy of each IMEI, so the returned order is not the input order. For
        // example, "111#222" and {"222", "", "333"} give the set 111, 222, 333 and ""; removing ""
        // leaves three entries. Both inputs may be null, and the result is then an empty array,
        // which callers test with length != 0.
        Set<String> imeiSet = new HashSet<String>();

        // String.split drops trailing empty pieces but keeps leading and middle ones, e.g.
        // "#111##222" yields "", "111", "", "222"; those empty pieces are removed below.
        if (imeiString != null)
            imeiSet.addAll(Arrays.asList(imeiString.split("#")));
        if (strImeiLush != null)
            imeiSet.addAll(Arrays.asList(strImeiLush));

        // Only the exact empty string is removed; whitespace-only entries stay in the result.
        imeiSet.remove("");
        // A zero-length array makes toArray allocate a String array of the right size.
        String[] array = new String[0];
        String[] imeiArray = imeiSet.toArray(array);
        return imeiArray;
    }

    /**
     * Builds the key verification request entirely from the shared mRegisterInfo, which an earlier
     * call must have set, since no info is passed in. Compared with getRegistrationData it also
     * sends the oem field, sends the master key both normalized and raw as the renewal key, and
     * always resolves the product type, failing with 22 when getProductTypeInt returns -1.
     * Optional string fields are sent only when non-null, some only when non-blank after trim.
     * Status 1 is set before encryption and replaced by 17 if encryption fails.
     */
    public String getKeyVerifyData(RegisterStatus objRegiStatus) {
        System.out.println("SDK: getRegistrationData");
        FileLogger2 log = new FileLogger2("register.log", "Register::GetRegistrationData");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "File path is invalid.");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is invalid.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        InfoRI objInfoRi = new InfoRI(strPATH);
        // iOs is a scratch int reused below for the SIM-present flag, the device type and the
        // consent value; its starting value is overwritten before first use.
        int iOs = 1;
        BasicInfo basicInfo = new BasicInfo();
        UserInfo userInfo = new UserInfo();
        ProductInfo productInfo = new ProductInfo();
        DeviceInfo deviceInfo = new DeviceInfo();
        InsuranceInfo insuranceInfo = new InsuranceInfo();
        // The product key is always sent, normalized, with no empty check, unlike the optional
        // fields that follow.
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        if (mRegisterInfo.oem != null) {
            basicInfo.setOem(mRegisterInfo.oem);
        }
        String strTemp;
        // Only when a master key exists: the normalized form goes to masterKey and the
        // unnormalized one to renewalKey.
        if ((strTemp = mRegisterInfo.masterKey) != null) {
            basicInfo.setMasterKey(replaceAllChars(strTemp, '-'));
            basicInfo.setRenewalKey(mRegisterInfo.masterKey);
        }
        basicInfo.setUserInfo(userInfo);
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        if (null != (strTemp = mRegisterInfo.strIMEI)) {
            basicInfo.setIMEI(strTemp);
        }
        // The stored IMEI array is sent directly, not through getImeiList.
        if (null != mRegisterInfo.imeiList) {
            basicInfo.setImeiList(mRegisterInfo.imeiList);
        }
        if (null != (strTemp = mRegisterInfo.promoterId)) {
            basicInfo.setPromoterId(strTemp);
        }

        userInfo.setUserName(mRegisterInfo.strUserName);
        userInfo.setEmail(mRegisterInfo.strEmailID);

        // Blank values such as "  " are skipped; the value sent is the field itself, not a trimmed
        // copy.
        if (null != (strTemp = mRegisterInfo.strGCMRegistrationId) && !(strTemp.trim().equals(""))) {
            userInfo.setGcmId(mRegisterInfo.strGCMRegistrationId);
        }

        if (null != (strTemp = mRegisterInfo.strMobileNumber) && !(strTemp.trim().equals(""))) {
            userInfo.setMobileNumber(mRegisterInfo.strMobileNumber);
        }

        // A non-blank UID is sent twice, as the device UID and as the user unique id.
        if (null != (strTemp = mRegisterInfo.strUID) && !(strTemp.trim().equals(""))) {
            deviceInfo.setUID(mRegisterInfo.strUID);
            userInfo.setUniqueId(mRegisterInfo.strUID);

            System.out.println("Sdk uid device info = " + mRegisterInfo.strUID);
        }

        if (null != (strTemp = mRegisterInfo.strCountryCode)) {
            userInfo.setCountryCode(strTemp);
        }

        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        productInfo.setBuildLanguage(GetLanguage(mRegisterInfo.iLanguageID));
        productInfo.setCloudAccount(String.valueOf(mRegisterInfo.iCreateAccount));

        // The product type is resolved on every call here; -1 ends the method with status 22
        // before any device field is filled.
        int iProdTypeInfoKey = getProductTypeInt(objRegiStatus);
        if (iProdTypeInfoKey == -1) {
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Invalid product type";
            return null;
        }
        productInfo.setProductType(iProdTypeInfoKey + "");
        System.out.println("SDK:RegistrationRequest getKeyVerifyData:productCT " + iProdTypeInfoKey);
        productInfo.setCheckLock((objInfoRi.isPKLockEnforced(objRegiStatus)) ? 1 : 0);

        if ((null != (strTemp = mRegisterInfo.strSIMNumber)))
        {
            deviceInfo.setSimNumber(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strBlueToothMACID)) {
            deviceInfo.setBluetoothAddress(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strWiFiMACID)) {
            deviceInfo.setWifiAddress(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.androidId)) {
            deviceInfo.setAndroidId(strTemp);
        }
        // SIM presence is sent as a string only when non-zero, e.g. 1 becomes "1"; zero leaves it
        // unset.
        if (0 != (iOs = mRegisterInfo.iIsSIMPresent)) {
            deviceInfo.setSimPresent(iOs + "");
        }
        if (null != (strTemp = mRegisterInfo.strOSVersion)) {
            deviceInfo.setOsVersion(strTemp);
        }
        // Only -1 is left out; any other value, 0 included, is sent as the device type.
        if (-1 != (iOs = mRegisterInfo.iIsMobOrTab)) {
            deviceInfo.setDeviceType(iOs);
        }

        // Make and model are trimmed before sending, e.g. " X1 " becomes "X1".
        if ((null != (strTemp = mRegisterInfo.strMake)) && !strTemp.trim().equals("")) {
            deviceInfo.setDeviceMake(mRegisterInfo.strMake.trim());
        }

        if ((null != (strTemp = mRegisterInfo.strModel)) && !strTemp.trim().equals("")) {
            deviceInfo.setDeviceModel(mRegisterInfo.strModel.trim());
        }
        if (null != (strTemp = mRegisterInfo.strISP)) {
            productInfo.setIspType(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strPassword)) {
            productInfo.setPassword(strTemp);
        }

        // Insurance state is copied only when a store id exists, so a state without a store id is
        // dropped.
        if (null != (strTemp = mRegisterInfo.storeId)) {
            insuranceInfo.setStoreId(strTemp);
            insuranceInfo.setInsuranceState(mRegisterInfo.insuranceState);
        }
        if (null != (strTemp = mRegisterInfo.invDate)) {
            insuranceInfo.setInvoiceDate(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.invNumber)) {
            insuranceInfo.setInvoiceNumber(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.netSale)) {
            insuranceInfo.setNetSale(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.fatherName)) {
            insuranceInfo.setFatherName(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.birthDate)) {
            insuranceInfo.setBirthDate(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.otherDet)) {
            insuranceInfo.setOtherDetails(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.insImei)) {
            insuranceInfo.setImei(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.insuranceCity)) {
            insuranceInfo.setInsuranceCity(strTemp);
        }
        log.log(2, "Registration type: " + mRegisterInfo.iRegistrationType);
        // For registration type 3 with activation method 1 the product type is fetched again and
        // re-set, and IMSI and android id are added when non-empty; a -1 here reports status 0,
        // not 22.
        if ((3 == mRegisterInfo.iRegistrationType) && (1 == mRegisterInfo.iActivationMethod)) {
            int iProdType = getProductTypeInt(objRegiStatus);
            log.log(3, "product type arg : " + objInfoRi.GetProductCopyType(objRegiStatus) + " returned value :" + iProdType);

            if (-1 == iProdType) {
                log.log(3, "Retrieving product type failed.");
                objRegiStatus.iStatusCode = 0;
                objRegiStatus.strDescription = "Retrieving product type failed.";
                return null;
            } else {
                productInfo.setProductType(iProdType + "");
                if (!isNullOrEmpty(mRegisterInfo.imsiNumber)) {
                    deviceInfo.setIMSI(mRegisterInfo.imsiNumber);
                }
                if (!isNullOrEmpty(mRegisterInfo.androidId)) {
                    deviceInfo.setAndroidId(mRegisterInfo.androidId);
                }
            }
        }
        // Consent is sent only for 0 or 1; any other value, e.g. -1, leaves the permission unset.
        iOs = mRegisterInfo.userConsent;
        if (iOs == 0 || iOs == 1) {
            userInfo.setPermission(mRegisterInfo.userConsent + "");
        }
        basicInfo.setProductInfo(productInfo);
        basicInfo.setDeviceInfo(deviceInfo);
        basicInfo.setUserInfo(userInfo);
        // InsuranceInfo is attached only when it received a non-empty invoice number, so other
        // insurance values without one are not sent.
        if (!isNullOrEmpty(insuranceInfo.getInvoiceNumber())) {
            basicInfo.setInsuranceInfo(insuranceInfo);
        }

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Getting registration data is succeded.";

        acttemp.log("getRegistrationData:Request" + basicInfo.toString());
        String strSecurePhpCommand = getEncryptedRequest(basicInfo);

        log.log(2, "PHP command: " + strSecurePhpCommand);
        if (null == strSecurePhpCommand) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting regi data failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Getting registration data is failed.";
        } else {
            log.log(2, "Exit.");
            acttemp.log("Regi request: " + strSecurePhpCommand);
        }
        return strSecurePhpCommand;
    }

    /**
     * Stores city, state, country, the Google Play flag and user consent in register-info fields
     * 32 to 36, in that order, then builds a request sending the same values. Country, state and
     * city must all be non-empty (5). The writes stop at the first failure with status 19, so
     * fields written before it keep their new values. The two int values are sent as decimal
     * strings.
     */
    public String getLocationRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::GetLocationRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        if (null == objRegiInfo) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }

        String strCountry = objRegiInfo.country;
        String strState = objRegiInfo.state;
        String strCity = objRegiInfo.city;
        // All three location parts are checked before any write, so a missing city stores nothing.
        if (isNullOrEmpty(strCountry) || isNullOrEmpty(strState) || isNullOrEmpty(strCity)) {
            log.log(3, "Null/empty input parameter location.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter location";
            return null;
        }
        if (!setRegisterInfoField(32, strCity)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating city in license file failed.");
            return null;
        }
        if (!setRegisterInfoField(33, strState)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating state in license file failed.");
            return null;
        }
        if (!setRegisterInfoField(34, strCountry)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating country in license file failed.");
            return null;
        }
        // The int overload of setRegisterInfoField is used for the flag and the consent value.
        if (!setRegisterInfoField(35, objRegiInfo.iGooglePlayEnabled)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating google play status in license file failed.");
            return null;
        }
        if (!setRegisterInfoField(36, objRegiInfo.userConsent)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating user consent status in license file failed.");
            return null;
        }
        // The license read comes after all five writes, so a read failure (24) leaves them stored.
        Regact objRegact = ReadFromRegactFile();

        if (objRegact == null || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        UserInfo userInfo = new UserInfo();
        // Consent is sent whatever its value, unlike getRegistrationData, which limits it to 0 or
        // 1; e.g. 1 becomes "1".
        userInfo.setPermission(objRegiInfo.userConsent + "");
        userInfo.setCity(strCity);
        userInfo.setCountry(strCountry);
        userInfo.setState(strState);
        userInfo.setGooglePlayEnabled(objRegiInfo.iGooglePlayEnabled + "");
        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getLocationRequest:Request" + basicInfo.toString());
        acttemp.log("getLocationRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing location update request failed.");
            acttemp.log("Constructing location update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        acttemp.log("Location update request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds the market activation validation request for registration type 5 only. It requires a
     * non-null UID (empty is accepted), a non-empty build checksum bc and a positive expiry
     * period, then persists the whole info with WriteToRegInfoFile before building. Identity comes
     * from the caller's info, not from the license record. Failures: 5 for the input checks, 13
     * for the expiry period, 19 for the write, 0 when the product type is -1, 17 for encryption;
     * success sets 1.
     */
    public String getMarketCheckRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getMarketCheckRequest");
        log.log(2, "Entry.");

        String strValReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter RegisterStatus.");
            return null;
        }
        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }
        if (5 != objRegiInfo.iRegistrationType) {
            log.log(3, "Invalid parameter objRegisterInfo.iRegistrationType.");
            acttemp.log("Invalid registration type: " + objRegiInfo.iRegistrationType);
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.iRegistrationType.";
            return null;
        }
        // Only null is tested, so an empty UID passes and is sent as it is.
        if (null == objRegiInfo.strUID) {
            log.log(3, "Invalid parameter objRegisterInfo.strUID.");
            acttemp.log("Invalid param uid.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.strUID.";
            return null;
        }
        if (isNullOrEmpty(objRegiInfo.bc)) {
            log.log(3, "Invalid parameter bc.");
            acttemp.log("Invalid param bc.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter bc.";
            return null;
        }
        log.log(2, "bc: " + objRegiInfo.bc);
        acttemp.log("bc: " + objRegiInfo.bc);
        // Zero or negative periods fail with status 13, and the description includes the rejected
        // value, e.g. "ExpiryPeriod=0".
        if (objRegiInfo.iExpiryPeriod <= 0) {
            log.log(3, "Invalid parameter objRegisterInfo.iExpiryPeriod. " + objRegiInfo.iExpiryPeriod);
            acttemp.log("Invalid exp period: " + objRegiInfo.iExpiryPeriod);
            objRegiStatus.iStatusCode = 13;
            objRegiStatus.strDescription = "Invalid Expiry Period. ExpiryPeriod=" + objRegiInfo.iExpiryPeriod;
            return null;
        }

        mRegisterInfo = objRegiInfo;

        // Persisting happens after all input checks but before the product type check, so a -1
        // product type still leaves the file written.
        if (!WriteToRegInfoFile(mRegisterInfo)) {
            log.log(3, "Writing m_objRegisterInfo to reginfo.dat file failed.");
            acttemp.log("Writing reginfo failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing file is failed.";
            return null;
        }

        BasicInfo basicInfo = new BasicInfo();
        // The expiry period is sent as a decimal string, e.g. 12 gives "12".
        basicInfo.setExpiryPeriod(mRegisterInfo.iExpiryPeriod + "");
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        basicInfo.setProductKey(mRegisterInfo.strProductKey);
        if (mRegisterInfo.imeiList != null) {
            basicInfo.setImeiList(mRegisterInfo.imeiList);
        }
        // When the IMEI is null the android id is sent in its place; with both null no IMEI is
        // set.
        if (mRegisterInfo.strIMEI != null) {
            basicInfo.setIMEI(mRegisterInfo.strIMEI);
        } else if (mRegisterInfo.androidId != null) {
            basicInfo.setIMEI(mRegisterInfo.androidId);
        }
        UserInfo userInfo = new UserInfo();
        DeviceInfo deviceInfo = new DeviceInfo();
        ProductInfo productInfo = new ProductInfo();

        userInfo.setUniqueId(mRegisterInfo.strUID);
        String strTemp = mRegisterInfo.strSIMNumber;
        if (strTemp != null) {
            deviceInfo.setSimNumber(strTemp);
        }
        strTemp = mRegisterInfo.androidId;
        if (strTemp != null) {
            deviceInfo.setAndroidId(strTemp);
        }
        strTemp = mRegisterInfo.strOSVersion;
        if (strTemp != null) {
            deviceInfo.setOsVersion(strTemp);
        }
        productInfo.setBuildLanguage(GetLanguage(mRegisterInfo.iLanguageID));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        basicInfo.setUserInfo(userInfo);
        basicInfo.setDeviceInfo(deviceInfo);
        basicInfo.setProductInfo(productInfo);
        // The product type is resolved after BasicInfo is assembled; a -1 here still returns null,
        // and the built object is discarded.
        int iProdType = getProductTypeInt(objRegiStatus);
        if (iProdType == -1) {
            log.log(3, "Could not fetch copy type ");
            acttemp.log("Could not fetch copy type ");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Could not fetch copy type ";
            return null;
        }
        // The copy type is fetched only once the product type is known to be valid.
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        productInfo.setProductType(iProdType + "");
        // bc is known non-empty from the check above, so the build checksum is always set on this
        // path.
        if (null != (strTemp = mRegisterInfo.bc)) {
            productInfo.setBuildChecksum(strTemp);
        }

        acttemp.log("getMarketCheckRequest:Request" + basicInfo.toString());
        acttemp.log("getMarketCheckRequest:Request" + basicInfo.toString());
        strValReq = getEncryptedRequest(basicInfo);

        if (null == strValReq) {
            log.log(3, "getEncryptedRequest() method failed.");
            acttemp.log("Encrypting mkt regi req failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing market activation validation request failed.";
            return strValReq;
        }
        log.log(2, "PHP command after encryption: " + strValReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strValReq;
    }

    /**
     * Builds the market renewal-options request for registration type 6 on an activated copy. It
     * copies the license record's installation number and IMEI into the caller's info and persists
     * that info with WriteToRegInfoFile. It then sends those identity fields with the caller's
     * normalized product key, vendor id, SIM and network addresses, mobile number, copy type and
     * build version. Failures: 5 (path, info or type), 4 (not activated), 24 (license), 19
     * (write), 17 (encryption); success sets 1.
     */
    public String getMarketRenewalOptionsRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getMarketRenewalOptionsRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }
        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }


        // Any registration type other than 6 is rejected before activation is checked.
        if (6 != objRegiInfo.iRegistrationType) {
            log.log(3, "Invalid parameter objRegisterInfo.iRegistrationType.");
            acttemp.log("Invalid regi type: " + objRegiInfo.iRegistrationType);
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.iRegistrationType.";
            return null;
        }

        InfoRI objInfoRI = new InfoRI(strPATH);
        if (!objInfoRI.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 4;
            objRegiStatus.strDescription = "Product is not activated.";
            return null;
        }

        mRegisterInfo = objRegiInfo;

        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading andact.dat failed or null installation no in andact.dat file.");
            acttemp.log("Reading config file failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading config file is failed.";
            return null;
        }

        // These writes go into the caller's object before WriteToRegInfoFile, so the persisted
        // file holds the license record's values for these two fields.
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        mRegisterInfo.strIMEI = objRegact.strIMEI;

        if (!WriteToRegInfoFile(mRegisterInfo)) {
            log.log(3, "Writing m_objRegisterInfo to file reginfo.dat is failed.");
            acttemp.log("Writing config file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing file is failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        basicInfo.setIMEI(mRegisterInfo.strIMEI);
        // The vendor id is sent as a decimal string.
        basicInfo.setVendorType(mRegisterInfo.iVendorId + "");
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        String strTemp = mRegisterInfo.strSIMNumber;
        if (strTemp != null) {
            deviceInfo.setSimNumber(strTemp);
        }
        strTemp = mRegisterInfo.strBlueToothMACID;
        if (null != strTemp) {
            deviceInfo.setBluetoothAddress(strTemp);
        }

        strTemp = mRegisterInfo.strWiFiMACID;
        if (strTemp != null) {
            deviceInfo.setWifiAddress(strTemp);
        }

        basicInfo.setDeviceInfo(deviceInfo);

        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNumber(mRegisterInfo.strMobileNumber);
        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);

        basicInfo.setProductInfo(productInfo);

        acttemp.log("getMarketRenewalOptionsRequest :Request" + basicInfo.toString());
        acttemp.log("getMarketRenewalOptionsRequest :Request" + basicInfo.toString());
        String strRenewalReq = getEncryptedRequest(basicInfo);

        if (null == strRenewalReq) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting mkt renewal req failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing market renewal validation request failed.";
            return strRenewalReq;
        }

        log.log(2, "PHP command after encryption: " + strRenewalReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        acttemp.log("Mkt renewal req: " + strRenewalReq);
        return strRenewalReq;
    }

    /**
     * Stores the mobile number in register-info field 9 and the country code in field 10, then
     * builds a request with both plus the license identity. Both values are checked before either
     * write, so an empty country code (5) leaves the stored number unchanged; a failed
     * country-code write (19) does leave the new number stored. Android id and OS version are read
     * from the shared mRegisterInfo, not from objRegiInfo.
     */
    public String getMobileNumberUpdateRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::GetMobileNumberUpdateRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }

        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }

        String strMobNo = objRegiInfo.strMobileNumber, strCountryCode = objRegiInfo.strCountryCode;
        if (isNullOrEmpty(strMobNo)) {
            log.log(3, "Null/empty input parameter mobile Number.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter mobile Number.";
            return null;
        }
        if (isNullOrEmpty(strCountryCode)) {
            log.log(3, "Null/empty input parameter country code.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter country code.";
            return null;
        }

        if (!setRegisterInfoField(9, strMobNo)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating mobile number in license file failed.");
            return null;
        }
        if (!setRegisterInfoField(10, strCountryCode)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating Country in license file failed.");
            return null;
        }

        // The license record is read only after both writes have succeeded.
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setMasterKey(objRegact.masterKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        DeviceInfo deviceInfo = new DeviceInfo();
        // This reads the shared field, which this method never assigns, so the android id comes
        // from whatever info an earlier call stored there.
        String androidId = this.mRegisterInfo.androidId;
        if (null != androidId) {
            deviceInfo.setAndroidId(androidId);
        }
        String strOsVersion = mRegisterInfo.strOSVersion;
        if (null != strOsVersion) {
            deviceInfo.setOsVersion(strOsVersion);
        }
        // Device type is fixed at 1, as in getEmailIdUpdateRequest.
        deviceInfo.setDeviceType(1);
        basicInfo.setDeviceInfo(deviceInfo);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNumber(strMobNo);
        userInfo.setCountryCode(strCountryCode);

        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getMobileNumberUpdateRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing mobile number update request failed.");
            acttemp.log("Constructing mobile number update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        acttemp.log("mobile number update request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds a check-and-sync request identified by the normalized product key (sent as FDN), the
     * UID and an installation number. The info is persisted with WriteToRegInfoFile first (19 on
     * failure). The product type is resolved and logged, but unlike getFdnCheckRequest a -1 result
     * does not stop the request. Failures: 5 (no info), 19, 17 (encryption); success sets 1.
     */
    public String getMsLiteCheckNSyncRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getMsLiteCheckNSyncRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        String strRegReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }

        mRegisterInfo = objRegiInfo;
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing getMsLiteCheckNSyncRequest info in file failed.");
            acttemp.log("Writing getMsLiteCheckNSyncRequest info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing getMsLiteCheckNSyncRequest info in file failed.";
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        char cProdType = objInfoRI.GetProductCopyType(objRegiStatus);

        // Only logged; the result is not placed in the request.
        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + cProdType + " returned value :" + iProdType);


        BasicInfo basicInfo = new BasicInfo();

        // The normalized product key travels in the FDN field rather than the product-key field.
        basicInfo.setFDN(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setUID(mRegisterInfo.strUID);

        String strIN = mRegisterInfo.strINo;

        // An installation number missing from the info falls back to the one held by RegUtil,
        // which getMsLiteRegisterRequest records; a null or "" strINo picks up that stored value.
        if( (strIN == null) || strIN.isEmpty()) {
            strIN = RegUtil.getInstallationNumber();
        }
        basicInfo.setInstallationNumber(strIN);


        acttemp.log("getMsLiteCheckNSyncRequest:Request : " + basicInfo.toString());

        strRegReq = getEncryptedRequest(basicInfo);

        if (null == strRegReq) {
            log.log(3, "Constructing getMsLiteCheckNSyncRequest request failed.");
            acttemp.log("Encryption of getMsLiteCheckNSyncRequest request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing getMsLiteRenewalVerifyRequest request failed.";
            return strRegReq;
        }
        acttemp.log("getMsLiteCheckNSyncRequest:  " + strRegReq);
        log.log(2, "Encrypted getMsLiteCheckNSyncRequest: " + strRegReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strRegReq;
    }

    /**
     * Builds the registration request: normalized product key as FDN, UID, installation number,
     * country, state and city, with device and user fields each sent only when non-empty. It
     * persists the info first and records the installation number in RegUtil, so that
     * getMsLiteCheckNSyncRequest and getMsLiteRenewalVerifyRequest can fall back to it. Failures:
     * 5 (no info), 19 (write), 17 (encryption); success sets 1.
     */
    public String getMsLiteRegisterRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getMsLiteRegisterRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        String strRegReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }

        mRegisterInfo = objRegiInfo;
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing register info in file failed.");
            acttemp.log("Writing register info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing register info in file failed.";
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        char cProdType = objInfoRI.GetProductCopyType(objRegiStatus);

        // The product type is resolved and logged only; a -1 result does not end this method.
        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + cProdType + " returned value :" + iProdType);


        BasicInfo basicInfo = new BasicInfo();

        basicInfo.setFDN(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setUID(mRegisterInfo.strUID);
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        // Recorded even when strINo is null or empty, and before encryption is tried, so an
        // encryption failure still leaves RegUtil updated.
        RegUtil.setInstallationNumber( mRegisterInfo.strINo );

        // Location parts are passed through without checks, so null values reach the model
        // setters.
        basicInfo.setCTR(mRegisterInfo.country);
        basicInfo.setSTT(mRegisterInfo.state);
        basicInfo.setCTY(mRegisterInfo.city);

        DeviceInfo deviceInfo = new DeviceInfo();
        if (!isNullOrEmpty(mRegisterInfo.androidId)) {
            deviceInfo.setAndroidId(mRegisterInfo.androidId);
            acttemp.log("getMsLiteRegisterRequest : androidId: " + mRegisterInfo.androidId);
        }
        if (!isNullOrEmpty(mRegisterInfo.strMake)) {
            deviceInfo.setDeviceMake(mRegisterInfo.strMake);
        }
        if (!isNullOrEmpty(mRegisterInfo.strModel)) {
            deviceInfo.setDeviceModel(mRegisterInfo.strModel);
        }
        if (!isNullOrEmpty(mRegisterInfo.strOSVersion)) {
            deviceInfo.setOsVersion(mRegisterInfo.strOSVersion);
        }
        basicInfo.setDeviceInfo(deviceInfo);

        UserInfo userInfo = new UserInfo();
        if (!isNullOrEmpty(mRegisterInfo.strEmailID)) {
            userInfo.setEmail(mRegisterInfo.strEmailID);
        }
        if (!isNullOrEmpty(mRegisterInfo.strUserName)) {
            userInfo.setUserName(mRegisterInfo.strUserName);
        }
        if (!isNullOrEmpty(mRegisterInfo.strMobileNumber)) {
            userInfo.setMobileNumber(mRegisterInfo.strMobileNumber);
        }
        if (!isNullOrEmpty(mRegisterInfo.strGCMRegistrationId)) {
            userInfo.setGcmId(mRegisterInfo.strGCMRegistrationId);
        }


        acttemp.log("getMsLiteRegisterRequest : userInfo:GUI: " + mRegisterInfo.strMobileNumber);
        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        // Copy type and build version are the only product fields sent for this registration.
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getMsLiteRegisterRequest:Request : " + basicInfo.toString());
        strRegReq = getEncryptedRequest(basicInfo);

        if (null == strRegReq) {
            log.log(3, "Constructing MsLiteRegisterRequest request failed.");
            acttemp.log("Encryption of MsLiteRegisterRequest request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing FDN registration request failed.";
            return strRegReq;
        }
        acttemp.log("MsLiteRegisterRequest:  " + strRegReq);
        log.log(2, "Encrypted MsLiteRegisterRequest: " + strRegReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strRegReq;
    }

    /**
     * Builds a renewal request identified by the normalized product key (as FDN) and the UID. A
     * non-empty renewal key is sent, normalized; otherwise, when an order id exists, an OrderInfo
     * with order id, premium token and premium option is sent instead. With neither, the request
     * carries only the identity. The info is persisted first (19 on failure); encryption failure
     * gives 17, success 1.
     */
    public String getMsLiteRenewalRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getMsLiteRenewalRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        String strRegReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }

        mRegisterInfo = objRegiInfo;
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing register info in file failed.");
            acttemp.log("Writing register info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing register info in file failed.";
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        char cProdType = objInfoRI.GetProductCopyType(objRegiStatus);

        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + cProdType + " returned value :" + iProdType);


        BasicInfo basicInfo = new BasicInfo();

        basicInfo.setFDN(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setUID(mRegisterInfo.strUID);

        // The renewal key takes precedence: when both a renewal key and an order id are present,
        // only the key is sent.
        String strRK  = mRegisterInfo.strRenewalKey;
        if (!isNullOrEmpty(strRK))
        {
            basicInfo.setRenewalKey(replaceAllChars(strRK, '-'));
        }
        else if (mRegisterInfo.strOrderId != null) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setOrderId(mRegisterInfo.strOrderId);
            orderInfo.setToken(mRegisterInfo.strPremiumToken);
            orderInfo.setOptionId(mRegisterInfo.strPremiumOption);
            basicInfo.setOrderInfo(orderInfo);
        }
        acttemp.log("getMsLiteRenewalRequest:Request : " + basicInfo.toString());

        strRegReq = getEncryptedRequest(basicInfo);

        if (null == strRegReq) {
            log.log(3, "Constructing getMsLiteRenewalRequest request failed.");
            acttemp.log("Encryption of getMsLiteRenewalRequest request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing getMsLiteRenewalRequest failed.";
            return strRegReq;
        }
        acttemp.log("MsLiteRegisterRequest:  " + strRegReq);
        log.log(2, "Encrypted getMsLiteRenewalRequest: " + strRegReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strRegReq;
    }

    /**
     * Builds a renewal verification request with the same identity fields as
     * getMsLiteCheckNSyncRequest: the normalized product key as FDN, the UID, and an installation
     * number that falls back to RegUtil when empty. The info is persisted first (19 on failure),
     * and the product type is only logged. Failures: 5 (no info), 19, 17 (encryption); success
     * sets 1.
     */
    public String getMsLiteRenewalVerifyRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getMsLiteRenewalVerifyRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        String strRegReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }

        mRegisterInfo = objRegiInfo;
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing register info in file failed.");
            acttemp.log("Writing register info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing register info in file failed.";
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        char cProdType = objInfoRI.GetProductCopyType(objRegiStatus);

        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + cProdType + " returned value :" + iProdType);


        BasicInfo basicInfo = new BasicInfo();

        basicInfo.setFDN(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setUID(mRegisterInfo.strUID);
        String strIN = mRegisterInfo.strINo;

        // Same fallback as in getMsLiteCheckNSyncRequest: a null or empty strINo uses the number
        // RegUtil recorded at registration.
        if( (strIN == null) || strIN.isEmpty())
        {
            strIN = RegUtil.getInstallationNumber();
        }
        basicInfo.setInstallationNumber(strIN);

        acttemp.log("getMsLiteRenewalVerifyRequest:Request : " + basicInfo.toString());

        strRegReq = getEncryptedRequest(basicInfo);

        if (null == strRegReq) {
            log.log(3, "Constructing getMsLiteRenewalVerifyRequest request failed.");
            acttemp.log("Encryption of getMsLiteRenewalVerifyRequest request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing getMsLiteRenewalVerifyRequest request failed.";
            return strRegReq;
        }
        acttemp.log("getMsLiteRenewalVerifyRequest:  " + strRegReq);
        log.log(2, "Encrypted getMsLiteRenewalVerifyRequest: " + strRegReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strRegReq;
    }

    /**
     * Builds a verification request carrying only the UID. The info is still persisted with
     * WriteToRegInfoFile first, so a write failure (19) blocks the request even though only one
     * field is sent. Failures: 5 (no info), 19, 17 (encryption); success sets 1.
     */
    public String getMsLiteVerifyRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getMsLiteVerifyRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        String strRegReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }

        mRegisterInfo = objRegiInfo;
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing register info in file failed.");
            acttemp.log("Writing register info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing register info in file failed.";
            return null;
        }
        new InfoRI(strPATH);

        BasicInfo basicInfo = new BasicInfo();
        // A null UID is not rejected here and is passed on to the model.
        basicInfo.setUID(mRegisterInfo.strUID);

        acttemp.log("getMsLiteVerifyRequest:Request : " + basicInfo.toString());
        strRegReq = getEncryptedRequest(basicInfo);

        if (null == strRegReq) {
            log.log(3, "Constructing MsLiteVerifyRequest request failed.");
            acttemp.log("Encryption of MsLiteVerifyRequest request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing FDN registration request failed.";
            return strRegReq;
        }
        acttemp.log("MsLite verify req: " + strRegReq);
        log.log(2, "Encrypted MsLite verify req: " + strRegReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strRegReq;
    }

    /**
     * Stores the OS version in register-info field 15 and builds a request sending it with the
     * normalized product key, IMEI, installation number and merged IMEI list. Requires a non-empty
     * version (5), a successful write (19) and a license record with product key and installation
     * number (24). Success sets 1; encryption failure sets 0.
     */
    public String getOsVersionUpdateRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getOsVersionUpdateRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        String strOsVersion = objRegiInfo.strOSVersion;
        if (isNullOrEmpty(strOsVersion)) {
            log.log(3, "Null/empty input parameter OS version.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter Os Version.";
            return null;
        }
        // The write precedes the license read, so the new version stays stored when the read then
        // fails.
        if (!setRegisterInfoField(15, strOsVersion)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating OS version in license file failed.");
            return null;
        }

        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        // Unlike getBuildVersionUpdateRequest, the record's product key is normalized here before
        // sending.
        basicInfo.setProductKey(replaceAllChars(objRegact.strProductKey, '-'));
        basicInfo.setIMEI(objRegact.strIMEI);

        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOsVersion(strOsVersion);

        basicInfo.setDeviceInfo(deviceInfo);
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);


        acttemp.log("getOsVersionUpdateRequest:Request" + basicInfo.toString());
        acttemp.log("getOsVersionUpdateRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing Os Version update request failed.");
            acttemp.log("Constructing Os Version update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        acttemp.log("Os Version update request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds the product key validation request for a key supplied by the caller. The key is
     * normalized with replaceAllChars and written back into the caller's info before
     * WriteToRegInfoFile persists it, so both the caller and the file hold the normalized key. The
     * same key is sent as product key and master key, with the caller's IMEI array, optional
     * device fields and the product type. Failures: 5, 19, 22 (-1 product type), 17; success sets
     * 1.
     */
    public String getPKValidationRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getPKValidationRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        String strValReq = null;
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }
        String strPK = objRegiInfo.strProductKey;
        if (isNullOrEmpty(strPK)) {
            log.log(3, "Invalid product key.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid product key.";
            return null;
        }

        strPK = replaceAllChars(strPK, '-');

        // Writing the normalized key back means later calls that read mRegisterInfo.strProductKey
        // see it in this form.
        objRegiInfo.strProductKey = strPK;

        mRegisterInfo = objRegiInfo;
        // Persisted before the product type is checked, so a -1 result (22) still leaves the file
        // holding this info.
        if (!WriteToRegInfoFile(objRegiInfo)) {
            log.log(3, "Writing register info in file failed.");
            acttemp.log("Writing register info to temp file failed.");
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing register info in file failed.";
            return null;
        }

        InfoRI objInfoRI = new InfoRI(strPATH);
        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + iProdType + " returned value :" + iProdType);
        if (-1 == iProdType) {
            log.log(3, "Invalid product type.");
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Invalid product type";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();

        // Master key and product key are given the same value in this request.
        basicInfo.setProductKey(replaceAllChars(strPK, '-'));
        basicInfo.setMasterKey(replaceAllChars(strPK, '-'));
        basicInfo.setIMEI(mRegisterInfo.strIMEI);
        if (null != mRegisterInfo.imeiList) {
            basicInfo.setImeiList(mRegisterInfo.imeiList);
        }

        UserInfo userInfo = new UserInfo();
        if (!isNullOrEmpty(mRegisterInfo.strGCMRegistrationId)) {
            userInfo.setGcmId(mRegisterInfo.strGCMRegistrationId);
        }
        basicInfo.setUserInfo(userInfo);

        DeviceInfo deviceInfo = new DeviceInfo();
        String strUid = mRegisterInfo.strUID;
        // The UID is sent only when it is non-blank after trim.
        if (null != strUid && !(strUid.trim().equals(""))) {
            deviceInfo.setUID(mRegisterInfo.strUID);
        }
        if (!isNullOrEmpty(mRegisterInfo.strSIMNumber)) {
            deviceInfo.setSimNumber(mRegisterInfo.strSIMNumber);
        }
        if (!isNullOrEmpty(mRegisterInfo.imsiNumber)) {
            deviceInfo.setIMSI(mRegisterInfo.imsiNumber);
        }
        if (!isNullOrEmpty(mRegisterInfo.strBlueToothMACID)) {
            deviceInfo.setBluetoothAddress(mRegisterInfo.strBlueToothMACID);
        }
        if (!isNullOrEmpty(mRegisterInfo.strWiFiMACID)) {
            deviceInfo.setWifiAddress(mRegisterInfo.strWiFiMACID);
        }
        if (!isNullOrEmpty(mRegisterInfo.androidId)) {
            deviceInfo.setAndroidId(mRegisterInfo.androidId);
        }
        if (!isNullOrEmpty(mRegisterInfo.strMake)) {
            deviceInfo.setDeviceMake(mRegisterInfo.strMake);
        }
        if (!isNullOrEmpty(mRegisterInfo.strModel)) {
            deviceInfo.setDeviceModel(mRegisterInfo.strModel);
        }
        if (!isNullOrEmpty(mRegisterInfo.deviceDetails1)) {
            deviceInfo.setDD1(mRegisterInfo.deviceDetails1);
        }
        if (!isNullOrEmpty(mRegisterInfo.deviceDetails2)) {
            deviceInfo.setDD2(mRegisterInfo.deviceDetails2);
        }
        if (!isNullOrEmpty(mRegisterInfo.strOSVersion)) {
            deviceInfo.setOsVersion(mRegisterInfo.strOSVersion);
        }
        deviceInfo.setDeviceType(1);
        basicInfo.setDeviceInfo(deviceInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setProductType(iProdType + "");
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        // The ISP type is set without a null check, so a null value is passed to the model.
        productInfo.setIspType(mRegisterInfo.strISP);
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getPKValidationRequest:Request" + basicInfo.toString());
        acttemp.log("getPKValidationRequest:Request" + basicInfo.toString());
        strValReq = getEncryptedRequest(basicInfo);
        if (null == strValReq) {
            log.log(3, "Constructing product key validation request failed.");
            acttemp.log("Encryption of product key validation request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing product key validation request failed.";
            return strValReq;
        }
        acttemp.log("PK validation req: " + strValReq);
        log.log(2, "Encrypted PK validation request: " + strValReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strValReq;
    }

    /**
     * Builds a piracy report for an activated copy from the license record read through InfoRI:
     * normalized product and master keys, installation number, IMEI, merged IMEI list and the
     * stored SIM number, with device type fixed at 1. Failures: 15 (path), 0 (not activated), 24
     * (license), 17 (encryption). Status 1 is set before encryption and replaced only if
     * encryption returns null.
     */
    public String getPiracyRequest(RegisterInfo objRegisterInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::GetPiracyRequest");
        log.log(2, "Entry.");

        if (null == objRegisterInfo) {
            log.log(3, "Null parameter registerInfo.");
            return null;
        }

        if (null == objRegiStatus) {
            log.log(3, "Null parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Null strPATH.");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is invalid.";
            return null;
        }
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        InfoRI objInfoRi = new InfoRI(strPATH);
        if (!objInfoRi.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "IsActivated() method failed.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Product copy is not activated.";
            return null;
        }
        // The same InfoRI instance that checked activation reads the record here.
        Regact objRegact = objInfoRi.ReadFromRegactFile();

        if (null == objRegact) {
            log.log(3, "ReadFromRegactFile() method failed.");
            acttemp.log("Reading license info failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information is failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(objRegact.strProductKey, '-'));
        basicInfo.setMasterKey(replaceAllChars(objRegact.masterKey, '-'));
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        // Only the SIM number is taken from the record's hardware fields; Bluetooth and Wi-Fi
        // addresses are not sent in this request.
        String strTemp = objRegact.strSIMNumber;
        if (null != strTemp) {
            deviceInfo.setSimNumber(strTemp);
        }
        deviceInfo.setDeviceType(1);
        basicInfo.setDeviceInfo(deviceInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Getting piracy data is succeed.";
        String strSecurePhpCommand = getEncryptedRequest(basicInfo);

        if (null == strSecurePhpCommand) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting piracy req failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Getting piracy data is failed.";
            return strSecurePhpCommand;

        }
        log.log(2, "PHP command after encryption: " + strSecurePhpCommand);
        log.log(2, "Exit.");
        acttemp.log("Piracy req: " + strSecurePhpCommand);
        return strSecurePhpCommand;
    }


    /**
     * Builds a premium purchase request paid with a key. The license record supplies installation
     * number, IMEI and product key, while the caller supplies the renewal key (normalized),
     * promoter id, build version and OS version. Requires a path, an info, activation and a
     * readable license record, and rejects an empty copy type with status 20, the same code as a
     * failed record read. Success returns the string without setting status 1; encryption failure
     * gives 41.
     */
    public String getPrePurchaseKeyRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getPrePurchaseKeyRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }

        InfoRI objInfoRI = new InfoRI(strPATH);
        if (!objInfoRI.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 4;
            objRegiStatus.strDescription = "Product is not activated.";
            return null;
        }

        // Only a null record is rejected; its fields are then used as they are.
        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }

        mRegisterInfo = objRegiInfo;

        // The copy type is fetched once and reused, so the value that was checked is the value
        // sent.
        String strCopyType =objInfoRI.getCopyType(objRegiStatus);
        if (isNullOrEmpty(strCopyType)) {
            log.log(3, "Invalid copy type.");
            objRegiStatus.strDescription = "Invalid copy type.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }

        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);

        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setRenewalKey(replaceAllChars(mRegisterInfo.strRenewalKey, '-'));
        // The promoter id is set without a null or empty check, unlike
        // getActivateInsuranceRequest.
        basicInfo.setPromoterId(mRegisterInfo.promoterId);
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(strCopyType);
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);

        // The same InfoRI instance reports whether the product-key lock is enforced, sent as 1 or
        // 0.
        productInfo.setCheckLock(objInfoRI.isPKLockEnforced(objRegiStatus) ? 1 : 0);

        basicInfo.setProductInfo(productInfo);

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setOsVersion(mRegisterInfo.strOSVersion);
        basicInfo.setDeviceInfo(deviceInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Failed to create pruchase premium request");
            acttemp.log("Premium Purchase Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "Premium Purchase Request Creation failed.";
            return null;
        }
        log.log(2, "Exit.");
        acttemp.log("Premium Purchase Request using key : " + secureReq);
        return secureReq;
    }

    /**
     * Builds the request that lists premium options for the installation. Only the installation
     * number comes from the license record, and it is written into the caller's info; product key,
     * IMEI and vendor id come from the caller. There is no activation check. Success returns the
     * string without setting status 1; failures give 5, 20 or 41. Progress is also printed to
     * standard output.
     */
    public String getPremiumOptionsRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getPremiumOptionsRequest");
        log.log(2, "Entry.");
        System.out.println("SDK:RegistrationRequest getPremiumOptionsRequest()");
        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            System.out.println("SDK:RegistrationRequest getPremiumOptionsRequest():Invalid parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            System.out.println("SDK:RegistrationRequest getPremiumOptionsRequest():File path is not set.");
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            System.out.println("SDK:RegistrationRequest getPremiumOptionsRequest():Invalid parameter objRegisterInfo.");
            return null;
        }
        // Assigned before the license read, so even when that read fails with 20, mRegisterInfo
        // already points at the caller's info.
        mRegisterInfo = objRegiInfo;
        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        InfoRI objInfoRI = new InfoRI(strPATH);
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        // The IMEI comes from the caller's info here, not from the license record, which supplies
        // only the installation number.
        basicInfo.setIMEI(mRegisterInfo.strIMEI);
        // The vendor id is sent as a decimal string, e.g. 3 gives "3".
        basicInfo.setVendorType(mRegisterInfo.iVendorId + "");
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        System.out.println("SDK:RegistrationRequest getPremiumOptionsRequest():mRegisterInfo.strBuildVersion " + mRegisterInfo.strBuildVersion);
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        basicInfo.setProductInfo(productInfo);

        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Failed to create pruchase premium request");
            acttemp.log("Premium Purchase Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "Premium Purchase Request Creation failed.";
            System.out.println("SDK:RegistrationRequest getPremiumOptionsRequest():Premium Purchase Request Creation failed.");
            return null;
        }
        return secureReq;
    }

    /**
     * Builds the request that reports a completed premium purchase: order id, token, option, start
     * and end dates, customer id, checksum, renew flag and a fixed package name, together with the
     * license identity, the copy type and the lock flag. Requires a path, an info, activation (4)
     * and a readable license record (20). The record's installation number is written into the
     * caller's info. Success returns the string without setting 1; encryption failure gives 41.
     */
    public String getPremiumPurchaseRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getPremiumPurchaseRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }
        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        if (!objInfoRI.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 4;
            objRegiStatus.strDescription = "Product is not activated.";
            return null;
        }
        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }
        mRegisterInfo = objRegiInfo;
        // Only the installation number is written back into the caller's info; the IMEI is sent
        // from the record without changing the caller's copy.
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setIMEI(objRegact.strIMEI);

        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        OrderInfo orderInfo = new OrderInfo();
        // The auto-renew int becomes a decimal string, e.g. 1 gives "1".
        orderInfo.setRenewFlag(mRegisterInfo.iPremiumAutoRenew + "");
        orderInfo.setOrderId(mRegisterInfo.strOrderId);
        orderInfo.setToken(mRegisterInfo.strPremiumToken);
        orderInfo.setPremiumOption(mRegisterInfo.strPremiumOption);
        orderInfo.setPremiumStartDate(mRegisterInfo.strPremiumPurchaseDate);
        orderInfo.setPremiumEndDate(mRegisterInfo.strPremiumEndDate);
        orderInfo.setCustomerId(mRegisterInfo.strCustomerId);
        orderInfo.setChecksum(mRegisterInfo.strChecksum);
        // The package name is fixed in code rather than taken from the info; getRenewalData uses a
        // different fixed name for its market orders.
        orderInfo.setPackageName("com.bratavio.platform");
        basicInfo.setOrderInfo(orderInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setCheckLock(objInfoRI.isPKLockEnforced(objRegiStatus) ? 1 : 0);
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Failed to create pruchase premium request");
            acttemp.log("Premium Purchase Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "Premium Purchase Request Creation failed.";
            return null;
        }
        log.log(2, "Exit.");
        acttemp.log("Premium Purchase Request : " + secureReq);
        return secureReq;
    }


    /**
     * Builds the request to restore premium with objRegiInfo.strRestoreKey. The license record is
     * read before the info is checked, so a null info with an unreadable record reports 20, not 5.
     * The record's installation number and product key overwrite those in the caller's info. There
     * is no activation check. Success returns the string without setting status 1; encryption
     * failure gives 41.
     */
    public String getPremiumRestoreRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getPremiumPurchaseRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");


        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }
        mRegisterInfo = objRegiInfo;
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        // After this line the caller's strProductKey holds the stored product key, which later
        // mRegisterInfo readers also see.
        mRegisterInfo.strProductKey = objRegact.strProductKey;
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        // The product key is sent as stored; only the restore key goes through replaceAllChars.
        basicInfo.setProductKey(mRegisterInfo.strProductKey);
        basicInfo.setIMEI(objRegact.strIMEI);
        basicInfo.setRestoreProductKey(replaceAllChars(mRegisterInfo.strRestoreKey, '-'));
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        ProductInfo productInfo = new ProductInfo();
        InfoRI objInfoRI = new InfoRI(strPATH);
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setCheckLock(objInfoRI.isPKLockEnforced(objRegiStatus) ? 1 : 0);
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Failed to create pruchase premium request");
            acttemp.log("Premium Purchase Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "Premium Purchase Request Creation failed.";
            return null;
        }
        return secureReq;
    }

    /**
     * Builds a request to redeem the premium option objRegiInfo.strPremiumOption on an activated
     * copy. It sends the caller's normalized product key, the record's IMEI and installation
     * number, and the copy type and lock flag. Failures: 5 (path or info), 4 (not activated), 20
     * (record) and 41 for encryption; success returns the string without setting 1.
     */
    public String getRedeemPremiumRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getRedeemPremiumRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }
        InfoRI objInfoRI = new InfoRI(strPATH);
        if (!objInfoRI.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated.");
            acttemp.log("Product is not activated.");
            objRegiStatus.iStatusCode = 4;
            objRegiStatus.strDescription = "Product is not activated.";
            return null;
        }
        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }
        mRegisterInfo = objRegiInfo;

        // The record's installation number replaces the caller's; the product key is still the
        // caller's own.
        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        basicInfo.setIMEI(objRegact.strIMEI);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        OrderInfo orderInfo = new OrderInfo();
        // Only the premium option is placed in OrderInfo; no order id or token is sent for a
        // redeem.
        orderInfo.setPremiumOption(mRegisterInfo.strPremiumOption);
        basicInfo.setOrderInfo(orderInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setCheckLock(objInfoRI.isPKLockEnforced(objRegiStatus) ? 1 : 0);
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Failed to create redeem premium request");
            acttemp.log("Premium Redeem Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "Premium Purchase redeem Creation failed.";
            return null;
        }
        log.log(2, "Exit.");
        acttemp.log("Premium Redeem Request : " + secureReq);
        return secureReq;
    }

    /**
     * Builds a lookup of the e-mail registered for a restore key. The license record must have a
     * product key and an installation number (20 otherwise), and its installation number and IMEI
     * are written into the caller's info. The restore key, normalized, is sent in the product-key
     * slot. No activation check is made; encryption failure gives 41, and success leaves the
     * status unset here.
     */
    public String getRegisteredEmailIdRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getRegisteredEmailIdRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "Path for configuration files is not set.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid parameter objRegisterInfo.");
            acttemp.log("Invalid param reg info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter objRegisterInfo.";
            return null;
        }

        Regact objRegact = ReadFromRegactFile();
        // Unlike the purchase builders, this read also requires a non-empty product key and
        // installation number, yet still reports 20 rather than 24.
        if (objRegact == null || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "ReadFromRegactFile failed.");
            objRegiStatus.strDescription = "ReadFromRegactFile failed.";
            objRegiStatus.iStatusCode = 20;
            return null;
        }
        mRegisterInfo = objRegiInfo;

        mRegisterInfo.strINo = objRegact.strInstallationNumber;
        mRegisterInfo.strIMEI = objRegact.strIMEI;

        BasicInfo basicInfo = new BasicInfo();
        // The product-key field carries the restore key, not the installed product key.
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strRestoreKey, '-'));
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);
        basicInfo.setIMEI(mRegisterInfo.strIMEI);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Get email Request Creation failed.");
            acttemp.log("Get email Request Creation failed.");
            objRegiStatus.iStatusCode = 41;
            objRegiStatus.strDescription = "Get email Request Creation failed.";
            return null;
        }

        return secureReq;
    }

    /**
     * Builds the registration request from the shared mRegisterInfo, which an earlier call must
     * have set, since no info is passed in. Compared with getKeyVerifyData it always sends a
     * normalized master key, sends no oem or renewal key, and sets the product type only for
     * registration type 3 with activation method 1. Optional fields follow the same null and blank
     * rules, and insurance details are attached only with an invoice number. Status 1 is set
     * before encryption and replaced by 17 if it fails; a -1 product type gives 0.
     */
    public String getRegistrationData(RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::GetRegistrationData");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "File path is invalid.");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is invalid.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        InfoRI objInfoRi = new InfoRI(strPATH);

        BasicInfo basicInfo = new BasicInfo();
        UserInfo userInfo = new UserInfo();
        ProductInfo productInfo = new ProductInfo();
        DeviceInfo deviceInfo = new DeviceInfo();
        InsuranceInfo insuranceInfo = new InsuranceInfo();
        basicInfo.setProductKey(replaceAllChars(mRegisterInfo.strProductKey, '-'));
        // The master key is sent on every call, normalized, with no null check, unlike
        // getKeyVerifyData.
        basicInfo.setMasterKey(replaceAllChars(mRegisterInfo.masterKey, '-'));
        basicInfo.setUserInfo(userInfo);
        basicInfo.setInstallationNumber(mRegisterInfo.strINo);

        String strTemp = mRegisterInfo.strIMEI;
        if (null != strTemp) {
            basicInfo.setIMEI(strTemp);
        }
        if (null != mRegisterInfo.imeiList) {
            basicInfo.setImeiList(mRegisterInfo.imeiList);
        }
        if (null != (strTemp = mRegisterInfo.promoterId)) {
            basicInfo.setPromoterId(strTemp);
        }

        userInfo.setUserName(mRegisterInfo.strUserName);
        userInfo.setEmail(mRegisterInfo.strEmailID);

        if (null != (strTemp = mRegisterInfo.strGCMRegistrationId) && !(strTemp.trim().equals(""))) {
            userInfo.setGcmId(mRegisterInfo.strGCMRegistrationId);
        }

        if (null != (strTemp = mRegisterInfo.strMobileNumber) && !(strTemp.trim().equals(""))) {
            userInfo.setMobileNumber(mRegisterInfo.strMobileNumber);
        }

        if (null != (strTemp = mRegisterInfo.strUID) && !(strTemp.trim().equals(""))) {
            deviceInfo.setUID(mRegisterInfo.strUID);
            userInfo.setUniqueId(mRegisterInfo.strUID);
        }

        if (null != (strTemp = mRegisterInfo.strCountryCode)) {
            userInfo.setCountryCode(strTemp);
        }

        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        productInfo.setBuildLanguage(GetLanguage(mRegisterInfo.iLanguageID));
        productInfo.setCloudAccount(String.valueOf(mRegisterInfo.iCreateAccount));

        // The lock flag is sent as 1 when InfoRI reports the product-key lock as enforced, 0
        // otherwise.
        productInfo.setCheckLock(objInfoRi.isPKLockEnforced(objRegiStatus) ? 1 : 0);

        if ((null != (strTemp = mRegisterInfo.strSIMNumber)))
        {
            deviceInfo.setSimNumber(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strBlueToothMACID)) {
            deviceInfo.setBluetoothAddress(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strWiFiMACID)) {
            deviceInfo.setWifiAddress(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.androidId)) {
            deviceInfo.setAndroidId(strTemp);
        }
        // iOs is reused for the SIM flag, the device type and the consent value; each use assigns
        // it first.
        int iOs = 1;
        if (0 != (iOs = mRegisterInfo.iIsSIMPresent)) {
            deviceInfo.setSimPresent(iOs + "");
        }
        if (null != (strTemp = mRegisterInfo.strOSVersion)) {
            deviceInfo.setOsVersion(strTemp);
        }
        // Only -1 is left out; any other value, 0 included, is sent as the device type.
        if (-1 != (iOs = mRegisterInfo.iIsMobOrTab)) {
            deviceInfo.setDeviceType(iOs);
        }
        if ((null != (strTemp = mRegisterInfo.strMake)) && !strTemp.trim().equals("")) {
            deviceInfo.setDeviceMake(mRegisterInfo.strMake.trim());
        }
        if ((null != (strTemp = mRegisterInfo.strModel)) && !strTemp.trim().equals("")) {
            deviceInfo.setDeviceModel(mRegisterInfo.strModel.trim());
        }
        // For activation methods other than 1 the UID is set on DeviceInfo again with an untrimmed
        // non-empty test. A non-blank UID was already set above, so the only new case is a UID of
        // spaces, e.g. "  ".
        if (1 != mRegisterInfo.iActivationMethod) {
            if ((null != (strTemp = mRegisterInfo.strUID)) && !strTemp.equals("")) {
                deviceInfo.setUID(mRegisterInfo.strUID);
            }
        }
        if (null != (strTemp = mRegisterInfo.strISP)) {
            productInfo.setIspType(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strPassword)) {
            productInfo.setPassword(strTemp);
        }

        // As in getKeyVerifyData, the insurance state rides on the store id and is dropped without
        // one.
        if (null != (strTemp = mRegisterInfo.storeId)) {
            insuranceInfo.setStoreId(strTemp);
            insuranceInfo.setInsuranceState(mRegisterInfo.insuranceState);
        }
        if (null != (strTemp = mRegisterInfo.invDate)) {
            insuranceInfo.setInvoiceDate(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.invNumber)) {
            insuranceInfo.setInvoiceNumber(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.netSale)) {
            insuranceInfo.setNetSale(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.fatherName)) {
            insuranceInfo.setFatherName(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.birthDate)) {
            insuranceInfo.setBirthDate(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.otherDet)) {
            insuranceInfo.setOtherDetails(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.insImei)) {
            insuranceInfo.setImei(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.insuranceCity)) {
            insuranceInfo.setInsuranceCity(strTemp);
        }
        log.log(2, "Registration type: " + mRegisterInfo.iRegistrationType);
        // Only this combination resolves the product type; other registrations send none.
        if ((3 == mRegisterInfo.iRegistrationType) && (1 == mRegisterInfo.iActivationMethod)) {
            int iProdType = getProductTypeInt(objRegiStatus);
            log.log(3, "product type arg : " + objInfoRi.GetProductCopyType(objRegiStatus) + " returned value :" + iProdType);

            if (-1 == iProdType) {
                log.log(3, "Retrieving product type failed.");
                objRegiStatus.iStatusCode = 0;
                objRegiStatus.strDescription = "Retrieving product type failed.";
                return null;
            } else {
                productInfo.setProductType(iProdType + "");
                if (!isNullOrEmpty(mRegisterInfo.imsiNumber)) {
                    deviceInfo.setIMSI(mRegisterInfo.imsiNumber);
                }
                if (!isNullOrEmpty(mRegisterInfo.androidId)) {
                    deviceInfo.setAndroidId(mRegisterInfo.androidId);
                }
            }
        }
        iOs = mRegisterInfo.userConsent;
        // Only 0 and 1 are sent as the permission; other values leave it unset.
        if (iOs == 0 || iOs == 1) {
            userInfo.setPermission(mRegisterInfo.userConsent + "");
        }
        basicInfo.setProductInfo(productInfo);
        basicInfo.setDeviceInfo(deviceInfo);
        basicInfo.setUserInfo(userInfo);
        // The InsuranceInfo is attached only when an invoice number was copied in, so other
        // insurance values alone are not sent.
        if (!isNullOrEmpty(insuranceInfo.getInvoiceNumber())) {
            basicInfo.setInsuranceInfo(insuranceInfo);
        }

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Getting registration data is succeded.";

        acttemp.log("getRegistrationData:Request" + basicInfo.toString());
        String strSecurePhpCommand = getEncryptedRequest(basicInfo);

        log.log(2, "PHP command: " + strSecurePhpCommand);
        if (null == strSecurePhpCommand) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting regi data failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Getting registration data is failed.";
        } else {
            log.log(2, "Exit.");
            acttemp.log("Regi request: " + strSecurePhpCommand);
        }

        return strSecurePhpCommand;
    }

    /**
     * Builds the renewal request from the license record and the shared mRegisterInfo, which must
     * already hold the caller's info. Registration types 6 and 7 send a renewal id and, when an
     * order id exists, a market order with a fixed package name; other types send the normalized
     * renewal key. Flags follow activation: an activated copy sends update and reactivation "0",
     * otherwise "1", and the trial flag is "1" only for an activated free-trial build. Success
     * sets 1 before encryption; failures give 15, 20 or 17.
     */
    public String getRenewalData(RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::GetRenewalData");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Invalid/Null parameter objRegiStatus.");
            return null;
        }
        if (null == strPATH) {
            log.log(3, "Invalid/Null strPATH[file path is invalid].");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is invalid.";
            return null;
        }


        // This first read supplies installation number, IMEI and the stored IMEI list; a null
        // record ends the method with status 20.
        Regact objRegistration = ReadFromRegactFile();
        if (null == objRegistration) {
            log.log(3, "Failed to read Register Info File.");
            objRegiStatus.iStatusCode = 20;
            objRegiStatus.strDescription = "Failed to read Register Info File.";
            return null;
        }

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        InfoRI objInfoRi = new InfoRI(strPATH);

        // The record is read a second time; product and master keys come from this copy, the other
        // identity fields from the first.
        Regact objRegact = ReadFromRegactFile();
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setMasterKey(objRegact.masterKey);
        basicInfo.setInstallationNumber(objRegistration.strInstallationNumber);
        basicInfo.setIMEI(objRegistration.strIMEI);

        // The caller's array is taken from the shared mRegisterInfo, since this method has no info
        // parameter.
        String[] strListOfIMEI = getImeiList(objRegistration.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        int iRegiType = mRegisterInfo.iRegistrationType;
        if ((6 == iRegiType) || (7 == iRegiType)) {
            String strTemp;
            if (null != (strTemp = mRegisterInfo.strRenewalTypeID)) {
                basicInfo.setRenewalId(strTemp);
            }
            if (mRegisterInfo.strOrderId != null) {
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setOrderId(mRegisterInfo.strOrderId);
                orderInfo.setRenewFlag(mRegisterInfo.iPremiumAutoRenew + "");
                orderInfo.setToken(mRegisterInfo.strPremiumToken);
                // The premium option slot carries the renewal type id rather than
                // strPremiumOption.
                orderInfo.setPremiumOption(mRegisterInfo.strRenewalTypeID);
                orderInfo.setPremiumStartDate(mRegisterInfo.strPremiumPurchaseDate);
                orderInfo.setPremiumEndDate(mRegisterInfo.strPremiumEndDate);
                orderInfo.setPackageName("com.bratavio.platform.advance.blue.market");
                basicInfo.setOrderInfo(orderInfo);
            }
        } else {
            // Types other than 6 and 7 send only the normalized renewal key, with no order info.
            basicInfo.setRenewalKey(replaceAllChars(mRegisterInfo.strRenewalKey, '-'));
        }

        ProductInfo productInfo = new ProductInfo();

        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        productInfo.setCheckLock(objInfoRi.isPKLockEnforced(objRegiStatus) ? 1 : 0);

        String strTemp;
        if (null != (strTemp = mRegisterInfo.strBuildVersion)) {
            productInfo.setBratavioVersion(strTemp);
        }
        basicInfo.setProductInfo(productInfo);


        UserInfo userInfo = new UserInfo();

        if (null != (strTemp = mRegisterInfo.strEmailID)) {
            userInfo.setEmail(strTemp);
        }
        if (!isNullOrEmpty(mRegisterInfo.strMobileNumber)) {
            userInfo.setMobileNumber(mRegisterInfo.strMobileNumber);
        }
        basicInfo.setUserInfo(userInfo);

        DeviceInfo deviceInfo = new DeviceInfo();
        if (null != (strTemp = mRegisterInfo.strSIMNumber)) {
            deviceInfo.setSimNumber(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strBlueToothMACID)) {
            deviceInfo.setBluetoothAddress(strTemp);
        }
        if (null != (strTemp = mRegisterInfo.strWiFiMACID)) {
            deviceInfo.setWifiAddress(strTemp);
        }
        int iOs;
        // The device type is left out when 0, whereas getRegistrationData leaves it out only for
        // -1.
        if (0 != (iOs = mRegisterInfo.iIsMobOrTab)) {
            deviceInfo.setDeviceType(iOs);
        }
        if (0 != mRegisterInfo.iIsSIMPresent) {
            deviceInfo.setSimPresent(mRegisterInfo.iIsSIMPresent + "");
        }
        if (null != (strTemp = mRegisterInfo.strOSVersion)) {
            deviceInfo.setOsVersion(strTemp);
        }

        if (null != (strTemp = mRegisterInfo.strCountryCode)) {
            userInfo.setCountryCode(strTemp);
        }
        basicInfo.setDeviceInfo(deviceInfo);


        // Example: an activated free-trial build gives update "0", reactivation "0", trial "1"; an
        // inactive copy gives "1", "1", "0", and IsFreeTrialBuild is not called because &&
        // short-circuits.
        boolean isValid = objInfoRi.IsActivated("", 5, objRegiStatus);
        String strFlag = isValid ? "0" : "1";
        basicInfo.setUpdateFlag(strFlag);
        basicInfo.setReactivationFlag(strFlag);

        strFlag = (isValid && objInfoRi.IsFreeTrialBuild(objRegiStatus)) ? "1" : "0";

        basicInfo.setTrialFlag(strFlag);


        // Set after IsActivated and IsFreeTrialBuild have used the status object, so this success
        // value is what the caller sees unless encryption fails.
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Getting renewal data is succeded.";

        acttemp.log("getRenewalData:Request" + basicInfo.toString());
        acttemp.log("getRenewalData:Request" + basicInfo.toString());
        String strRenewalReq = getEncryptedRequest(basicInfo);
        if (null == strRenewalReq) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting renewal req failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Getting renewal data is failed.";
            return strRenewalReq;
        }
        acttemp.log("Renewal req: " + strRenewalReq);
        log.log(2, "Secure PHP command: " + strRenewalReq + ". Exit.");
        return strRenewalReq;
    }

    /**
     * Stores a new password in register-info field 37 and builds a request sending it with the
     * license identity. The password must contain at least one non-whitespace character (5), and
     * its trimmed form is both stored and sent, e.g. "  secret " becomes "secret". Requires a
     * successful write (19) and a license record with product key and installation number (24).
     * Success sets 1; encryption failure sets 0.
     */
    public String getSetPasswordRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getSetPasswordRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiInfo) {
            log.log(3, "Invalid param registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }
        String strPassword = objRegiInfo.strPassword;
        // The trim test rejects whitespace-only input such as "   ", which a plain empty test
        // would let through.
        if (isNullOrEmpty(strPassword) || strPassword.trim().isEmpty()) {
            log.log(3, "Invalid password.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid password.";
            return null;
        }
        strPassword = strPassword.trim();
        // The trimmed value is written before the license read, so a read failure (24) leaves the
        // new password stored.
        if (!setRegisterInfoField(37, strPassword)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating Password in license file failed.");
            return null;
        }
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(replaceAllChars(objRegact.strProductKey, '-'));
        basicInfo.setIMEI(objRegact.strIMEI);

        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);


        ProductInfo productInfo = new ProductInfo();

        // The same trimmed string that was stored is placed in the request.
        productInfo.setPassword(strPassword);
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getSetPasswordRequest:Request" + basicInfo.toString());
        acttemp.log("getSetPasswordRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing password update request failed.");
            acttemp.log("Constructing location update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing password request failed.";
            return null;
        }
        acttemp.log("Set password request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds a validation request for objRegiInfo.transactionKey, normalized, together with the
     * license record's IMEI, installation number, product key and merged IMEI list, plus product
     * type, copy type and build version. The record needs only an installation number; the product
     * key may be empty. Failures: 5 (info or key), 24 (license), 22 (product type -1), 17
     * (encryption); success sets 1. Nothing is written to file.
     */
    public String getTransactionKeyValidationRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getTransactionKeyValidationRequest");
        log.log(2, "Entry.");
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");

        if (null == objRegiStatus) {
            log.log(3, "Invalid param register status.");
            return null;
        }

        if (null == objRegiInfo) {
            log.log(3, "Invalid param register info.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter register info.";
            return null;
        }
        String strPK = objRegiInfo.transactionKey;
        if (isNullOrEmpty(strPK)) {
            log.log(3, "Invalid product key.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid product key.";
            return null;
        }

        mRegisterInfo = objRegiInfo;

        Regact objRegact = ReadFromRegactFile();

        // Only the installation number is required here; the record's product key may be empty and
        // is still copied into the request.
        if (objRegact == null || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            acttemp.log("Reading license information failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }


        InfoRI objInfoRI = new InfoRI(strPATH);
        int iProdType = getProductTypeInt(objRegiStatus);
        log.log(3, "product type arg : " + iProdType + " returned value :" + iProdType);
        // A -1 product type ends the method with status 22 before BasicInfo is built.
        if (-1 == iProdType) {
            log.log(3, "Invalid product type.");
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Invalid product type";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();

        // Reads the key through mRegisterInfo, which now aliases objRegiInfo, so it is the same
        // value checked above.
        basicInfo.setTransactionKey(replaceAllChars(mRegisterInfo.transactionKey, '-'));
        basicInfo.setIMEI(objRegact.strIMEI);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);

        basicInfo.setProductKey(objRegact.strProductKey);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }


        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setSimNumber(mRegisterInfo.strSIMNumber);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setProductType(iProdType + "");
        productInfo.setCopyType(objInfoRI.getCopyType(objRegiStatus));
        productInfo.setBratavioVersion(mRegisterInfo.strBuildVersion);
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String strValReq = getEncryptedRequest(basicInfo);
        if (null == strValReq) {
            log.log(3, "Constructing product key validation request failed.");
            acttemp.log("Encryption of product key validation request failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Constructing product key validation request failed.";
            return strValReq;
        }
        acttemp.log("PK validation req: " + strValReq);
        log.log(2, "Encrypted PK validation request: " + strValReq);
        log.log(2, "Exit.");
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return strValReq;
    }

    /**
     * Builds a request linking a trial product key to a registered one, both normalized, together
     * with the copy type. Both keys must be non-empty (status 5). The result of
     * getEncryptedRequest is returned directly, so objRegiStatus is not set here on success or on
     * encryption failure, and only the null return shows a failure.
     */
    public String getTrialToRegisterRequest(String trialKey, String registerKey, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::getTrialToRegisterRequest");
        log.log(2, "Entry.");

        if (null == objRegiStatus) {
            log.log(3, "Null parameter registerStatus.");
            return null;
        }
        if (isNullOrEmpty(trialKey)) {
            log.log(3, "Null/empty parameter Trial Product Key.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid Trial Product Key.";
            return null;
        }
        if (isNullOrEmpty(registerKey)) {
            log.log(3, "Null/empty parameter Register Product Key.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid Register Product Key.";
            return null;
        }
        // Created after the key checks, so invalid keys are logged only to register.log.
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setRegisterProductKey(replaceAllChars(registerKey, '-'));
        basicInfo.setTrialProductKey(replaceAllChars(trialKey, '-'));
        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        log.log(2, "Exit.");
        acttemp.log("Trial to reg stat req: " + secureReq);
        return secureReq;
    }

    /**
     * Builds the license sync request for an activated copy. Keys, identity, and backup space and
     * type come from the license record, the mobile number from the scanchk record, and UID,
     * android id and OS version from the caller. Expiry dates from the record go through
     * getFullFormatDate, and a premium expiry is added only when non-empty. Failures: 15 (path), 0
     * (not activated), 22 (scanchk), 24 (license), 17 (encryption); status 1 is set before
     * encryption.
     */
    public String getUpdateLicenseData(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        FileLogger2 log = new FileLogger2("register.log", "Register::GetUpdateLicenseData");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null parameter registerInfo.");
            return null;
        }

        if (null == objRegiStatus) {
            log.log(3, "Invalid/Null parameter objRegiStatus.");
            return null;
        }

        if (null == strPATH) {
            log.log(3, "File path is not set.");
            objRegiStatus.iStatusCode = 15;
            objRegiStatus.strDescription = "File path is not set.";
            return null;
        }
        // Assigned before the activation check, so the shared field points at the caller's info
        // even when this method returns early.
        mRegisterInfo = objRegiInfo;

        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        InfoRI objInfoRi = new InfoRI(strPATH);

        if (!objInfoRi.IsActivated("", 5, objRegiStatus)) {
            log.log(3, "Product is not activated. For updating license, product must be already activated.");
            acttemp.log("Product is not activated for updt license.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Product is not activated. For updating license, product must be already activated.";
            return null;
        }
        // The scanchk record is read before the license record, so a missing scanchk file reports
        // 22 even when the license record would also fail.
        Scanchk objScanchk = ReadFromScanchkFile();
        if (objScanchk == null) {
            log.log(3, "Reading configuration file scanchk.dat failed.");
            acttemp.log("Reading config file for updt license failed.");
            objRegiStatus.iStatusCode = 22;
            objRegiStatus.strDescription = "Reading configuration file failed.";
            return null;
        }

        Regact objRegact = ReadFromRegactFile();
        if (objRegact == null) {
            log.log(3, "Reading configuration file andact.dat failed.");
            acttemp.log("Reading config file for updt license failed.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading configuration file failed.";
            return null;
        }

        // The stored expiry date is converted by getFullFormatDate before sending; the record's
        // own value is not changed.
        String strExpiryDate = getFullFormatDate(objRegact.strExpiryDate);

        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setMasterKey(replaceAllChars(objRegact.masterKey, '-'));
        basicInfo.setProductKey(replaceAllChars(objRegact.strProductKey, '-'));

        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, mRegisterInfo.imeiList);
        if (strListOfIMEI.length != 0) {
            basicInfo.setImeiList(strListOfIMEI);
        }

        UserInfo userInfo = new UserInfo();
        userInfo.setUserName(objRegact.strUserName);

        String strInfo;
        // The mobile number comes from the scanchk record, not from the license record or the
        // caller.
        if (null != (strInfo = objScanchk.strMobileNumber)) {
            userInfo.setMobileNumber(strInfo);
        }

        if (null != (strInfo = mRegisterInfo.strUID)) {
            userInfo.setUniqueId(strInfo);
        }
        basicInfo.setUserInfo(userInfo);

        DeviceInfo deviceInfo = new DeviceInfo();
        // The record's SIM number is set both as SIM and as android id. The later android id from
        // mRegisterInfo replaces it when non-null, so the SIM value remains as android id only
        // when the caller has none.
        if ((null != (strInfo = objRegact.strSIMNumber))) {
            deviceInfo.setSimNumber(strInfo);
        }
        if ((null != (strInfo = objRegact.strSIMNumber))) {
            deviceInfo.setAndroidId(strInfo);
        }
        if ((null != (strInfo = mRegisterInfo.androidId))) {
            deviceInfo.setAndroidId(strInfo);
        }
        if ((null != (strInfo = mRegisterInfo.strOSVersion))) {
            deviceInfo.setOsVersion(strInfo);

        }
        deviceInfo.setDeviceType(1);
        basicInfo.setDeviceInfo(deviceInfo);

        BackupInfo backupInfo = new BackupInfo();
        // Backup space and type are each sent only when the record holds a non-null value; the
        // BackupInfo is attached either way.
        if (null != (strInfo = objRegact.sBackupSpace)) {
            backupInfo.setBackupSpace(strInfo);
        }
        if (null != (strInfo = objRegact.sBackupType)) {
            backupInfo.setBackupType(strInfo);
        }
        basicInfo.setBackupInfo(backupInfo);

        LicenseInfo objLicenseInfo = new LicenseInfo();
        objLicenseInfo.setExpiryDate(strExpiryDate);
        // strExpiryDate is reused: the license expiry was already passed to objLicenseInfo, so
        // assigning the premium expiry to the variable does not change that value.
        if (!isNullOrEmpty(objRegact.strPremiumExpiryDate)) {
            strExpiryDate = getFullFormatDate(objRegact.strPremiumExpiryDate);
            PremiumInfo objPremiumInfo = new PremiumInfo();
            objPremiumInfo.setPremiumExpDate(strExpiryDate);
            objLicenseInfo.setPremiumInfo(objPremiumInfo);
        }
        ProductInfo productInfo = new ProductInfo();

        productInfo.setCopyType(objInfoRi.getCopyType(objRegiStatus));
        productInfo.setLicenseInfo(objLicenseInfo);
        basicInfo.setProductInfo(productInfo);

        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Getting update license data is succeded.";

        acttemp.log("getUpdateLicenseData :Request: " + basicInfo.toString());
        acttemp.log("getUpdateLicenseData :Request: " + basicInfo.toString());
        String secureRequest = getEncryptedRequest(basicInfo);

        if (null == secureRequest) {
            log.log(3, "ConvertToSecurePhpCommand() method failed.");
            acttemp.log("Encrypting updt license req failed.");
            objRegiStatus.iStatusCode = 17;
            objRegiStatus.strDescription = "Getting update license data is failed.";
        } else {
            log.log(2, "Secure PHP command: " + secureRequest + ". Exit.");
            acttemp.log("Updt license req: " + secureRequest);
        }
        return secureRequest;
    }


    /**
     * Builds a UDID update request from a UdidModel rather than a BasicInfo and encrypts it with
     * getEncryptedRequestForUdid. Product key and udid must be non-empty; otherwise null is
     * returned without touching the status. With isMaster true the master key is sent and the udid
     * goes inside a DeviceInfoUdid; with false the udid sits on the model directly. isMaster is
     * unboxed, so it must not be null, and objRegiStatus must be non-null once encryption is
     * reached.
     */
    public String getUpdateUdidRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus, Boolean isMaster) {
        System.out.println("SDK:getUpdateUdidRequest() ");

        if (objRegiInfo == null) {
            return null;
        }

        String strUdid = objRegiInfo.udid;
        // A null info returned above; here an empty product key or udid also returns null and
        // leaves objRegiStatus as it was.
        if (isNullOrEmpty(objRegiInfo.strProductKey) || isNullOrEmpty(objRegiInfo.udid)) {
            return null;
        }
        UdidModel modelObj = new UdidModel();
        // The product key is sent as the caller gave it, without replaceAllChars.
        modelObj.setProductKey(objRegiInfo.strProductKey);


        if (isMaster) {
            modelObj.setMasterKey(objRegiInfo.masterKey);
            DeviceInfoUdid objDevice = new DeviceInfoUdid();
            if (strUdid != null) {
                objDevice.setUdid(strUdid);
            }
            modelObj.setDeviceInfo(objDevice);

        } else {
            modelObj.setUdid(strUdid);
        }
        // Uses the UDID-specific encryption helper, since the payload is a UdidModel rather than a
        // BasicInfo.
        String secureReq = getEncryptedRequestForUdid(modelObj);


        if (null == secureReq) {
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        return secureReq;
    }


    /**
     * Stores the mobile number (field 9) and the user name (field 2), then builds a request with
     * them and the caller's UID only. The mobile number is written before the user name is
     * checked, so an empty user name (5) returns null with the new number already stored. No
     * license record is read. Success sets 1; encryption failure sets 0.
     */
    public String getUpdateUserDetailsForMsliteRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getUpdateUserDetailsForMsliteRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }

        String strMobNo = objRegiInfo.strMobileNumber;
        if (isNullOrEmpty(strMobNo)) {
            log.log(3, "Null/empty input parameter mobile Number.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter mobile Number.";
            return null;
        }
        // Writes the number before the user name is validated below.
        if (!setRegisterInfoField(9, strMobNo)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("getUpdateUserDetailsForMsliteRequest in license file failed.");
            return null;
        }
        String strUserName = objRegiInfo.strUserName;
        if (isNullOrEmpty(strUserName)) {
            log.log(3, "Null/empty input parameter userName.");

            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter userName.";
            return null;
        }
        if (!setRegisterInfoField(2, strUserName)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("getUpdateUserDetailsForMsliteRequest in license file failed.");
            return null;
        }

        BasicInfo basicInfo = new BasicInfo();
        // Identity is only the caller's UID; no product key or installation number is sent in this
        // request.
        basicInfo.setUID(objRegiInfo.strUID);

        UserInfo userInfo = new UserInfo();
        userInfo.setMobileNumber(strMobNo);
        userInfo.setUserName(strUserName);
        basicInfo.setUserInfo(userInfo);

        acttemp.log("getUpdateUserDetailsForMsliteRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "getUpdateUserDetailsForMsliteRequest request failed.");
            acttemp.log("getUpdateUserDetailsForMsliteRequest request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        acttemp.log("getUpdateUserDetailsForMsliteRequest: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Stores objRegiInfo.userConsent in register-info field 36 and builds a request sending it as
     * the permission string with the license identity. Any int is accepted and sent as its decimal
     * text, e.g. 0 becomes "0". A write failure gives 19, and a license record without product key
     * or installation number gives 24.
     */
    public String getUserConsentRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::GetUserConsentRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        int userConsentValue = objRegiInfo.userConsent;
        // The consent value is written before the license read, so a read failure (24) leaves it
        // stored.
        if (!setRegisterInfoField(36, userConsentValue)) {
            objRegiStatus.iStatusCode = 19;
            objRegiStatus.strDescription = "Writing license information failed.";
            acttemp.log("Updating user consent status in license file failed.");
            return null;
        }
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setProductKey(objRegact.strProductKey);
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);
        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0)
            basicInfo.setImeiList(strListOfIMEI);

        UserInfo userInfo = new UserInfo();
        // Unlike getRegistrationData, no 0-or-1 filter is applied; the value is sent whatever it
        // is.
        userInfo.setPermission(userConsentValue + "");
        basicInfo.setUserInfo(userInfo);

        ProductInfo productInfo = new ProductInfo();
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);

        acttemp.log("getUserConsentRequest:Request" + basicInfo.toString());
        acttemp.log("getUserConsentRequest:Request" + basicInfo.toString());
        String secureReq = getEncryptedRequest(basicInfo);
        acttemp.log("user consent update request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Builds a request reporting the virus database date in objRegiInfo.virusDbDate, which must be
     * non-empty (5). Unlike the other update builders it writes nothing to the register-info file.
     * Identity comes from the license record (24 when key or installation number is missing).
     * Success sets 1; encryption failure sets 0.
     */
    public String getVirusDbUpdateRequest(RegisterInfo objRegiInfo, RegisterStatus objRegiStatus) {
        ActmodLogger acttemp = new ActmodLogger(strPATH, "actmod.log");
        FileLogger2 log = new FileLogger2("register.log", "Register::getVirusDbUpdateRequest");
        log.log(2, "Entry.");

        if (objRegiInfo == null) {
            log.log(3, "Null input parameter registerInfo.");
            return null;
        }
        if (null == objRegiStatus) {
            log.log(3, "Null input parameter registerStatus.");
            return null;
        }
        String strVirusDbDate = objRegiInfo.virusDbDate;
        if (isNullOrEmpty(strVirusDbDate)) {
            log.log(3, "Null/empty input parameter virus database date.");
            objRegiStatus.iStatusCode = 5;
            objRegiStatus.strDescription = "Invalid parameter virus database date.";
            return null;
        }
        Regact objRegact = ReadFromRegactFile();

        if (null == objRegact || isNullOrEmpty(objRegact.strProductKey) || isNullOrEmpty(objRegact.strInstallationNumber)) {
            log.log(3, "Reading file andact.dat failed, null/invalid product key/installation no.");
            objRegiStatus.iStatusCode = 24;
            objRegiStatus.strDescription = "Reading license information failed.";
            return null;
        }
        BasicInfo basicInfo = new BasicInfo();
        // The record's product key is normalized with replaceAllChars before sending, as in
        // getOsVersionUpdateRequest.
        basicInfo.setProductKey(replaceAllChars(objRegact.strProductKey, '-'));
        basicInfo.setInstallationNumber(objRegact.strInstallationNumber);
        basicInfo.setIMEI(objRegact.strIMEI);

        String[] strListOfIMEI = getImeiList(objRegact.imeiList, objRegiInfo.imeiList);
        if (strListOfIMEI.length != 0)
            basicInfo.setImeiList(strListOfIMEI);

        ProductInfo productInfo = new ProductInfo();
        // The date is passed through as the caller gave it; no format check or conversion is made
        // here.
        productInfo.setVirusDbDate(strVirusDbDate);
        productInfo.setCopyType(new InfoRI(strPATH).getCopyType(objRegiStatus));
        basicInfo.setProductInfo(productInfo);
        acttemp.log("Request" + basicInfo.toString());

        String secureReq = getEncryptedRequest(basicInfo);
        if (null == secureReq) {
            log.log(3, "Constructing virus DB date update request failed.");
            acttemp.log("Constructing virus DB date update request failed.");
            objRegiStatus.iStatusCode = 0;
            objRegiStatus.strDescription = "Constructing request failed.";
            return null;
        }
        acttemp.log("virus DB date update request: " + secureReq);
        objRegiStatus.iStatusCode = 1;
        objRegiStatus.strDescription = "Success.";
        log.log(2, "Exit.");
        return secureReq;
    }

    /**
     * Returns whatever ReadFromHdserialFile yields, the same source getFdnCheckRequest uses for
     * registration type 3; there is no status object, so only the return value shows the outcome.
     */
    public String getHdSerialProductKey()
    {
        String strFDN = ReadFromHdserialFile();
        return strFDN;
    }

}
