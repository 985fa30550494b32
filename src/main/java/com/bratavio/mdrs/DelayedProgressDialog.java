package com.bratavio.mdrs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bratavio.platform.R;
import com.bratavio.platform.dialogs.ProgressDialog2;

/**
 * A wait spinner shown for a fixed time and then closed by itself (ScrOnBoarding's activation
 * status).
 */
public class DelayedProgressDialog extends ProgressDialog2 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCancelable(false);
        setMessage(context.getString(R.string.phone_msg_please_wait));
    }

    /** Shows the spinner and closes it after the given milliseconds. */
    public void showForMillis(long millis) {
        show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, millis);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
