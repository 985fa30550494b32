package com.bratavio.platform.antitheft.ui.overlays;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratavio.core.AntitheftPinOverlay;
import com.bratavio.core.AppController;
import com.bratavio.core.BaseOverlayActivity;
import com.bratavio.mdrs.FingerprintHelper;
import com.bratavio.platform.R;
import com.bratavio.platform.antitheft.backend.AntitheftController;
import com.bratavio.platform.utils.ToastUtils;

/**
 * The block screen's unlock dialog: a window over the block screen that tells to touch the sensor
 * while fingerprint unlock is on (a PIN typed there is reported to the host as onAuthenticated, a
 * wrong one as a failed attempt, reason 0). Without fingerprint, and on a sensor error, the PIN is
 * asked on the PIN page, AntitheftPinOverlay.
 */
class AuthDialog extends BaseOverlayActivity implements View.OnClickListener {
    interface Listener {
        void onDialogClosed();
    }

    private final FingerprintHelper.AuthenticationCallback host;
    private final FingerprintHelper fingerprint;
    private final Listener listener;
    private TextView message;
    private EditText password;
    private Button okButton;
    private Button cancelButton;
    private AntitheftPinOverlay pinOverlay;

    AuthDialog(FingerprintHelper.AuthenticationCallback host, FingerprintHelper fingerprint, Listener listener) {
        super(AppController.getAppContext(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.host = host;
        this.fingerprint = fingerprint;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        message = new TextView(this);
        password = new EditText(this);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        okButton = new Button(this);
        okButton.setText(R.string.OK);
        okButton.setOnClickListener(this);
        cancelButton = new Button(this);
        cancelButton.setText(R.string.cancel);
        cancelButton.setOnClickListener(this);
        root.addView(message);
        root.addView(password);
        root.addView(okButton);
        root.addView(cancelButton);
        setOverlayView(root);
        boolean fingerprintOn = fingerprint != null && fingerprint.isFingerprintEnabled();
        message.setText(fingerprintOn ? R.string.at_dlg_desc_fingerprint_unlock : R.string.please_enter_password);
    }

    boolean isShowing() {
        return isOverlayShown();
    }

    /** With fingerprint unlock off, the PIN is asked on the PIN page at once. */
    void showDialog() {
        if (fingerprint != null && fingerprint.isFingerprintEnabled()) {
            showOverlay();
        } else {
            showPasswordEntry();
        }
    }

    /** Asks for the PIN on the block screen's PIN page (AntitheftPinOverlay), one page at a time. */
    void showPasswordEntry() {
        hideOverlay();
        if (pinOverlay == null || !pinOverlay.isOverlayShown()) {
            pinOverlay = new AntitheftPinOverlay();
        }
    }

    /** The sensor failed while the dialog is up: the PIN is asked instead. */
    void showFingerprintError() {
        showPasswordEntry();
    }

    /** Hides the dialog and tells the listener. */
    void dismissDialog() {
        hideOverlay();
        listener.onDialogClosed();
    }

    /** Closes the dialog for good, without telling the listener. */
    void release() {
        dismissInternal();
        if (pinOverlay != null) {
            pinOverlay.dismissInternal();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            String pin = password.getText().toString().trim();
            password.setText("");
            if (AntitheftController.isPasswordValid(pin)) {
                dismissDialog();
                host.onAuthenticated();
            } else {
                ToastUtils.showToastById(R.string.phone_msg_settings_invalid_pwd_toast, 1);
                host.onAuthenticationEvent(0, 0, null, false);
            }
        } else if (view == cancelButton) {
            dismissDialog();
        }
    }
}
