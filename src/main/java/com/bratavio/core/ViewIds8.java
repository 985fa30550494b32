/*
 * Mirrors a set of R.id view identifiers as public static int fields, so other classes can refer
 * to them through this class. The fields are assigned once at class initialization. Because they
 * are not final, the compiler does not inline them as constants.
 */
package com.bratavio.core;

public final class ViewIds8 {
    /**
     * Each field copies the R.id value of the same name. The fields are mutable, so an assignment
     * anywhere changes the value every reader sees.
     */
    public static int cancelButton = R.id.cancelButton;
    public static int comfirmPasswordText = R.id.comfirmPasswordText;
    public static int confirmPasswordEditText = R.id.confirmPasswordEditText;
    public static int contactImage1 = R.id.contactImage1;
    public static int contactImage2 = R.id.contactImage2;
    public static int emailIdEditText = R.id.emailIdEditText;
    public static int emailIdText = R.id.emailIdText;
    public static int emergencyNumber1EditText = R.id.emergencyNumber1EditText;
    public static int emergencyNumber1Text = R.id.emergencyNumber1Text;
    public static int emergencyNumber2EditText = R.id.emergencyNumber2EditText;
    public static int emergencyNumber2Text = R.id.emergencyNumber2Text;
    public static int fieldInfoText = R.id.fieldInfoText;
    /**
     * first_number and second_number keep the snake-case spelling of their R.id entries.
     */
    public static int first_number = R.id.first_number;
    public static int guideline = R.id.guideline;
    public static int intruderToolbarSetting = R.id.intruderToolbarSetting;
    public static int layout1 = R.id.layout1;
    public static int layout2 = R.id.layout2;
    public static int linearLayout = R.id.linearLayout;
    public static int metaProtectToolbarInfo = R.id.metaProtectToolbarInfo;
    public static int passwordEditText = R.id.passwordEditText;
    public static int passwordText = R.id.passwordText;
    public static int proceedButton = R.id.proceedButton;
    public static int second_number = R.id.second_number;
    public static int spinner1 = R.id.spinner1;
    public static int spinner2 = R.id.spinner2;
    public static int titleSubText = R.id.titleSubText;
    public static int titleText = R.id.titleText;
    public static int toolbar = R.id.toolbar;
    public static int tvPasswordHint = R.id.tvPasswordHint;
}
