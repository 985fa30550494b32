package com.bratavio.platform.components.activities;

import android.app.Activity;

/**
 * Base of the legacy anti-theft set-up and recovery screens (security questions and answers,
 * recovery code, vital info). Its subclasses use only plain Activity members.
 */
public class ScrAtBlockFlowActivity extends Activity {
}
