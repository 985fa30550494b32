/*
 * Protects the anti-theft settings behind the stored secret code. The Go button, and the keyboard
 * action through SecretCodeEditorActionListener, compare the typed text with AntiTheftConfig's
 * code. A match closes this screen and opens ScrAtSettings. A mismatch shows a message and clears
 * the field. The forgot-code row records ATSETTINGS as the return screen and opens the
 * security-answers screen instead.
 */
package com.bratavio.platform.components.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;
import com.bratavio.platform.ScreenId;
import com.bratavio.platform.common.ActivityLauncher;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

public class ScrAtValidateSecretCode extends Activity implements View.OnClickListener {
    Button btnGo;
    private AntiTheftConfig settings;
    private SecretCodeTexts screenTexts;
    private EditText secretCodeInput;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGo:
                String secretCode = settings.getSecretCode();
                // The comparison is exact, with no trimming, so surrounding spaces make it fail.
                if (secretCodeInput.getText().toString().equals(secretCode)) {
                    finish();
                    // Settings are not started again when the running instance's class is
                    // ScrAtSettings itself. finish only schedules closing, so startActivity still
                    // runs after it.
                    if (!ScrAtSettings.class.equals(getClass())) {
                        startActivity(new Intent(getApplicationContext(), ScrAtSettings.class));
                        return;
                    }
                    return;
                }
                UiHelper.showToast(screenTexts.wrongCodeMessage, 0);
                secretCodeInput.setText("");
                return;
            case R.id.layoutForgotCode:
                finish();
                // The return screen is recorded before the answers screen is started, and the
                // typed code is cleared.
                ActivityLauncher.getInstance().setReturnScreen(ScreenId.ATSETTINGS);
                secretCodeInput.setText("");
                startActivity(new Intent(this, ScrAtSecurityAnswers.class));
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTexts = new SecretCodeTexts(this);
        settings = AntiTheftConfig.getInstance();
        setTitle(screenTexts.title);
        setContentView(R.layout.anti_theft_settings_code);
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, so the keyboard is not opened automatically when
        // the screen appears.
        getWindow().setSoftInputMode(3);
        btnGo = (Button) findViewById(R.id.btnGo);
        btnGo.setOnClickListener(this);
        ViewStyler.styleButton(btnGo);
        ((TextView) findViewById(R.id.tvSettingsProtected)).setTextAppearance(this, R.style.Subtitle);
        ((TextView) findViewById(R.id.tvSecretCode)).setTextAppearance(this, R.style.EditTextHeading);
        ((TextView) findViewById(R.id.tvForgotCode)).setTextAppearance(this, R.style.QuestionText);
        secretCodeInput = (EditText) findViewById(R.id.etSecretCode);
        ViewStyler.styleEditText(secretCodeInput);
        // 2 is EditorInfo.IME_ACTION_GO.
        secretCodeInput.setImeOptions(2);
        secretCodeInput.setOnEditorActionListener(new SecretCodeEditorActionListener(this));
        View forgotCodeRow = findViewById(R.id.layoutForgotCode);
        ViewStyler.styleClickableLayout(forgotCodeRow);
        forgotCodeRow.setOnClickListener(this);
    }
}
