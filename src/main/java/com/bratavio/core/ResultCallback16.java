/*
 * Callback that acts only while the response-code tracking flag is on. On success it records the
 * status code and response info of the AdRequest6 result. On failure it pulls a code from group 1
 * of ERROR_CODE_PATTERN in the error message and records that code.
 */
package com.bratavio.core;

import java.util.regex.Matcher;

final class ResultCallback16 implements FutureCallback {
    @Override
    public final void onSuccess(Object session) {
        // If the result is not an AdRequest6, this cast throws ClassCastException.
        AdRequest6 request = (AdRequest6) session;

        // The flag is read on every call, so a change in remote config takes effect on the next
        // result.
        if (RemoteConfigManager.getInstance().getValue(ConfigFlags.RESPONSE_CODE_TRACKING)) {
            owner.statsRecorder.recordStatusCode(request.response.details
                    .statusCode);

            owner.statsRecorder.recordResponseInfo(request.response.details
                    .responseInfo);
        }

    }

    @Override
    public final void onFailure(Throwable error) {

        if (RemoteConfigManager.getInstance().getValue(ConfigFlags.RESPONSE_CODE_TRACKING)) {
            String message = error.getMessage();
            // A null message is skipped and nothing is recorded.
            if (message != null) {
                Matcher matcher = AdResponseHandler.ERROR_CODE_PATTERN.matcher(message);
                if (matcher.matches()) {
                    // If group 1 is not a valid int, parseInt throws NumberFormatException out of
                    // onFailure.
                    String code = matcher.group(1);
                    owner.statsRecorder.recordStatusCode(Integer.parseInt(code));
                }
            }

        }
    }

    ResultCallback16(AdResponseHandler owner) {
        this.owner = owner;
    }

    final AdResponseHandler owner;
}
