package com.bratavio.platform.components.activities;

/** The flows that open ScrAtVitalInfo1 (its FLOW extra). */
enum AntiTheftFlow {
    SETUP_ANTITHEFT_FLOW,
    CHANGE_SECRET_CODE_FLOW,
    FORGOT_CODE_FLOW,
    FORGOT_SECURITY_ANSWERS_FLOW
}
