/*
 * Holds one generated layout resource id for the signup activity screen.
 */
package com.bratavio.core;

public final class MetaProtectSignupLayout {
  public static int activity_meta_protect_signup = 2131558449;
}
