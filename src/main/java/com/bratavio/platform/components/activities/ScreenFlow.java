package com.bratavio.platform.components.activities;

/** The flows that open ScrAtSecurityQuestions (its FLOW extra). */
enum ScreenFlow {
    SETUP_ANTITHEFT_FLOW,
    CHANGE_SECURITY_QUESTIONS_FLOW,
    FORGOT_SECURITY_ANSWERS_FLOW
}
