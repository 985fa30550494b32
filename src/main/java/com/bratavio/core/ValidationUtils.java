/*
 * Stateless string checks for form input and server replies. Regex tests cover mobile numbers,
 * passwords and email addresses, plus a status check on a decoded product-key reply. A lookup maps
 * a numeric response code to a message from string-array resources. Patterns are compiled and
 * resources read on every call.
 */
package com.bratavio.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class ValidationUtils {

  private ValidationUtils() {}

  public static final ValidationUtils INSTANCE = new ValidationUtils();

  public static final boolean isValidMobileNumber(String strInputString) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strInputString, "strInputString");
    // Exactly ten digits with a non-zero first digit: 9876543210 matches, while 0123456789 and
    // 987654321 do not.
    Pattern pattern = Pattern.compile("^[1-9]\\d{9}$");
    Matcher matcher = pattern.matcher(strInputString);
    return matcher.matches();
  }

  public static final boolean isValidPassword(String strInputString) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(strInputString, "strInputString");
    // 8 to 16 non-whitespace characters with at least one letter, one digit and one non-word
    // character. Underscore counts as a word character, so abcd123_ fails while abcd123! passes.
    Pattern pattern1 = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d.*)(?=.*\\W.*)[a-zA-Z0-9\\S]{8,16}$");
    Matcher matcher1 = pattern1.matcher(strInputString);

    return matcher1.matches();
  }

  public static final boolean isValidEmail(String email) {
    // The local part is dot-separated unquoted atoms or a quoted string. The domain is either four
    // bracketed dotted number groups or labels ending in a letters-only suffix of two or more
    // characters.
    String EMAIL_STRING = "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";

    Pattern pattern = Pattern.compile(EMAIL_STRING);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern, "compile(EMAIL_PATTERN)");

    Matcher matcher = pattern.matcher(email);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher, "pattern.matcher(email)");
    return matcher.matches();
  }

  public static final boolean isSuccessResponse(String strInputString) {
    kotlin.jvm.internal.Intrinsics.checkNotNull(strInputString);
    // A null decoded reply counts as failure; otherwise only a status of exactly SUCCESS passes.
    TextValue response = PayloadCodec.checkProductKey(strInputString);
    if (response != null) {
      return kotlin.jvm.internal.Intrinsics.areEqual(response.getStatus(), "SUCCESS");
    }
    return false;
  }

  public static final String getResponseMessage(Context context, int referenceFileEntry) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    try {
      String[] requestCodeValues = context.getResources().getStringArray(ArrayIds.response_codes_arr);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestCodeValues, "context.resources.getStr\u2026array.response_codes_arr)");
      List<String> arrRequestCode = new ArrayList((Collection) CollectionsKt.listOf(Arrays.copyOf(requestCodeValues, requestCodeValues.length)));
      // The code is matched as text against response_codes_arr, and the message is the entry at
      // the same index in response_result_arr: code 404 at index 2 returns the third result.
      if (arrRequestCode.contains("" + referenceFileEntry)) {
        String[] resultValues = context.getResources().getStringArray(ArrayIds.response_result_arr);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resultValues, "context.resources.getStr\u2026rray.response_result_arr)");
        List<String> arrResult = new ArrayList((Collection) CollectionsKt.listOf(Arrays.copyOf(resultValues, resultValues.length)));
        return arrResult.get(arrRequestCode.indexOf("" + referenceFileEntry));
      }
    } catch (Exception e) {

    }
    // Reached when the code is not listed or any step throws, for example when the result array is
    // shorter than the code array.
    return context.getString(StringIds3.lbl_please_try_again);
  }

}
