package com.bratavio.platform.components.activities;

/** The rows of the support list (ScrSupportHome); each row's tag. */
enum SupportAction {
	VISIT_FAQ,
	WEB_SUPPORT,
	CONTACT_US,
	SEND_LOG
}
