/*
 * Shows the license agreement, bundled as an HTML asset, in a WebView and reports the user's
 * decision as the activity result. Either agree button gives RESULT_OK, while the cancel button or
 * the back key gives RESULT_CANCELED. The layout holds both a portrait and a landscape base.
 * applyOrientationLayout shows the base that matches the device and rebinds the button fields to
 * it, both at creation and on each configuration change it receives.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.bratavio.platform.R;
import com.bratavio.platform.ui.ViewStyler;
import com.bratavio.platform.utils.DeviceOrientation;

public class ScrAgreement extends Activity implements View.OnClickListener {
    private Button agreeButton;
    private WebView agreementWebView;
    private Button cancelButton;
    ProgressDialog loadingDialog;

    /**
     * Orientation 1 selects the portrait base and 2 the landscape base; any other value keeps the
     * buttons assigned earlier, which is why onCreate binds the portrait buttons before calling
     * this.
     */
    private void applyOrientationLayout() {
        int currentOrientation = DeviceOrientation.getOrientation();
        if (currentOrientation == 1) {
            findViewById(R.id.agreement_base_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.agreement_base_landscape).setVisibility(View.GONE);
            this.agreeButton = (Button) findViewById(R.id.bt_IAgree);
            this.cancelButton = (Button) findViewById(R.id.bt_cancel);
        } else if (currentOrientation == 2) {
            findViewById(R.id.agreement_base_portrait).setVisibility(View.GONE);
            findViewById(R.id.agreement_base_landscape).setVisibility(View.VISIBLE);
            this.agreeButton = (Button) findViewById(R.id.bt_IAgree_land);
            this.cancelButton = (Button) findViewById(R.id.bt_cancel_land);
        }
        ViewStyler.applyStyle(this.agreeButton);
        ViewStyler.applyStyle(this.cancelButton);
        this.agreeButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_IAgree:
                setResult(RESULT_OK);
                break;
            case R.id.bt_cancel:
                setResult(RESULT_CANCELED);
                break;
            case R.id.bt_IAgree_land:
                setResult(RESULT_OK);
                break;
        }
        // Every click finishes the screen; an activity's default result is RESULT_CANCELED, so an
        // id not listed above also ends as cancelled.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs only when the activity handles the configuration change itself, so the WebView and
        // its loaded page survive and only the visible button set is switched.
        applyOrientationLayout();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement);
        this.agreementWebView = (WebView) findViewById(R.id.agreement_text);
        this.agreeButton = (Button) findViewById(R.id.bt_IAgree);
        this.cancelButton = (Button) findViewById(R.id.bt_cancel);
        applyOrientationLayout();
        // The progress dialog is kept in a package-visible field and is not dismissed anywhere in
        // this class.
        this.loadingDialog = ProgressDialog.show(this, getString(R.string.title_dlg_loading_agreement), getString(R.string.msg_loading));
        this.agreementWebView.getSettings().setJavaScriptEnabled(true);
        this.agreementWebView.setWebViewClient(new AgreementWebViewClient(this));
        this.agreementWebView.loadUrl("file:///android_asset/LicenceAgreement.html");
        this.agreementWebView.setBackgroundColor(-13421773);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; the result is set before the default handling, which
        // finishes the activity.
        if (keyCode == 4) {
            setResult(RESULT_CANCELED);
        }
        return super.onKeyDown(keyCode, event);
    }
}
