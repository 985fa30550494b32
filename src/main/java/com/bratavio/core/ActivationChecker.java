/*
 * Decides whether an activation promotion applies and, if so, runs a background probe and reports
 * the result in a notification. onInitialize reads the state from getActivationState and
 * PromoCardHelper, may post an ActivationTask, and registers notifier 2. onEvent posts another
 * task for event 35 with a String reason other than "NETWORK_NOT_CONNECTED". ActivationTask.run
 * re-reads the state, uses the shared inProgress flag so only one probe runs at a time, and
 * executes a PromoteTask with itself as the callback. onSuccess then marks the promotion done,
 * removes the notifier and clears the flag.
 */
package com.bratavio.core;

import com.bratavio.lib.network.QhNetworkUtils;
public class ActivationChecker extends LicenseModule {

    private static final class ActivationTask implements Runnable, ResultCallback14 {
        private int activationState;
        private LicenseUtils.PromoteTask probeTask;
        /**
         * Static, so it is shared by every ActivationTask instance. run sets it, and each return
         * path of onSuccess clears it.
         */
        private static boolean inProgress = false;

        private void showActivationMessage(int activationState, final RegistrationError isNetworkAvailable) {
            // A supplied error's description takes priority. Otherwise the product name is
            // formatted into phone_msg_activation_detail.
            String activation_success_msg = isNetworkAvailable != null ? isNetworkAvailable.getDescription() :
                    activationState == 109 ?
                    ResourceUtils2.getFormattedString(StringIds6.phone_msg_activation_detail, AppController.getInstance().getProductName()) :
                    ResourceUtils2.getFormattedString(StringIds6.phone_msg_activation_detail, AppController.getInstance().getProductName());


            PromoCardHelper.showNotification(14010, AppNameStringResources.app_name, -1, activation_success_msg, PromoCardHelper.getPendingIntentStub());
        }

        @Override
        public void onSuccess(AsyncTaskResult isNetworkAvailable) {

            // A successful probe marks the promotion done for the state captured in run, removes
            // notifier 2 and shows the plain message.
            if (this.probeTask.isSuccess()) {
                PromoCardHelper.setPromotionDone(activationState);
                AppController.getInstance().removeNotifier(2, LicenseModule.getSharedHelper(), 5000);
                showActivationMessage(activationState, null);
                inProgress = false;
                return;
            }

            int errorType;
            final RegistrationError registrationError = (RegistrationError) isNetworkAvailable.getData();
            // Status code 1000 ends the promotion the same way as success, but the notification
            // shows the error's description.
            if (registrationError != null && registrationError.getStatusCode() == 1000) {

                PromoCardHelper.setPromotionDone(activationState);
                AppController.getInstance().removeNotifier(2, LicenseModule.getSharedHelper(), 5000);
                showActivationMessage(activationState, registrationError);

                inProgress = false;
                return;
            }

            // A missing result defaults to error type 3, which reaches the final path that marks
            // the promotion done.
            if (registrationError == null) {
                errorType = 3;
            } else {
                errorType = registrationError.getErrorType();
            }

            // Types 5 and 6 only clear inProgress. The promotion stays not done and notifier 2
            // stays registered.
            if (errorType == 5 || errorType == 6) {
                inProgress = false;
                return;
            }

            PromoCardHelper.setPromotionDone(activationState);
            AppController.getInstance().removeNotifier(2, LicenseModule.getSharedHelper(), 5000);
            inProgress = false;

        }

        @Override
        public void onFailure(AsyncTaskResult isNetworkAvailable) {

        }

        @Override
        public void run() {
            // Stored in the field so onSuccess marks done the same state the probe was launched
            // for.
            activationState = getActivationState();
            // A negative state means no activation applies, so the notifier is dropped and no
            // probe starts.
            if (activationState < 0) {
                AppController.getInstance().removeNotifier(2, LicenseModule.getSharedHelper(), 5000);
                return;
            }
            if (inProgress) {
                return;
            }
            inProgress = true;
            final LicenseUtils.PromoteTask probeTask = new LicenseUtils.PromoteTask(this);
            this.probeTask = probeTask;
            probeTask.execute(new Void[0]);
        }
    }

    /**
     * Returns 109 or 110 only when flag 256 is clear and flag 1 is set. For example, flags 1 and 8
     * give 109, flag 1 alone gives 110, and any case with 256 set gives -1.
     */
    public static final int getActivationState() {
        if (!ScanFlagStore.hasFlag(256L)) {
            if (ScanFlagStore.hasFlag(1L)) {
                return ScanFlagStore.hasFlag(8L) ? 109 : 110;
            }
            return -1;
        }
        return -1;
    }

    @Override
    public int onEvent(int eventId, Object notPresentateBlockedReason) {
        // The superclass result is kept for other events. Event 35 always answers 2, even when no
        // task is posted.
        int stopReason = super.onEvent(eventId, notPresentateBlockedReason);
        switch (eventId) {
            case 35:
                if (notPresentateBlockedReason instanceof String && !"NETWORK_NOT_CONNECTED".equals(notPresentateBlockedReason)) {
                    BackgroundHandler.getInstance().post(new ActivationTask());
                }
                stopReason = 2;
                break;
            default:
                break;
        }
        return stopReason;
    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        int activationState = getActivationState();
        if (!PromoCardHelper.shouldPromote(activationState) || PromoCardHelper.isPromotionDone(activationState)) {
            return;
        }

        // A task is posted only when validateNetworks returns 0, but the notifier is added in
        // either case.
        if (QhNetworkUtils.validateNetworks(AppController.getAppContext(), 1) == 0) {
            BackgroundHandler.getInstance().post(new ActivationTask());
        }
        AppController.getInstance().addNotifier(2, this, 5000);
    }
}
