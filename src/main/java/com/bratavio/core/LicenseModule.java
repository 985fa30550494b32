/*
 * Licence module tied to AppController notifiers. Initialization registers for notifier 20 and
 * installs an RDM listener under "license", and start and stop add and remove notifier 69.
 * Deinitialization removes notifier 20 and saves the "license" token. Event 28 sets state 102 on
 * LicenseManager2.
 */
package com.bratavio.core;

public class LicenseModule implements ServiceHandle, ServiceLifecycle, EventListener3 {
    /**
     * A single ActivationChecker created when the class loads and handed to every caller of
     * getSharedHelper.
     */
    private static final ActivationChecker sharedHelper = new ActivationChecker();

    @Override
    public int onEvent(int eventId, Object data) {
        LicenseManager2 consent = LicenseManager2.getInstance();
        // Only event 28 is consumed and returns 2; any other id returns 3 with no change.
        if (eventId == 28) {
            consent.setState(102, true);
            return 2;
        }
        return 3;
    }

    @Override
    public void onInitialize() {
        AppController.getInstance().addNotifier(20, this, 5000);
        RdmUtil.registerListener("license", new LicenseRdmImplementation());
    }

    @Override
    public void onDeinitialize() {
        AppController.getInstance().removeNotifier(20, this, 5000);
        RdmUtil.saveToken("license");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void start() {
        AppController.getInstance().addNotifier(69, this, 5000);
    }

    @Override
    public void stop() {
        AppController.getInstance().removeNotifier(69, this, 5000);
    }

    /**
     * Protected, so instances come only from this package or from subclasses.
     */
    protected LicenseModule() {
    }

    public static ActivationChecker getSharedHelper() {
        return sharedHelper;
    }
}
