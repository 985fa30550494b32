package com.bratavio.mdrs;

/**
 * Which licence fragment the licence screens show: the last one selected, by class name; null
 * while none is selected.
 */
public final class LicenseScreenSelector {
    private static final LicenseScreenSelector INSTANCE = new LicenseScreenSelector();
    private String screenFragmentName;

    private LicenseScreenSelector() {
    }

    public static LicenseScreenSelector getInstance() {
        return INSTANCE;
    }

    /** The renewal page of ScrRegistrationRenewal and ScrRenewalHome. */
    public void selectRenewalScreen() {
        this.screenFragmentName = com.bratavio.platform.license.ui.fragments.RenewalFragment.class.getName();
    }

    /**
     * The premium page of ScrPremiumHome(New) and ScrInsuranceHome: an install without a licence
     * key registers first (as ScrRegistationHome does); a registered one gets the renewal page,
     * whose "Buy renewal" lists the ways to buy.
     */
    public void selectPremiumScreen() {
        this.screenFragmentName = StringUtils.isNullOrEmpty(com.bratavio.platform.license.backend.LicenseBackend.getLicenseKey())
                ? com.bratavio.platform.license.ui.fragments.RegistrationFragment.class.getName()
                : com.bratavio.platform.license.ui.fragments.RenewalFragment.class.getName();
    }

    public String getScreenFragmentName() {
        return this.screenFragmentName;
    }
}
