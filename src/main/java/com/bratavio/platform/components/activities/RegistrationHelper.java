package com.bratavio.platform.components.activities;

import com.bratavio.platform.R;

/**
 * The titles and texts of ScrActivation2's request and result dialogs for its activation mode
 * (2 is a renewal).
 */
class RegistrationHelper {
    final String requestTitle;
    final String requestText;
    final String resultTitle;
    final String resultText;

    RegistrationHelper(ScrActivation2 activation) {
        boolean renewal = activation.mode == 2;
        requestTitle = activation.getString(renewal ? R.string.title_dlg_renewal_request
                : R.string.title_dlg_registration_request);
        requestText = activation.getString(renewal ? R.string.msg_dlg_renewal_request_body1
                : R.string.msg_dlg_registration_request_body1);
        resultTitle = activation.getString(renewal ? R.string.title_dlg_renewal_result
                : R.string.title_dlg_registration_result);
        resultText = activation.getString(R.string.msg_dlg_registration_result_head);
    }
}
