/*
 * Reads registration and licence values from a store under the "register" folder of the app's
 * internal files root, and returns them through the generic ScanModel getters and predicates. Each
 * reader opens the store through a fresh InfoRI and passes the shared infoParams holder. It sets
 * errorType to 2 before SetPath and resets it to 0 only when a value comes back. Date strings in
 * ddMMyy form are turned into longs by QhDateTimeUtils.formatDate. The expiry predicates then
 * compare these longs, plus one day (86,400,000 ms), against either System.currentTimeMillis() or
 * ScanUtil.getScanServiceValue(). Several flags come from LicenseManager instead, and isAvailable
 * combines five of them.
 */
package com.bratavio.core;

import com.bratavio.lib.util.format.QhDateTimeUtils;
import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.features.FeatureChecker;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.registerapi.InfoRI;
import com.bratavio.registerapi.RegisterStatus;

public abstract class RegistrationState extends ScanModel {
    /**
     * Resolved once, when the instance is constructed, and passed to every InfoRI.SetPath call
     * below.
     */
    private String registerPath = NewsFile.joinPathWithSeparator(EnginePathProvider.getInternalFilesRoot(AppController.getAppContext()),"register");
    /**
     * Shared by every reader, so errorType reflects only the most recent call: 2 when the store
     * could not be opened or returned nothing, 0 when a value was returned.
     */
    private RegistrationError infoParams = new RegistrationError();
    /**
     * Counts down to one day after the date parsed by getInstallTime. For example, with that date
     * at T and the clock at T plus 12 hours, the result is 43,200,000 ms. With no date stored the
     * base is 0, so the result is far below zero.
     */
    private long premiumRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        return getInstallTime() - currentTimeMillis + 86400000;
    }

    /**
     * Same countdown for one feature's expiry from getValue(i). An unknown id gives a base of 0,
     * so that feature reads as long past its end.
     */
    private long featureRemainingMillis(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        return getValue(i) - currentTimeMillis + 86400000;
    }

    /**
     * Same countdown, based on the premium expiry date from getDuration.
     */
    private long expiryRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        return getDuration() - currentTimeMillis + 86400000;
    }

    /**
     * Returns null both when the store cannot be opened and when it holds no premium expiry date;
     * in both cases errorType stays at 2.
     */
    protected String readPremiumExpiryDate() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        if (infoParams == null)
            infoParams = new RegistrationError();
        String expiryDate = infoRIbViewObject.getPremiumExpiryDate(infoParams);
        if (expiryDate == null)
            return null;
        infoParams.errorType = 0;
        return expiryDate;
    }
    /**
     * Source of getCount; null when the store is missing or has no purchase date.
     */
    protected String readPremiumPurchaseDate() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath,infoParams)) {
            return null;
        }
        if (infoParams == null)
            infoParams = new RegistrationError();
        String purchaseDate = infoRIbViewObject.getPremiumPurchaseDate(infoParams);
        if (purchaseDate == null) {
            return null;
        }
        infoParams.errorType = 0;
        return purchaseDate;
    }
    /**
     * Uses the service clock rather than the system clock, and returns true only once it is
     * strictly past the premium expiry plus one day. With no stored expiry, getDuration is 0, so
     * any service value above 86,400,000 gives true.
     */
    public boolean isPremiumPermanentExpired() {
        if (ScanUtil.getScanServiceValue() - (getDuration() + 86400000) > 0) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("REGISTRATION", 1, "isPremiumPermanentExpired : true");
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when the store cannot be opened. isHidden uses this result to choose the trial
     * warning window over the renewal window.
     */
    @Override
    public boolean isEnabled() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams)) {
            return true;
        }
        infoParams.errorType = 0;
        return infoRIbViewObject.IsFreeTrialBuild(infoParams);
    }

    @Override
    public String getName() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.GetProductName(infoParams);
    }

    @Override
    public String getLabel() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.GetCompanyName(infoParams);
    }

    /**
     * Returns 0 both on a failed open and when no backup space is stored, so callers cannot tell
     * those cases from a stored zero.
     */
    @Override
    public long getSize() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath,infoParams))
            return 0;
        if (infoParams == null)
            infoParams = new RegistrationError();
        Long l = infoRIbViewObject.GetBackupSpace(infoParams);
        if (l == null)
            return 0;
        infoParams.errorType = 0;
        return l;
    }

    @Override
    public String getTitle() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        if (infoParams == null)
            infoParams = new RegistrationError();
        String countryCode = infoRIbViewObject.getCountryCode(infoParams);
        if (countryCode == null) {
            return null;
        }
        infoParams.errorType = 0;
        return countryCode;
    }

    @Override
    public String getDescription() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.getFpRemainingKeyCount(infoParams);
    }

    @Override
    public String getPackageName() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.GetIMEI(infoParams);
    }

    /**
     * True in any of three cases: the premium period is over by the service clock, the purchase
     * date from getCount lies in the future, or less than nothing remains of the
     * expiry-plus-one-day window by the system clock.
     */
    @Override
    public boolean isSystemApp() {
        if (isPremiumPermanentExpired())
            return true;
        if (getCount() - System.currentTimeMillis() > 0)
            return true;
        return expiryRemainingMillis() <= 0;
    }

    /**
     * Returns 0 when no activation date is stored. isReady treats a value above the current time
     * as a reason to return true.
     */
    @Override
    public long getTimestamp() {
        String activationDate = readActivationDate();
        if (activationDate == null)
            return 0L;
        return QhDateTimeUtils.formatDate(activationDate, "ddMMyy");
    }

    @Override
    public boolean isRisky() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath,infoParams))
            return false;
        // Without READ_PHONE_STATE the identifier is empty, so only the mode 6 check below runs.
        String deviceId = FeatureChecker.hasPermission("android.permission.READ_PHONE_STATE") ? TelephonyInfo.getInstance(AppController.getAppContext()).getImei1() : "";
        boolean z = false;
        if (deviceId != null && deviceId.length() > 0) {
            z = infoRIbViewObject.IsActivated(deviceId, 1, infoParams);
        }
        // Fall back to the activation check that needs no device identifier
        if (!z) {
            z = infoRIbViewObject.IsActivated("", 6, infoParams);
        }
        infoParams.errorType = 0;
        return z;
    }

    @Override
    public String getUrl() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        if(infoParams == null)
            infoParams = new RegistrationError();
        // getIN takes no error holder, so a null here leaves errorType at 2 without InfoRI
        // reporting anything into infoParams.
        String in = infoRIbViewObject.getIN();
        if (in == null)
            return null;
        infoParams.errorType = 0;
        return in;
    }

    /**
     * True once the remaining premium time is at or below the warning window, and also after the
     * period has ended, because a negative remainder passes too. For example, 2 days left against
     * a 3-day window gives true.
     */
    @Override
    public boolean isHidden() {
        return premiumRemainingMillis() <= (isEnabled() ? PhoneMessages.getTrialWarningMillis()
                : PhoneMessages.getRenewalWarningMillis());
    }

    /**
     * Needs a purchase date that has already been reached (isDismissed). It then returns true only
     * while the expiry countdown is between 0 and the trial warning window, both ends included.
     */
    @Override
    public boolean isSelected() {
        if (FeatureFlags.isFdnMode())
            return false;
        if (!isDismissed())
            return false;
        long expiryRemainingMillis = expiryRemainingMillis();
        long trialWarningMillis = PhoneMessages.getTrialWarningMillis();
        return expiryRemainingMillis >= 0 && expiryRemainingMillis <= trialWarningMillis;
    }

    /**
     * Two stages: the service clock is checked first, against the feature expiry plus one day,
     * then the system-clock countdown. A feature counts as expired if either stage says so.
     */
    @Override
    public boolean hasFlag(int i) {
        long isFeatureExpired =  (ScanUtil.getScanServiceValue() - (getValue(i) + 86400000));
        if(Logger2.loggingEnabled) {
            Logger2.logMessage("REGISTRATION",1,
                    "isFeatureExpired1  : "+isFeatureExpired + ":"+ ScanUtil.getScanServiceValue() + " : "+getValue(i));
        }
        if (isFeatureExpired>0)
            return true;
        long remainingMillis = featureRemainingMillis(i);
        if(Logger2.loggingEnabled) {
            Logger2.logMessage("REGISTRATION",1,"isFeatureExpired3  : "+remainingMillis);
        }
        return remainingMillis <= 0;
    }

    /**
     * Maps each character to true only when its numeric value is exactly 1. For example, "1021"
     * becomes [true, false, false, true]. An empty string gives an empty array, and a missing
     * value gives null.
     */
    @Override
    public boolean[] getFlags() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath,infoParams))
            return null;
        if(infoParams == null)
            infoParams = new RegistrationError();
        String backupType = infoRIbViewObject.GetBackupType(infoParams);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("ACTIVATION", 1, "Backup Data= " + backupType);
        }
        if (backupType != null) {
            infoParams.errorType = 0;
            char[] charArray = backupType.toCharArray();
            boolean[] zArr = new boolean[charArray.length];
            int i = 0;
            for (char c : charArray) {
                zArr[i] = 1 == Character.getNumericValue(c);
                i++;
            }
            return zArr;
        }
        return null;
    }

    @Override
    public String getVersion() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.GetProductKey(infoParams);
    }

    /**
     * Parses the text from getExpiryDateText, not an install record. Both premiumRemainingMillis
     * and isAttached build on this value.
     */
    @Override
    public long getInstallTime() {
        String expiryDate = getExpiryDateText();
        if (expiryDate == null)
            return 0L;
        return QhDateTimeUtils.formatDate(expiryDate, "ddMMyy");
    }

    /**
     * Passes a new RegisterStatus instead of infoParams, so errorType stays at 2 after this call
     * even when an email is returned.
     */
    @Override
    public String getIconUrl() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        RegisterStatus registerStatus = new RegisterStatus();
        return infoRIbViewObject.GetEmailID(registerStatus);
    }

    /**
     * LicenseHelper2 is consulted only when LicenseManager reports the licence as not expired, so
     * the result is true if either source says expired.
     */
    @Override
    public boolean isEnabledForUser() {
        boolean isLicenseExpired = LicenseManager.getInstance().isLicenseExpired();
        return !isLicenseExpired ? LicenseHelper2.isLicenseExpired() : isLicenseExpired;
    }

    @Override
    public boolean isChecked() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath,infoParams))
            return false;
        if(infoParams == null)
            infoParams = new RegistrationError();
        boolean offerUsed=infoRIbViewObject.isOfferused(infoParams);
        infoParams.errorType = 0;
        return offerUsed;
    }

    protected String getExpiryDateText() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        String GetExpiryDate = infoRIbViewObject.GetExpiryDate(infoParams);
        if (GetExpiryDate == null) {
            return null;
        }
        infoParams.errorType = 0;
        return GetExpiryDate;
    }

    /**
     * Returns the char with code 0 when the store cannot be opened.
     */
    @Override
    public char getSymbol() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return 0;
        infoParams.errorType = 0;
        return infoRIbViewObject.GetProductCopyType(infoParams);
    }

    /**
     * True only when a purchase date is stored and that date is not in the future.
     */
    @Override
    public boolean isDismissed() {
        long count = getCount();
        long currentTimeMillis = System.currentTimeMillis();
        return count > 0 && count <= currentTimeMillis;
    }

    @Override
    public long getDuration() {
        String premiumExpiryDate = readPremiumExpiryDate();
        if (premiumExpiryDate == null)
            return 0;
        return QhDateTimeUtils.formatDate(premiumExpiryDate, "ddMMyy");
    }

    protected String readActivationDate() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        String activationDate = infoRIbViewObject.GetActivationDate(infoParams);
        if (activationDate == null) {
            return null;
        }
        infoParams.errorType = 0;
        return activationDate;
    }

    /**
     * A null or empty purchase date gives 0, which isDismissed treats as "no purchase".
     */
    @Override
    public long getCount() {
        String purchaseDate = readPremiumPurchaseDate();
        if (StringUtils3.isEmpty(purchaseDate))
            return 0L;
        return QhDateTimeUtils.formatDate(purchaseDate, "ddMMyy");
    }

    /**
     * Returns -1 when the store cannot be opened, so -1 is never a purchase mode from the store
     * itself.
     */
    @Override
    public int getLevel() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath,infoParams))
            return -1;
        infoParams.errorType = 0;
        return infoRIbViewObject.getPremiumPurchaseMode(infoParams);
    }

    @Override
    public String getAppName() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.getMasterKey(infoParams);
    }

    /**
     * Follows the same shape as isSystemApp, but is based on the expiry text from getInstallTime
     * and the activation timestamp.
     */
    @Override
    public boolean isReady() {
        if (isAttached())
            return true;
        if (getTimestamp() - System.currentTimeMillis() > 0)
            return true;
        return premiumRemainingMillis() <= 0;
    }

    @Override
    public String getFeatureName() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        return infoRIbViewObject.GetMobileNumber(infoParams);
    }

    /**
     * Logs on every call, unlike the other log sites, which are guarded by Logger2.loggingEnabled.
     * Any parsed date above 0 counts as purchased.
     */
    @Override
    public boolean isCategoryEnabled(int category_ID) {
        long value = getValue(category_ID);
        Logger2.logMessage("REGISTRATION", 1,
                "*** isSubscriptionPurchased  : " + value + " : " + System.currentTimeMillis());
        return value > 0;
    }

    @Override
    public long getValue(int i) {
        String serviceExpiryDate = readServiceExpiryDate(i);
        if (StringUtils3.isEmpty(serviceExpiryDate))
            return 0;
        return QhDateTimeUtils.formatDate(serviceExpiryDate, "ddMMyy");
    }

    @Override
    public String getMessage() {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        infoParams.errorType = 0;
        String GetUserName = infoRIbViewObject.GetUserName(infoParams);
        return GetUserName;
    }

    /**
     * Only ids 47 and 48 look up a date. Any other id keeps expiryDate null and returns null,
     * which makes getValue return 0.
     */
    protected String readServiceExpiryDate(int i) {
        infoParams.errorType = 2;
        InfoRI infoRIbViewObject = new InfoRI();
        if (!infoRIbViewObject.SetPath(registerPath, infoParams))
            return null;
        String expiryDate = null;
        if (i == 47)
            expiryDate = infoRIbViewObject.GetSafePeExpiryDate(infoParams);
        else if (i == 48)
            expiryDate = infoRIbViewObject.GetParentalControlExpiryDate(infoParams);
        if (Logger2.loggingEnabled)
            Logger2.logMessage("SERVICE_MANAGER", 1, "** For subscribed service constant expiry: " + i + ":" + expiryDate);
        if (StringUtils3.isEmpty(expiryDate)) {
            return null;
        }
        infoParams.errorType = 0;
        return expiryDate;
    }

    /**
     * True only during the final day of the premium countdown. For example, 5 hours left gives
     * true, while exactly 0 or more than 86,400,000 ms gives false.
     */
    @Override
    public boolean isInstalled() {
        long premiumRemainingMillis = premiumRemainingMillis();
        return premiumRemainingMillis > 0 && premiumRemainingMillis <= 86400000L;
    }

    @Override
    public boolean isExpanded() {
        boolean isUpgradePending = LicenseManager.getInstance().isUpgradePending();
        return isUpgradePending;
    }

    @Override
    public boolean isLocked() {
        boolean isPirated = LicenseManager.getInstance().isPirated();
        return isPirated;
    }

    @Override
    public boolean isVisible() {
        boolean isAgreementAccepted = LicenseManager.getInstance().isAgreementAccepted();
        return isAgreementAccepted;
    }

    /**
     * Same final-day window as isInstalled, applied to the expiry countdown from getDuration.
     */
    @Override
    public boolean isActive() {
        long expiryRemainingMillis = expiryRemainingMillis();
        return expiryRemainingMillis > 0 && expiryRemainingMillis <= 86400000L;
    }

    /**
     * Service-clock counterpart of premiumRemainingMillis, and true only once strictly past the
     * date plus one day.
     */
    @Override
    public boolean isAttached() {
        long installTime = getInstallTime();
        return ScanUtil.getScanServiceValue() - (installTime + 86400000) > 0;
    }

    @Override
    public boolean isEmpty() {
        boolean isPremiumPirated = LicenseManager.getInstance().isPremiumPirated();
        return isPremiumPirated;
    }

    /**
     * Returns true only when all five conditions hold: isLocked is false, isVisible is true,
     * isRisky is true, isExpanded is false, and isEnabledForUser is false.
     */
    @Override
    public boolean isAvailable() {
        return !(isLocked() || !isVisible() || !isRisky() || isExpanded() || isEnabledForUser());
    }

    @Override
    public boolean isRunning() {return false;}
}
